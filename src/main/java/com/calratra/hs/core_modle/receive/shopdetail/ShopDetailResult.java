/*
 * Adds a ShopDetailEntity payload to ResultEntity. getData returns null while the field is unset.
 */
package com.calratra.hs.core_modle.receive.shopdetail;

import com.calratra.hs.core_modle.ResultEntity;

public class ShopDetailResult extends ResultEntity {
    private ShopDetailEntity data;

    public ShopDetailEntity getData() {
        return data;
    }
}
