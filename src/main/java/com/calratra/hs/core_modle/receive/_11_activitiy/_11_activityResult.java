/*
 * Extends ResultEntity with a data payload of type _11_activityEntity, exposed read-only through
 * getData.
 */
package com.calratra.hs.core_modle.receive._11_activitiy;

import com.calratra.hs.core_modle.ResultEntity;

public class _11_activityResult extends ResultEntity {
    private _11_activityEntity data;

    public _11_activityEntity getData() {
        return data;
    }
}
