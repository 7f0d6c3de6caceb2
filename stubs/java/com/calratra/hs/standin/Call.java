package com.calratra.hs.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/** One request as the stand-in read it. */
public class Call {
    /** The %s parts of the path template, in order. */
    public final String[] args;
    /** The decrypted body JSON (empty when the app sent none). */
    public final JsonObject body;
    /** The head JSON: time and userToken. */
    public final JsonObject head;
    /** Form or multipart text fields, as sent. */
    public final Map<String, String> fields;
    /** The uploaded file of a multipart request, and its name. */
    public final byte[] file;
    public final String fileName;

    Call(String[] args, JsonObject body, JsonObject head, Map<String, String> fields, byte[] file, String fileName) {
        this.args = args;
        this.body = body;
        this.head = head;
        this.fields = fields;
        this.file = file;
        this.fileName = fileName;
    }

    /** A body value as text, or def when it is missing or empty. */
    public String text(String name, String def) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? def : value.getAsString();
    }

    public String userToken() {
        JsonElement token = head.get("userToken");
        return token == null || token.isJsonNull() ? "" : token.getAsString();
    }
}
