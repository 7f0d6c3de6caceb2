/*
 * Shows a bottom sheet for sharing one link to four social platforms through OnekeyShare, or for
 * copying the link. setShareLink and setShareTitleAndText must be called before a tap, because
 * onClick reads those fields at that moment. The share content is adjusted per platform by a
 * customize callback. Results come back through a PlatformActionListener that shows a toast and
 * forwards the outcome to the optional OnShareListener.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.calratra.hs.R;

import java.util.HashMap;

public class LinkShareDialog extends CenteredDialog implements View.OnClickListener {

    private ShareLinkDialogBinding binding;

    private boolean pending = false;

    private ShareHelper shareHelper;
    private OnShareListener shareListener;
    private String linkUrl;
    private String imageUrl;
    /**
     * Used for the toast on each share result.
     */
    private Messenger toaster;

    /**
     * Defaults used when setShareTitleAndText is never called.
     */
    private String shareTitle = "为你精心挑选";
    private String shareText = "都是限时限量的哦，先领了再说";

    private Context context2;

    public LinkShareDialog(Context context) {
        this(context, R.style.BottomDialogStyle);

        // Assigned only by this constructor and only after initView has already run through the
        // other constructor.
        context2 = context;
    }

    public LinkShareDialog(Context context, int themeResId) {
        super(context, themeResId);

        initView(context);
    }

    private void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_share_link, null, false);

        setContentView(binding.getRoot());

        // The window is full width and pinned to the bottom, sized after the content is set.
        setWindowSize(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);

        setCancelable(true); // 默认点击返回键关闭对话框
        setCanceledOnTouchOutside(true);// 默认点击边界关闭对话框

        binding.tvShareWechat.setOnClickListener(this);
        binding.tvShareQq.setOnClickListener(this);
        binding.tvShareWeibo.setOnClickListener(this);
        binding.tvShareWechatFri.setOnClickListener(this);
        binding.tvCopyLink.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);

        // Both helpers are built with the dialog's own context.
        shareHelper = new ShareHelper(getContext());
        toaster = Messenger.getInstance(getContext());
    }

    /**
     * Cancel and copy are handled first; the four share buttons act only when linkUrl is
     * non-empty, so with no link set they do nothing.
     */
    @Override
    public void onClick(View view) {
        if (view == binding.tvCancel) {
            if (isShowing()) {
                dismiss();
            }
        }
        else if(binding.tvCopyLink == view){
            ClipboardManager c = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("linkData", linkUrl);
            // Copies linkUrl as plain text even when it is empty.
            c.setPrimaryClip(clipData);

            // Opens the success dialog on the host context when there is one, then closes this
            // sheet.
            if(getHostContext() != null){
                new ShareSuccessDialog(getHostContext()).show();
            }

            if (isShowing()) {
                dismiss();
            }
        }
        else if (!TextUtils.isEmpty(linkUrl)) {
            OnekeyShare oks = new OnekeyShare();

            // Set from whichever of the four share buttons was tapped.
            String platform = "";
            if (binding.tvShareWechat == view) { // 微信分享
                platform = Wechat.NAME;
            } else if (binding.tvShareQq == view) { // QQ分享
                platform = QQ.NAME;
            } else if (binding.tvShareWeibo == view) { // 微博分享
                platform = SinaWeibo.NAME;
            } else if (binding.tvShareWechatFri == view) { // 微信朋友圈分享
                platform = WechatMoments.NAME;
            }

            oks.setTitleUrl(linkUrl);
            oks.setTitle(shareTitle);
            oks.setText(shareText);
            oks.setUrl(linkUrl);
            // The image is optional; without it only title, text and link are sent.
            if (!TextUtils.isEmpty(imageUrl)) {
                oks.setImageUrl(imageUrl);
            }
            oks.setPlatform(platform);

            oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                @Override
                public void onShare(Platform platform, Platform.ShareParams shareParams) {
                    // For Weibo, the title and URL are folded into the text and then cleared, e.g.
                    // title "T", text "X", url "U" becomes "#T# X U".
                    if (platform.getName().equalsIgnoreCase(SinaWeibo.NAME)) { // 新浪微博
                        String text = shareParams.getText();
                        if (text == null) {
                            text = "";
                        }
                        String title = shareParams.getTitle();
                        if (!TextUtils.isEmpty(title)) {
                            text = "#" + title + "# " + text;
                            shareParams.setTitle(null);
                        }
                        String url = shareParams.getUrl();
                        if (!TextUtils.isEmpty(url)) {
                            text = text + " " + url;
                            shareParams.setUrl(null);
                        }
                        shareParams.setText(text);
                    } else if (QQ.NAME.equals(platform.getName())) { // QQ好友
                        // QQ shares use the image share type.
                        shareParams.setShareType(QQ.SHARE_IMAGE);
                    } else { // 微信
                        shareParams.setShareType(4);
                    }
                }
            });

            // 分享回调监听事件
            oks.setCallback(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    toaster.showToast("分享完成");
                    if (shareListener != null) {
                        shareListener.onShareComplete();
                    }
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    toaster.showToast("分享出错");
                    if (shareListener != null) {
                        shareListener.onShareError();
                    }
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    toaster.showToast("取消分享");
                    if (shareListener != null) {
                        shareListener.onShareCancel();
                    }
                }
            });

            oks.show(getContext());

            // onShareStart is called after show returns.
            if (shareListener != null) {
                shareListener.onShareStart();
            }
        }
    }

    public void setOnShareListener(OnShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public void setShareTitleAndText(String shareTitle, String shareText) {
        this.shareTitle = shareTitle;
        this.shareText = shareText;
    }

    /**
     * The image URL comes first and the link second.
     */
    public void setShareLink(String imageUrl, String linkUrl) {
        this.imageUrl = imageUrl;
        this.linkUrl = linkUrl;
    }

    public interface OnShareListener {
        void onShareStart();

        void onShareComplete();

        void onShareError();

        void onShareCancel();
    }
}
