/*
 * Pairs the ResultEntity base fields with an UpdateInviteNumEntity payload, which getData returns.
 */
package com.calratra.hs.core_modle.receive.user.updateinvite_num;

import com.calratra.hs.core_modle.ResultEntity;

public class UpdateInviteNumResult extends ResultEntity {
    private UpdateInviteNumEntity data;

    public UpdateInviteNumEntity getData() {
        return data;
    }
}
