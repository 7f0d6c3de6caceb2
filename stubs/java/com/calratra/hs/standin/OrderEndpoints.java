package com.calratra.hs.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Orders per user (data section "orders"): each has a platform (taobao or pdd), a status in that
 * platform's words and an owner (userID, empty while nobody has claimed it). The self lists give
 * the user's own orders of one platform, filtered by status (empty: all); claiming a Taobao order
 * number binds an unclaimed order to the user and refuses an unknown or taken one. The list
 * requests' entity is filled by position: the status in "page", the cursor in "state" and the page
 * size in "type".
 */
class OrderEndpoints {
    static void register(final ApiServer server) {
        final JsonArray orders = server.store.data.getAsJsonArray("orders");

        server.on("/taoyou/order/self/list/1", call -> page(mine(orders, server.store.user(call), "taobao", call), call));
        server.on("/taoyou/pdd/order/self/list/1", call -> page(mine(orders, server.store.user(call), "pdd", call), call));
        server.on("/taoyou/order/bing/1", call -> {
            JsonObject user = server.store.user(call);
            for (int i = 0; i < orders.size(); i++) {
                JsonObject order = orders.get(i).getAsJsonObject();
                if ("taobao".equals(order.get("platform").getAsString()) && order.get("orderID").getAsString().equals(call.text("orderID", "").trim())) {
                    String owner = order.get("userID").getAsString();
                    if (!owner.isEmpty() && !owner.equals(user.get("userID").getAsString())) {
                        throw new ApiServer.Refusal(400, "该订单已被他人绑定");
                    }
                    order.addProperty("userID", user.get("userID").getAsString());
                    return order;
                }
            }
            throw new ApiServer.Refusal(400, "没有找到该订单");
        });
    }

    /** The user's orders of the platform with the request's status (any when it is empty), newest first. */
    private static List<JsonObject> mine(JsonArray orders, JsonObject user, String platform, Call call) {
        String status = call.text("page", "");
        List<JsonObject> found = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i).getAsJsonObject();
            if (order.get("userID").equals(user.get("userID")) && platform.equals(order.get("platform").getAsString())
                    && (status.isEmpty() || status.equals(order.get("orderStatus").getAsString()))) {
                found.add(order);
            }
        }
        return found;
    }

    /** A page of orders after the one whose orderID is the cursor (from the start when it is empty). */
    private static JsonObject page(List<JsonObject> items, Call call) {
        String lastId = call.text("state", "");
        int start = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).get("orderID").getAsString().equals(lastId)) {
                start = i + 1;
            }
        }
        int end = Math.min(items.size(), start + Integer.parseInt(call.text("type", "20")));
        JsonArray datas = new JsonArray();
        for (JsonObject item : items.subList(start, end)) {
            datas.add(item);
        }
        JsonObject page = new JsonObject();
        page.add("datas", datas);
        page.addProperty("lastID", end > start ? items.get(end - 1).get("orderID").getAsString() : lastId);
        page.addProperty("total", String.valueOf(items.size()));
        return page;
    }
}
