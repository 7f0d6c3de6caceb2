package com.calratra.hs.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Nearby shops (data section "nearbyShops"): each shop has a position, an owner, photos,
 * followers and coupons. The list answers the owner's shops (ownerUserID), the followed ones
 * (focusUserID), or the shops around the request's coordinate, nearest first, filtered by type
 * and name and paged by pageNum (lastID names the next page). Only a shop's owner edits its
 * coupons; a user uses a coupon once while some are left.
 */
class Shop91Endpoints {
    private static final int PAGE = 20;

    static void register(final ApiServer server) {
        final JsonArray shops = server.store.data.getAsJsonArray("nearbyShops");

        server.on("/taoyou/oto/shop/list/1.0", call -> {
            List<JsonObject> found = new ArrayList<>();
            String owner = call.text("ownerUserID", "");
            String follower = call.text("focusUserID", "");
            if (!owner.isEmpty() || !follower.isEmpty()) {
                for (JsonElement item : shops) {
                    JsonObject shop = item.getAsJsonObject();
                    if (owner.equals(shop.get("ownerUserID").getAsString()) || (!follower.isEmpty() && has(shop.getAsJsonArray("followers"), follower))) {
                        found.add(row(shop, null));
                    }
                }
                Collections.reverse(found);
                int from = Math.min(found.size(), Integer.parseInt(call.text("lastID", "0")));
                int size = Integer.parseInt(call.text("pageSize", String.valueOf(PAGE)));
                return page(found.subList(from, Math.min(found.size(), from + size)), String.valueOf(from + size), found.size());
            }
            JsonObject at = call.body.getAsJsonObject("coordinate");
            for (JsonElement item : shops) {
                JsonObject shop = item.getAsJsonObject();
                if (shop.get("type").getAsString().equals(call.text("type", shop.get("type").getAsString()))
                        && shop.get("name").getAsString().contains(call.text("shopName", ""))) {
                    found.add(row(shop, at));
                }
            }
            found.sort((a, b) -> Integer.compare(a.get("distance").getAsInt(), b.get("distance").getAsInt()));
            int pageNum = Math.max(1, Integer.parseInt(call.text("pageNum", "1")));
            int from = Math.min(found.size(), (pageNum - 1) * PAGE);
            return page(found.subList(from, Math.min(found.size(), from + PAGE)), String.valueOf(pageNum + 1), found.size());
        });
        server.on("/taoyou/oto/shop/view/%s/1.0", call -> detail(shop(shops, call.args[0]), userOrNull(server, call), call.body));
        server.on("/taoyou/oto/shop/focus/add/%s/1.0", call -> {
            JsonArray followers = shop(shops, call.args[0]).getAsJsonArray("followers");
            String userID = server.store.user(call).get("userID").getAsString();
            if (!has(followers, userID)) {
                followers.add(userID);
            }
            return null;
        });
        server.on("/taoyou/oto/shop/focus/remove/%s/1.0", call -> {
            JsonArray followers = shop(shops, call.args[0]).getAsJsonArray("followers");
            followers.remove(new com.google.gson.JsonPrimitive(server.store.user(call).get("userID").getAsString()));
            return null;
        });
        server.on("/taoyou/oto/shop/create/1.0", call -> {
            JsonObject user = server.store.user(call);
            JsonObject shop = new JsonObject();
            shop.addProperty("itemID", "shop" + (shops.size() + 1));
            shop.addProperty("name", call.text("goodsShopName", ""));
            shop.addProperty("type", call.text("businessType", ""));
            shop.addProperty("address", call.text("addressDetail", ""));
            shop.addProperty("city", call.text("city", ""));
            shop.addProperty("latitude", call.body.get("latitude").getAsDouble());
            shop.addProperty("longitude", call.body.get("longitude").getAsDouble());
            shop.addProperty("ownerUserID", user.get("userID").getAsString());
            shop.addProperty("legalPerson", call.text("legalPerson", ""));
            shop.addProperty("telephone", call.text("phoneNo", ""));
            shop.addProperty("businessHours", call.text("workTime", ""));
            shop.addProperty("businessLicenceUrl", call.text("businessLicenceUrl", ""));
            shop.addProperty("idCardUrl", call.text("idCardUrl", ""));
            JsonArray photos = new JsonArray();
            photos.add(call.text("doorHeadUrl", ""));
            shop.add("imgInfo", photos);
            shop.addProperty("logo", call.text("doorHeadUrl", ""));
            shop.addProperty("auditStatus", "审核中");
            shop.addProperty("createdAt", System.currentTimeMillis());
            shop.add("followers", new JsonArray());
            shop.add("coupons", new JsonArray());
            shops.add(shop);
            List<JsonObject> rows = new ArrayList<>();
            rows.add(row(shop, null));
            return page(rows, "", 1);
        });
        server.on("/taoyou/oto/shop/%s/coupon/create/1.0", call -> {
            JsonObject shop = owned(server, shops, call);
            JsonObject coupon = new JsonObject();
            coupon.addProperty("itemID", shop.get("itemID").getAsString() + "-c" + (shop.getAsJsonArray("coupons").size() + 1));
            coupon.add("usedBy", new JsonArray());
            writeCoupon(coupon, call.body);
            shop.getAsJsonArray("coupons").add(coupon);
            return detail(shop, null, null);
        });
        server.on("/taoyou/oto/shop/%s/coupon/update/1.0", call -> {
            JsonObject shop = owned(server, shops, call);
            writeCoupon(coupon(shop, call.text("itemID", "")), call.body);
            return detail(shop, null, null);
        });
        server.on("/taoyou/oto/shop/%s/coupon/delete/1.0", call -> {
            JsonObject shop = owned(server, shops, call);
            shop.getAsJsonArray("coupons").remove(coupon(shop, call.text("itemID", "")));
            return detail(shop, null, null);
        });
        server.on("/taoyou/oto/shop/%s/coupon/use/1.0", call -> {
            String userID = server.store.user(call).get("userID").getAsString();
            JsonObject coupon = coupon(shop(shops, call.args[0]), call.text("itemID", ""));
            JsonArray usedBy = coupon.getAsJsonArray("usedBy");
            if (has(usedBy, userID)) {
                throw new ApiServer.Refusal(400, "该优惠券已使用");
            }
            if (usedBy.size() >= coupon.get("couponTotalCount").getAsInt()) {
                throw new ApiServer.Refusal(400, "优惠券已领完");
            }
            usedBy.add(userID);
            return null;
        });
    }

    private static void writeCoupon(JsonObject coupon, JsonObject sent) {
        for (String name : new String[]{"countLimit", "couponAmount", "couponTotalCount", "totalAmount", "endTime", "limitRule", "range", "rule"}) {
            if (sent.has(name)) {
                coupon.add(name, sent.get(name));
            }
        }
    }

    private static boolean has(JsonArray ids, String id) {
        for (JsonElement item : ids) {
            if (item.getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject shop(JsonArray shops, String itemID) {
        for (JsonElement item : shops) {
            if (item.getAsJsonObject().get("itemID").getAsString().equals(itemID)) {
                return item.getAsJsonObject();
            }
        }
        throw new ApiServer.Refusal(400, "店铺不存在");
    }

    private static JsonObject owned(ApiServer server, JsonArray shops, Call call) {
        JsonObject shop = shop(shops, call.args[0]);
        if (!shop.get("ownerUserID").getAsString().equals(server.store.user(call).get("userID").getAsString())) {
            throw new ApiServer.Refusal(400, "只有店主可以修改优惠券");
        }
        return shop;
    }

    private static JsonObject coupon(JsonObject shop, String itemID) {
        for (JsonElement item : shop.getAsJsonArray("coupons")) {
            if (item.getAsJsonObject().get("itemID").getAsString().equals(itemID)) {
                return item.getAsJsonObject();
            }
        }
        throw new ApiServer.Refusal(400, "优惠券不存在");
    }

    private static JsonObject userOrNull(ApiServer server, Call call) {
        try {
            return server.store.user(call);
        } catch (ApiServer.Refusal notSignedIn) {
            return null;
        }
    }

    /** Metres between the shop and a {latitude, longitude} point (great circle). */
    private static int distance(JsonObject shop, JsonObject at) {
        if (at == null || !at.has("latitude")) {
            return 0;
        }
        double lat1 = Math.toRadians(at.get("latitude").getAsDouble()), lat2 = Math.toRadians(shop.get("latitude").getAsDouble());
        double dLng = Math.toRadians(shop.get("longitude").getAsDouble() - at.get("longitude").getAsDouble());
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h))));
    }

    /** A list row (the nearby list's and my shops' fields). */
    private static JsonObject row(JsonObject shop, JsonObject at) {
        JsonObject row = new JsonObject();
        for (String name : new String[]{"itemID", "name", "logo", "type", "discountDesc", "auditStatus", "avgScore", "chargeMoney", "readCount", "join"}) {
            if (shop.has(name)) {
                row.add(name, shop.get(name));
            }
        }
        row.addProperty("distance", distance(shop, at));
        row.add("coupons", coupons(shop, null));
        return row;
    }

    private static JsonArray coupons(JsonObject shop, JsonObject user) {
        JsonArray coupons = new JsonArray();
        for (JsonElement item : shop.getAsJsonArray("coupons")) {
            JsonObject coupon = item.getAsJsonObject().deepCopy();
            JsonArray usedBy = coupon.getAsJsonArray("usedBy");
            coupon.remove("usedBy");
            coupon.addProperty("couponRemainCount", coupon.get("couponTotalCount").getAsInt() - usedBy.size());
            coupon.addProperty("isUsed", user != null && has(usedBy, user.get("userID").getAsString()));
            coupons.add(coupon);
        }
        return coupons;
    }

    /** The detail: the shop, its coupons as the user sees them, and the owner's figures. */
    private static JsonObject detail(JsonObject shop, JsonObject user, JsonObject at) {
        JsonObject detail = shop.deepCopy();
        detail.remove("followers");
        if (shop.has("avgScore")) {
            // The detail answer gives the score as a whole number (the list answer keeps its float).
            detail.addProperty("avgScore", Math.round(shop.get("avgScore").getAsFloat()));
        }
        detail.addProperty("distance", distance(shop, at));
        detail.addProperty("latitudeBD", shop.get("latitude").getAsDouble());
        detail.addProperty("longitudeBD", shop.get("longitude").getAsDouble());
        detail.addProperty("fanNum", shop.getAsJsonArray("followers").size());
        detail.addProperty("focus", user != null && has(shop.getAsJsonArray("followers"), user.get("userID").getAsString()));
        detail.add("coupons", coupons(shop, user));
        int uses = 0, amount = 0;
        for (JsonElement item : shop.getAsJsonArray("coupons")) {
            int used = item.getAsJsonObject().getAsJsonArray("usedBy").size();
            uses += used;
            amount += used * item.getAsJsonObject().get("couponAmount").getAsInt();
        }
        detail.addProperty("voucherTotal", shop.getAsJsonArray("coupons").size());
        detail.addProperty("voucherOrderNum", uses);
        detail.addProperty("voucherTotalAmount", amount);
        detail.addProperty("openHour", (System.currentTimeMillis() - shop.get("createdAt").getAsLong()) / 3600000L);
        return detail;
    }

    private static JsonObject page(List<JsonObject> rows, String lastID, int total) {
        JsonObject page = new JsonObject();
        JsonArray datas = new JsonArray();
        for (JsonObject row : rows) {
            datas.add(row);
        }
        page.add("datas", datas);
        page.addProperty("lastID", lastID);
        page.addProperty("total", String.valueOf(total));
        return page;
    }
}
