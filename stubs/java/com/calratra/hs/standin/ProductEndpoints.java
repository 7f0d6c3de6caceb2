package com.calratra.hs.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Products: the home, red-packet and sale lists. */
class ProductEndpoints {
    static void register(final ApiServer server) {
        // A page is the pageSize products after the one whose itemID is lastID (the first page
        // when lastID is empty); lastID comes back as the last itemID given. A category keeps that
        // category's products; a red packet's money (in fen) keeps the products whose coupon
        // price it covers; a supplierUserID (a shop) keeps that shop's products.
        server.on("/taoyou/product/list/1.0", call -> {
            String category = call.text("category", "");
            String money = call.text("money", "");
            String supplier = call.text("supplierUserID", "");
            JsonArray shopProducts = supplier.isEmpty() ? null
                    : ListEndpoints.find(server.store.list("shops"), supplier).getAsJsonArray("productIDs");
            List<JsonObject> products = new ArrayList<>();
            for (JsonObject product : server.store.list("products")) {
                if ((category.isEmpty() || category.equals(product.get("category").getAsString()))
                        && (money.isEmpty() || product.get("youhuiPrice").getAsDouble() * 100 <= Double.parseDouble(money))
                        && (shopProducts == null || shopProducts.contains(product.get("itemID")))) {
                    products.add(product);
                }
            }
            String lastId = call.text("lastID", "");
            int start = 0;
            for (int i = 0; i < products.size(); i++) {
                if (products.get(i).get("itemID").getAsString().equals(lastId)) {
                    start = i + 1;
                }
            }
            int end = Math.min(products.size(), start + Integer.parseInt(call.text("pageSize", "20")));
            JsonArray page = new JsonArray();
            for (JsonObject product : products.subList(start, end)) {
                page.add(product);
            }
            JsonObject list = new JsonObject();
            list.add("datas", page);
            list.addProperty("lastID", end > start ? products.get(end - 1).get("itemID").getAsString() : lastId);
            list.addProperty("total", String.valueOf(products.size()));
            return list;
        });
    }
}
