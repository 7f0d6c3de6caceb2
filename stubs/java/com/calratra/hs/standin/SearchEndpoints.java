package com.calratra.hs.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Search: hot words and suggestions from the product titles, and the Taobao (products of userType B
 * or C) and PDD (pddProducts) searches with their filters, orders and paging.
 */
class SearchEndpoints {
    /** The app's order labels at the request's documented codes (0 综合 ... 6; 2 and 6 have no label). */
    private static final List<String> ORDERS =
            Arrays.asList("综合排序", "销量", "", "价格降序", "价格升序", "红包比率");

    static void register(final ApiServer server) {
        // The ten best-selling titles.
        server.on("/taoyou/word/hot/1.0", call -> {
            List<JsonObject> products = server.store.list("products");
            products.sort(Comparator.comparingInt((JsonObject p) -> p.get("volume").getAsInt()).reversed());
            List<String> words = new ArrayList<>();
            for (JsonObject product : products.subList(0, Math.min(10, products.size()))) {
                words.add(product.get("title").getAsString());
            }
            return words;
        });
        // Up to ten titles that contain the query.
        server.on("/taoyou/word/query/1.0", call -> {
            String query = call.text("query", "");
            List<String> words = new ArrayList<>();
            for (JsonObject product : server.store.list("products")) {
                String title = product.get("title").getAsString();
                if (!query.isEmpty() && title.contains(query) && words.size() < 10) {
                    words.add(title);
                }
            }
            return words;
        });
        server.on("/taoyou/product/search/1", call -> search(server, call, call.text("prefix", ""), false));
        server.on("/taoyou/pdd/product/search/1", call -> search(server, call, call.text("q", ""), true));
    }

    private static JsonObject search(ApiServer server, Call call, String keyword, boolean pdd) {
        List<JsonObject> found = new ArrayList<>();
        double start = Double.parseDouble(call.text("startPrice", "0"));
        double end = Double.parseDouble(call.text("endPrice", "1e9"));
        for (JsonObject product : server.store.list(pdd ? "pddProducts" : "products")) {
            double price = product.get("youhuiPrice").getAsDouble();
            if (!keyword.isEmpty() && product.get("title").getAsString().contains(keyword)
                    && pdd == "P".equals(product.get("userType").getAsString())
                    && price >= start && price <= end
                    && (!flag(call, "isTmall") || "B".equals(product.get("userType").getAsString()))
                    && (!flag(call, "isOverseas") || product.has("overseas"))
                    && (!flag(call, "hasCoupon") || !product.get("couponAmount").getAsString().isEmpty())) {
                found.add(product);
            }
        }
        String sort = call.text("sort", "0");
        int order = ORDERS.contains(sort) ? ORDERS.indexOf(sort) : Integer.parseInt(sort);
        Comparator<JsonObject> volume = Comparator.comparingInt(p -> p.get("volume").getAsInt());
        Comparator<JsonObject> price = Comparator.comparingDouble(p -> p.get("youhuiPrice").getAsDouble());
        Comparator<JsonObject> rate = Comparator.comparingDouble(
                p -> p.get("hongbaoAmount").getAsDouble() / p.get("youhuiPrice").getAsDouble());
        Comparator<JsonObject>[] orders = new Comparator[]{null, volume.reversed(), volume, price.reversed(), price,
                rate.reversed(), rate};
        if (orders[order] != null) {
            found.sort(orders[order]);
        }
        // A page is the pageSize matches after the one whose itemID is lastID.
        String lastId = call.text("lastID", "");
        int first = 0;
        for (int i = 0; i < found.size(); i++) {
            if (found.get(i).get("itemID").getAsString().equals(lastId)) {
                first = i + 1;
            }
        }
        int last = Math.min(found.size(), first + Integer.parseInt(call.text("pageSize", "20")));
        JsonArray page = new JsonArray();
        for (JsonObject product : found.subList(first, last)) {
            page.add(product);
        }
        JsonObject list = new JsonObject();
        list.add("datas", page);
        list.addProperty("lastID", last > first ? found.get(last - 1).get("itemID").getAsString() : lastId);
        list.addProperty("total", String.valueOf(found.size()));
        return list;
    }

    private static boolean flag(Call call, String name) {
        JsonElement value = call.body.get(name);
        return value != null && value.getAsBoolean();
    }
}
