package com.calratra.hs.standin;

import com.google.gson.JsonObject;

import java.security.SecureRandom;

/**
 * Sign-in: SMS codes sent per phone, login by code or password, register, inviter lookup,
 * forgotten and changed passwords. A login answers the user's profile with its session token.
 */
class LoginEndpoints {
    /** A refusal of what the user typed (a wrong code or password, a taken phone). */
    static final int REFUSED = 20003;
    private static final SecureRandom random = new SecureRandom();

    static void register(final ApiServer server) {
        final Store store = server.store;
        server.on("/taoyou/user/sms/checkcode/login/1", call -> {
            store.smsCodes.put(call.text("mobile", ""), String.format("%06d", random.nextInt(1000000)));
            return null;
        });
        server.on("/taoyou/user/checkcode/login/1", call -> {
            checkCode(store, call.text("mobile", ""), call.text("code", ""));
            return Store.profile(account(store, call.text("mobile", "")));
        });
        server.on("/taoyou/user/password/login/1", call -> {
            JsonObject user = account(store, call.text("mobile", ""));
            if (!user.get("password").getAsString().equals(call.text("code", ""))) {
                throw new ApiServer.Refusal(REFUSED, "密码错误");
            }
            return Store.profile(user);
        });
        // the invite code of whoever invited this phone, when someone did
        server.on("/taoyou/user/invitorCode/1", call -> {
            JsonObject invitor = new JsonObject();
            for (JsonObject invitation : store.list("invitations")) {
                if (invitation.get("mobile").getAsString().equals(call.text("mobile", ""))) {
                    invitor.add("invitorCode", invitation.get("invitorCode"));
                }
            }
            return invitor;
        });
        server.on("/taoyou/user/mobile/register/1", call -> {
            String mobile = call.text("mobile", "");
            checkCode(store, mobile, call.text("code", ""));
            if (store.userByMobile(mobile) != null) {
                throw new ApiServer.Refusal(REFUSED, "该手机号已注册");
            }
            // a new user starts from the data file's newUser fields
            String id = String.valueOf(1001 + store.list("users").size());
            JsonObject user = store.data.getAsJsonObject("newUser").deepCopy();
            user.addProperty("userID", id);
            user.addProperty("userToken", "token-" + id + "-" + random.nextInt(1000000));
            user.addProperty("mobile", mobile);
            user.addProperty("password", call.text("password", ""));
            user.addProperty("nickname", mobile);
            user.addProperty("inviteCode", "A" + id);
            user.addProperty("inviteUrl", "http://localhost/invite?inviteCode=A" + id);
            user.addProperty("invitorCode", call.text("inviteCode", ""));
            user.addProperty("bingInviteCode", !call.text("inviteCode", "").isEmpty());
            store.data.getAsJsonArray("users").add(user);
            return Store.profile(user);
        });
        server.on("/taoyou/user/password/updateNew/1", call -> {
            checkCode(store, call.text("mobile", ""), call.text("code", ""));
            JsonObject user = account(store, call.text("mobile", ""));
            user.addProperty("password", call.text("password", ""));
            return Store.profile(user);
        });
        server.on("/taoyou/user/password/update/1", call -> {
            JsonObject user = store.user(call);
            if (!user.get("password").getAsString().equals(call.text("sourcePw", ""))) {
                throw new ApiServer.Refusal(REFUSED, "原密码错误");
            }
            user.addProperty("password", call.text("newPw", ""));
            return null;
        });
        // the operator's gateway, which turns a one-click access token into the phone number, is
        // a sign-in service that is not here
        server.on("/taoyou/user/tianyi/login/1", call -> {
            throw new ApiServer.Refusal(REFUSED, "本机号码一键登录不可用");
        });
    }

    private static void checkCode(Store store, String mobile, String code) {
        if (!code.equals(store.smsCodes.get(mobile))) {
            throw new ApiServer.Refusal(REFUSED, "验证码错误");
        }
    }

    /** The user with this phone; 20002 when there is none. */
    private static JsonObject account(Store store, String mobile) {
        JsonObject user = store.userByMobile(mobile);
        if (user == null) {
            throw new ApiServer.Refusal(20002, "账号不存在");
        }
        return user;
    }
}
