/*
 * Holds eight int values, one per yuan-named field, each with a plain getter and a setter that
 * stores its argument with no checks.
 */
package com.calratra.hs.core_modle.receive.config;

public class ExchangeDTOEntity {
    /**
     * The fields are declared in the order 1, 10, 100, 2, 20, 30, 5, 50, which is how text sorts
     * them rather than numeric order. All start at 0, and the setters accept any int, including a
     * negative one.
     */
    private int yuan1, yuan10, yuan100, yuan2, yuan20, yuan30, yuan5, yuan50;

    public int getYuan1() {
        return yuan1;
    }

    public void setYuan1(int yuan1) {
        this.yuan1 = yuan1;
    }

    public int getYuan10() {
        return yuan10;
    }

    public void setYuan10(int yuan10) {
        this.yuan10 = yuan10;
    }

    public int getYuan100() {
        return yuan100;
    }

    public void setYuan100(int yuan100) {
        this.yuan100 = yuan100;
    }

    public int getYuan2() {
        return yuan2;
    }

    public void setYuan2(int yuan2) {
        this.yuan2 = yuan2;
    }

    public int getYuan20() {
        return yuan20;
    }

    public void setYuan20(int yuan20) {
        this.yuan20 = yuan20;
    }

    public int getYuan30() {
        return yuan30;
    }

    public void setYuan30(int yuan30) {
        this.yuan30 = yuan30;
    }

    public int getYuan5() {
        return yuan5;
    }

    public void setYuan5(int yuan5) {
        this.yuan5 = yuan5;
    }

    public int getYuan50() {
        return yuan50;
    }

    public void setYuan50(int yuan50) {
        this.yuan50 = yuan50;
    }
}
