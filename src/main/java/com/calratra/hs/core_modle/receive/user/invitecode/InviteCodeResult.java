/*
 * Adds an InviteCodeEntity payload to ResultEntity. getData returns null while the field is unset.
 */
package com.calratra.hs.core_modle.receive.user.invitecode;

import com.calratra.hs.core_modle.ResultEntity;

public class InviteCodeResult extends ResultEntity {
    private InviteCodeEntity data;

    public InviteCodeEntity getData() {
        return data;
    }
}
