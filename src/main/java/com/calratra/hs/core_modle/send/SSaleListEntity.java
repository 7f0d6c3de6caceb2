/*
 * Builds a paged sale-list request for one supplier, narrowed by category and subject.
 */
package com.calratra.hs.core_modle.send;

import com.calratra.hs.core_modle.PageEntity;

public class SSaleListEntity extends PageEntity {

    /**
     * supplierUserID : xxxxxxx
     * subject : 主体（ PC，APP ） 为空时默认APP
     * category : false  C10，C15
     */

    private String supplierUserID;
    private String subject;
    private String category;

    /**
     * Takes category before subject, the reverse of the field order. Swapped arguments still
     * compile because both are strings.
     */
    public SSaleListEntity( String supplierUserID, String category, String subject, String pageSize, String lastID) {
        super(pageSize, lastID);
        this.supplierUserID = supplierUserID;
        this.subject = subject;
        this.category = category;
    }
}
