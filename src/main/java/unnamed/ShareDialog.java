/*
 * Shows a bottom sheet that shares a text through several channels. The tvShareQq button builds a
 * plain-text send intent aimed at whichever of two checked packages is installed, and opens it in
 * a chooser. The other three share buttons each map to a share library platform name and pass the
 * text to ShareHelper.shareToPlatformSilent. Cancel closes the sheet. setShareText must be called
 * before a share button is tapped.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.calratra.hs.R;
import com.calratra.hs.core_modle.base.ShareInfo;

/**
 * 商品优惠券分享的dialog
 */

public class ShareDialog extends CenteredDialog implements View.OnClickListener {

  private TaotokenShareDialogBinding binding;

  private ShareHelper shareHelper;
  private String shareText;

  public ShareDialog(Context context) {
    this(context, R.style.BottomDialogStyle);
  }

  public ShareDialog(Context context, int themeResId) {
    super(context, themeResId);
    setContext(context);
  }

  private void setContext(Context context) {
    binding = DataBindingUtil.inflate(LayoutInflater.from(context),
        R.layout.dialog_taotoken_share, null, false);
    setContentView(binding.getRoot());
    setWindowSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    getWindow().setGravity(Gravity.BOTTOM);
    setCancelable(true);
    setCanceledOnTouchOutside(true);

    // bind events
    binding.tvShareWechat.setOnClickListener(this);
    binding.tvShareWechatFri.setOnClickListener(this);
    binding.tvShareWeibo.setOnClickListener(this);
    binding.cancel.setOnClickListener(this);
    binding.tvShareQq.setOnClickListener(this);

    shareHelper = new ShareHelper(getContext());
  }

  @Override public void onClick(View view) {
    if (view == binding.cancel) {
      if (isShowing()) {
        dismiss();
      }
    } else if (binding.tvShareQq == view) {
      Intent intent = new Intent();
      intent.setAction("android.intent.action.SEND");
      intent.putExtra(Intent.EXTRA_TEXT, shareText);
      intent.setType("text/plain");

      try {
        // The first of the two packages that is installed is used. If neither is installed, a
        // toast is shown and the dialog closes without sharing.
        if (ScreenUtils.isAppInstalled(getContext(), "com.tencent.mobileqq")) {
          intent.setComponent(new ComponentName("com.tencent.mobileqq",
              "com.tencent.mobileqq.activity.JumpActivity"));
        } else if (ScreenUtils.isAppInstalled(getContext(), "com.tencent.qqlite")) {
          intent.setComponent(new ComponentName("com.tencent.qqlite",
              "com.tencent.mobileqq.activity.JumpActivity"));
        } else {
          Messenger.getInstance(getContext())
              .showToast("请先安装QQ");
          dismiss();
          return;
        }
        Intent chooser = Intent.createChooser(intent, "Share");
        if (chooser != null) {
          getContext().startActivity(chooser);
        }
      } catch (Exception e) {
        getContext().startActivity(intent);
      }
    } else if (!TextUtils.isEmpty(shareText)) {
      ShareInfo shareInfo = new ShareInfo();
      // Each of the three wired buttons below replaces this with a platform name; it stays empty
      // only for a view none of them match.
      String channel = "";
      if (binding.tvShareWechat == view) {
        channel = Wechat.NAME;
      } else if (binding.tvShareWechatFri == view) {
        channel = WechatMoments.NAME;
      } else if (binding.tvShareWeibo == view) {
        channel = SinaWeibo.NAME;
      }
      shareInfo.setText(shareText);
      shareHelper.shareToPlatformSilent(channel, shareInfo, false);
    }
  }

  public void setShareText(String shareText) {
    this.shareText = shareText;
  }
}
