/*
 * Builds API addresses and form bodies. Paths are one of two configured base URLs plus a slug,
 * optionally filled in with String.format. Authenticated requests carry a URL-encoded head value
 * holding the current time and the login token as JSON. toJson and toParam serialize a payload,
 * AES-encrypt it with a key fixed to 16 characters by padKey, and return form text of the shape
 * body=...&head=..., or an empty string when any step throws.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.calratra.hs.core_modle.send.HeaderEntity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;

public class RequestParams {
    private static Context appContext;

    /**
     * Must run before getHeadValue, buildFullPath or any toJson/toParam, which read the login
     * token through this context. It also fills ApiConfig from the resources.
     */
    public static void init(Context context) {
        appContext = context;
        ApiConfig.init(context);
    }

    public static String buildPath(String urlSlug) {
        return ApiConfig.baseUrl + urlSlug;
    }

    public static String buildTaobaoUrl(String urlSlug) {
        return ApiConfig.taobaoUrl + urlSlug;
    }

    public static String getHeadValue() {
        HeaderEntity headerEntity = new HeaderEntity();
        // The head JSON is rebuilt on every call, so each request carries the current time and the
        // token stored at that moment.
        headerEntity.setTime(DateFormatUtils.formatDate(new Date(), DateFormatUtils.dateTimeUnderscoreFormat));
        headerEntity.setUserToken(LoginManager.getInstance(appContext).getLoginInfo().getUserToken());
        return JsonUtils.toJson(headerEntity);
    }

    public static String buildFullPath(String urlSlug) {
        // Only the head travels here, as a query parameter; no body is added.
        return ApiConfig.baseUrl + urlSlug + "?head=" + urlEncode(getHeadValue());
    }

    private static String format(String urlPattern, String... args) {
        return String.format(urlPattern, args);
    }

    public static String formatPath(String urlPattern, String... args) {
        return buildPath(format(urlPattern, args));
    }

    public static String formatRawPath(String urlPattern, String... args) {
        return buildTaobaoUrl(format(urlPattern, args));
    }

    public static String toJson(Object entity) {
        String params;
        try {
            if (entity != null) {
                String json = JsonUtils.toJson(entity);
                Log.d("mTest", "上传前params length " + json.length());
                // The payload goes encrypted in body and the head as JSON; both are URL-encoded
                // because the result is form text.
                params = "body=" + urlEncode(AesCipher.encrypt(json, padKey(ApiConfig.aesKey))) + "&head=" + urlEncode(getHeadValue());
            }else {
                // A null entity yields only the head parameter.
                params = "head=" + urlEncode(getHeadValue());
            }
        } catch (Exception e) {
            params = "";
            ErrorLogger.log(e);
        }
        return params;
    }

    // AES key must be exactly 16 chars: truncate or pad with '0'
    private static String padKey(String aesKey) {
        String padded;
        // Example: "abc" becomes "abc0000000000000", and a 20-char key keeps its first 16 chars. A
        // null key throws, which the toJson/toParam catch handles.
        if (aesKey.length() >= 16) {
            padded = aesKey.substring(0, 16);
        } else {
            padded = aesKey;
            for (int i = 0, len = 16 - aesKey.length(); i < len; i++) {
                padded += "0";
            }
        }
        return padded;
    }

    public static String toParam(String key, String value) {
        String params;
        try {
            // Builds a one-field JSON object by hand; escaping keeps the key and value inside
            // their string literals.
            params = "body=" + urlEncode(AesCipher.encrypt("{\"" + escapeJson(key) + "\":\"" + escapeJson(value) + "\"}", padKey(ApiConfig.aesKey))) + "&head=" + urlEncode(getHeadValue());
        } catch (Exception e) {
            params = "";
            ErrorLogger.log(e);
        }
        return params;
    }

    private static String escapeJson(String str) {
        if (str == null) {
            return null;
        }
        // Backslashes are doubled first; escaping quotes first would double the backslashes just
        // added for them.
        return str.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static String urlEncode(String str) {
        String encoded = "";
        try {
            // UTF-8 is a required charset on every Java platform, so the catch does not run in
            // practice; if it did, the result would be empty.
            encoded = URLEncoder.encode(str, "utf-8");
        } catch (UnsupportedEncodingException e) {
        }
        return encoded;
    }
}
