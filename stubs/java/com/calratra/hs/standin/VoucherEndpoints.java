package com.calratra.hs.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Vouchers per user (data section "vouchers"): the balance is the user's "vouchers" (yuan); an
 * exchange code adds its money once and writes an 入账 bill; a card (领取 from a product) is used
 * once, takes its discount off the balance and writes an 出账 bill; a recharge makes a pay order
 * that stays unpaid: only the payment service could confirm it, and it is not here.
 */
class VoucherEndpoints {
    static void register(final ApiServer server) {
        final JsonObject vouchers = server.store.data.getAsJsonObject("vouchers");
        final JsonArray codes = vouchers.getAsJsonArray("codes");
        final JsonArray cards = vouchers.getAsJsonArray("cards");
        final JsonArray bills = vouchers.getAsJsonArray("bills");
        final JsonArray payOrders = vouchers.getAsJsonArray("payOrders");

        server.on("/taoyou/user/voucher/exchange/1", call -> {
            JsonObject user = server.store.user(call);
            for (int i = 0; i < codes.size(); i++) {
                JsonObject code = codes.get(i).getAsJsonObject();
                if (code.get("exchangeCode").getAsString().equals(call.text("exchangeCode", "").trim())) {
                    if (!code.get("usedBy").getAsString().isEmpty()) {
                        throw new ApiServer.Refusal(400, "兑换码已被使用");
                    }
                    code.addProperty("usedBy", user.get("userID").getAsString());
                    int money = code.get("money").getAsInt();
                    user.addProperty("vouchers", user.get("vouchers").getAsInt() + money);
                    addBill(bills, user, "入账", "兑换码兑换", money);
                    return String.valueOf(money);
                }
            }
            throw new ApiServer.Refusal(400, "兑换码无效");
        });
        // type: a status (待使用, 已使用, 已失效) or empty for all; newest first
        server.on("/taoyou/user/voucher/order/list/1", call -> {
            JsonObject user = server.store.user(call);
            return page(mine(cards, user, "status", call.text("type", "")), call);
        });
        // type: 入账 (recharges) or 出账 (spending); newest first
        server.on("/taoyou/user/voucher/bill/list/1", call -> {
            JsonObject user = server.store.user(call);
            return page(mine(bills, user, "type", call.text("type", "")), call);
        });
        server.on("/taoyou/user/voucher/order/consume/%s/1", call -> {
            JsonObject user = server.store.user(call);
            for (JsonObject card : mine(cards, user, "status", "")) {
                if (card.get("id").getAsString().equals(call.args[0])) {
                    if (!"待使用".equals(card.get("status").getAsString())) {
                        throw new ApiServer.Refusal(400, "该代金券" + card.get("status").getAsString());
                    }
                    int discount = card.get("couponDiscount").getAsInt();
                    if (user.get("vouchers").getAsInt() < discount) {
                        throw new ApiServer.Refusal(400, "抵现卡余额不足");
                    }
                    user.addProperty("vouchers", user.get("vouchers").getAsInt() - discount);
                    card.addProperty("status", "已使用");
                    addBill(bills, user, "出账", "使用代金券：" + card.get("goodsName").getAsString(), discount);
                    JsonObject link = new JsonObject();
                    link.addProperty("clickUrl", card.get("clickUrl").getAsString());
                    link.addProperty("title", card.get("goodsName").getAsString());
                    return link;
                }
            }
            throw new ApiServer.Refusal(400, "代金券不存在");
        });
        // money: the denomination; the price (in fen) is the config's exchangeDTO yuan<money>
        server.on("/taoyou/user/voucher/pay/1", call -> {
            JsonObject user = server.store.user(call);
            String money = call.text("money", "");
            JsonObject prices = server.store.data.getAsJsonObject("config").getAsJsonObject("exchangeDTO");
            if (!prices.has("yuan" + money) || prices.get("yuan" + money).getAsInt() == 0) {
                throw new ApiServer.Refusal(400, "没有这个充值金额");
            }
            int price = prices.get("yuan" + money).getAsInt();
            JsonObject order = new JsonObject();
            order.addProperty("orderNo", "R" + (payOrders.size() + 1));
            order.addProperty("userID", user.get("userID").getAsString());
            order.addProperty("money", Integer.parseInt(money));
            order.addProperty("price", price);
            order.addProperty("payway", call.text("payway", ""));
            order.addProperty("status", "unpaid");
            payOrders.add(order);
            JsonObject pay = new JsonObject();
            pay.addProperty("payParams", "out_trade_no=" + order.get("orderNo").getAsString()
                    + "&subject=" + money + "元抵现卡&total_amount=" + String.format(Locale.ROOT, "%.2f", price / 100.0));
            return pay;
        });
    }

    private static void addBill(JsonArray bills, JsonObject user, String type, String desc, int money) {
        JsonObject bill = new JsonObject();
        bill.addProperty("userID", user.get("userID").getAsString());
        bill.addProperty("id", "b" + (bills.size() + 1));
        bill.addProperty("type", type);
        bill.addProperty("desc", desc);
        bill.addProperty("money", String.valueOf(money));
        bill.addProperty("createTime", System.currentTimeMillis());
        bills.add(bill);
    }

    /** The user's items whose field equals value (any when value is empty), newest first. */
    private static List<JsonObject> mine(JsonArray items, JsonObject user, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (int i = items.size() - 1; i >= 0; i--) {
            JsonObject item = items.get(i).getAsJsonObject();
            if (item.get("userID").equals(user.get("userID")) && (value.isEmpty() || value.equals(item.get(field).getAsString()))) {
                found.add(item);
            }
        }
        return found;
    }

    /** The pageSize items after the one whose id is lastID (from the start when it is empty). */
    private static JsonObject page(List<JsonObject> items, Call call) {
        String lastId = call.text("lastID", "");
        int start = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).get("id").getAsString().equals(lastId)) {
                start = i + 1;
            }
        }
        int end = Math.min(items.size(), start + Integer.parseInt(call.text("pageSize", "20")));
        JsonArray datas = new JsonArray();
        for (JsonObject item : items.subList(start, end)) {
            datas.add(item);
        }
        JsonObject page = new JsonObject();
        page.add("datas", datas);
        page.addProperty("lastID", end > start ? items.get(end - 1).get("id").getAsString() : lastId);
        page.addProperty("total", String.valueOf(items.size()));
        return page;
    }
}
