/*
 * Adds an UpdateIntegrateEntity payload to ResultEntity, read through getData, which has no
 * matching setter.
 */
package com.calratra.hs.core_modle.receive.user.updateintegrate;

import com.calratra.hs.core_modle.ResultEntity;

public class UpdateIntegrateResult extends ResultEntity {
    private UpdateIntegrateEntity data;

    public UpdateIntegrateEntity getData() {
        return data;
    }
}
