package com.calratra.hs.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in's state, in memory: loaded from standin/data.json at start, changed by requests.
 * Objects keep the field names of the app's entity classes.
 */
public class Store {
    /** Sections of the data file: config, version, pddConfig, users, products. */
    public final JsonObject data;
    /** Uploaded files by the URL the server gave them. */
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** The SMS code last sent to each phone number. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();

    private Store(JsonObject data) {
        this.data = data;
    }

    static Store load() {
        try (InputStream in = Store.class.getResourceAsStream("/standin/data.json")) {
            return new Store(JsonParser.parseString(new String(ApiServer.readAll(in), StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public List<JsonObject> list(String section) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement item : data.getAsJsonArray(section)) {
            items.add(item.getAsJsonObject());
        }
        return items;
    }

    /** The user whose session token the head carries; 20001 when there is none. */
    public JsonObject user(Call call) {
        for (JsonObject user : list("users")) {
            if (!call.userToken().isEmpty() && call.userToken().equals(user.get("userToken").getAsString())) {
                return user;
            }
        }
        throw new ApiServer.Refusal(20001, "登录已失效，请重新登录");
    }

    /** The user with this phone number, or null. */
    public JsonObject userByMobile(String mobile) {
        for (JsonObject user : list("users")) {
            if (user.get("mobile").getAsString().equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    /** What the app is told of a user: everything but the password. */
    public static JsonObject profile(JsonObject user) {
        JsonObject profile = user.deepCopy();
        profile.remove("password");
        return profile;
    }
}
