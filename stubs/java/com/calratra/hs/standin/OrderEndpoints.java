package com.calratra.hs.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The user's own orders (data sections "orders" for Taobao and "pddOrders", each keyed by userID;
 * the key "" holds the orders nobody has claimed yet). The self lists give the user's orders of
 * one platform with the requested status (empty: all); claiming a Taobao order number moves an
 * unclaimed order to the user and refuses an unknown or taken one.
 */
class OrderEndpoints {
    static void register(final ApiServer server) {
        final Store store = server.store;
        server.on("/taoyou/order/self/list/1", call -> page(own(store, "orders", call), call));
        server.on("/taoyou/pdd/order/self/list/1", call -> page(own(store, "pddOrders", call), call));
        server.on("/taoyou/order/bing/1", call -> {
            String userId = store.user(call).get("userID").getAsString();
            JsonObject orders = store.data.getAsJsonObject("orders");
            for (Map.Entry<String, JsonElement> owner : orders.entrySet()) {
                for (JsonElement order : owner.getValue().getAsJsonArray()) {
                    if (order.getAsJsonObject().get("orderID").getAsString().equals(call.text("orderID", "").trim())) {
                        if (owner.getKey().equals(userId)) {
                            return order;
                        }
                        if (!owner.getKey().isEmpty()) {
                            throw new ApiServer.Refusal(400, "该订单已被他人绑定");
                        }
                        owner.getValue().getAsJsonArray().remove(order);
                        if (!orders.has(userId)) {
                            orders.add(userId, new JsonArray());
                        }
                        orders.getAsJsonArray(userId).add(order);
                        return order;
                    }
                }
            }
            throw new ApiServer.Refusal(400, "没有找到该订单");
        });
    }

    /** The signed-in user's orders in the section with the request's status (any when it is empty). */
    private static JsonArray own(Store store, String section, Call call) {
        JsonElement all = store.data.getAsJsonObject(section).get(store.user(call).get("userID").getAsString());
        String status = call.text("status", "");
        JsonArray orders = new JsonArray();
        for (JsonElement order : all == null ? new JsonArray() : all.getAsJsonArray()) {
            if (status.isEmpty() || status.equals(order.getAsJsonObject().get("orderStatus").getAsString())) {
                orders.add(order);
            }
        }
        return orders;
    }

    /** The pageSize orders from the position lastID names (the start when it is empty). */
    private static JsonObject page(JsonArray items, Call call) {
        int start = Integer.parseInt(call.text("lastID", "0"));
        int end = Math.min(items.size(), start + Integer.parseInt(call.text("pageSize", "20")));
        JsonArray datas = new JsonArray();
        for (int i = start; i < end; i++) {
            datas.add(items.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("datas", datas);
        page.addProperty("lastID", String.valueOf(Math.max(start, end)));
        page.addProperty("total", String.valueOf(items.size()));
        return page;
    }
}
