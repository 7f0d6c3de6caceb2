/*
 * Wraps a home list page as the data of a ResultEntity response, with no setter here.
 */
package com.calratra.hs.core_modle.receive.home;

import com.calratra.hs.core_modle.ResultEntity;

public class HomeListResult extends ResultEntity {

    private HomeListResultEntity data;

    public HomeListResultEntity getData() {
        return data;
    }
}
