/*
 * Wraps a TBLinkEntity as the data payload of a ResultEntity response.
 */
package com.calratra.hs.core_modle.receive.taobaolink;

import com.calratra.hs.core_modle.ResultEntity;

public class TBLinkResult extends ResultEntity {
    private TBLinkEntity data;

    public TBLinkEntity getData() {
        return data;
    }
}
