/*
 * Carries a list of select-type items on a ResultEntity response.
 */
package com.calratra.hs.core_modle.receive.home;

import com.calratra.hs.core_modle.ResultEntity;

import java.util.List;

public class SelectTypeEntityResult extends ResultEntity {
    private List<SelectTypeItemEntity> list_data;

    /**
     * getData and setData read and write list_data, so the accessor names differ from the field
     * name.
     */
    public List<SelectTypeItemEntity> getData() {
        return list_data;
    }

    public void setData(List<SelectTypeItemEntity> list_data) {
        this.list_data = list_data;
    }
}
