package com.calratra.hs.standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's server (ApiClient's /taoyou/... endpoints): a small HTTP server on a free
 * localhost port. It reads requests as the app sends them (POST form body=<AES>&head=<json>, GET
 * ?head=<json>, multipart with a head field and a file part) and answers {code, message, data},
 * AES-encrypted and Base64-encoded as the app decrypts it. Every answer is computed from the
 * request and the state in {@link Store}, loaded at start from standin/data.json.
 * Endpoints live in one class per area, each registering its path templates in register(server).
 */
public class ApiServer {
    /** A refusal the app reads from the envelope: 20001 session expired, 20002 account missing. */
    public static class Refusal extends RuntimeException {
        final int code;

        public Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One endpoint: gives the envelope's data, or throws a Refusal. */
    public interface Endpoint {
        Object answer(Call call);
    }

    private static final byte[] IV = "16-Bytes--String".getBytes(StandardCharsets.UTF_8);

    public final Store store = Store.load();
    private final Map<Pattern, Endpoint> endpoints = new LinkedHashMap<>();
    private final String requestKey;
    private final String responseKey;
    private final HttpServer server;
    private final TaobaoPageHost taobaoHost;

    /** Starts on a free localhost port; the keys are the app's ApiConfig.aesKey and encryptKey. */
    public ApiServer(String requestKey, String responseKey) throws IOException {
        this.requestKey = pad16(requestKey);
        this.responseKey = pad16(responseKey);
        ConfigEndpoints.register(this);
        UserEndpoints.register(this);
        LoginEndpoints.register(this);
        ProductEndpoints.register(this);
        VoucherEndpoints.register(this);
        SearchEndpoints.register(this);
        ListEndpoints.register(this);
        DetailEndpoints.register(this);
        Shop91Endpoints.register(this);
        MineEndpoints.register(this);
        OrderEndpoints.register(this);
        MoneyEndpoints.register(this);
        PushEndpoints.register(this);
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        taobaoHost = new TaobaoPageHost(url());
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    /** The Taobao page service's address (ApiConfig.taobaoUrl), served by this stand-in too. */
    public String taobaoUrl() {
        return taobaoHost.url();
    }

    public void stop() throws IOException {
        server.stop(0);
        taobaoHost.stop();
    }

    /** Serves a path template such as /taoyou/product/detail/%s/1.0; each %s becomes an arg. */
    public void on(String template, Endpoint endpoint) {
        String[] parts = template.split("%s", -1);
        StringBuilder regex = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                regex.append("([^/]+)");
            }
            regex.append(Pattern.quote(parts[i]));
        }
        endpoints.put(Pattern.compile(regex.toString()), endpoint);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 404;
        byte[] answer = new byte[0];
        for (Map.Entry<Pattern, Endpoint> entry : endpoints.entrySet()) {
            Matcher matcher = entry.getKey().matcher(path);
            if (matcher.matches()) {
                String[] args = new String[matcher.groupCount()];
                for (int i = 0; i < args.length; i++) {
                    args[i] = matcher.group(i + 1);
                }
                status = 200;
                answer = envelope(entry.getValue(), read(exchange, args));
                break;
            }
        }
        byte[] upload = store.uploads.get(url() + path);
        if (status == 404 && upload != null) {
            // An uploaded file, at the URL the upload answered with.
            status = 200;
            answer = upload;
        }
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        if (answer.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(answer);
            out.close();
        }
        exchange.close();
    }

    private byte[] envelope(Endpoint endpoint, Call call) {
        JsonObject envelope = new JsonObject();
        try {
            Object data = endpoint.answer(call);
            envelope.addProperty("code", 200);
            envelope.addProperty("message", "success");
            envelope.add("data", new Gson().toJsonTree(data));
        } catch (Refusal refusal) {
            envelope.addProperty("code", refusal.code);
            envelope.addProperty("message", refusal.getMessage());
        }
        return crypt(Cipher.ENCRYPT_MODE, responseKey, envelope.toString().getBytes(StandardCharsets.UTF_8));
    }

    private Call read(HttpExchange exchange, String[] args) throws IOException {
        byte[] content = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> fields = new HashMap<>();
        byte[] file = null;
        String fileName = null;
        if (type != null && type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            for (Part part : Part.split(content, boundary)) {
                if (part.fileName != null) {
                    file = part.bytes;
                    fileName = part.fileName;
                } else if (part.name != null) {
                    fields.put(part.name, new String(part.bytes, StandardCharsets.UTF_8));
                }
            }
        } else {
            parseForm(exchange.getRequestURI().getRawQuery(), fields);
            parseForm(new String(content, StandardCharsets.UTF_8), fields);
        }
        JsonObject body = new JsonObject();
        if (fields.get("body") != null) {
            byte[] json = crypt(Cipher.DECRYPT_MODE, requestKey, Base64.getMimeDecoder().decode(fields.get("body")));
            body = JsonParser.parseString(new String(json, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        JsonObject head = fields.get("head") == null ? new JsonObject()
                : JsonParser.parseString(fields.get("head")).getAsJsonObject();
        return new Call(args, body, head, fields, file, fileName);
    }

    private static void parseForm(String form, Map<String, String> fields) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** AES/CBC/PKCS5 with the app's fixed IV; answers are Base64 text. */
    private static byte[] crypt(int mode, String key, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(IV));
            byte[] output = cipher.doFinal(input);
            return mode == Cipher.ENCRYPT_MODE ? Base64.getEncoder().encode(output) : output;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's 16-character key: cut to 16, or padded with '0'. */
    private static String pad16(String key) {
        StringBuilder padded = new StringBuilder(key.length() > 16 ? key.substring(0, 16) : key);
        while (padded.length() < 16) {
            padded.append('0');
        }
        return padded.toString();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, read);
        }
        return bytes.toByteArray();
    }
}
