/*
 * Extends ResultEntity with one TopMoneyAuthReceivedEntity payload, a type taken from the send
 * package and returned by getData.
 */
package com.calratra.hs.core_modle.receive.authorization;

import com.calratra.hs.core_modle.ResultEntity;
import com.calratra.hs.core_modle.send.authorization.TopMoneyAuthReceivedEntity;

public class TopMoneyAuthResult extends ResultEntity {

    private TopMoneyAuthReceivedEntity data ;

    public TopMoneyAuthReceivedEntity getData() {
        return data;
    }

}
