/*
 * Fetches the allowed-domain configuration from the server, keeps it on the device in encrypted
 * form, and checks URLs against it. refreshDomainsAsync does nothing while the cache is still
 * valid; otherwise it runs refreshDomains in the background. refreshDomains Triple-DES-encrypts
 * the response data with Helper.gtdomKey() and stores it under "domain_datav331".
 * loadCachedDomains reverses that into an ApiResponse, and isDomainCacheValid reads its timestamp
 * as an expiry time. matchesDomainList tests a URL's host against one of two lists, while
 * isLocalH5Url checks local file URLs on its own.
 */
package cn.com.chinatelecom.account.lib.domain;

import android.content.Context;
import android.text.TextUtils;

import cn.com.chinatelecom.account.lib.app.crypto.TripleDesCipher;
import cn.com.chinatelecom.account.lib.app.storage.PreferenceStore;
import cn.com.chinatelecom.account.lib.app.utils.AppUtils;
import cn.com.chinatelecom.account.lib.base.manager.AsyncManager;
import cn.com.chinatelecom.account.lib.base.manager.HostRouteSwitcher;
import cn.com.chinatelecom.account.lib.base.model.ApiResponse;
import cn.com.chinatelecom.account.lib.base.request.ApiRequester;
import cn.com.chinatelecom.account.lib.base.utils.Helper;

import java.net.URL;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorLogger;

public class DomainCache extends AsyncManager {

    public static void refreshDomainsAsync(final Context context, final String appid, final String appkey) {
        // These checks run on the caller's thread, including the decryption of the stored cache
        // inside isDomainCacheValid, before any task is queued.
        if (context == null || TextUtils.isEmpty(appid) || TextUtils.isEmpty(appkey) || isDomainCacheValid(context)) {
            return;
        }
        runAsync(new Runnable() {
            @Override
            public void run() {
                refreshDomains(context, appid, appkey);
            }
        });
    }

    public static void refreshDomains(Context context, String appid, String appkey) {
        // Without a network or credentials nothing is requested, and the existing cache stays as
        // it is.
        if (!AppUtils.isNetworkAvailable(context) || TextUtils.isEmpty(appid) || TextUtils.isEmpty(appkey)) {
            return;
        }
        try {
            ApiResponse ar = ApiRequester.requestDomains(context, appid, appkey);
            // Only result 0 is cached. The data is stored as the server sent it, so its own
            // timestamp field decides when it expires.
            if (ar != null && ar.result == 0) {
                String domainData = ar.data;
                try {
                    // 域名配置加密后再写入本地缓存
                    String encrypted = TripleDesCipher.encrypt(domainData, Helper.gtdomKey());
                    // Encryption failure returns "", so nothing is written and the previous cache
                    // is kept rather than blanked.
                    if (!TextUtils.isEmpty(encrypted)) {
                        PreferenceStore.putString(context, "domain_datav331", encrypted);
                    }
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * @param isSupportH5 是否是支持H5的接口，若服务端未配置H5域名则默认可访问
     */
    public static boolean matchesDomainList(String url, ApiResponse domains, boolean isSupportH5) {
        if (domains == null || TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            // new URL throws for malformed text, and the catch below turns that into false.
            URL u = new URL(url);
            if (u == null) {
                return false;
            }
            String host = HostRouteSwitcher.extractHost(url);
            JSONObject domainlist = new JSONObject(domains.data);
            // The flag picks the list: "pageDomainList" for H5 pages, "getMobileDomainList"
            // otherwise.
            JSONArray hosts = domainlist.optJSONArray(isSupportH5 ? "pageDomainList" : "getMobileDomainList");
            // A missing or empty list is decided before the host is looked at: true for H5, false
            // otherwise.
            if (hosts == null || hosts.length() < 1) {
                if (isSupportH5) {
                    return true;
                }
                return false;
            }
            if (TextUtils.isEmpty(host)) {
                return false;
            }
            for (int i = 0; i < hosts.length(); i++) {
                if (!TextUtils.isEmpty(hosts.optString(i)) && hostMatches(host, hosts.optString(i))) {
                    return true;
                }
            }
        } catch (JSONException e) {
            ErrorLogger.log(e);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return false;
    }

    private static boolean hostMatches(String host, String domain) {
        // Matching ignores case and a leading dot on the entry, and a host matches the domain
        // itself or any subdomain of it. For entry ".example.com", both "a.example.com" and
        // "example.com" match, but "badexample.com" does not, because the suffix must begin with a
        // dot.
        String h = host.toLowerCase(Locale.US);
        String d = domain.trim().toLowerCase(Locale.US);
        if (d.startsWith(".")) {
            d = d.substring(1);
        }
        // An entry that is empty after trimming and dot removal matches nothing.
        if (d.length() == 0) {
            return false;
        }
        return h.equals(d) || h.endsWith("." + d);
    }

    public static String getDomainContent() {
        String plaintext = "";
        try {
            // Decrypts the content from Helper.gtdomContent() with the same key used for the
            // cache. Failure yields "" both from TripleDesCipher and from this method.
            plaintext = TripleDesCipher.decrypt(Helper.gtdomContent(), Helper.gtdomKey());
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return plaintext;
    }

    public static boolean isDomainCacheValid(Context context) {
        // 没有 context 时视为有效
        if (context == null) {
            return true;
        }
        ApiResponse domainCache = loadCachedDomains(context);
        if (domainCache != null && domainCache.result == 0) {
            try {
                JSONObject json = new JSONObject(domainCache.data);
                if (json != null) {
                    // The timestamp is compared with the current time in milliseconds, so it works
                    // as an expiry moment and the cache stays valid until then. A missing or
                    // non-numeric field throws and counts as invalid.
                    Long timestamp = Long.valueOf(json.getLong("timestamp"));
                    if (timestamp.longValue() > System.currentTimeMillis()) {
                        return true;
                    }
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
        return false;
    }

    public static ApiResponse loadCachedDomains(Context context) {
        ApiResponse ar = null;
        if (context == null) {
            // Every path returns a non-null ApiResponse. This method sets result 0 only for a
            // cache that was decrypted and parsed successfully.
            return new ApiResponse();
        }
        // The empty default means no cache has been stored yet. A value that fails to decrypt
        // comes back as "" from TripleDesCipher and is handled the same way.
        String ctt = PreferenceStore.getString(context, "domain_datav331", "");
        if (!TextUtils.isEmpty(ctt)) {
            try {
                String cache = TripleDesCipher.decrypt(ctt, Helper.gtdomKey());
                if (TextUtils.isEmpty(cache)) {
                    return new ApiResponse();
                }
                JSONObject json = new JSONObject(cache);
                if (json != null) {
                    ar = new ApiResponse();
                    ar.result = 0;
                    ar.msg = "success";
                    // The parsed JSON is serialised again, so data holds JSON text that
                    // isDomainCacheValid and matchesDomainList can parse.
                    ar.data = json.toString();
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
        if (ar == null) {
            ar = new ApiResponse();
        }
        return ar;
    }

    public static boolean isLocalH5Url(String url) {
        return !TextUtils.isEmpty(url) && url.startsWith("file://") && !url.contains("..") && (url.contains("file:///android_asset/ctares/") || url.contains("/eAccount/h5/"));
    }
}
