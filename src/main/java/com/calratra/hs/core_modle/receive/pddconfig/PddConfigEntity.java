/*
 * A ResultEntity whose data is the list of PddCatEntity top-level categories.
 */
package com.calratra.hs.core_modle.receive.pddconfig;

import com.calratra.hs.core_modle.ResultEntity;

import java.util.List;

public class PddConfigEntity extends ResultEntity {
    private List<PddCatEntity> data;

    public List<PddCatEntity> getData() {
        return data;
    }
}
