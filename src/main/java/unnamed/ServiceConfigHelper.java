/*
 * Talks to the backend for two things: service config and marketing data. Both requests are posted
 * with JSON bodies on the shared RequestQueue, with ConfigCallback and MarketingCallback as the
 * response handlers. Applied config goes into LogConfig and ImageUtils. Marketing data is kept in
 * a static field, cached as JSON, preloaded as images and announced with a broadcast.
 */
package unnamed;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

/** 与后台交互，获取配置信息及Marketing信息*/
public class ServiceConfigHelper {

    public static MarketingData marketingData;
    private static ServiceConfigHelper instance = null;

    private ServiceConfigHelper() {
    }

    public static ServiceConfigHelper getInstance() {
        if (instance == null) {
            instance = new ServiceConfigHelper();
        }
        return instance;
    }

    /**
     * The body comes from ContextUtils.getMarketingParams for the same windowKey that is passed to
     * MarketingCallback.
     */
    public static void requestMarketingUpdate(String windowKey, MarketingListener marketingListener) {
        DebugLog.debug("get Marketing update start with windowKey:" + windowKey);
        Request request = new JsonRequest(HttpMethod.POST, "https://stats.linkservice.example/marketing/v2",
                new MarketingCallback(windowKey, marketingListener));
        request.setBody(ContextUtils.getMarketingParams(windowKey));
        RequestQueue.getInstance(AppContext.getContext()).add(request);
    }

    /**
     * mkData must be non-null. The static field is set and the JSON is cached before images
     * preload and the broadcast fires, so broadcast receivers see the new marketingData.
     */
    static void applyMarketingData(MarketingData mkData) {
        marketingData = mkData;
        // 将Marketing广告信息，缓存
        String json = JsonUtils.toJson(mkData);
        LogConfig.getInstance().putString("marketing_sp", json);
        //加载图片
        if (EmptyUtils.isNotEmpty(mkData.getItems())) {
            for (MarketingItem item : mkData.getItems()) {
                ImageUtils.preload(item.key, item.getImageUrl());
            }
        }
        //广播Marketing广告更新结束
        AppContext.getContext().sendBroadcast(new Intent("cn.magicwindow.marketing.update.MW_MESSAGE"));
    }

    /**
     * 获取后台配置信息
     * 做初始化处理
     */
    public void requestServiceConfig() {
        DebugLog.info("ServiceConfigHelper:prepare to init Service Config");

        JSONObject jsonObject = new JSONObject();

        // If a JSONException occurs, it is logged and the request is still sent with only the
        // fields added before the failure.
        try {
            jsonObject.put("ak", ContextUtils.getAppKey());
            jsonObject.put("av", Session.getAppVersion(AppContext.getContext()));
            jsonObject.put("sv", "4.2.180204");
            jsonObject.put("pn", Session.getPackageName(AppContext.getContext()));

        } catch (JSONException e) {
            ErrorLogger.log(e);
        }
        Request request = new JsonRequest(HttpMethod.POST, "https://stats.linkservice.example/config/v2", new ConfigCallback(this));
        request.setBody(jsonObject);
        RequestQueue.getInstance(AppContext.getContext()).add(request);
    }

    /**
     * response.getConfig() must be non-null. Image width and height change only when imageConfig
     * is present, and the stored ids change only when idInfo is present. Sharing platforms and
     * settings are set on every call.
     */
    final void applyServiceConfig(ConfigResponse response) {
        LogConfig logConfig = LogConfig.getInstance();
        ServiceConfig serviceConfig = response.getConfig();
        LogConfig.getInstance().setCrashLogEnabled(serviceConfig.crashLogEnabled);
        LogConfig.getInstance().setPortEnabled(serviceConfig.portEnabled);
        LogConfig.getInstance().setCacheSize(serviceConfig.cacheSize);
        if (serviceConfig.imageConfig != null) {
            ImageUtils.setWidth(serviceConfig.imageConfig.width);
            ImageUtils.setHeight(serviceConfig.imageConfig.height);
        }
        //初始化配置分享平台
        DebugLog.info("ServiceConfigHelper:share platform:" + serviceConfig.getSharePlatforms());
        logConfig.setSharePlatforms(serviceConfig.getSharePlatforms());
        logConfig.setShareSettings(serviceConfig.getShareSettings());


        if (serviceConfig.idInfo != null) {
            LogConfig.getInstance().putString("u_id", serviceConfig.idInfo.uid);
            LogConfig.getInstance().putString("c_id", serviceConfig.idInfo.cid);
        }
    }
}
