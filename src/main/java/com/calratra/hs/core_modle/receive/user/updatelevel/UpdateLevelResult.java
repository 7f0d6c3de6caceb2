/*
 * Pairs the ResultEntity base fields with an UpdateLevelEntity payload, which getData returns.
 */
package com.calratra.hs.core_modle.receive.user.updatelevel;

import com.calratra.hs.core_modle.ResultEntity;

public class UpdateLevelResult extends ResultEntity {
    private UpdateLevelEntity data;

    public UpdateLevelEntity getData() {
        return data;
    }
}
