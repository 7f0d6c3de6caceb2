/*
 * Pairs ResultEntity's base fields with a BKLogingInfo payload; LoginInfoGetter fills one when
 * turning its state into JSON.
 */
package com.calratra.hs.core_modle.receive.user.userinfo;

import com.calratra.hs.core_modle.ResultEntity;

public class BKUserInfoData extends ResultEntity {

    private BKLogingInfo data;

    public void setData(BKLogingInfo data) {
        this.data = data;
    }

    public BKLogingInfo getData() {
        return data;
    }

}
