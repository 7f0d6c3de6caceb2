package com.calratra.hs.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;

/**
 * The mine tab's user endpoints (data section "mine"): profile fields and the avatar, the daily
 * sign-in (once a day, "signInPoints" more points), the points, binding an inviter by invite
 * code (once, not oneself), feedback (kept in "feedback") and logout.
 */
class MineEndpoints {
    static void register(final ApiServer server) {
        final JsonObject mine = server.store.data.getAsJsonObject("mine");

        server.on("/taoyou/user/update/1", call -> {
            JsonObject user = server.store.user(call);
            String key = call.text("key", "");
            if (!key.equals("nickname") && !key.equals("gender")) {
                throw new ApiServer.Refusal(400, "不能修改" + key);
            }
            if (call.text("value", "").trim().isEmpty()) {
                throw new ApiServer.Refusal(400, "内容不能为空");
            }
            user.addProperty(key, call.text("value", ""));
            return null;
        });
        server.on("/taoyou/user/headImage/1", call -> {
            JsonObject user = server.store.user(call);
            if (call.file == null || call.file.length == 0) {
                throw new ApiServer.Refusal(400, "没有收到图片");
            }
            String url = server.url() + "/upload/" + (server.store.uploads.size() + 1) + "/" + call.fileName;
            server.store.uploads.put(url, call.file);
            user.addProperty("headImage", url);
            return url;
        });
        server.on("/taoyou/user/signIn/1.0", call -> {
            JsonObject user = server.store.user(call);
            String today = LocalDate.now().toString();
            if (user.has("signInDate") && user.get("signInDate").getAsString().equals(today)) {
                throw new ApiServer.Refusal(400, "今日已签到");
            }
            int old = user.get("integral").getAsInt();
            int now = old + mine.get("signInPoints").getAsInt();
            user.addProperty("signInDate", today);
            user.addProperty("integral", String.valueOf(now));
            JsonObject result = new JsonObject();
            result.addProperty("oldIntegral", String.valueOf(old));
            result.addProperty("newIntegral", String.valueOf(now));
            return result;
        });
        server.on("/taoyou/user/integral/1", call -> {
            JsonObject result = new JsonObject();
            result.add("integral", server.store.user(call).get("integral"));
            return result;
        });
        server.on("/taoyou/user/inviteCode/bing/1", call -> {
            JsonObject user = server.store.user(call);
            if (user.get("bingInviteCode").getAsBoolean()) {
                throw new ApiServer.Refusal(400, "已绑定邀请码");
            }
            String code = call.text("inviteCode", "");
            for (JsonObject inviter : server.store.list("users")) {
                if (inviter.get("inviteCode").getAsString().equalsIgnoreCase(code) && inviter != user) {
                    user.addProperty("bingInviteCode", true);
                    user.addProperty("invitorCode", inviter.get("inviteCode").getAsString());
                    inviter.addProperty("fansCount", String.valueOf(inviter.get("fansCount").getAsInt() + 1));
                    return null;
                }
            }
            throw new ApiServer.Refusal(400, "邀请码不存在");
        });
        server.on("/taoyou/user/feedback/create/1", call -> {
            JsonObject user = server.store.user(call);
            if (call.text("context", "").trim().isEmpty()) {
                throw new ApiServer.Refusal(400, "请输入具体反馈内容");
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("userID", user.get("userID").getAsString());
            feedback.addProperty("context", call.text("context", ""));
            feedback.addProperty("itemID", call.text("itemID", ""));
            JsonArray kept = mine.getAsJsonArray("feedback");
            kept.add(feedback);
            return null;
        });
        server.on("/taoyou/user/logout/1", call -> {
            server.store.user(call);
            return null;
        });
    }
}
