/*
 * Groups five limit objects, each of its own class Limit1 to Limit5 with the same three int
 * fields, behind getters and setters. Each reference starts null, and a setter keeps the object it
 * is given rather than a copy, so later changes to that object show through the getter.
 */
package com.calratra.hs.core_modle.receive.config;

public class WithdrawLimitEntity {
    private Limit1 limit1;
    private Limit2 limit2;
    private Limit3 limit3;
    private Limit4 limit4;
    private Limit5 limit5;

    public Limit1 getLimit1() {
        return limit1;
    }

    public void setLimit1(Limit1 limit1) {
        this.limit1 = limit1;
    }

    public Limit2 getLimit2() {
        return limit2;
    }

    public void setLimit2(Limit2 limit2) {
        this.limit2 = limit2;
    }

    public Limit3 getLimit3() {
        return limit3;
    }

    public void setLimit3(Limit3 limit3) {
        this.limit3 = limit3;
    }

    public Limit4 getLimit4() {
        return limit4;
    }

    public void setLimit4(Limit4 limit4) {
        this.limit4 = limit4;
    }

    public Limit5 getLimit5() {
        return limit5;
    }

    public void setLimit5(Limit5 limit5) {
        this.limit5 = limit5;
    }
}
