/*
 * Turns an item id, a link or a promotion id into a click URL from the server, then opens that URL
 * through the AlibcTrade SDK. buyItem and buyByPromotion log a "Buy" analytics event and require a
 * login, jumping to the login page otherwise; buyByLink does neither. Each path shows the shared
 * loading dialog. handleLinkResult then runs on the UI thread and either opens the returned URL in
 * openTaobaoPage, or closes the dialog and shows the server message as a toast. All state lives in
 * the singleton's context and loading dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.calratra.hs.application.bugly.MainApplication;
import com.calratra.hs.core_modle.receive.taobaolink.TBLinkResult;

import java.util.HashMap;

/**
 * 到手淘宝购买的管理类
 */
public class TaobaoBuyManager {
  /**
   * The only instance keeps the Context passed on the first getInstance call, and is moved to any
   * other Activity passed later; later non-Activity arguments are ignored. openTaobaoPage casts
   * that Context to Activity, so the first caller must pass an Activity.
   */
  private static TaobaoBuyManager instance;
  private Context context;
  private TaobaoIconDialog loadingDialog;

  private TaobaoBuyManager(Context context) {
    this.context = context;
    loadingDialog = new TaobaoIconDialog(context);
  }

  /**
   * Double-checked creation: only the first call builds the instance. A call with a different
   * Activity rebinds the instance and its loading dialog to that Activity.
   */
  public static TaobaoBuyManager getInstance(Context context) {
    if (instance == null) {
      synchronized (TaobaoBuyManager.class) {
        if (instance == null) {
          instance = new TaobaoBuyManager(context);
        }
      }
    } else if (context instanceof Activity && instance.context != context) {
      synchronized (TaobaoBuyManager.class) {
        instance.context = context;
        instance.loadingDialog = new TaobaoIconDialog(context);
      }
    }
    return instance;
  }

  /**
   * 是否已登录，true为已登录，否则跳转至登录页面。
   */
  private boolean ensureLoggedIn() {
    // Returns false after starting the login jump, so callers stop before showing the loading
    // dialog or sending a request.
    boolean isLoggedIn = LoginManager.getInstance(context).isLoggedIn();
    if (!isLoggedIn) {
      MainApplication.getActivityJumpManager().jumpToLogin(context, new Intent());
    }
    return isLoggedIn;
  }

  public void buyItem(String itemId) {
    AnalyticsTracker.getInstance()
        .onEventFromContext(context, "Buy");
    if (ensureLoggedIn()) {
      showLoadingDialog();

      ApiClient.getInstance(context)
          .fetchTbkLink(itemId)
          .subscribe(new ResultSubscriber<TBLinkResult, Object>() {
            @Override public Object onSuccess(TBLinkResult result) {
              handleLinkResult(result);
              return null;
            }
          }, ResponseObservable.UI_THREAD_EXECUTOR);
    }
  }

  private void handleLinkResult(TBLinkResult result) {
    // On success the loading dialog is closed inside openTaobaoPage, so both branches end with it
    // dismissed.
    if (result.isSucceed()) {
      openTaobaoPage(result.getData()
          .getClickUrl());
    } else {
      loadingDialog.dismiss();
      Messenger.getInstance(context)
          .showToast(result.getMessage());
    }
  }

  public void openTaobaoPage(String url) {
    //设置页面打开方式
    AlibcShowParams showParams = new AlibcShowParams(OpenType.Native, false);
    // The client type depends on whether this package is installed. The fail mode tells the SDK to
    // fall back to a web page when opening natively fails.
    if (ScreenUtils.isAppInstalled(context, "com.taobao.taobao")) {
      showParams.setClientType("taobao_scheme");
    } else {
      showParams.setClientType("tmall_scheme");
    }
    showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);

    HashMap<String, String> trackParam = new HashMap<>();
    trackParam.put("isv_code", "appisvcode");
    AlibcTaokeParams taokeParams = new AlibcTaokeParams();
    trackParam.put("taokeAppkey", "YOUR_TAOKE_APP_KEY");
    trackParam.put("alibaba", "阿里巴巴");

    // 带入授权信息，使用带用户信息的pid
    if (LoginManager.getInstance(context).isLoggedIn()) {
      taokeParams.setPid(LoginManager.getInstance(context).getLoginInfo().getPid());
    }
    taokeParams.extraParams = new HashMap<>();
    taokeParams.extraParams.put("taokeAppkey", "YOUR_TAOKE_APP_KEY");


    // The dialog is closed before AlibcTrade.show, so it is not left over the page that opens.
    loadingDialog.dismiss();

    AlibcTrade.show((Activity) context, new AlibcPage(url), showParams, taokeParams, trackParam,
        new TradeCallback());
  }

  public void buyByLink(String link) {
    showLoadingDialog();

    ApiClient.getInstance(context)
        .fetchTbkNoQuanLink(link)
        .subscribe(new ResultSubscriber<TBLinkResult, Object>() {
          @Override public Object onSuccess(TBLinkResult result) {
            handleLinkResult(result);
            return null;
          }
        }, ResponseObservable.UI_THREAD_EXECUTOR);
  }

  /**
   * Same flow as buyItem, except the URL comes from consumeVoucher.
   */
  public void buyByPromotion(String itemId) {
    AnalyticsTracker.getInstance()
        .onEventFromContext(context, "Buy");
    if (ensureLoggedIn()) {
      showLoadingDialog();

      ApiClient.getInstance(context)
          .consumeVoucher(itemId)
          .subscribe(new ResultSubscriber<TBLinkResult, Object>() {
            @Override public Object onSuccess(TBLinkResult result) {
              handleLinkResult(result);
              return null;
            }
          }, ResponseObservable.UI_THREAD_EXECUTOR);
    }
  }

  /**
   * Taps made while the dialog is visible skip show, but each tap still sends its own request.
   */
  private void showLoadingDialog() {
    if (loadingDialog != null) {
      if (!loadingDialog.isShowing()) {
        loadingDialog.show();
      }
    }
  }
}
