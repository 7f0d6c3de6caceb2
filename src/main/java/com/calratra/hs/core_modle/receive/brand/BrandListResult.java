/*
 * Extends ResultEntity with one data field of type BrandListResultEntity, which has a getter and
 * no setter.
 */
package com.calratra.hs.core_modle.receive.brand;

import com.calratra.hs.core_modle.ResultEntity;

public class BrandListResult extends ResultEntity {

    private BrandListResultEntity data;

    public BrandListResultEntity getData() {
        return data;
    }
}
