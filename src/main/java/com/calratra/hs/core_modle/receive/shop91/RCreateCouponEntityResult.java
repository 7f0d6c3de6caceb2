/*
 * Response wrapper exposing an RCreateCouponEntity detail through getData, which returns null when
 * no data was set.
 */
package com.calratra.hs.core_modle.receive.shop91;

import com.calratra.hs.core_modle.ResultEntity;

public class RCreateCouponEntityResult extends ResultEntity {
    private RCreateCouponEntity data;

    public RCreateCouponEntity getData() {
        return data;
    }

}
