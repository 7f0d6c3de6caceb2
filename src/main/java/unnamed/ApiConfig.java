package unnamed;

import android.content.Context;

import com.calratra.hs.R;

/**
 * Server settings. init (run by RequestParams.init) fills them from the resources; tests point
 * baseUrl at the server stand-in.
 */
public class ApiConfig {
    public static String baseUrl;
    public static String taobaoUrl;
    /** Key of the request bodies. */
    public static String aesKey;
    /** Key of the responses. */
    public static String encryptKey;
    /** The newest app version the server reported, once fetched. */
    public static String latestVersion;

    public static void init(Context context) {
        baseUrl = context.getString(R.string.api_base_url);
        taobaoUrl = context.getString(R.string.api_taobao_url);
        aesKey = context.getString(R.string.api_request_key);
        encryptKey = context.getString(R.string.api_response_key);
    }
}
