/*
 * Receives JPush broadcasts and branches on the intent action. Registration, notification-arrival,
 * connection and rich-push actions are only logged. A custom message goes to handlePushMessage,
 * and an opened notification goes to routePushIntent. handlePushMessage parses the extras JSON
 * into JPushData. For NOTIFY pushes it updates state: SharedPreferences counters or flags, user
 * data re-fetched through ApiClient, and red-point events. Any other push is saved in
 * JPushDataStore as an unread notice and may pop up a red-packet dialog. routePushIntent checks
 * whether the home screen has been entered and which activity is on top, then hands the intent to
 * the jump manager, reuses an open SystemNoticeActivity, or starts a new one.
 */
package com.calratra.hs.jpush;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Stack;

import com.calratra.hs.application.bugly.MainApplication;
import com.calratra.hs.core_modle.eventbus.SetRedPointEvent;
import com.calratra.hs.core_modle.eventbus.SetSelfOrderRedPointEvent;
import com.calratra.hs.core_modle.eventbus.SetSelfPddOrderRedPointEvent;
import com.calratra.hs.core_modle.eventbus.SystemNoticeEvent;
import com.calratra.hs.core_modle.greendao.JPushData;
import com.calratra.hs.core_modle.receive.user.updateintegrate.UpdateIntegrateEntity;
import com.calratra.hs.core_modle.receive.user.updateintegrate.UpdateIntegrateResult;
import com.calratra.hs.core_modle.receive.user.updateinvite_num.UpdateInviteNumResult;
import com.calratra.hs.core_modle.receive.user.updatelevel.UpdateLevelResult;
import com.calratra.hs.core_modle.receive.user.updatemoney.UpdateMoneyEntity;
import com.calratra.hs.core_modle.receive.user.updatemoney.UpdateMoneyResult;
import com.calratra.hs.core_modle.receive.user.userinfo.LoginInfoGetter;
import com.calratra.hs.notice.SystemNoticeActivity;

import unnamed.ApiClient;
import unnamed.ResponseObservable;
import unnamed.ErrorLogger;
import org.greenrobot.eventbus.EventBus;
import unnamed.JPushDataStore;
import unnamed.JsonUtils;
import unnamed.LogUtil;
import unnamed.LoginManager;
import unnamed.Messenger;
import unnamed.RedPacketShowDialog;
import unnamed.ResultSubscriber;
import unnamed.UrlRouter;
import unnamed.MemberLevelDialog;

/**
 * 自定义接收器
 */
public class _91_JPushMessageReceiver extends BroadcastReceiver {
    private static final String TAG = _91_JPushMessageReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        // The whole dispatch is wrapped so that exceptions go to ErrorLogger instead of leaving
        // onReceive. Two examples are a null extras bundle, which getExtras can return and which
        // makes bundle.getString throw, and a JSON parse failure.
        try {
            Bundle bundle = intent.getExtras();
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                LogUtil.error(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                handlePushMessage(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                LogUtil.error(TAG, "收到了通知");
                // getInt returns 0 when the ID extra is absent; the value is only logged.
                int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                LogUtil.debug(TAG, "[receiver] 接收到推送下来的通知的ID: " + notificationId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                LogUtil.error(TAG, "用户点击打开了通知");
                // A fresh intent carries only the title and the raw extras JSON, under the keys
                // jPushTitle and jPushExtras, which routePushIntent reads back before passing the
                // intent on.
                Intent intent1 = new Intent();
                String jPushTitle = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
                String jPushExtras = bundle.getString("cn.jpush.android.EXTRA");
                String jPushContent = bundle.getString("cn.jpush.android.ALERT");
                intent1.putExtra("jPushTitle", jPushTitle);
                intent1.putExtra("jPushExtras", jPushExtras);
                routePushIntent(context, intent1);
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {

                LogUtil.error(TAG, "[receiver]  : " + bundle.getString("cn.jpush.android.EXTRA"));
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the connection-change extra is missing.
                boolean b = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                LogUtil.error(TAG, "[receiver]" + intent.getAction() + " connected:" + b);
            } else if ("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA".equals(intent.getAction())) {
                LogUtil.error(TAG, "[receiver]" + intent.getAction() + " connected: EXTRA_NOTIFICATION_ACTION_EXTRA");
            } else {
                LogUtil.error(TAG, "Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Does nothing when the extras JSON is empty. TEXT, TEXT_IMAGE_URL and HB_TEXT get a
     * jPushIsHongBao flag, true only for HB_TEXT, before routing. Any other non-empty type is
     * dropped without action, and an empty type is routed without the flag. For example, an
     * HB_TEXT push arriving while home is entered and SystemNoticeActivity is on top posts
     * SystemNoticeEvent(true) and routes that activity to the push URI instead of launching a new
     * screen.
     */
    private void routePushIntent(Context context, Intent intent) {
        String jPushExtras = intent.getStringExtra("jPushExtras");
        if (!TextUtils.isEmpty(jPushExtras)) {
            final JPushData jPushData = JsonUtils.fromJson(jPushExtras, JPushData.class);
            String pushType = jPushData.getPushType();
            if (!TextUtils.isEmpty(pushType)) {
                if (pushType.equals("TEXT") || pushType.equals("TEXT_IMAGE_URL") || pushType.equals("HB_TEXT")) {
                    if (pushType.equals("HB_TEXT")) {
                        //跳转红包
                        intent.putExtra("jPushIsHongBao", true);
                    } else {
                        intent.putExtra("jPushIsHongBao", false);
                    }
                    // Until home has been entered, the intent goes to the activity jump manager
                    // rather than straight to the notice screen.
                    if (!MainApplication.isEnterHome()) {
                        MainApplication.getActivityJumpManager().jumpFromPush(context, intent);
                    } else {
                        //已经进入主页面
                        final Object top = MainApplication.getInstance().getActivityStack().peek();
                        if (top instanceof SystemNoticeActivity) {
                            EventBus.getDefault().post(new SystemNoticeEvent(intent.getBooleanExtra("jPushIsHongBao", false)));
                            //已经在系统通知页面，打开链接
                            UrlRouter.route((SystemNoticeActivity) top, jPushData.getUri());
                        } else {
                            // The context here is a receiver context, not an activity, so starting
                            // an activity from it needs FLAG_ACTIVITY_NEW_TASK.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            SystemNoticeActivity.start(context, intent);
                        }
                    }
                }
            } else {
                // An empty push type skips the flag step, so whoever reads this intent finds no
                // jPushIsHongBao extra.
                if (!MainApplication.isEnterHome()) {
                    MainApplication.getActivityJumpManager().jumpFromPush(context, intent);
                } else {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    SystemNoticeActivity.start(context, intent);
                }
            }
        }
    }

    /**
     * Parses the custom-message extras into JPushData. A NOTIFY push is a command keyed by
     * cmdType, and the method returns without storing anything, even for cmdTypes it does not
     * recognise. Every other push type becomes a stored unread notice. A null or empty extras
     * string makes the whole method a no-op.
     */
    private void handlePushMessage(final Context context, Bundle bundle) {
        String message = bundle.getString("cn.jpush.android.MESSAGE");
        String extra = bundle.getString("cn.jpush.android.EXTRA");
        // TextUtils.isEmpty already treats null as empty, so the null check adds no separate case.
        if (null != extra && !TextUtils.isEmpty(extra)) {
            final JPushData jPushData = JsonUtils.fromJson(extra, JPushData.class);
            if ("NOTIFY".equals(jPushData.getPushType())) {
                //通知
                String cmdType = jPushData.getCmdType();
                if ("newSelfOrder".equals(cmdType)) {
                    //红点
                    SharedPreferences sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
                    int newSelfOrder = sp.getInt("newSelfOrder", 0);
                    sp.edit().putInt("newSelfOrder", newSelfOrder + 1).commit();
                    EventBus.getDefault().post(new SetSelfOrderRedPointEvent());
                    return;
                } else if ("newSelfPddOrder".equals(cmdType)) {
                    //红点
                    SharedPreferences sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
                    int newSelfPddOrder = sp.getInt("newSelfPddOrder", 0);
                    sp.edit().putInt("newSelfPddOrder", newSelfPddOrder + 1).commit();
                    EventBus.getDefault().post(new SetSelfPddOrderRedPointEvent());
                    return;
                } else if ("money".equals(cmdType)) {
                    // Re-fetches balances from the server. The callback runs on the executor
                    // passed as the second argument, which is where the toast and the login jump
                    // below are issued.
                    ApiClient.getInstance(context).fetchMoney().subscribe(new ResultSubscriber<UpdateMoneyResult, Object>() {
                        @Override
                        public Object onSuccess(UpdateMoneyResult updateMoneyResult) {
                            if (updateMoneyResult.isSucceed()) {
                                UpdateMoneyEntity updateMoneyEntity = updateMoneyResult.getData();
                                LoginInfoGetter loginInfoGetter = LoginManager.getInstance(context).getLoginInfo();
                                // All four money fields are copied onto the cached login info
                                // before refreshUserInfo, so the refresh sees them together.
                                loginInfoGetter.setMoney(updateMoneyEntity.getMoney());
                                loginInfoGetter.setTotalMoney(updateMoneyEntity.getTotalMoney());
                                loginInfoGetter.setGrandTotalMoney(updateMoneyEntity.getGrandTotalMoney());
                                loginInfoGetter.setRemainderMoney(updateMoneyEntity.getRemainderMoney());
                                LoginManager.getInstance(context).refreshUserInfo();
                            } else {
                                Messenger.getInstance(context).showToast("用户数据异常 请重新登录");
                                if (LoginManager.getInstance(context).isLoggedIn()) {
                                    LoginManager.getInstance(context).logout();
                                    MainApplication.getActivityJumpManager().jumpToLogin(context, new Intent());
                                }
                            }
                            return null;
                        }
                    }, ResponseObservable.UI_THREAD_EXECUTOR);
                } else if ("memberLevel".equals(cmdType)) {
                    ApiClient.getInstance(context).fetchMemberLevel().subscribe(new ResultSubscriber<UpdateLevelResult, Object>() {
                        @Override
                        public Object onSuccess(UpdateLevelResult updateLevelResult) {
                            if (updateLevelResult.isSucceed()) {
                                String memberLevel = updateLevelResult.getData().getMemberLevel();
                                LoginManager.getInstance(context).getLoginInfo().setMemberLevel(memberLevel);
                                LoginManager.getInstance(context).refreshUserInfo();
                                // The level is read back after refreshUserInfo instead of reusing
                                // memberLevel, so the comparison uses what login info holds after
                                // the refresh.
                                String memberLevel1 = LoginManager.getInstance(context).getLoginInfo().getMemberLevel();
                                if (!"普通会员".equals(memberLevel1)) {
                                    SharedPreferences sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
                                    // superBuyItemTip is reset to 0 whenever the refreshed level
                                    // differs from the literal compared above, and this happens
                                    // even when no dialog can be shown.
                                    sp.edit().putFloat("superBuyItemTip", 0f).commit();
                                    Stack<Activity> activities = MainApplication.getInstance().getActivityStack();
                                    // The dialog needs a host activity; with an empty stack it is
                                    // skipped and peek is never called.
                                    if (!activities.isEmpty()) {
                                        MemberLevelDialog memberLevelDialog = new MemberLevelDialog(activities.peek());
                                        memberLevelDialog.setLevelName(memberLevel1);
                                        memberLevelDialog.show();
                                    }
                                }
                            } else {
                                Messenger.getInstance(context).showToast("用户数据异常 请重新登录");
                                if (LoginManager.getInstance(context).isLoggedIn()) {
                                    LoginManager.getInstance(context).logout();
                                    MainApplication.getActivityJumpManager().jumpToLogin(context, new Intent());
                                }
                            }
                            return null;
                        }
                    }, ResponseObservable.UI_THREAD_EXECUTOR);
                } else if ("newUser".equals(cmdType)) {
                    // Only the fansCount field of the response is copied into login info.
                    ApiClient.getInstance(context).fetchSubUsers().subscribe(new ResultSubscriber<UpdateInviteNumResult, Object>() {
                        @Override
                        public Object onSuccess(UpdateInviteNumResult updateLevelResult) {
                            if (updateLevelResult.isSucceed()) {
                                String fansCount = updateLevelResult.getData().getFansCount();
                                LoginManager.getInstance(context).getLoginInfo().setFansCount(fansCount);
                                LoginManager.getInstance(context).refreshUserInfo();
                            } else {
                                Messenger.getInstance(context).showToast("用户数据异常 请重新登录");
                                if (LoginManager.getInstance(context).isLoggedIn()) {
                                    LoginManager.getInstance(context).logout();
                                    MainApplication.getActivityJumpManager().jumpToLogin(context, new Intent());
                                }
                            }
                            return null;
                        }
                    }, ResponseObservable.UI_THREAD_EXECUTOR);
                } else if ("integral".equals(cmdType)) {
                    ApiClient.getInstance(context).fetchIntegral().subscribe(new ResultSubscriber<UpdateIntegrateResult, Object>() {
                        @Override
                        public Object onSuccess(UpdateIntegrateResult updateIntegrateResult) {
                            if (updateIntegrateResult.isSucceed()) {
                                UpdateIntegrateEntity updateIntegrateResultData = updateIntegrateResult.getData();
                                // Only the integral value is copied over before the refresh.
                                LoginManager.getInstance(context).getLoginInfo().setIntegral(updateIntegrateResultData.getIntegral());
                                LoginManager.getInstance(context).refreshUserInfo();
                            } else {
                                Messenger.getInstance(context).showToast("用户数据异常 请重新登录");
                                if (LoginManager.getInstance(context).isLoggedIn()) {
                                    LoginManager.getInstance(context).logout();
                                    MainApplication.getActivityJumpManager().jumpToLogin(context, new Intent());
                                }
                            }
                            return null;
                        }
                    }, ResponseObservable.UI_THREAD_EXECUTOR);
                } else if ("vouchersPay".equalsIgnoreCase(cmdType) || "vouchersRecharge".equalsIgnoreCase(cmdType)) {
                    // The voucher commands are compared ignoring case, unlike the other cmdType
                    // checks, and this branch only resyncs user info.
                    LoginManager.getInstance(context).syncUserInfo();
                } else if ("vouchersOrder".equalsIgnoreCase(cmdType)) {
                    LoginManager.getInstance(context).syncUserInfo();
                    SharedPreferences sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
                    // Two separate edits, each committed, set both vouchersOrder flags to true
                    // after the resync request.
                    sp.edit().putBoolean("vouchersOrder", true).commit();
                    sp.edit().putBoolean("vouchersOrderItem", true).commit();
                }

                // Every NOTIFY push ends here, so none is stored as a notice or raises the general
                // red point.
                return;
            }
            final JPushDataStore store = JPushDataStore.getInstance(context);
            if ("TEXT_IMAGE_URL".equals(jPushData.getPushType())) {
                // For TEXT_IMAGE_URL the title comes from the payload's own title; for other types
                // it comes from the message body. Either falls back to the fixed default when
                // empty, so a TEXT push with an empty message is stored under the default title.
                jPushData.setTitle(TextUtils.isEmpty(jPushData.getTitle()) ? "系统通知" : jPushData.getTitle());
            } else {
                jPushData.setTitle(TextUtils.isEmpty(message) ? "系统通知" : message);
            }
            // The id, unread flag and arrival time are set before save, so the stored row is a new
            // unread notice. SetRedPointEvent is posted only after the save.
            jPushData.setId(store.generateUniqueId());
            jPushData.setIsRead(false);
            jPushData.setArriveTime(System.currentTimeMillis());
            store.save(jPushData);
            EventBus.getDefault().post(new SetRedPointEvent());
            // Only HB_TEXT pushes also show a red-packet dialog on the top activity, using the
            // payload's money as the amount. With no activity open nothing is shown, but the
            // notice is still stored.
            if ("HB_TEXT".equals(jPushData.getPushType())) {
                //推送是红包类型 弹出提示
                Stack<Activity> activities = MainApplication.getInstance().getActivityStack();
                final Activity top = activities.isEmpty() ? null : activities.peek();
                if (null != top) {
                    RedPacketShowDialog dialog = new RedPacketShowDialog(top);
                    dialog.setAmount(jPushData.getMoney());
                    dialog.show();
                }
            }
        }
    }
}
