/*
 * Adds a VersionEntity payload to the fields inherited from ResultEntity.
 */
package com.calratra.hs.core_modle.receive.version;

import com.calratra.hs.core_modle.ResultEntity;

public class VersionResult extends ResultEntity {
    private VersionEntity data;

    public VersionEntity getData() {
        return data;
    }
}
