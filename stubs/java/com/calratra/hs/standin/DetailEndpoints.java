package com.calratra.hs.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * Product details and buying: the Taobao (products), PDD (pddProducts) and limit-buy
 * (config.qgProducts) details, the Taobao page service's description, marks (the user's
 * focusProducts and focusPddProducts), voucher orders (cards in the vouchers section) and the
 * promotion links the buy buttons open. Image paths in the data are served under this server's
 * address.
 */
class DetailEndpoints {
    static void register(final ApiServer server) {
        server.on("/taoyou/product/detail/%s/1.0", call -> {
            JsonObject detail = detail(server, call, server.store.list("products"), "focusProducts");
            // Taobao keeps the description on its page service (below), so none comes here.
            detail.add("detailImages", new JsonArray());
            return detail;
        });
        server.on("/taoyou/pdd/product/detail/%s/1.0",
                call -> detail(server, call, server.store.list("pddProducts"), "focusPddProducts"));
        server.on("/taoyou/productqg/detail/%s/1.0", call -> {
            JsonObject detail = detail(server, call, qgProducts(server), "focusProducts");
            detail.add("products", others(server.store.list("products"), ""));
            return detail;
        });
        // The page service's description: data={"id":...} in the query; one <img size=WxH>//url</img>
        // tag per page.
        server.on("/h5/mtop.taobao.detail.getdesc/6.0/", call -> {
            String id = JsonParser.parseString(call.fields.get("data")).getAsJsonObject().get("id").getAsString();
            JsonArray pages = new JsonArray();
            for (JsonElement image : images(server, find(server.store.list("products"), id), "descImages")) {
                pages.add("<img size=750x750>" + image.getAsString().substring("http:".length()) + "</img>");
            }
            JsonObject content = new JsonObject();
            content.add("pages", pages);
            JsonObject data = new JsonObject();
            data.add("wdescContent", content);
            JsonObject desc = new JsonObject();
            desc.add("data", data);
            return desc;
        });
        // The buttons send the action (add or remove) first, then the product id.
        server.on("/taoyou/product/focus/%s/%s/1", call -> focus(server, call, "focusProducts"));
        server.on("/taoyou/pdd/product/focus/%s/%s/1.0", call -> focus(server, call, "focusPddProducts"));
        server.on("/taoyou/product/tbk/%s/1", call -> link(server, call, taobaoProducts(server), true));
        server.on("/taoyou/product/tbk/noquan/%s/1", call -> link(server, call, taobaoProducts(server), false));
        server.on("/taoyou/pdd/product/promotion/%s/1", call -> {
            JsonObject link = link(server, call, server.store.list("pddProducts"), true);
            link.addProperty("clickUrl", link.get("clickUrl").getAsString() + "&groupType=" + call.text("groupType", ""));
            return link;
        });
        server.on("/taoyou/pdd/product/promotion/noquan/%s/1.0",
                call -> link(server, call, server.store.list("pddProducts"), false));
        // A voucher order is a card (领取) in the vouchers' cards, worth the product's coupon; its
        // link opens the buy page.
        server.on("/taoyou/user/voucher/order/create/1", call -> {
            JsonObject user = server.store.user(call);
            String type = call.text("type", "");
            List<JsonObject> products = "P".equals(type) ? server.store.list("pddProducts") : taobaoProducts(server);
            JsonObject product = find(products, call.text("goodsID", ""));
            JsonArray cards = server.store.data.getAsJsonObject("vouchers").getAsJsonArray("cards");
            JsonObject card = new JsonObject();
            card.addProperty("userID", user.get("userID").getAsString());
            card.addProperty("id", "v" + (cards.size() + 1));
            card.addProperty("goodsID", product.get("itemID").getAsString());
            card.addProperty("goodsName", product.get("title").getAsString());
            card.addProperty("goodsThumbnailUrl", product.get("pictUrl").getAsString());
            card.addProperty("couponDiscount", product.get("couponAmount").getAsString());
            card.addProperty("couponEndTimeMillis", System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
            card.addProperty("status", "待使用");
            card.addProperty("shopType", product.get("userType").getAsString());
            card.addProperty("clickUrl", clickUrl(server, user, product, true));
            cards.add(card);
            return card;
        });
    }

    /** A product of the list by its itemID; 210013 when it is gone. */
    private static JsonObject find(List<JsonObject> products, String id) {
        for (JsonObject product : products) {
            if (product.get("itemID").getAsString().equals(id)) {
                return product;
            }
        }
        throw new ApiServer.Refusal(210013, "产品已下架");
    }

    /** The limit-buy products, which the config's home strip lists. */
    private static List<JsonObject> qgProducts(ApiServer server) {
        List<JsonObject> products = new ArrayList<>();
        for (JsonElement product : server.store.data.getAsJsonObject("config").getAsJsonArray("qgProducts")) {
            products.add(product.getAsJsonObject());
        }
        return products;
    }

    /** The Taobao products: the lists' and the limit-buy ones. */
    private static List<JsonObject> taobaoProducts(ApiServer server) {
        List<JsonObject> products = server.store.list("products");
        products.addAll(qgProducts(server));
        return products;
    }

    /** The user of the session, or null when no one is signed in. */
    private static JsonObject userOrNull(ApiServer server, Call call) {
        return call.userToken().isEmpty() ? null : server.store.user(call);
    }

    private static JsonArray list(JsonObject user, String name) {
        if (!user.has(name)) {
            user.add(name, new JsonArray());
        }
        return user.getAsJsonArray(name);
    }

    private static JsonObject detail(ApiServer server, Call call, List<JsonObject> products, String focusList) {
        JsonObject product = find(products, call.args[0]);
        JsonObject user = userOrNull(server, call);
        JsonObject detail = product.deepCopy();
        detail.add("smallImages", images(server, product, "smallImages"));
        detail.add("detailImages", images(server, product, "descImages"));
        detail.add("products", others(products, call.args[0]));
        detail.addProperty("focus", user != null && list(user, focusList).contains(product.get("itemID")));
        return detail;
    }

    /** The list's products but the one shown, as recommendations. */
    private static JsonArray others(List<JsonObject> products, String id) {
        JsonArray others = new JsonArray();
        for (JsonObject product : products) {
            if (!product.get("itemID").getAsString().equals(id)) {
                others.add(product);
            }
        }
        return others;
    }

    private static JsonArray images(ApiServer server, JsonObject product, String name) {
        JsonArray images = new JsonArray();
        if (product.has(name)) {
            for (JsonElement path : product.getAsJsonArray(name)) {
                images.add(server.url() + path.getAsString());
            }
        }
        return images;
    }

    private static JsonObject focus(ApiServer server, Call call, String focusList) {
        JsonArray focus = list(server.store.user(call), focusList);
        String action = call.args[0];
        JsonElement id = new JsonPrimitive(call.args[1]);
        if ("add".equals(action) && !focus.contains(id)) {
            focus.add(id);
        } else if ("remove".equals(action)) {
            focus.remove(id);
        }
        JsonObject state = new JsonObject();
        state.addProperty("focus", focus.contains(id));
        return state;
    }

    /** The buy page of the product, tagged with the user's pid; with the coupon or without. */
    private static String clickUrl(ApiServer server, JsonObject user, JsonObject product, boolean coupon) {
        String pid = user == null ? "" : user.get("pid").getAsString();
        return server.url() + "/item/" + product.get("itemID").getAsString() + "?pid=" + pid
                + (coupon && !product.get("couponAmount").getAsString().isEmpty() ? "&coupon=" + product.get("couponAmount").getAsString() : "");
    }

    private static JsonObject link(ApiServer server, Call call, List<JsonObject> products, boolean coupon) {
        JsonObject product = find(products, call.args[0]);
        JsonObject link = new JsonObject();
        for (String field : new String[]{"userType", "title", "pictUrl", "couponAmount", "hongbaoAmount", "youhuiPrice", "zkFinalPrice"}) {
            link.add(field, product.get(field));
        }
        link.addProperty("clickUrl", clickUrl(server, userOrNull(server, call), product, coupon));
        // What a share carries: the link, the token that opens it in Taobao, the product's line.
        String clickUrl = link.get("clickUrl").getAsString();
        link.addProperty("shareUrl", clickUrl);
        link.addProperty("taoToken", "￥" + Integer.toString(Math.abs(clickUrl.hashCode()), 36).toUpperCase() + "￥");
        link.add("desc", product.get("goodsDesc"));
        return link;
    }
}
