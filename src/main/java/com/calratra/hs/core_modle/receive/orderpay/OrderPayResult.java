/*
 * Carries payParams as one string, and nothing in this class decodes or splits it.
 */
package com.calratra.hs.core_modle.receive.orderpay;

import com.calratra.hs.core_modle.ResultEntity;

public class OrderPayResult extends ResultEntity {

    private String payParams;

    public String getPayParams() {
        return payParams;
    }

}
