package com.calratra.hs.standin;

import com.google.gson.JsonObject;

/**
 * What a push command makes the app fetch anew: the signed-in user's money, member level and fans
 * count, as the user's record holds them now.
 */
class PushEndpoints {
    static void register(final ApiServer server) {
        server.on("/taoyou/user/money/1", call -> fields(server.store.user(call), "money", "totalMoney", "grandTotalMoney", "remainderMoney"));
        server.on("/taoyou/user/memberLevel/1", call -> fields(server.store.user(call), "memberLevel"));
        server.on("/taoyou/user/subUser/1", call -> fields(server.store.user(call), "fansCount"));
    }

    private static JsonObject fields(JsonObject user, String... names) {
        JsonObject data = new JsonObject();
        for (String name : names) {
            data.add(name, user.get(name));
        }
        return data;
    }
}
