package com.calratra.hs.core_modle.send;

import com.calratra.hs.core_modle.PageEntity;

public class STypePageEntity extends PageEntity {

    /**
     * type : String 0 团队 1 直属
     */

    private String type;

    // Paging arguments arrive in the reverse order of PageEntity's constructor.
    public STypePageEntity(String type, String lastID, String pageSize) {
        // type is the string 0 or 1 as listed above. Nothing checks it here.
        super(pageSize, lastID);
        this.type = type;
    }
}
