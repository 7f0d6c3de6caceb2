package com.calratra.hs.standin;

/** The signed-in user: profile and uploads. */
class UserEndpoints {
    static void register(final ApiServer server) {
        server.on("/taoyou/user/info/1", call -> Store.profile(server.store.user(call)));
        server.on("/taoyou/user/image/upload/1.0", call -> {
            server.store.user(call);
            String url = server.url() + "/upload/" + (server.store.uploads.size() + 1) + "/" + call.fileName;
            server.store.uploads.put(url, call.file);
            return url;
        });
    }
}
