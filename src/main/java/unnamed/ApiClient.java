/*
 * Wraps each backend endpoint the app calls as one method that returns a ResponseObservable of
 * ApiResponse, typed by the result class passed to the requester. A single shared instance,
 * created on the first getInstance call, configures one RequestClientImpl with timeouts and a
 * cache location, and every request method then delegates to that requester field. Most methods
 * follow the same path: build a send-entity from the arguments, serialize it with
 * RequestParams.toJson or toParam, resolve the URL with buildPath, buildFullPath or formatPath,
 * and look up a cache expiry from CacheExpiry using a path string. Several list endpoints are
 * typed as raw String, which leaves parsing the payload to the caller.
 */
package unnamed;

import android.content.Context;

import com.calratra.hs.core_modle.PageEntity;
import com.calratra.hs.core_modle.SimpleResult;
import com.calratra.hs.core_modle.receive._11_activitiy._11_activityResult;
import com.calratra.hs.core_modle.receive.authorization.TopMoneyAuthResult;
import com.calratra.hs.core_modle.receive.config.AppConfigResult;
import com.calratra.hs.core_modle.receive.home.HomeListResult;
import com.calratra.hs.core_modle.receive.limitbuy.detail.LimitBuyDetailResult;
import com.calratra.hs.core_modle.receive.mycard.MyCardResult;
import com.calratra.hs.core_modle.receive.orderpay.WandAPayResult;
import com.calratra.hs.core_modle.receive.pdd.PddSaleDetailResult;
import com.calratra.hs.core_modle.receive.pdd.buy.PddBuyDetailResult;
import com.calratra.hs.core_modle.receive.pddconfig.PddConfigEntity;
import com.calratra.hs.core_modle.receive.saledetail.SaleDetailResult;
import com.calratra.hs.core_modle.receive.saledetail.TbSaleDetailResult;
import com.calratra.hs.core_modle.receive.searchorder.SearchOrderResultEntity;
import com.calratra.hs.core_modle.receive.shop91.RAddedMyShopEntityResult;
import com.calratra.hs.core_modle.receive.shop91.RCreateCouponEntityResult;
import com.calratra.hs.core_modle.receive.shop91.RShop91AddStoreEntityResult;
import com.calratra.hs.core_modle.receive.shop91.SAddedMyShopListEntity;
import com.calratra.hs.core_modle.receive.shop91.Shop91ListResult;
import com.calratra.hs.core_modle.receive.shop91Detail.Shop91DetailResult;
import com.calratra.hs.core_modle.receive.shopdetail.ShopDetailResult;
import com.calratra.hs.core_modle.receive.taobaolink.TBLinkResult;
import com.calratra.hs.core_modle.receive.user.invitecode.InviteCodeResult;
import com.calratra.hs.core_modle.receive.user.signup.SignUpResult;
import com.calratra.hs.core_modle.receive.user.updateintegrate.UpdateIntegrateResult;
import com.calratra.hs.core_modle.receive.user.updateinvite_num.UpdateInviteNumResult;
import com.calratra.hs.core_modle.receive.user.updatelevel.UpdateLevelResult;
import com.calratra.hs.core_modle.receive.user.updatemoney.UpdateMoneyResult;
import com.calratra.hs.core_modle.receive.version.VersionResult;
import com.calratra.hs.core_modle.send.SBrandEntity;
import com.calratra.hs.core_modle.send.SEditUserEntity;
import com.calratra.hs.core_modle.send.SLimitBuyListEntity;
import com.calratra.hs.core_modle.send.SPddSearchEntity;
import com.calratra.hs.core_modle.send.SSaleListEntity;
import com.calratra.hs.core_modle.send.SSearchEntity;
import com.calratra.hs.core_modle.send.STypePageEntity;
import com.calratra.hs.core_modle.send.VoucherCreateEntity;
import com.calratra.hs.core_modle.send.authorization.OrderAuthEntity;
import com.calratra.hs.core_modle.send.authorization.TopMoneyAuthEntity;
import com.calratra.hs.core_modle.send.getRedPacketListEntity;
import com.calratra.hs.core_modle.send.getmoney.SBindAlipayEntity;
import com.calratra.hs.core_modle.send.getmoney.SGetMoneyEntity;
import com.calratra.hs.core_modle.send.login.PwdForgetLoginEntity;
import com.calratra.hs.core_modle.send.login.PwdLoginEntity;
import com.calratra.hs.core_modle.send.login.PwdResetEntity;
import com.calratra.hs.core_modle.send.login.RegistEntity;
import com.calratra.hs.core_modle.send.login.TYLoginEntity;
import com.calratra.hs.core_modle.send.pay.PayEntity;
import com.calratra.hs.core_modle.send.pdd.pddlist.SPddListEntity;
import com.calratra.hs.core_modle.send.sale.SFeedBackEntity;
import com.calratra.hs.core_modle.send.shop91.SCollectionShop91Entity;
import com.calratra.hs.core_modle.send.shop91.SCreateCouponEntity;
import com.calratra.hs.core_modle.send.shop91.SEditCouponEntity;
import com.calratra.hs.core_modle.send.shop91.SShop91AddStoreEntity;
import com.calratra.hs.core_modle.send.shop91.SShop91Entity;
import com.calratra.hs.core_modle.send.tborder.STBOrderEntity;
import com.calratra.hs.core_modle.send.userteam.SUserTeamEntity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide gateway to the backend. The constructor is private, so callers can only obtain it
 * through getInstance, and each public method issues exactly one request through the shared
 * requester.
 */
public class ApiClient {
    /**
     * The one shared instance. It is assigned at most once, inside getInstance, and is never reset
     * by any code in this class.
     */
    private static ApiClient instance;
    /**
     * The request client that every method below delegates to. It is assigned in the constructor
     * after its configuration is built, and it is not replaced afterwards.
     */
    private RequestClient requester;

    /**
     * Builds the request configuration and the client. The context is used only to resolve the
     * application cache directory into an absolute path string, and that string is what goes into
     * the builder.
     */
    private ApiClient(Context context) {
        requester = null;
        // Both timeouts are set to 20. The cache file name and directory tell the requester where
        // cached responses live. The result of the setter chain is cast back to
        // RequestConfigBuilder so it can be passed to setConfig.
        RequestConfigBuilder builder = (RequestConfigBuilder) new RequestConfigBuilder()
                .setConnectTimeout(20)
                .setReadTimeout(20)
                .setCacheFileName("jsonFile")
                .setCacheDir(context.getApplicationContext().getCacheDir().getAbsolutePath());
        // The client is created and then configured before the constructor returns. This means the
        // instance handed out by getInstance always carries a configured requester.
        this.requester = new RequestClientImpl();
        this.requester.setConfig(builder);
    }//初始化网络请求

    /**
     * Lazily creates the shared instance with a null check outside and inside a lock on the
     * RequestClient class object. The lock stops two racing first callers from both constructing a
     * client. Only the first caller's context is used. For example, if an activity calls first and
     * a service calls later, the service receives the instance built from the activity's cache
     * directory.
     */
    public static ApiClient getInstance(Context context) {
        if(instance == null) {
            synchronized(RequestClient.class) {
                if(instance == null) {
                    instance = new ApiClient(context);
                }
            }
        }

        return instance;
    }

    /**
     * Version check. It uses buildFullPath rather than buildPath and sends a serialized null as
     * the body. The expiry is looked up with the same literal path string that goes into the URL.
     */
    public ResponseObservable<ApiResponse<VersionResult>> fetchVersion() {
        String urlPath = RequestParams.buildFullPath("/taoyou/config/version/1");
        String params = RequestParams.toJson((Object)null);
        return this.requester.fetchBodyDefault(urlPath, params, VersionResult.class, CacheExpiry.expiryFor("/taoyou/config/version/1"), true);
    }

    /**
     * Fetches the app configuration with fetchDefault, the variant that takes no request body.
     */
    public ResponseObservable<ApiResponse<AppConfigResult>> fetchAppConfig() {
        String urlPath = RequestParams.buildFullPath("/taoyou/config/3");
        return this.requester.fetchDefault(urlPath, AppConfigResult.class, CacheExpiry.expiryFor("/taoyou/config/3"));
    }

    /**
     * Same endpoint and expiry key as fetchAppConfig, but it goes through fetchCachedDefault with
     * its flag set to true. Use this one when the caller wants that cached-fetch path instead of
     * the plain one.
     */
    public ResponseObservable<ApiResponse<AppConfigResult>> fetchAppConfigForced() {
        String urlPath = RequestParams.buildFullPath("/taoyou/config/3");
        return this.requester.fetchCachedDefault(urlPath, true, AppConfigResult.class, CacheExpiry.expiryFor("/taoyou/config/3"));
    }

    /**
     * Home product page. The page number and type are wrapped in a PageEntity and sent as JSON to
     * the shared product list endpoint.
     */
    public ResponseObservable<ApiResponse<HomeListResult>> fetchHomeList(String num, String type) {
        PageEntity body = new PageEntity(num, type);
        return this.requester.fetchBodyDefault(RequestParams.buildPath("/taoyou/product/list/1.0"), RequestParams.toJson(body), HomeListResult.class, CacheExpiry.expiryFor("/taoyou/product/list/1.0"), true);
    }

    /**
     * Posts to the same product list endpoint and uses the same expiry key as fetchHomeList. Only
     * the body differs: it carries a min/max range and a type instead of a page.
     */
    public ResponseObservable<ApiResponse<HomeListResult>> fetchRedPacketList(String minM, String maxM, String type) {
        getRedPacketListEntity body = new getRedPacketListEntity(minM, maxM, type);
        return this.requester.fetchBodyDefault(RequestParams.buildPath("/taoyou/product/list/1.0"), RequestParams.toJson(body), HomeListResult.class, CacheExpiry.expiryFor("/taoyou/product/list/1.0"), true);
    }

    /**
     * A third caller of the product list endpoint. The body carries category, page, sort, keyword
     * and type. The response is kept as a raw String for the caller to parse.
     */
    public ResponseObservable<ApiResponse<String>> fetchSaleList(String category,String pageNum, String sort, String keyWord, String type) {
        SSaleListEntity entity = new SSaleListEntity(category,pageNum,sort,keyWord,type);
        return this.requester.fetchBodyDefault(RequestParams.buildPath("/taoyou/product/list/1.0"), RequestParams.toJson(entity), String.class, CacheExpiry.expiryFor("/taoyou/product/list/1.0"), true);
    }//获取商品列表

    /**
     * Shop list filtered by category and keyword. The num argument goes into the SBrandEntity body
     * along with them.
     */
    public ResponseObservable<ApiResponse<String>> fetchShopList(String category,String keyWord,String num) {
        SBrandEntity entity = new SBrandEntity(category,keyWord,num);
        return this.requester.fetchBodyDefault(RequestParams.buildPath("/taoyou/shop/list/1"), RequestParams.toJson(entity), String.class, CacheExpiry.expiryFor("/taoyou/shop/list/1"), true);
    }//获取店铺列表（商品分类）

    /**
     * The id is substituted into the path, but the expiry is keyed by the template string. For
     * example, id "123" requests "/taoyou/product/detail/123/1.0" while the expiry key stays
     * "/taoyou/product/detail/%s/1.0", so every product id shares one expiry entry.
     */
    public ResponseObservable<ApiResponse<SaleDetailResult>> fetchSaleDetail(String id) {
        return this.requester.fetchBodyDefault(RequestParams.formatPath("/taoyou/product/detail/%s/1.0", new String[]{id}), RequestParams.toJson((Object)null), SaleDetailResult.class, CacheExpiry.expiryFor("/taoyou/product/detail/%s/1.0"), true);
    }

    /**
     * The path embeds a JSON data query parameter whose id field is filled by formatRawPath, not
     * formatPath. The expiry key is that same raw template, so all ids share one entry.
     */
    public ResponseObservable<ApiResponse<TbSaleDetailResult>> fetchTbSaleDetail(String id) {
        String url = "/h5/mtop.taobao.detail.getdesc/6.0/?api=mtop.taobao.detail.getdesc&type=jsonp&data={\"id\":\"%s\",\"type\":\"0\",\"f\":\"\"}";
        return this.requester.fetchBodyDefault(RequestParams.formatRawPath(url, id), RequestParams.toJson((Object)null), TbSaleDetailResult.class, CacheExpiry.expiryFor("/h5/mtop.taobao.detail.getdesc/6.0/?api=mtop.taobao.detail.getdesc&type=jsonp&data={\"id\":\"%s\",\"type\":\"0\",\"f\":\"\"}"), true);
    }//获取（淘宝）商品详情

    /**
     * Same shape as fetchSaleDetail. The id fills the single %s in the product detail path, and
     * the expiry is keyed by the template.
     */
    public ResponseObservable<ApiResponse<PddSaleDetailResult>> fetchPddSaleDetail(String id) {
        return this.requester.fetchBodyDefault(RequestParams.formatPath("/taoyou/pdd/product/detail/%s/1.0", new String[]{id}), RequestParams.toJson((Object)null), PddSaleDetailResult.class, CacheExpiry.expiryFor("/taoyou/pdd/product/detail/%s/1.0"), true);
    }//获取（拼多多）商品详情

    /**
     * Flash-sale detail. The id is formatted into the productqg detail path.
     */
    public ResponseObservable<ApiResponse<LimitBuyDetailResult>> fetchLimitBuyDetail(String id) {
        return this.requester.fetchBodyDefault(RequestParams.formatPath("/taoyou/productqg/detail/%s/1.0", new String[]{id}), RequestParams.toJson((Object)null), LimitBuyDetailResult.class, CacheExpiry.expiryFor("/taoyou/product/detail/%s/1.0"), true);
    }//获取限时抢购详情


    /**
     * Shop detail. The shopId fills the path template, which also serves as the expiry key.
     */
    public ResponseObservable<ApiResponse<ShopDetailResult>> fetchShopDetail(String shopId) {
        return this.requester.fetchBodyDefault(RequestParams.formatPath("/taoyou/shop/detail/%s/1.0", new String[]{shopId}), RequestParams.toJson((Object)null), ShopDetailResult.class, CacheExpiry.expiryFor("/taoyou/shop/detail/%s/1.0"), true);
    }//获取店铺详情

    /**
     * Flash-sale product list. All four filters travel in the JSON body as an SLimitBuyListEntity.
     */
    public ResponseObservable<ApiResponse<String>> fetchLimitBuyList(String type,String goodscategory,String keyWord,String num) {
        SLimitBuyListEntity entity = new SLimitBuyListEntity(type,goodscategory,keyWord,num);
        return this.requester.fetchBodyDefault(RequestParams.buildPath("/taoyou/productqg/list/1"), RequestParams.toJson(entity), String.class, CacheExpiry.expiryFor("/taoyou/productqg/list/1"), true);
    }//获取限时抢购商品列表

    /**
     * Password login. The name and code go into a PwdLoginEntity, and the raw String response is
     * returned for the caller to parse.
     */
    public ResponseObservable<ApiResponse<String>> loginByPassword(String name, String code) {
        PwdLoginEntity entity = new PwdLoginEntity(name, code);
        return this.requester.fetchBodyDefault(RequestParams.buildPath("/taoyou/user/password/login/1"), RequestParams.toJson(entity), String.class, CacheExpiry.expiryFor("/taoyou/user/password/login/1"), true);
    }

    /**
     * Builds the same PwdLoginEntity as loginByPassword, with the SMS code in the second slot.
     * Only the path differs, which is what selects verification-code login on the server.
     */
    public ResponseObservable<ApiResponse<String>> loginByCheckCode(String name, String code) {
        PwdLoginEntity entity = new PwdLoginEntity(name, code);
        return this.requester.fetchBodyDefault(RequestParams.buildPath("/taoyou/user/checkcode/login/1"), RequestParams.toJson(entity), String.class, CacheExpiry.expiryFor("/taoyou/user/checkcode/login/1"), true);
    }

    /**
     * Multipart upload. A single form field "head", taken from RequestParams.getHeadValue, travels
     * alongside the file. No expiry is passed, and the trailing flag is true.
     */
    public ResponseObservable<ApiResponse<SimpleResult>> uploadHeadImage(File image) {
        Map<String, String> params = new HashMap<>();
        params.put("head", RequestParams.getHeadValue());
        return this.requester.fetchMultipartDefault(RequestParams.buildPath("/taoyou/user/headImage/1"), params, image, SimpleResult.class, true);
    }


    /**
     * Forgot-password reset. It carries the account name, verification code and new password in
     * one entity.
     */
    public ResponseObservable<ApiResponse<String>> resetPasswordForgot(String name, String code, String psw) {
        PwdForgetLoginEntity entity = new PwdForgetLoginEntity(name, code, psw);
        return this.requester.fetchBodyDefault(RequestParams.buildPath("/taoyou/user/password/updateNew/1"), RequestParams.toJson(entity), String.class, CacheExpiry.expiryFor("/taoyou/user/password/updateNew/1"), true);
    }//忘记密码重置

    /**
     * The entity constructor receives token first and num second, the reverse of this method's
     * parameter order. Keep that order when changing either signature.
     */
    public ResponseObservable<ApiResponse<String>> loginTianyi(String num,String token) {
        TYLoginEntity entity = new TYLoginEntity(token,num);
        return this.requester.fetchBodyDefault(RequestParams.buildPath("/taoyou/user/tianyi/login/1"), RequestParams.toJson(entity), String.class, CacheExpiry.expiryFor("/taoyou/user/tianyi/login/1"), true);
    }//天翼快捷登录

    /**
     * Registration. The code, username, password and num are packed into a RegistEntity in that
     * order.
     */
    public ResponseObservable<ApiResponse<String>> register(String code,String username,String psw,String num) {
        RegistEntity entity = new RegistEntity(code,username,psw,num);
        return this.requester.fetchBodyDefault(RequestParams.buildPath("/taoyou/user/mobile/register/1"), RequestParams.toJson(entity), String.class, CacheExpiry.expiryFor("/taoyou/user/mobile/register/1"), true);
    }//注册

    /**
     * Fetches the current user's profile. The body is a serialized null and the response is
     * returned as a raw String.
     */
    public ResponseObservable<ApiResponse<String>> fetchUserInfo() {
        return this.requester.fetchBodyDefault(RequestParams.buildPath("/taoyou/user/info/1"), RequestParams.toJson((Object)null), String.class, CacheExpiry.expiryFor("/taoyou/user/info/1"), true);
    }

    /**
     * The phone number is sent with toParam under the key "mobile" rather than as a JSON entity.
     */
    public ResponseObservable<ApiResponse<SimpleResult>> sendSmsCode(String phoneNum) {
        return this.requester.fetchBodyDefault(RequestParams.buildPath("/taoyou/user/sms/checkcode/login/1"), RequestParams.toParam("mobile", phoneNum), SimpleResult.class, CacheExpiry.expiryFor("/taoyou/user/sms/checkcode/login/1"), true);
    }

    /**
     * Changes the password, given the old and the new value. The result is reduced to a
     * SimpleResult.
     */
    public ResponseObservable<ApiResponse<SimpleResult>> resetPassword(String oldCode, String newCode) {
        PwdResetEntity entity = new PwdResetEntity(oldCode, newCode);
        return this.requester.fetchBodyDefault(RequestParams.buildPath("/taoyou/user/password/update/1"), RequestParams.toJson(entity), SimpleResult.class, CacheExpiry.expiryFor("/taoyou/user/password/update/1"), true);
    }

    /**
     * Logout. It sends only a serialized null body, so the request carries no user-supplied
     * fields.
     */
    public ResponseObservable<ApiResponse<SimpleResult>> logout() {
        return this.requester.fetchBodyDefault(RequestParams.buildPath("/taoyou/user/logout/1"), RequestParams.toJson((Object)null), SimpleResult.class, CacheExpiry.expiryFor("/taoyou/user/logout/1"), true);
    }

    /**
     * Updates the user's name and sex through an SEditUserEntity.
     */
    public ResponseObservable<ApiResponse<SimpleResult>> updateUser(String userName,String sex) {
        SEditUserEntity entity = new SEditUserEntity(userName,sex);
        return this.requester.fetchBodyDefault(RequestParams.buildPath("/taoyou/user/update/1"), RequestParams.toJson(entity), SimpleResult.class, CacheExpiry.expiryFor("/taoyou/user/update/1"), true);
    }//更新用户信息

    /**
     * Taobao order list. The page, state and type go into an STBOrderEntity. The three order-list
     * methods after this one build the identical entity and differ only in path: Taobao or
     * Pinduoduo, all orders or self-purchased.
     */
    public ResponseObservable<ApiResponse<String>> fetchTbOrders(String page,String state,String type) {
        STBOrderEntity entity = new STBOrderEntity(page,state,type);
        return this.requester.fetchBodyDefault(RequestParams.buildPath("/taoyou/order/list/1"), RequestParams.toJson(entity), String.class, CacheExpiry.expiryFor("/taoyou/order/list/1"), true);
    }//获取淘宝列表

    /**
     * Pinduoduo variant of fetchTbOrders, using the same body shape.
     */
    public ResponseObservable<ApiResponse<String>> fetchPddOrders(String page,String state,String type) {
        STBOrderEntity entity = new STBOrderEntity(page,state,type);
        return this.requester.fetchBodyDefault(RequestParams.buildPath("/taoyou/pdd/order/list/1"), RequestParams.toJson(entity), String.class, CacheExpiry.expiryFor("/taoyou/pdd/order/list/1"), true);
    }//获取拼多多订单列表

    /**
     * Self-purchase Taobao orders, with the same body as fetchTbOrders.
     */
    public ResponseObservable<ApiResponse<String>> fetchSelfTbOrders(String page,String state,String type) {
        STBOrderEntity entity = new STBOrderEntity(page,state,type);
        return this.requester.fetchBodyDefault(RequestParams.buildPath("/taoyou/order/self/list/1"), RequestParams.toJson(entity), String.class, CacheExpiry.expiryFor("/taoyou/order/self/list/1"), true);
    }//获取淘宝订单列表（自购）

    /**
     * Self-purchase Pinduoduo orders, with the same body as fetchTbOrders.
     */
    public ResponseObservable<ApiResponse<String>> fetchSelfPddOrders(String page,String state,String type) {
        STBOrderEntity entity = new STBOrderEntity(page,state,type);
        return this.requester.fetchBodyDefault(RequestParams.buildPath("/taoyou/pdd/order/self/list/1"), RequestParams.toJson(entity), String.class, CacheExpiry.expiryFor("/taoyou/pdd/order/self/list/1"), true);
    }//获取拼多多订单列表（自购）

    /**
     * Sends the contact field and the feedback text together as one entity.
     */
    public ResponseObservable<ApiResponse<SimpleResult>> sendFeedback(String connect, String content) {
        SFeedBackEntity entity = new SFeedBackEntity(connect, content);
        return this.requester.fetchBodyDefault(RequestParams.buildPath("/taoyou/user/feedback/create/1"), RequestParams.toJson(entity), SimpleResult.class, CacheExpiry.expiryFor("/taoyou/user/feedback/create/1"), true);
    }

    /**
     * Taobao product search. The caller builds the full SSearchEntity and this method only
     * serializes and posts it.
     */
    public ResponseObservable<ApiResponse<String>> searchProducts(SSearchEntity entity) {
        return this.requester.fetchBodyDefault(RequestParams.buildPath("/taoyou/product/search/1"), RequestParams.toJson(entity), String.class, CacheExpiry.expiryFor("/taoyou/product/search/1"), true);
    }

    /**
     * Pinduoduo product search. Like searchProducts, it takes a caller-built entity.
     */
    public ResponseObservable<ApiResponse<String>> searchPddProducts(SPddSearchEntity entity) {
        return this.requester.fetchBodyDefault(RequestParams.buildPath("/taoyou/pdd/product/search/1"), RequestParams.toJson(entity), String.class, CacheExpiry.expiryFor("/taoyou/pdd/product/search/1"), true);
    }

    /**
     * The order id goes under the key "orderID" via toParam. The reply is decoded into a
     * SearchOrderResultEntity.
     */
    public ResponseObservable<ApiResponse<SearchOrderResultEntity>> bindOrder(String orderId) {
        return this.requester.fetchBodyDefault(RequestParams.buildPath("/taoyou/order/bing/1"), RequestParams.toParam("orderID", orderId), SearchOrderResultEntity.class, CacheExpiry.expiryFor("/taoyou/order/bing/1"), true);
    }

    /**
     * Both the id and the reverse flag are path segments, filled in that order into the two %s
     * slots. For example, "42" and "1" give "/taoyou/product/focus/42/1/1".
     */
    public ResponseObservable<ApiResponse<SimpleResult>> focusProduct(String id, String reverse) {
        return this.requester.fetchBodyDefault(RequestParams.formatPath("/taoyou/product/focus/%s/%s/1", id, reverse), RequestParams.toJson((Object)null), SimpleResult.class, CacheExpiry.expiryFor("/taoyou/product/focus/%s/%s/1"), true);
    }//添加关注商品

    /**
     * Pinduoduo counterpart of focusProduct. Its path ends in 1.0 instead of 1.
     */
    public ResponseObservable<ApiResponse<SimpleResult>> focusPddProduct(String id, String reverse) {
        return this.requester.fetchBodyDefault(RequestParams.formatPath("/taoyou/pdd/product/focus/%s/%s/1.0", id, reverse), RequestParams.toJson((Object)null), SimpleResult.class, CacheExpiry.expiryFor("/taoyou/pdd/product/focus/%s/%s/1.0"), true);
    }//拼多多添加关注商品

    /**
     * Same two-segment path scheme as focusProduct, applied to shops.
     */
    public ResponseObservable<ApiResponse<SimpleResult>> focusShop(String id, String reverse) {
        return this.requester.fetchBodyDefault(RequestParams.formatPath("/taoyou/shop/focus/%s/%s/1", id, reverse), RequestParams.toJson((Object)null), SimpleResult.class, CacheExpiry.expiryFor("/taoyou/shop/focus/%s/%s/1"), true);
    }//关注店铺（淘宝商品品牌）

    /**
     * The four paged list methods from here on wrap the page number and type in a PageEntity. This
     * one pages through followed shops.
     */
    public ResponseObservable<ApiResponse<String>> fetchFocusShops(String pageNum,String type) {
        PageEntity entity = new PageEntity(pageNum,type);
        return this.requester.fetchBodyDefault(RequestParams.buildPath("/taoyou/shop/focus/list/1.0"), RequestParams.toJson(entity), String.class, CacheExpiry.expiryFor("/taoyou/shop/focus/list/1.0"), true);
    }//获取关注店铺列表

    /**
     * Pages through followed Taobao products.
     */
    public ResponseObservable<ApiResponse<String>> fetchFocusProducts(String pageNum,String type) {
        PageEntity entity = new PageEntity(pageNum,type);
        return this.requester.fetchBodyDefault(RequestParams.buildPath("/taoyou/product/focus/list/1"), RequestParams.toJson(entity), String.class, CacheExpiry.expiryFor("/taoyou/product/focus/list/1"), true);
    }//获取关注淘宝商品列表

    /**
     * Pages through followed Pinduoduo products.
     */
    public ResponseObservable<ApiResponse<String>> fetchFocusPddProducts(String pageNum,String type) {
        PageEntity entity = new PageEntity(pageNum,type);
        return this.requester.fetchBodyDefault(RequestParams.buildPath("/taoyou/pdd/product/focus/list/1"), RequestParams.toJson(entity), String.class, CacheExpiry.expiryFor("/taoyou/pdd/product/focus/list/1"), true);
    }//获取关注拼多多商品列表

    /**
     * The product id fills the tbk path. The result is a TBLinkResult, a type shared with the
     * no-coupon link and voucher-consume calls.
     */
    public ResponseObservable<ApiResponse<TBLinkResult>> fetchTbkLink(String id) {
        return this.requester.fetchBodyDefault(RequestParams.formatPath("/taoyou/product/tbk/%s/1", new String[]{id}), RequestParams.toJson((Object)null), TBLinkResult.class, CacheExpiry.expiryFor("/taoyou/product/tbk/%s/1"), true);
    }//获取淘客链接（有券）

    /**
     * The balance, points, member-level and sub-user queries each post a null body to their own
     * user path and decode into a dedicated result type.
     */
    public ResponseObservable<ApiResponse<UpdateMoneyResult>> fetchMoney() {
        return this.requester.fetchBodyDefault(RequestParams.buildPath("/taoyou/user/money/1"), RequestParams.toJson((Object)null), UpdateMoneyResult.class, CacheExpiry.expiryFor("/taoyou/user/money/1"), true);
    }//在线获取余额

    /**
     * Points query, decoded as an UpdateIntegrateResult.
     */
    public ResponseObservable<ApiResponse<UpdateIntegrateResult>> fetchIntegral() {
        return this.requester.fetchBodyDefault(RequestParams.buildPath("/taoyou/user/integral/1"), RequestParams.toJson((Object)null), UpdateIntegrateResult.class, CacheExpiry.expiryFor("/taoyou/user/integral/1"), true);
    }//在线获取积分

    /**
     * Member-level query, decoded as an UpdateLevelResult.
     */
    public ResponseObservable<ApiResponse<UpdateLevelResult>> fetchMemberLevel() {
        return this.requester.fetchBodyDefault(RequestParams.buildPath("/taoyou/user/memberLevel/1"), RequestParams.toJson((Object)null), UpdateLevelResult.class, CacheExpiry.expiryFor("/taoyou/user/memberLevel/1"), true);
    }//在线获取会员等级

    /**
     * Count of invited users, decoded as an UpdateInviteNumResult.
     */
    public ResponseObservable<ApiResponse<UpdateInviteNumResult>> fetchSubUsers() {
        return this.requester.fetchBodyDefault(RequestParams.buildPath("/taoyou/user/subUser/1"), RequestParams.toJson((Object)null), UpdateInviteNumResult.class, CacheExpiry.expiryFor("/taoyou/user/subUser/1"), true);
    }//在线获取邀请用户数目

    /**
     * Withdrawal request. The caller prepares the SGetMoneyEntity.
     */
    public ResponseObservable<ApiResponse<SimpleResult>> withdraw(SGetMoneyEntity entity) {
        return this.requester.fetchBodyDefault(RequestParams.buildPath("/taoyou/user/withdrawals/create/1"), RequestParams.toJson(entity), SimpleResult.class, CacheExpiry.expiryFor("/taoyou/user/withdrawals/create/1"), true);
    }//提现

    /**
     * Distribution team query. The page, type and level go into an SUserTeamEntity.
     */
    public ResponseObservable<ApiResponse<String>> fetchTeam(String page,String type,String level) {
        SUserTeamEntity entity = new SUserTeamEntity(page,type,level);
        return this.requester.fetchBodyDefault(RequestParams.buildPath("/taoyou/user/team/1.0"), RequestParams.toJson(entity), String.class, CacheExpiry.expiryFor("/taoyou/user/team/1.0"), true);
    }//获取分销团队

    /**
     * Daily sign-in. There is no body payload, and the reply is a SignUpResult.
     */
    public ResponseObservable<ApiResponse<SignUpResult>> signIn() {
        return this.requester.fetchBodyDefault(RequestParams.buildPath("/taoyou/user/signIn/1.0"), RequestParams.toJson((Object)null), SignUpResult.class, CacheExpiry.expiryFor("/taoyou/user/signIn/1.0"), true);
    }//签到

    /**
     * The type argument is sent under the key "mobile" via toParam.
     */
    public ResponseObservable<ApiResponse<InviteCodeResult>> fetchInvitorCode(String type) {
        return this.requester.fetchBodyDefault(RequestParams.buildPath("/taoyou/user/invitorCode/1"), RequestParams.toParam("mobile", type), InviteCodeResult.class, CacheExpiry.expiryFor("/taoyou/user/invitorCode/1"), true);
    }//获取邀请码

    /**
     * The path is built once into urlPath, and that same built string is used as the expiry key.
     */
    public ResponseObservable<ApiResponse<SimpleResult>> unlockVip() {
        String urlPath = RequestParams.buildPath("/taoyou/user/vip/unlock/tjf/1");
        return this.requester.fetchBodyDefault(urlPath, RequestParams.toJson((Object)null), SimpleResult.class, CacheExpiry.expiryFor(urlPath), true);
    }//会员解锁

    /**
     * The expiry key is the already formatted path. For example, id "7" gives the key
     * "/taoyou/user/vip/promote/7/1", so each id gets its own key.
     */
    public ResponseObservable<ApiResponse<SimpleResult>> promoteVip(String id) {
        String urlPath = RequestParams.formatPath("/taoyou/user/vip/promote/%s/1", id);
        return this.requester.fetchBodyDefault(urlPath, RequestParams.toJson((Object)null), SimpleResult.class, CacheExpiry.expiryFor(urlPath), true);
    }//会员升级

    /**
     * Hot search words. The expiry is keyed by the built path, and the reply is reduced to a
     * SimpleResult.
     */
    public ResponseObservable<ApiResponse<SimpleResult>> fetchHotWords() {
        String urlPath = RequestParams.buildPath("/taoyou/word/hot/1.0");
        return this.requester.fetchBodyDefault(urlPath, RequestParams.toJson((Object)null), SimpleResult.class, CacheExpiry.expiryFor(urlPath), true);
    }//获取热词

    /**
     * The query text is sent under the key "query" via toParam.
     */
    public ResponseObservable<ApiResponse<SimpleResult>> queryWord(String q) {
        String urlPath = RequestParams.buildPath("/taoyou/word/query/1.0");
        return this.requester.fetchBodyDefault(urlPath, RequestParams.toParam("query", q), SimpleResult.class, CacheExpiry.expiryFor(urlPath), true);
    }//搜索词查询

    /**
     * Paged bill list, using the same PageEntity body as the followed-item lists.
     */
    public ResponseObservable<ApiResponse<String>> fetchBillList(String pageNum,String type) {
        PageEntity entity = new PageEntity(pageNum,type);
        return this.requester.fetchBodyDefault(RequestParams.buildPath("/taoyou/user/bill/list/1.0"), RequestParams.toJson(entity), String.class, CacheExpiry.expiryFor("/taoyou/user/bill/list/1.0"), true);
    }//获取账单列表

    /**
     * Mirrors fetchAppConfigForced: it uses buildFullPath and fetchCachedDefault with the flag
     * true, but for the Pinduoduo config path.
     */
    public ResponseObservable<ApiResponse<PddConfigEntity>> fetchPddConfig() {
        String urlPath = RequestParams.buildFullPath("/taoyou/pdd/config/1");
        return this.requester.fetchCachedDefault(urlPath, true, PddConfigEntity.class, CacheExpiry.expiryFor("/taoyou/pdd/config/1"));
    }//获取拼多多应用配置

    /**
     * Pinduoduo product list. The listId, page and type travel in an SPddListEntity.
     */
    public ResponseObservable<ApiResponse<String>> fetchPddList(String listId,String pageNum,String type) {
        SPddListEntity entity = new SPddListEntity(listId,pageNum,type);
        String urlPath = RequestParams.buildPath("/taoyou/pdd/product/list/1.0");
        return this.requester.fetchBodyDefault(urlPath, RequestParams.toJson(entity), String.class, CacheExpiry.expiryFor("/taoyou/pdd/product/list/1.0"), true);
    }//获取拼多多商品列表

    /**
     * The goodsId goes into the path, while the type is sent as the "groupType" param in the body.
     */
    public ResponseObservable<ApiResponse<PddBuyDetailResult>> fetchPddPromotion(String goodsId,String type) {
        String urlPath = RequestParams.formatPath("/taoyou/pdd/product/promotion/%s/1", goodsId);
        return this.requester.fetchBodyDefault(urlPath, RequestParams.toParam("groupType", type), PddBuyDetailResult.class, CacheExpiry.expiryFor("/taoyou/pdd/product/promotion/%s/1"), true);
    }//获取拼多多下单推广

    /**
     * Binds an Alipay account. The account, name and num are wrapped in an SBindAlipayEntity.
     */
    public ResponseObservable<ApiResponse<SimpleResult>> bindAlipay(String account, String name,String num) {
        SBindAlipayEntity entity = new SBindAlipayEntity(account,name,num);
        return this.requester.fetchBodyDefault(RequestParams.buildPath("/taoyou/user/alipay/bing/1"), RequestParams.toJson(entity), SimpleResult.class, CacheExpiry.expiryFor("/taoyou/user/alipay/bing/1"), true);
    }//绑定支付宝

    /**
     * The invite code is sent under the key "inviteCode" via toParam.
     */
    public ResponseObservable<ApiResponse<SimpleResult>> bindInviteCode(String code) {
        return this.requester.fetchBodyDefault(RequestParams.buildPath("/taoyou/user/inviteCode/bing/1"), RequestParams.toParam("inviteCode", code), SimpleResult.class, CacheExpiry.expiryFor("/taoyou/user/inviteCode/bing/1"), true);
    }//绑定好友邀请码

    /**
     * Voucher bills. The state, category and num fill the three fields of an STypePageEntity.
     */
    public ResponseObservable<ApiResponse<String>> fetchVoucherBills(String state, String category,String num) {
        STypePageEntity entity = new STypePageEntity(state, category,num);
        return this.requester.fetchBodyDefault(RequestParams.buildPath("/taoyou/user/voucher/bill/list/1"), RequestParams.toJson(entity), String.class, CacheExpiry.expiryFor("/taoyou/user/voucher/bill/list/1"), true);
    }

    /**
     * Pays a voucher by id with the chosen method. The reply is decoded as a WandAPayResult.
     */
    public ResponseObservable<ApiResponse<WandAPayResult>> payVoucher(String id,String methods) {
        PayEntity entity = new PayEntity(id, methods);
        return this.requester.fetchBodyDefault(RequestParams.buildPath("/taoyou/user/voucher/pay/1"), RequestParams.toJson(entity), WandAPayResult.class, CacheExpiry.expiryFor("/taoyou/user/voucher/pay/1"), true);
    }

    /**
     * Voucher order list. It reuses the STypePageEntity shape with the page, type and num.
     */
    public ResponseObservable<ApiResponse<String>> fetchVoucherOrders(String pageNum,String type,String num) {
        STypePageEntity entity = new STypePageEntity(pageNum, type,num);
        return this.requester.fetchBodyDefault(RequestParams.buildPath("/taoyou/user/voucher/order/list/1"), RequestParams.toJson(entity), String.class, CacheExpiry.expiryFor("/taoyou/user/voucher/order/list/1"), true);
    }

    /**
     * Creates a voucher order from num and type. The reply is decoded as a MyCardResult.
     */
    public ResponseObservable<ApiResponse<MyCardResult>> createVoucherOrder(String num,String type) {
        VoucherCreateEntity entity = new VoucherCreateEntity(num,type);
        return this.requester.fetchBodyDefault(RequestParams.buildPath("/taoyou/user/voucher/order/create/1"), RequestParams.toJson(entity), MyCardResult.class, CacheExpiry.expiryFor("/taoyou/user/voucher/order/create/1"), true);
    }//创建优惠券订单

    /**
     * No-coupon Taobao link. The goodsId fills the path template, which is also the expiry key.
     */
    public ResponseObservable<ApiResponse<TBLinkResult>> fetchTbkNoQuanLink(String goodsId) {
        return this.requester.fetchBodyDefault(RequestParams.formatPath("/taoyou/product/tbk/noquan/%s/1", goodsId), RequestParams.toJson((Object)null), TBLinkResult.class, CacheExpiry.expiryFor("/taoyou/product/tbk/noquan/%s/1"), true);
    }

    /**
     * The order id is formatted into the consume path. The reply is read as a TBLinkResult.
     */
    public ResponseObservable<ApiResponse<TBLinkResult>> consumeVoucher(String orderId) {
        String url = RequestParams.formatPath("/taoyou/user/voucher/order/consume/%s/1", orderId);
        return this.requester.fetchBodyDefault(url, RequestParams.toJson((Object)null), TBLinkResult.class, CacheExpiry.expiryFor("/taoyou/user/voucher/order/consume/%s/1"), true);
    }

    /**
     * The exchange code is sent under the key "exchangeCode" via toParam.
     */
    public ResponseObservable<ApiResponse<SimpleResult>> exchangeVoucher(String codeKey) {
        String url = RequestParams.buildPath("/taoyou/user/voucher/exchange/1");
        return this.requester.fetchBodyDefault(url, RequestParams.toParam("exchangeCode",codeKey), SimpleResult.class, CacheExpiry.expiryFor("/taoyou/user/voucher/exchange/1"), true);
    }

    /**
     * No-coupon Pinduoduo promotion link. The good_id fills the path, and the reply is read as a
     * TBLinkResult.
     */
    public ResponseObservable<ApiResponse<TBLinkResult>> fetchPddNoQuanLink(String good_id) {
        String url = RequestParams.formatPath("/taoyou/pdd/product/promotion/noquan/%s/1.0", good_id);
        return this.requester.fetchBodyDefault(url, RequestParams.toJson((Object)null), TBLinkResult.class, CacheExpiry.expiryFor("/taoyou/user/voucher/exchange/1"), true);
    }

    /**
     * Activity ranking. It posts a null body and decodes the reply into an _11_activityResult.
     */
    public ResponseObservable<ApiResponse<_11_activityResult>> fetchActivityRanking() {
        return this.requester.fetchBodyDefault(RequestParams.buildPath("/taoyou/shangcheng/activity/ranking/1"), RequestParams.toJson((Object)null), _11_activityResult.class, CacheExpiry.expiryFor("/taoyou/shangcheng/activity/ranking/1"), true);
    }

    /**
     * The path is held in a local so that the URL and the expiry key come from one string. The
     * authorization code is wrapped in a TopMoneyAuthEntity.
     */
    public ResponseObservable<ApiResponse<TopMoneyAuthResult>> fetchTopMoneyAuth(String code) {
        String path = "/taoyou/shangcheng/auth/gaoyong/1.0";
        TopMoneyAuthEntity entity = new TopMoneyAuthEntity(code);
        return this.requester.fetchBodyDefault(RequestParams.buildPath(path), RequestParams.toJson(entity), TopMoneyAuthResult.class, CacheExpiry.expiryFor(path), true);
    }

    /**
     * Posts the caller-built OrderAuthEntity as JSON.
     */
    public ResponseObservable<ApiResponse<SimpleResult>> authOrder(OrderAuthEntity param) {
        return this.requester.fetchBodyDefault(RequestParams.buildPath("/taoyou/shangcheng/auth/order/1"), RequestParams.toJson(param), SimpleResult.class, CacheExpiry.expiryFor("/taoyou/shangcheng/auth/order/1"), true);
    }

    /**
     * The same lat/lng pair is used for both the coordinate bean and the target coordinate bean.
     * The pageNum is an int here, not the String used by most other paging methods.
     */
    public ResponseObservable<ApiResponse<Shop91ListResult>> fetchShop91List(String address,String type,String shopName,int pageNum,double lat,double lng) {
        SShop91Entity entity = new SShop91Entity(address,type,shopName,pageNum,new SShop91Entity.CoordinateBean(lat,lng),new SShop91Entity.TargetCoordinateBean(lat,lng));
        String urlPath = RequestParams.buildPath("/taoyou/oto/shop/list/1.0");
        return this.requester.fetchBodyDefault(urlPath, RequestParams.toJson(entity), Shop91ListResult.class, CacheExpiry.expiryFor("/taoyou/oto/shop/list/1.0"), true);
    }//同城店铺列表（附近）

    /**
     * Posts to the same shop list path, with the same expiry key, as fetchShop91List. The
     * SAddedMyShopListEntity body and the RAddedMyShopEntityResult type are what distinguish this
     * call.
     */
    public ResponseObservable<ApiResponse<RAddedMyShopEntityResult>> fetchAddedShops(String type,String pageNum,String pageSize) {
        String urlPath = RequestParams.buildPath("/taoyou/oto/shop/list/1.0");
        SAddedMyShopListEntity entity = new SAddedMyShopListEntity(type,pageNum,pageSize);
        return this.requester.fetchBodyDefault(urlPath, RequestParams.toJson(entity), RAddedMyShopEntityResult.class, CacheExpiry.expiryFor("/taoyou/oto/shop/list/1.0"), true);
    }//已添加商家列表

    /**
     * A third use of the shop list path. It differs from fetchAddedShops only in building an
     * SCollectionShop91Entity body.
     */
    public ResponseObservable<ApiResponse<RAddedMyShopEntityResult>> fetchCollectionShops(String type,String pageNum,String pageSize) {
        String urlPath = RequestParams.buildPath("/taoyou/oto/shop/list/1.0");
        SCollectionShop91Entity entity = new SCollectionShop91Entity(type,pageNum,pageSize);
        return this.requester.fetchBodyDefault(urlPath, RequestParams.toJson(entity), RAddedMyShopEntityResult.class, CacheExpiry.expiryFor("/taoyou/oto/shop/list/1.0"), true);
    }//收藏商家列表

    /**
     * The latitude and longitude are boxed into Double values in a map that is serialized as the
     * body. The shopId goes into the path.
     */
    public ResponseObservable<ApiResponse<Shop91DetailResult>> fetchShop91Detail(String shopId,double lat,double lng) {
        HashMap<String, Object> params = new HashMap();
        params.put("latitude", lat);
        params.put("longitude", lng);
        String urlPath = RequestParams.formatPath("/taoyou/oto/shop/view/%s/1.0", shopId);
        return this.requester.fetchBodyDefault(urlPath, RequestParams.toJson(params), Shop91DetailResult.class, CacheExpiry.expiryFor("/taoyou/oto/shop/view/%s/1.0"), true);
    }//同城店铺详情（带经纬度）

    /**
     * Adds a local shop to favourites. The shopId fills the path, and the request has no body
     * payload.
     */
    public ResponseObservable<ApiResponse<SimpleResult>> addShopFocus(String shopId) {
        String urlPath = RequestParams.formatPath("/taoyou/oto/shop/focus/add/%s/1.0", shopId);
        return this.requester.fetchBodyDefault(urlPath, RequestParams.toJson((Object)null), SimpleResult.class, CacheExpiry.expiryFor("/taoyou/oto/shop/focus/add/%s/1.0"), true);
    }//添加同城店铺收藏（附近）

    /**
     * Removes a local shop from favourites. It mirrors addShopFocus on the remove path.
     */
    public ResponseObservable<ApiResponse<SimpleResult>> removeShopFocus(String shopId) {
        String urlPath = RequestParams.formatPath("/taoyou/oto/shop/focus/remove/%s/1.0", shopId);
        return this.requester.fetchBodyDefault(urlPath, RequestParams.toJson((Object)null), SimpleResult.class, CacheExpiry.expiryFor("/taoyou/oto/shop/focus/remove/%s/1.0"), true);
    }//取消同城店铺收藏（附近）

    /**
     * The JSON body is built before the URL. The formatPath call has no arguments, so the path is
     * used as written.
     */
    public ResponseObservable<ApiResponse<RShop91AddStoreEntityResult>> createShop(SShop91AddStoreEntity entity) {
        String json = RequestParams.toJson(entity);
        String url = RequestParams.formatPath("/taoyou/oto/shop/create/1.0");
        return this.requester.fetchBodyDefault(url, json, RShop91AddStoreEntityResult.class, CacheExpiry.expiryFor("/taoyou/oto/shop/create/1.0"), true);
    }//添加店铺

    /**
     * Same multipart shape as uploadHeadImage, including the "head" field, but with a different
     * path and the trailing flag set to false.
     */
    public ResponseObservable<ApiResponse<SimpleResult>> uploadImage(File image) {
        Map<String, String> params = new HashMap<>();
        params.put("head", RequestParams.getHeadValue());
        return this.requester.fetchMultipartDefault(RequestParams.buildPath("/taoyou/user/image/upload/1.0"), params, image, SimpleResult.class, false);
    }//图片上传

    /**
     * The numeric coupon fields are ints passed straight into SCreateCouponEntity, in the order
     * type, amount, activeAmount, publishNum, canNum. The shopId goes only into the URL, not the
     * body.
     */
    public ResponseObservable<ApiResponse<RCreateCouponEntityResult>> createCoupon(String shopId,int type,int amount,int activeAmount,int publishNum,int canNum,String title,String startTime,String endTime,String details) {
        String json = RequestParams.toJson(new SCreateCouponEntity(type,amount,activeAmount,publishNum,canNum,title,startTime,endTime,details));
        String url = RequestParams.formatPath("/taoyou/oto/shop/%s/coupon/create/1.0", shopId);
        return this.requester.fetchBodyDefault(url, json, RCreateCouponEntityResult.class, CacheExpiry.expiryFor("/taoyou/oto/shop/%s/coupon/create/1.0"), true);
    }//同城创建优惠券

    /**
     * Takes the same fields as createCoupon plus the couponId, which goes last into
     * SEditCouponEntity.
     */
    public ResponseObservable<ApiResponse<RCreateCouponEntityResult>> updateCoupon(String shopId,int type,int amount,int activeAmount,int publishNum,int canNum,String title,String startTime,String endTime,String details,String couponId) {
        String json = RequestParams.toJson(new SEditCouponEntity(type,amount,activeAmount,publishNum,canNum,title,startTime,endTime,details,couponId));
        String url = RequestParams.formatPath("/taoyou/oto/shop/%s/coupon/update/1.0", shopId);
        return this.requester.fetchBodyDefault(url, json, RCreateCouponEntityResult.class, CacheExpiry.expiryFor("/taoyou/oto/shop/%s/coupon/update/1.0"), true);
    }//同城更新优惠券

    /**
     * The body is a map with "itemID" set to the coupon id and "count" fixed to the string "1".
     * The shopId is in the path.
     */
    public ResponseObservable<ApiResponse<RCreateCouponEntityResult>> deleteCoupon(String shopId,String couponId) {
        HashMap<String, Object> params = new HashMap();
        params.put("itemID", couponId);
        params.put("count", "1");
        String url = RequestParams.formatPath("/taoyou/oto/shop/%s/coupon/delete/1.0", shopId);
        return this.requester.fetchBodyDefault(url, RequestParams.toJson(params), RCreateCouponEntityResult.class, CacheExpiry.expiryFor("/taoyou/oto/shop/%s/coupon/delete/1.0"), true);
    }//同城店铺——删除优惠券

    /**
     * Same body keys as deleteCoupon, but the count comes from the caller as a String. The reply
     * is reduced to a SimpleResult.
     */
    public ResponseObservable<ApiResponse<SimpleResult>> useCoupon(String shopId,String count,String couponId) {
        HashMap<String, Object> params = new HashMap();
        params.put("itemID", couponId);
        params.put("count", count);
        String json = RequestParams.toJson(params);
        String url = RequestParams.formatPath("/taoyou/oto/shop/%s/coupon/use/1.0", shopId);
        return this.requester.fetchBodyDefault(url, json, SimpleResult.class, CacheExpiry.expiryFor("/taoyou/oto/shop/%s/coupon/use/1.0"), true);
    }//同城店铺——使用优惠券
}
