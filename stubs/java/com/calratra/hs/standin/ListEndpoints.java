package com.calratra.hs.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Paged lists: brand shops and a shop's detail (shops, whose products are the products with the
 * shop's productIDs), following shops and the user's followed shops and marked products, the
 * limit-buy slots (config.qgProducts by the hour they start, or by category), the PDD list
 * (pddProducts by catID) and the JL activity's ranking (activityOrders).
 * A page is the pageSize items after the one whose itemID is lastID (the first page when lastID
 * is empty); lastID comes back as the last itemID given.
 */
class ListEndpoints {
    static void register(final ApiServer server) {
        server.on("/taoyou/shop/list/1", call -> {
            String category = call.text("category", "");
            List<JsonObject> shops = new ArrayList<>();
            for (JsonObject shop : server.store.list("shops")) {
                if (category.isEmpty() || category.equals(shop.get("category").getAsString())) {
                    shops.add(withProducts(server, shop));
                }
            }
            return page(shops, call);
        });
        server.on("/taoyou/shop/detail/%s/1.0", call -> {
            JsonObject shop = withProducts(server, find(server.store.list("shops"), call.args[0]));
            JsonObject first = page(asList(shop.getAsJsonArray("products")), 10, "");
            shop.add("products", first.get("datas"));
            shop.add("lastID", first.get("lastID"));
            shop.add("total", first.get("total"));
            JsonObject user = call.userToken().isEmpty() ? null : server.store.user(call);
            shop.addProperty("focus", user != null && list(user, "focusShops").contains(shop.get("itemID")));
            return shop;
        });
        // The first %s is add or remove, the second the shop.
        server.on("/taoyou/shop/focus/%s/%s/1", call -> {
            JsonArray focus = list(server.store.user(call), "focusShops");
            JsonElement id = find(server.store.list("shops"), call.args[1]).get("itemID");
            if ("add".equals(call.args[0]) && !focus.contains(id)) {
                focus.add(id);
            } else if ("remove".equals(call.args[0])) {
                focus.remove(id);
            }
            return null;
        });
        server.on("/taoyou/shop/focus/list/1.0", call -> {
            List<JsonObject> shops = new ArrayList<>();
            for (JsonElement id : list(server.store.user(call), "focusShops")) {
                shops.add(withProducts(server, find(server.store.list("shops"), id.getAsString())));
            }
            return page(shops, call);
        });
        server.on("/taoyou/product/focus/list/1", call -> {
            List<JsonObject> all = server.store.list("products");
            for (JsonElement product : server.store.data.getAsJsonObject("config").getAsJsonArray("qgProducts")) {
                all.add(product.getAsJsonObject());
            }
            return page(marked(server, call, all, "focusProducts"), call);
        });
        server.on("/taoyou/pdd/product/focus/list/1",
                call -> page(marked(server, call, server.store.list("pddProducts"), "focusPddProducts"), call));
        server.on("/taoyou/pdd/product/list/1.0", call -> {
            String catId = call.text("catID", "0");
            List<JsonObject> products = new ArrayList<>();
            for (JsonObject product : server.store.list("pddProducts")) {
                if ("0".equals(catId) || product.has("catID") && catId.equals(product.get("catID").getAsString())) {
                    products.add(product);
                }
            }
            return page(products, call);
        });
        // time is a slot, MMdd and the hour it starts (the current year's): its products are those
        // starting at that hour; it has begun once that time is past, and the countdown runs to
        // its start, or once begun to the hour its products end. Without a time, the category's
        // products, begun.
        server.on("/taoyou/productqg/list/1", call -> {
            String time = call.text("time", "");
            String category = call.text("category", "");
            List<JsonObject> products = new ArrayList<>();
            int startSecond = time.isEmpty() ? 0 : Integer.parseInt(time.substring(4)) * 3600;
            int endSecond = startSecond;
            for (JsonElement element : server.store.data.getAsJsonObject("config").getAsJsonArray("qgProducts")) {
                JsonObject product = element.getAsJsonObject();
                boolean inSlot = time.isEmpty() || secondOfDay(product, "startTime") == startSecond;
                if (inSlot && (category.isEmpty() || product.has("category") && category.equals(product.get("category").getAsString()))) {
                    products.add(product);
                    endSecond = Math.max(endSecond, secondOfDay(product, "endTime"));
                }
            }
            JsonObject page = page(products, call);
            long now = System.currentTimeMillis();
            long start = time.isEmpty() ? now : slotStart(time);
            boolean begin = now >= start;
            long end = start + (endSecond - startSecond) * 1000L;
            page.addProperty("begin", begin);
            page.addProperty("countdownSeconds", time.isEmpty() ? 0 : ((begin ? end : start) - now) / 1000);
            return page;
        });
        server.on("/taoyou/shangcheng/activity/ranking/1", call -> {
            Map<String, Double> byMobile = new LinkedHashMap<>();
            double money = 0;
            List<JsonObject> orders = new ArrayList<>();
            for (JsonObject order : server.store.list("activityOrders")) {
                double amount = order.get("money").getAsDouble();
                money += amount;
                String mobile = order.get("mobile").getAsString();
                byMobile.put(mobile, byMobile.containsKey(mobile) ? byMobile.get(mobile) + amount : amount);
                JsonObject shown = order.deepCopy();
                shown.addProperty("mobile", masked(mobile));
                orders.add(shown);
            }
            List<Map.Entry<String, Double>> ranked = new ArrayList<>(byMobile.entrySet());
            Collections.sort(ranked, (a, b) -> Double.compare(b.getValue(), a.getValue()));
            JsonArray users = new JsonArray();
            for (int i = 0; i < Math.min(5, ranked.size()); i++) {
                JsonObject user = new JsonObject();
                user.addProperty("mobile", masked(ranked.get(i).getKey()));
                user.addProperty("money", String.format(Locale.US, "%.2f", ranked.get(i).getValue()));
                user.addProperty("ranking", String.valueOf(i + 1));
                users.add(user);
            }
            Collections.sort(orders, Comparator.comparing((JsonObject o) -> o.get("createTimeStr").getAsString()).reversed());
            JsonArray latest = new JsonArray();
            for (JsonObject order : orders.subList(0, Math.min(5, orders.size()))) {
                latest.add(order);
            }
            JsonObject activity = new JsonObject();
            activity.addProperty("money", String.format(Locale.US, "%.2f", money));
            activity.add("users", users);
            activity.add("orders", latest);
            return activity;
        });
    }

    static JsonObject find(List<JsonObject> items, String id) {
        for (JsonObject item : items) {
            if (item.get("itemID").getAsString().equals(id)) {
                return item;
            }
        }
        throw new ApiServer.Refusal(404, "不存在");
    }

    /** The shop as the app reads it: its products in place of their ids. */
    private static JsonObject withProducts(ApiServer server, JsonObject shop) {
        JsonObject shown = shop.deepCopy();
        JsonArray products = new JsonArray();
        for (JsonElement id : shop.getAsJsonArray("productIDs")) {
            products.add(find(server.store.list("products"), id.getAsString()));
        }
        shown.remove("productIDs");
        shown.add("products", products);
        return shown;
    }

    /** The items whose itemID the user's list (focusProducts…) holds, in the list's order. */
    private static List<JsonObject> marked(ApiServer server, Call call, List<JsonObject> items, String name) {
        List<JsonObject> marked = new ArrayList<>();
        for (JsonElement id : list(server.store.user(call), name)) {
            marked.add(find(items, id.getAsString()));
        }
        return marked;
    }

    private static JsonArray list(JsonObject user, String name) {
        if (!user.has(name)) {
            user.add(name, new JsonArray());
        }
        return user.getAsJsonArray(name);
    }

    private static JsonObject page(List<JsonObject> items, Call call) {
        return page(items, Integer.parseInt(call.text("pageSize", "20")), call.text("lastID", ""));
    }

    private static JsonObject page(List<JsonObject> items, int pageSize, String lastId) {
        int start = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).get("itemID").getAsString().equals(lastId)) {
                start = i + 1;
            }
        }
        int end = Math.min(items.size(), start + pageSize);
        JsonArray datas = new JsonArray();
        for (JsonObject item : items.subList(start, end)) {
            datas.add(item);
        }
        JsonObject page = new JsonObject();
        page.add("datas", datas);
        page.addProperty("lastID", end > start ? items.get(end - 1).get("itemID").getAsString() : lastId);
        page.addProperty("total", String.valueOf(items.size()));
        return page;
    }

    private static List<JsonObject> asList(JsonArray array) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement item : array) {
            items.add(item.getAsJsonObject());
        }
        return items;
    }

    /** The time of day a product's startTime or endTime ("yyyy-MM-dd HH:mm:ss") gives, in seconds. */
    private static int secondOfDay(JsonObject product, String field) {
        String[] clock = product.get(field).getAsString().substring(11).split(":");
        return Integer.parseInt(clock[0]) * 3600 + Integer.parseInt(clock[1]) * 60 + Integer.parseInt(clock[2]);
    }

    private static long slotStart(String time) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHH", Locale.US);
            return format.parse(Calendar.getInstance().get(Calendar.YEAR) + time).getTime();
        } catch (ParseException e) {
            throw new ApiServer.Refusal(400, "time");
        }
    }

    private static String masked(String mobile) {
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }
}
