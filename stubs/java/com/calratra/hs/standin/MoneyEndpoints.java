package com.calratra.hs.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Money and team: each user's balance (users[].money) and bills (section "bills", newest first),
 * withdrawals to the bound Alipay account, binding that account with the SMS code, the order
 * lists (the user's orders in section "orders", by platform) and the team (section "teams", by level "1"/"2").
 * Lists are keyed by userID; the pages' cursor is the position of the last item sent.
 */
class MoneyEndpoints {
    static void register(final ApiServer server) {
        final Store store = server.store;
        server.on("/taoyou/user/bill/list/1.0", call -> page(own(store, "bills", call), call.text("lastID", ""), call.text("pageSize", "20")));
        server.on("/taoyou/user/withdrawals/create/1", call -> {
            JsonObject user = store.user(call);
            if (user.get("alipay").getAsString().isEmpty()) {
                throw new ApiServer.Refusal(500, "请先绑定支付宝账号");
            }
            BigDecimal money = new BigDecimal(user.get("money").getAsString());
            BigDecimal amount = new BigDecimal(call.text("money", "0"));
            if (amount.signum() <= 0 || amount.compareTo(money) > 0) {
                throw new ApiServer.Refusal(500, "可提现余额不足");
            }
            user.addProperty("money", money.subtract(amount).setScale(2).toPlainString());
            user.addProperty("remainderMoney", new BigDecimal(user.get("remainderMoney").getAsString()).add(amount).setScale(2).toPlainString());
            Date now = new Date();
            JsonObject bill = new JsonObject();
            bill.addProperty("month", new SimpleDateFormat("yyyy年MM月").format(now));
            bill.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(now));
            bill.addProperty("type", "出账");
            bill.addProperty("desc", "提现到支付宝 " + user.get("alipay").getAsString());
            bill.addProperty("money", amount.setScale(2).toPlainString());
            JsonArray bills = new JsonArray();
            bills.add(bill);
            bills.addAll(own(store, "bills", call));
            store.data.getAsJsonObject("bills").add(user.get("userID").getAsString(), bills);
            return user.get("money").getAsString();
        });
        server.on("/taoyou/user/alipay/bing/1", call -> {
            JsonObject user = store.user(call);
            if (!call.text("code", "-").equals(store.smsCodes.get(user.get("mobile").getAsString()))) {
                throw new ApiServer.Refusal(500, "验证码错误");
            }
            user.addProperty("realName", call.text("realName", ""));
            user.addProperty("alipay", call.text("alipay", ""));
            return null;
        });
        server.on("/taoyou/order/list/1", call -> orders(placed(store, "taobao", call), call));
        server.on("/taoyou/pdd/order/list/1", call -> orders(placed(store, "pdd", call), call));
        // The team list's entity is filled by position: the level goes in its first field (page),
        // the cursor in the second (type) and the page size in the third (level).
        server.on("/taoyou/user/team/1.0", call -> {
            JsonObject team = store.data.getAsJsonObject("teams").getAsJsonObject(store.user(call).get("userID").getAsString());
            JsonArray members = team == null || !team.has(call.text("page", "1")) ? new JsonArray() : team.getAsJsonArray(call.text("page", "1"));
            return page(members, call.text("type", ""), call.text("level", "10"));
        });
        // Only a diamond VIP promotes; only a plain member of the own direct team is promoted.
        server.on("/taoyou/user/vip/promote/%s/1", call -> {
            JsonObject user = store.user(call);
            JsonObject team = store.data.getAsJsonObject("teams").getAsJsonObject(user.get("userID").getAsString());
            if (!"钻石VIP会员".equals(user.get("memberLevel").getAsString()) || team == null) {
                throw new ApiServer.Refusal(500, "只有钻石VIP会员可以升级好友");
            }
            for (JsonElement member : team.getAsJsonArray("1")) {
                JsonObject friend = member.getAsJsonObject();
                if (friend.get("userID").getAsString().equals(call.args[0])) {
                    if (!"普通会员".equals(friend.get("memberLevel").getAsString())) {
                        throw new ApiServer.Refusal(500, "该用户已是VIP会员");
                    }
                    friend.addProperty("memberLevel", "VIP会员");
                    return null;
                }
            }
            throw new ApiServer.Refusal(500, "该用户不是您的直接用户");
        });
    }

    /** The signed-in user's list in a section keyed by userID (empty when there is none). */
    private static JsonArray own(Store store, String section, Call call) {
        JsonElement list = store.data.getAsJsonObject(section).get(store.user(call).get("userID").getAsString());
        return list == null ? new JsonArray() : list.getAsJsonArray();
    }

    /** The user's orders of one platform in the section "orders" (OrderEndpoints'). */
    private static JsonArray placed(Store store, String platform, Call call) {
        JsonArray placed = new JsonArray();
        for (JsonElement order : store.data.getAsJsonArray("orders")) {
            if (order.getAsJsonObject().get("userID").equals(store.user(call).get("userID"))
                    && platform.equals(order.getAsJsonObject().get("platform").getAsString())) {
                placed.add(order);
            }
        }
        return placed;
    }

    /**
     * Orders of one status; "" and 全部 mean all. STBOrderEntity is filled by position: the status
     * goes in its first field (page), the cursor in the second (state), the page size in the third.
     */
    private static JsonObject orders(JsonArray all, Call call) {
        String status = call.text("page", "全部");
        JsonArray orders = new JsonArray();
        for (JsonElement order : all) {
            if ("全部".equals(status) || status.equals(order.getAsJsonObject().get("orderStatus").getAsString())) {
                orders.add(order);
            }
        }
        return page(orders, call.text("state", ""), call.text("type", "10"));
    }

    private static JsonObject page(JsonArray items, String lastId, String pageSize) {
        int start = lastId.isEmpty() ? 0 : Integer.parseInt(lastId);
        int end = Math.min(items.size(), start + Integer.parseInt(pageSize));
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
