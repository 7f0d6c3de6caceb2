/*
 * Shows the logged-in user's invite code and a QR code of their invite link, and shares a rendered
 * invite card to one of four social platforms through ShareHelper. The QR bitmap is built on a
 * background thread and applied on the UI executor. An empty invite URL yields a null bitmap,
 * which leads to a user-info sync and an error message. When the page opens without a login, it
 * sends the user to login and waits for a LoginEvent from EventBus to load the QR code. Sharing
 * renders the view_invite_fri layout offscreen, saves it as a PNG and passes that file's path as
 * the share image.
 */
package com.calratra.hs.user.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.calratra.hs.R;
import com.calratra.hs.application.bugly.MainApplication;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_modle.base.ShareInfo;
import com.calratra.hs.core_modle.eventbus.LoginEvent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityRouter;
import unnamed.LoginManager;
import unnamed.ResultCallback3;
import unnamed.ShareHelper;
import unnamed.ActivityInviteUserBinding;
import unnamed.ResponseObservable;
import unnamed.InviteFriBinding;
import unnamed.ViewCaptureUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.Messenger;
import unnamed.QrCodeUtils;
import android.databinding.DataBindingUtil;
import unnamed.ErrorLogger;

/**
 * 邀请好友
 */
public class InviteUserActivity extends BKBaseActivity implements View.OnClickListener {

    private ActivityInviteUserBinding binding;

    /**
     * Opens the page only for a logged-in user. Otherwise it shows a toast and hands an empty
     * intent to the login jump manager.
     */
    public static void start(Context context) {
        if (LoginManager.getInstance(context).isLoggedIn()) {
            Intent intent = new Intent(context, ActivityRouter.resolveAlias(InviteUserActivity.class));
            context.startActivity(intent);
        } else {
            // 未登录
            Messenger.getInstance(context).showToast("请先登录");
            Intent inviteIntent = new Intent();
            MainApplication.getActivityJumpManager().jumpToLogin(context, inviteIntent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays registered until onDestroy, so a LoginEvent arriving after the login jump below
        // reloads the QR code.
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invite_user);
        binding.wechatShare.setOnClickListener(this);
        binding.wechatFriShare.setOnClickListener(this);
        binding.weiboShare.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
        binding.qqShare.setOnClickListener(this);

        // The login check is repeated here because the activity can be reached without going
        // through start. The QR code is then left unloaded until loginEvent fires.
        if (!LoginManager.getInstance(this).isLoggedIn()) {
            showShortToast("请先登录");
            Intent inviteIntent = new Intent();
            inviteIntent.putExtra("FromInviteCutShort", true);
            MainApplication.getActivityJumpManager().jumpToLogin(this, inviteIntent);
        } else {
            loadQrCode();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the binding can be touched here.
     * Every LoginEvent reloads the code, even when one is already shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginEvent loginEvent) {
        loadQrCode();
    }

    private void loadQrCode() {
        // The invite code text is set at once on the calling thread. Only the QR bitmap is built
        // in the background.
        binding.inviteFriText.setText(LoginManager.getInstance(this).getLoginInfo().getInviteCode());
        ResponseObservable.callInBackground(new Callable<Bitmap>() {
            @Override
            public Bitmap call() {
                // Read on the background thread. The parameter is appended with a leading &; for
                // example, a URL ending in ?code=7 becomes ?code=7&platformID=91BUY. The QR size
                // is the x154 dimension in pixels.
                String url = LoginManager.getInstance(InviteUserActivity.this).getLoginInfo().getInviteUrl();
                return TextUtils.isEmpty(url) ? null
                        : QrCodeUtils.createQrCode(url + "&platformID=91BUY", getResources().getDimensionPixelOffset(R.dimen.x154));
            }
        }).subscribe(new ResultCallback3<Bitmap, String>() {
            @Override
            public String then(ResponseObservable<Bitmap> task) {
                // A null result means the invite URL was empty, so user info is re-synced and the
                // page exits with a toast.
                if (task.getResult() != null) {
                    binding.qrCodeImage.setImageBitmap(task.getResult());
                } else {
                    LoginManager.getInstance(InviteUserActivity.this).syncUserInfo();
                    showToastAndExit("读取分享连接出错");
                }
                return null;
            }
        }, ResponseObservable.UI_THREAD_EXECUTOR);
    }

    @Override
    public void onClick(final View v) {
        if (binding.closeButton == v) {
            finish();
        } else {
            setLoading(true);
            loadInviteBitmap(new ResultCallback3<Bitmap, Object>() {
                @Override
                public Object then(ResponseObservable<Bitmap> task) {
                    // A null bitmap means the invite URL was empty. User info is re-synced so that
                    // a later tap may find it.
                    if (task.getResult() == null) {
                        LoginManager.getInstance(InviteUserActivity.this).syncUserInfo();
                        showShortToast("获取链接出错，请稍后重试");
                    } else {
                        // The card is inflated without a parent and never attached, so it is
                        // measured and laid out to y720 by y1280 pixels before it can be drawn
                        // into a file.
                        InviteFriBinding inviteBinding = DataBindingUtil.inflate(LayoutInflater.from(InviteUserActivity.this),
                                R.layout.view_invite_fri, null, false);
                        inviteBinding.inviteCodeText.setText(LoginManager.getInstance(InviteUserActivity.this).getLoginInfo().getInviteCode());
                        inviteBinding.qrCodeImage.setImageBitmap(task.getResult());
                        ViewCaptureUtil.measureAndLayout(inviteBinding.getRoot(),
                                getResources().getDimensionPixelOffset(R.dimen.y720),
                                getResources().getDimensionPixelOffset(R.dimen.y1280));
                        try {
                            // The file is named after the current time in milliseconds, such as
                            // 123456789.png, so each share writes a new file.
                            File file = ViewCaptureUtil.saveViewAsPng(inviteBinding.getRoot(), System.currentTimeMillis() + ".png");
                            String url = file.getAbsolutePath();

                            // platName stays "" if the clicked view matches none of the four share
                            // buttons, and is passed on as is.
                            if (!TextUtils.isEmpty(url)) {
                                ShareInfo shareInfo = new ShareInfo();
                                String platName = "";
                                if (binding.wechatShare == v) {
                                    platName = Wechat.NAME;
                                } else if (binding.wechatFriShare == v) {
                                    platName = WechatMoments.NAME;
                                } else if (binding.weiboShare == v) {
                                    platName = SinaWeibo.NAME;
                                } else if (binding.qqShare == v) {
                                    platName = QQ.NAME;
                                }
                                shareInfo.setImageUrl(url);
                                // Loading is hidden just before handing off to ShareHelper.
                                setLoading(false);
                                new ShareHelper(InviteUserActivity.this).shareToPlatform(platName, shareInfo);
                            }
                        } catch (IOException e) {
                            // FileNotFoundException, a subclass of IOException, gets its own
                            // message because the PNG could not be created. Other IO errors get a
                            // generic message, and both are logged.
                            if (e instanceof FileNotFoundException) {
                                showShortToast("分享失败，无法保存图片");
                            } else {
                                showShortToast("出现未知错误，分享失败");
                            }
                            ErrorLogger.log(e);
                        }
                    }
                    return null;
                }
            });
        }
    }

    /**
     * Builds the same QR bitmap as loadQrCode but reports it to the caller's callback on the UI
     * executor. When logged out, it only jumps to login and does not call the callback.
     */
    private void loadInviteBitmap(ResultCallback3<Bitmap, Object> callback) {
        if (!LoginManager.getInstance(this).isLoggedIn()) {
            MainApplication.getActivityJumpManager().jumpToLogin(this, new Intent());
        } else {
            ResponseObservable.callInBackground(new Callable<Bitmap>() {
                @Override
                public Bitmap call() {
                    String url = LoginManager.getInstance(InviteUserActivity.this).getLoginInfo().getInviteUrl();
                    return TextUtils.isEmpty(url) ? null
                            : QrCodeUtils.createQrCode(url + "&platformID=91BUY", getResources().getDimensionPixelOffset(R.dimen.x154));
                }
            }).subscribe(callback, ResponseObservable.UI_THREAD_EXECUTOR);
        }
    }
}
