package com.calratra.hs.standin;

import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Promotion: the signed-in user's links to a product (carrying the user's invite code), with the
 * product's title and prices for the share text. A product that is not in the data is removed
 * (210013).
 */
class ShareEndpoints {
    static void register(final ApiServer server) {
        // Taobao: the buy link, the coupon link to share, and the token that opens it in Taobao.
        server.on("/taoyou/product/tbk/%s/1", call -> {
            JsonObject user = server.store.user(call);
            JsonObject link = product(server, call.args[0]);
            String invite = "?inviteCode=" + user.get("inviteCode").getAsString();
            link.addProperty("clickUrl", server.url() + "/item/" + call.args[0] + invite);
            link.addProperty("shareUrl", server.url() + "/coupon/" + call.args[0] + invite);
            String token = Integer.toString(Math.abs((call.args[0] + invite).hashCode()), 36).toUpperCase();
            link.addProperty("taoToken", "￥" + token + "￥");
            return link;
        });
        // PDD: the link to the group buy of the asked type, and a line that names it.
        server.on("/taoyou/pdd/product/promotion/%s/1", call -> {
            JsonObject user = server.store.user(call);
            JsonObject promotion = product(server, call.args[0]);
            String groupType = call.text("groupType", "单人团");
            try {
                promotion.addProperty("clickUrl", server.url() + "/pdd/" + call.args[0] + "?groupType="
                        + URLEncoder.encode(groupType, "UTF-8") + "&inviteCode=" + user.get("inviteCode").getAsString());
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
            promotion.addProperty("desc", "【" + groupType + "】" + promotion.get("title").getAsString());
            return promotion;
        });
    }

    private static JsonObject product(ApiServer server, String itemId) {
        for (JsonObject product : server.store.list("products")) {
            if (product.get("itemID").getAsString().equals(itemId)) {
                return product.deepCopy();
            }
        }
        throw new ApiServer.Refusal(210013, "产品已下架");
    }
}
