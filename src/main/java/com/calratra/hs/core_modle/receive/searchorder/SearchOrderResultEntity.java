/*
 * Response wrapper whose data holds one TBOrderListItemEntity rather than a list; getData returns
 * null when none was set.
 */
package com.calratra.hs.core_modle.receive.searchorder;

import com.calratra.hs.core_modle.ResultEntity;
import com.calratra.hs.core_modle.receive.taobaoorder.TBOrderListItemEntity;

public class SearchOrderResultEntity extends ResultEntity {
    private TBOrderListItemEntity data;

    public TBOrderListItemEntity getData() {
        return data;
    }


}
