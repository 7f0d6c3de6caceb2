/*
 * Wraps a SearchListResultEntity page as the data of a ResultEntity response, read only through
 * getData.
 */
package com.calratra.hs.core_modle.receive.search;

import com.calratra.hs.core_modle.ResultEntity;

public class SearchListResult extends ResultEntity {
    private SearchListResultEntity data;

    public SearchListResultEntity getData() {
        return data;
    }
}
