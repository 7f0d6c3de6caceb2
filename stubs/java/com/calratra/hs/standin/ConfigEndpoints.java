package com.calratra.hs.standin;

/** App settings: the app config, the newest version and the PDD categories. */
class ConfigEndpoints {
    static void register(final ApiServer server) {
        server.on("/taoyou/config/3", call -> server.store.data.get("config"));
        server.on("/taoyou/config/version/1", call -> server.store.data.get("version"));
        server.on("/taoyou/pdd/config/1", call -> server.store.data.get("pddConfig"));
    }
}
