/*
 * Bundles a money String with UsersEntity and OrdersEntity lists; the getters hand back the list
 * references themselves, which are null if never assigned.
 */
package com.calratra.hs.core_modle.receive._11_activitiy;

import java.util.List;

public class _11_activityEntity {

    private String money;
    private List<UsersEntity> users;
    private List<OrdersEntity> orders;

    public List<OrdersEntity> getOrders() {
        return orders;
    }

    public List<UsersEntity> getUsers() {
        return users;
    }

    public String getMoney() {
        return money;
    }
}
