/*
 * Adds to ResultEntity a data field that carries one AppConfigEntity, exposed only by getData.
 */
package com.calratra.hs.core_modle.receive.config;

import com.calratra.hs.core_modle.ResultEntity;

public class AppConfigResult extends ResultEntity {
    private AppConfigEntity data;

    public AppConfigEntity getData() {
        return data;
    }
}
