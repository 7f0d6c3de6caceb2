package com.calratra.hs.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * Product details: the Taobao and PDD (userType P) products' and the limit-buy ones'
 * (config.qgProducts), the Taobao page service's description, marks (the user's focusProducts and
 * focusPddProducts) and the links without coupon. Image paths in the data are served under this
 * server's address; the links with coupon are ShareEndpoints', voucher orders VoucherEndpoints'.
 */
class DetailEndpoints {
    /** How many products of its platform a detail recommends. */
    private static final int RECOMMENDED = 6;

    static void register(final ApiServer server) {
        server.on("/taoyou/product/detail/%s/1.0", call -> {
            JsonObject detail = detail(server, call, find(server.store.list("products"), call.args[0]), "focusProducts");
            // Taobao keeps the description on its page service (below), so none comes here.
            detail.add("detailImages", new JsonArray());
            return detail;
        });
        server.on("/taoyou/pdd/product/detail/%s/1.0",
                call -> detail(server, call, find(server.store.list("products"), call.args[0]), "focusPddProducts"));
        server.on("/taoyou/productqg/detail/%s/1.0",
                call -> detail(server, call, find(qgProducts(server), call.args[0]), "focusProducts"));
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
        server.on("/taoyou/product/tbk/noquan/%s/1", call -> link(server, call, "/item/"));
        server.on("/taoyou/pdd/product/promotion/noquan/%s/1.0", call -> link(server, call, "/pdd/"));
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

    private static JsonObject detail(ApiServer server, Call call, JsonObject product, String focusList) {
        JsonObject user = userOrNull(server, call);
        JsonObject detail = product.deepCopy();
        detail.add("smallImages", images(server, product, "smallImages"));
        detail.add("detailImages", images(server, product, "descImages"));
        // the first others of the same platform
        boolean pdd = "P".equals(product.get("userType").getAsString());
        JsonArray others = new JsonArray();
        for (JsonObject other : server.store.list("products")) {
            if (others.size() < RECOMMENDED && pdd == "P".equals(other.get("userType").getAsString())
                    && !other.get("itemID").equals(product.get("itemID"))) {
                others.add(other);
            }
        }
        detail.add("products", others);
        detail.addProperty("focus", user != null && list(user, focusList).contains(product.get("itemID")));
        return detail;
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

    /** The product's buy page without coupon, carrying the signed-in user's invite code. */
    private static JsonObject link(ApiServer server, Call call, String page) {
        JsonObject product = find(server.store.list("products"), call.args[0]);
        JsonObject user = userOrNull(server, call);
        JsonObject link = new JsonObject();
        for (String field : new String[]{"userType", "title", "pictUrl", "hongbaoAmount", "zkFinalPrice"}) {
            link.add(field, product.get(field));
        }
        link.addProperty("clickUrl", server.url() + page + call.args[0]
                + (user == null ? "" : "?inviteCode=" + user.get("inviteCode").getAsString()));
        return link;
    }
}
