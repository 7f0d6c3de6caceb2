/*
 * Wraps a SignUpEntity as the data payload of a ResultEntity response.
 */
package com.calratra.hs.core_modle.receive.user.signup;

import com.calratra.hs.core_modle.ResultEntity;

public class SignUpResult extends ResultEntity {
    private SignUpEntity data;

    public SignUpEntity getData() {
        return data;
    }
}
