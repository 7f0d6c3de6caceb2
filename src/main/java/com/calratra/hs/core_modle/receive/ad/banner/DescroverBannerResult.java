/*
 * Extends ResultEntity with a public list of DescroverBannerEntity, also returned unchanged by
 * getData.
 */
package com.calratra.hs.core_modle.receive.ad.banner;

import com.calratra.hs.core_modle.ResultEntity;

import java.util.List;

public class DescroverBannerResult extends ResultEntity {

    public List<DescroverBannerEntity> data ;

    public List<DescroverBannerEntity> getData (  ) {
        return this.data ;
    }

}
