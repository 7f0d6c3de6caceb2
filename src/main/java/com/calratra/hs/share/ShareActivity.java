/*
 * Runs a product-share screen for a logged-in user. It lists the product images passed in the
 * launch intent, then fetches either a Taobao link (type 1) or a Pinduoduo promotion (type 2) and
 * writes the title, prices, coupon and hint into the layout. Those texts are joined into one share
 * string; the copy button puts it on the clipboard and opens a share dialog. The share button
 * hands the string, the loaded entity and the selected images to ShareClickListener, which
 * downloads them, draws a QR code, captures an off-screen poster as a PNG and opens
 * ShareImgActivity. The static fields let static helpers reach resources and let onDestroy cancel
 * pending work.
 */
package com.calratra.hs.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennotia.support.adapter.recyclerview.StandardAdapter;
import com.calratra.hs.R;
import com.calratra.hs.application.bugly.MainApplication;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_modle.receive.pdd.buy.PddBuyDetailEntity;
import com.calratra.hs.core_modle.receive.pdd.buy.PddBuyDetailResult;
import com.calratra.hs.core_modle.receive.taobaolink.TBLinkEntity;
import com.calratra.hs.core_modle.receive.taobaolink.TBLinkResult;
import com.calratra.hs.search.ShareImgActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;

import unnamed.ActivityRouter;
import unnamed.ApiClient;
import unnamed.LoginManager;
import unnamed.ResultSubscriber;
import unnamed.ResultCallback3;
import unnamed.AnalyticsTracker;
import unnamed.ShareBinding;
import unnamed.ResponseObservable;
import unnamed.CircleDetailBinding;
import unnamed.LayoutSetShareImgBinding;
import unnamed.SearchSaleDialog;
import unnamed.ShareDialog;
import unnamed.ViewCaptureUtil;
import unnamed.Messenger;
import unnamed.LogUtil;
import unnamed.BitmapUtils;
import unnamed.CenteredImageSpan;
import unnamed.ImageLoader;
import unnamed.BatchDownloader;
import unnamed.QrCodeUtils;
import android.databinding.DataBindingUtil;
import unnamed.ErrorLogger;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

/**
 * Expects the extras "itemID", "type" and "detailImgs", and optionally "name", which is read only
 * when a request fails with code 210013.
 */
public class ShareActivity extends BKBaseActivity {

    /**
     * Set in onCreate and cleared in onDestroy. setTitleWithIcon, highlightDecimalPart and
     * ShareClickListener read resources and the "type" extra through it, so they must only run
     * while a ShareActivity exists.
     */
    public static ShareActivity instance;
    private ShareBinding binding;
    private TBLinkEntity taoLinkEntity;
    private PddBuyDetailEntity pddBuyEntity;
    /**
     * True from onCreate until the first logged-out resume sends the user to login. After that,
     * resuming while still logged out does nothing, so the user is not prompted a second time.
     */
    private boolean loginPrompted;
    private ImageAdapter imageAdapter;
    /**
     * Holds the QR-code and poster chain started by the last share click. It is static so
     * onDestroy can cancel it and drop the reference.
     */
    private static ResponseObservable<ResponseObservable<Boolean>> pendingBitmapTask;
    /**
     * Maps an adapter position to its image URL and holds at most three entries. The same map
     * object is passed to ShareClickListener, so both see the same selection.
     */
    private Map<Integer, String> selectedMap = new HashMap<>();
    /**
     * Replaced by a new downloader on every share press that gets past the checks; onDestroy
     * cancels whichever one is current.
     */
    private static BatchDownloader imageDownloader;

    /**
     * Logs the analytics event on every call. When the user is logged in, opens the screen with
     * the item id, type and image URLs; otherwise shows a login toast and goes to login without
     * opening this screen.
     */
    public static void start(Context context, int type, String itemID, ArrayList<String> detailImgs) {
        AnalyticsTracker.getInstance().onEventFromContext(context, "ShareToGiveMoney");

        if (LoginManager.getInstance(context).isLoggedIn()) {
            Intent intent = new Intent();
            intent.setClass(context, ActivityRouter.resolveAlias(ShareActivity.class));
            intent.putExtra("itemID", itemID);
            intent.putExtra("type", type);
            intent.putStringArrayListExtra("detailImgs", detailImgs);
            context.startActivity(intent);
        } else {
            Messenger.getInstance(context).showToast("请先登录");
            MainApplication.getActivityJumpManager().jumpToLogin(context, new Intent());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share);
        // Must be set before any response callback or click handler runs, because the static
        // helpers read resources through it.
        instance = this;
        loginPrompted = true;
        getTitleBar().setVisible(false);
    }


    @Override
    protected void onDestroy() {
        // Pending share work is cancelled here because its callbacks write into views and read
        // resources through this activity.
        instance = null;
        if (pendingBitmapTask != null) {
            pendingBitmapTask.cancel();
            pendingBitmapTask = null;
        }
        if (imageDownloader != null) {
            imageDownloader.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // taoLinkEntity is set only by a successful loadTbLink response, and pddBuyEntity only by
        // a successful loadPddDetail response. Until one is set, every resume rebuilds the image
        // list and repeats the request.
        if (null == taoLinkEntity && null == pddBuyEntity) {
            if (LoginManager.getInstance(this).isLoggedIn()) {
                // Each URL from the extras becomes one unselected ImageItem, in extras order, so
                // an adapter position matches an index in detailImgs.
                List<String> detailImgs = (List<String>) getExtra("detailImgs");
                List<ImageItem> imageItemList = new ArrayList<>();
                for (int i = 0; i < detailImgs.size(); i++) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.selected = false;
                    imageItem.url = detailImgs.get(i);
                    imageItemList.add(imageItem);
                }
                imageAdapter = new ImageAdapter();
                // A horizontal, non-reversed list, so the images scroll sideways.
                binding.imageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                binding.imageList.setAdapter(imageAdapter);
                imageAdapter.setItems(imageItemList);
                // Defaults to 1 when the extra is absent. A type other than 1 or 2 starts no
                // request.
                Integer type = getExtraOrDefault("type", 1);
                if (type == 1) {
                    loadTbLink(getStringExtra("itemID"));
                } else if (type == 2) {
                    loadPddDetail(getStringExtra("itemID"));
                }
            } else if (loginPrompted) {
                Messenger.getInstance(this).showToast("请先登录");
                MainApplication.getActivityJumpManager().jumpToLogin(this, new Intent());
                loginPrompted = false;
            }
        }
    }


    /**
     * Shows the loading view, labels the copy button for a link, and requests the Pinduoduo
     * promotion for itemID with the fixed "单人团" argument. The callback runs through the UI thread
     * executor: on success it fills the views and wires both buttons, otherwise it handles the
     * failure.
     */
    private void loadPddDetail(String itemID) {
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.copyButton.setText("复制链接");
        ApiClient.getInstance(this).fetchPddPromotion(itemID, "单人团")
                .subscribe(new ResultSubscriber<PddBuyDetailResult, Object>() {
                    @Override
                    public Object onSuccess(PddBuyDetailResult response) {
                        binding.loadingView.setVisibility(View.GONE);
                        if (response.isSucceed()) {
                            pddBuyEntity = response.getData();

                            // The plain title is set first and then replaced by the icon-prefixed
                            // version. As a result, the title text read back below for the share
                            // string includes the two leading spaces of the icon prefix.
                            binding.titleText.setText(pddBuyEntity.getTitle());
                            setTitleWithIcon(Html.fromHtml(pddBuyEntity.getTitle()), "", binding.titleText, R.drawable.ic_pdd_icon, R.dimen.x28, R.dimen.x28);
                            binding.priceText.setText("【拼多多价】 ¥" + pddBuyEntity.getZkFinalPrice());

                            // Without a discount price, the after-coupon line repeats the final
                            // price, so it never ends in an empty value.
                            if (!TextUtils.isEmpty(pddBuyEntity.getYouhuiPrice())) {
                                binding.afterCouponPrice.setText("【券后价】 ¥" + pddBuyEntity.getYouhuiPrice());
                            } else {
                                binding.afterCouponPrice.setText("【券后价】 ¥" + pddBuyEntity.getZkFinalPrice());
                            }

                            // The coupon line is shown only when there is a coupon amount. When
                            // there is none, the view is hidden but keeps whatever text it already
                            // held.
                            if (!TextUtils.isEmpty(pddBuyEntity.getCouponAmount())) {
                                binding.couponText.setText("【优惠券】 ¥" + pddBuyEntity.getCouponAmount());
                                binding.couponText.setVisibility(View.VISIBLE);
                            } else {
                                binding.couponText.setVisibility(View.GONE);
                            }
                            binding.hintText.setText("复制这条消息进行分享\n点击链接跳转即可查看");

                            // Reads the coupon view's current text whether or not it is visible. A
                            // newline is appended only when that text is non-empty, so an empty
                            // text adds no blank line.
                            String lineEntry = binding.couponText.getText().toString();
                            if (!TextUtils.isEmpty(lineEntry)) {
                                lineEntry += "\n";
                            }
                            // Lines run in this order: description, title, price, optional coupon,
                            // after-coupon price and hint, each ending in a newline.
                            String plainShareText = pddBuyEntity.getDesc() + "\n" + binding.titleText.getText().toString() + "\n" +
                                    binding.priceText.getText().toString() + "\n" + lineEntry +
                                    binding.afterCouponPrice.getText().toString() + "\n" +
                                    binding.hintText.getText().toString() + "\n";

                            // The link leads shareText, which the clipboard, the share dialog
                            // and the share image receive.
                            final String shareText = "【商品链接】 " + pddBuyEntity.getClickUrl() + "\n" + plainShareText;
                            // Copies shareText under the clip label "taoToken", then opens the
                            // share dialog. Dismissing the dialog finishes this screen.
                            binding.copyButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                    cmb.setPrimaryClip(ClipData.newPlainText("taoToken", shareText));
                                    showToast("复制链接成功");
                                    ShareDialog shareDialog = new ShareDialog(ShareActivity.this);
                                    shareDialog.setShareText(shareText);
                                    shareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            finish();
                                        }
                                    });
                                    shareDialog.show();
                                }
                            });

                            // Because the listener gets selectedMap by reference, images picked
                            // after this point are still seen when the button is pressed.
                            binding.shareButton.setOnClickListener(new ShareClickListener(selectedMap, shareText, pddBuyEntity, ShareActivity.this));
                        } else {
                            // Any failure shows the server message. Code 210013 adds a second
                            // toast, then either finishes after 450 ms when no "name" extra was
                            // passed, or shows a search dialog for that name whose confirm and
                            // cancel both finish the screen.
                            showShortToast(response.getMessage());
                            if (response.getCode() == 210013) {
                                showShortToast("产品已下架");
                                String title = getStringExtra("name");
                                if (TextUtils.isEmpty(title)) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            finish();
                                        }
                                    }, 450);
                                } else {
                                    SearchSaleDialog saleDialog = new SearchSaleDialog(ShareActivity.this);
                                    Integer type = getExtraOrDefault("type", 1);
                                    if (type == 1) {
                                        saleDialog.setKeyword(title, 1);
                                    } else if (type == 2) {
                                        saleDialog.setKeyword(title, 2);
                                    }
                                    saleDialog.setConfirmListener(new SearchSaleDialog.ConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            finish();
                                        }
                                    });
                                    saleDialog.setCancelListener(new SearchSaleDialog.CancelListener() {
                                        @Override
                                        public void onCancel() {
                                            finish();
                                        }
                                    });
                                    saleDialog.show();
                                }
                            }
                        }
                        return null;
                    }
                }, ResponseObservable.UI_THREAD_EXECUTOR);
    }

    /**
     * Mirrors loadPddDetail for the Taobao link: same loading view, UI thread callback, button
     * wiring and failure handling, with the copy button labelled for a token instead of a link.
     */
    private void loadTbLink(final String numIID) {
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.copyButton.setText("复制淘口令");
        ApiClient.getInstance(this).fetchTbkLink(numIID)
                .subscribe(new ResultSubscriber<TBLinkResult, Object>() {
                    @Override
                    public Object onSuccess(TBLinkResult response) throws UnsupportedEncodingException {
                        binding.loadingView.setVisibility(View.GONE);
                        if (response.isSucceed()) {

                            taoLinkEntity = response.getData();

                            binding.titleText.setText(taoLinkEntity.getTitle());
                            // Only user types "C" and "B" get a shop icon and a price label. For
                            // any other type the title stays plain and priceText keeps its
                            // previous text.
                            if ("C".equals(taoLinkEntity.getUserType())) {
                                setTitleWithIcon(Html.fromHtml(taoLinkEntity.getTitle()), "",
                                        binding.titleText, R.drawable.ic_taobao_shop, R.dimen.x24, R.dimen.x24);
                                binding.priceText.setText("【淘宝价】 ¥" + taoLinkEntity.getZkFinalPrice());
                            } else if ("B".equals(taoLinkEntity.getUserType())) {
                                setTitleWithIcon(Html.fromHtml(taoLinkEntity.getTitle()), "",
                                        binding.titleText, R.drawable.ic_tianmao_shop, R.dimen.x38, R.dimen.x24);
                                binding.priceText.setText("【天猫价】 ¥" + taoLinkEntity.getZkFinalPrice());
                            }

                            // Unlike the Pinduoduo path, there is no fallback to the final price
                            // here; whatever getYouhuiPrice returns is appended as is.
                            binding.afterCouponPrice.setText("【券后价】 ¥" + taoLinkEntity.getYouhuiPrice());
                            if (!TextUtils.isEmpty(taoLinkEntity.getCouponAmount())) {
                                binding.couponText.setText("【优惠券】 ¥" + taoLinkEntity.getCouponAmount());
                                binding.couponText.setVisibility(View.VISIBLE);
                            } else {
                                binding.couponText.setVisibility(View.GONE);
                            }
                            // The token is embedded in the hint line, so it reaches the share
                            // text, the clipboard and the share image.
                            binding.hintText.setText("复制这条消息" + taoLinkEntity.getTaoToken() + "\r\n打开【手机淘宝】即可查看");
                            String lineEntry = binding.couponText.getText().toString();
                            if (!TextUtils.isEmpty(lineEntry)) {
                                lineEntry += "\n";
                            }
                            // Every "¥" and "￥" in the share URL is replaced with the
                            // percent-encoded UTF-8 form of "¥" before the URL leads the share
                            // text. The remaining lines follow the same order as in loadPddDetail,
                            // but with no description line.
                            String shareUrl = "【领券链接】 " + taoLinkEntity.getShareUrl().replaceAll("¥|￥", URLEncoder.encode("¥", "UTF-8")) + "\n" +
                                    binding.titleText.getText().toString() + "\n" +
                                    binding.priceText.getText().toString() + "\n" + lineEntry +
                                    binding.afterCouponPrice.getText().toString() + "\n" +
                                    binding.hintText.getText().toString() + "\n";

                            final String shareText = shareUrl;
                            // Same copy-and-dialog flow as the Pinduoduo path, including finishing
                            // the screen when the dialog is dismissed.
                            binding.copyButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                    cmb.setPrimaryClip(ClipData.newPlainText("taoToken", shareText));
                                    showToast("复制淘口令成功");

                                    ShareDialog shareDialog = new ShareDialog(ShareActivity.this);
                                    shareDialog.setShareText(shareText);
                                    shareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            finish();
                                        }
                                    });
                                    shareDialog.show();
                                }
                            });

                            // Passes taoLinkEntity, which ShareClickListener casts to TBLinkEntity
                            // when the type extra is 1.
                            binding.shareButton.setOnClickListener(new ShareClickListener(selectedMap, shareText, taoLinkEntity, ShareActivity.this));
                        } else {
                            // Same failure handling as in loadPddDetail, including the 450 ms
                            // delayed finish and the search dialog for code 210013.
                            showShortToast(response.getMessage());
                            if (response.getCode() == 210013) {
                                showShortToast("产品已下架");
                                String title = getStringExtra("name");
                                if (TextUtils.isEmpty(title)) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            finish();
                                        }
                                    }, 450);
                                } else {
                                    SearchSaleDialog saleDialog = new SearchSaleDialog(ShareActivity.this);
                                    Integer type = getExtraOrDefault("type", 1);
                                    if (type == 1) {
                                        saleDialog.setKeyword(title, 1);
                                    } else if (type == 2) {
                                        saleDialog.setKeyword(title, 2);
                                    }
                                    saleDialog.setConfirmListener(new SearchSaleDialog.ConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            finish();
                                        }
                                    });
                                    saleDialog.setCancelListener(new SearchSaleDialog.CancelListener() {
                                        @Override
                                        public void onCancel() {
                                            finish();
                                        }
                                    });
                                    saleDialog.show();
                                }
                            }
                        }
                        return null;
                    }
                }, ResponseObservable.UI_THREAD_EXECUTOR);
    }

    /**
     * Wraps decoding the downloaded file at filePath and setting it on imageView in a
     * ResponseObservable task. The poster step collects these tasks so it can wait for every image
     * with whenAll before capturing the view.
     */
    private static ResponseObservable<Void> loadBitmapInto(final ImageView imageView, final String filePath) {
        return ResponseObservable.call(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                Bitmap icon = BitmapUtils.decodeFile(filePath);
                imageView.setImageBitmap(icon);
                return null;
            }
        });
    }

    /**
     * Prefixes the title with two spaces and covers only the first with a CenteredImageSpan of
     * drawableRes, sized from the two dimension resources, so the second space separates the icon
     * from the text. For title "Shoe" and an empty titlePre the text is "  Shoe" and the span
     * covers [0, 1). Resources come from the static instance.
     */
    private static void setTitleWithIcon(Spanned titleContent, String titlePre, TextView titleText, int drawableRes, int drawableWidthRes, int drawableHeightRes) {
        String mallPrefix = "  ";
        SpannableString ss = new SpannableString(mallPrefix + titlePre + titleContent);
        Drawable drawable = instance.getResources().getDrawable(drawableRes);
        drawable.setBounds(0, 0, instance.getResources().getDimensionPixelOffset(drawableWidthRes),
                instance.getResources().getDimensionPixelOffset(drawableHeightRes));

        CenteredImageSpan centeredImageSpan = new CenteredImageSpan(drawable, 2);
        ss.setSpan(centeredImageSpan, 0, mallPrefix.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleText.setText(ss);
    }

    /**
     * Resizes the text from the first "." to the end to the x40 dimension; text without a "." is
     * left unchanged. For "¥ 12.50" the point is at index 4, so the span covers ".50" from index 4
     * to 7.
     */
    private static void highlightDecimalPart(TextView textView) {
        String originalText = textView.getText().toString();
        if (originalText.contains(".")) {
            int pointPostion = originalText.indexOf(".");
            SpannableString ss = new SpannableString(originalText);
            ss.setSpan(new AbsoluteSizeSpan(instance.getResources().getDimensionPixelSize(R.dimen.x40))
                    , pointPostion, originalText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(ss);
        }
    }


    /**
     * One row of the image list: the URL from the extras and whether its select icon is on.
     */
    class ImageItem {
        private boolean selected;
        private String url;
    }

    /**
     * Binds each image row and toggles its selection in selectedMap; the outer activity's
     * resources and toasts are used directly.
     */
    class ImageAdapter extends StandardAdapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Delegates so that every row is built by onCreateItemViewHolder.
            return onCreateItemViewHolder(parent, viewType);
        }

        @Override
        public void bindItem(ItemViewHolder vh, final int position) {
            super.bindItem(vh, position);
            final CircleDetailBinding binding = (CircleDetailBinding) vh.getBinding();
            final ImageItem item = (ImageItem) getItem(position);
            ImageLoader.load(item.url, binding.detailImage, R.drawable.ic_empty_square);
            binding.selectIcon.setSelected(item.selected);
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An unselected row is added only while fewer than three are selected;
                    // otherwise a toast is shown and nothing changes. A selected row is removed.
                    // Example: with rows 0 and 2 chosen, tapping row 5 adds it (size 3), and
                    // tapping row 1 next is refused.
                    if (!selectedMap.containsKey(position)) {
                        if (selectedMap.size() < 3) {
                            item.selected = true;
                            selectedMap.put(position, item.url);
                            binding.selectIcon.setSelected(true);
                        } else {
                            showShortToast("最多只能分享三张图片");
                            return;
                        }
                    } else {
                        item.selected = false;
                        selectedMap.remove(position);
                        binding.selectIcon.setSelected(false);
                    }
                    // Rebinds all rows so that each select icon matches its item's flag.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent gives the root no layout params, so a fixed x252 width
            // and a wrap-content height are set here.
            CircleDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_detail_img, null, false);
            binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.x252), ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ItemViewHolder(binding);
        }
    }


    /**
     * Reaches the activity only through a WeakReference and keeps the entity as a plain Object,
     * casting it in onClick according to the type extra.
     */
    static class ShareClickListener implements View.OnClickListener {
        private Map<Integer, String> selectedMap;
        private String shareText;
        private WeakReference<ShareActivity> shareActivityWeakReference;
        /**
         * A TBLinkEntity for type 1 or a PddBuyDetailEntity for type 2. onClick casts it by the
         * type extra read through the static instance, so the two must agree.
         */
        private Object entity;

        private ShareClickListener(Map<Integer, String> selectedMap, String shareText, Object entity, ShareActivity activity) {
            this.selectedMap = selectedMap;
            this.entity = entity;
            this.shareText = shareText;
            this.shareActivityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onClick(View v) {
            // The entity fields are copied into locals and then into finals so the anonymous
            // callbacks below can read them. A type other than 1 or 2 leaves them all as empty
            // strings.
            String qrContent = "";
            String userType = "";
            String title = "";
            String youhuiPrice = "";
            String zkFinalPrice = "";
            String couponAmount = "";
            if (instance.getExtraOrDefault("type", 1) == 1) {
                TBLinkEntity ent = (TBLinkEntity) entity;
                qrContent = ent.getShareUrl();
                userType = ent.getUserType();
                title = ent.getTitle();
                youhuiPrice = ent.getYouhuiPrice();
                zkFinalPrice = ent.getZkFinalPrice();
                couponAmount = ent.getCouponAmount();
            } else if (instance.getExtraOrDefault("type", 1) == 2) {
                PddBuyDetailEntity ent = (PddBuyDetailEntity) entity;
                qrContent = ent.getClickUrl();
                userType = ent.getUserType();
                title = ent.getTitle();
                youhuiPrice = ent.getYouhuiPrice();
                zkFinalPrice = ent.getZkFinalPrice();
                couponAmount = ent.getCouponAmount();
            }

            final String finalQrContent = qrContent;
            final String finalUserType = userType;
            final String finalTitle = title;
            final String finalZkFinalPrice = zkFinalPrice;
            final String finalYouhuiPrice = youhuiPrice;
            final String finalCouponAmount = couponAmount;

            // With no image selected, only a toast is shown. Login is checked again before any
            // download starts; a logged-out user is sent to login instead.
            if (selectedMap.size() == 0) {
                shareActivityWeakReference.get().showToast("请选择展示图片");
            } else {
                if (LoginManager.getInstance(shareActivityWeakReference.get()).isLoggedIn()) {
                    shareActivityWeakReference.get().setLoading(true);

                    // The poster layout is inflated without a parent and never attached. It is
                    // measured, laid out and captured off screen in the last step.
                    final LayoutSetShareImgBinding binding = DataBindingUtil.inflate(LayoutInflater.from(shareActivityWeakReference.get()), R.layout.layout_set_share_img, null, false);
                    List<String> orginImgUrls = new ArrayList<>();
                    List<String> saleImages = new ArrayList<>();
                    // Both lists are filled in the same pass over selectedMap, so the i-th file
                    // name is where the i-th URL is saved.
                    for (Map.Entry entry : selectedMap.entrySet()) {
                        orginImgUrls.add((String) entry.getValue());
                        // nanoTime plus a random long is a numeric sum, wrapping on overflow,
                        // before ".png" is appended, so a name can start with a minus sign.
                        saleImages.add(System.nanoTime() + new Random().nextLong() + ".png");
                    }

                    imageDownloader = new BatchDownloader(3);
                    // Files go into the public Pictures directory; the poster step later rebuilds
                    // each path as this directory plus "/" plus the generated name.
                    final String downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                    imageDownloader.download(orginImgUrls, downloadDir, saleImages);
                    // Progress is only logged. onFinished starts the QR and poster chain, which
                    // reads the files saved under the generated names.
                    imageDownloader.setListener(new BatchDownloader.ProgressListener() {
                        @Override
                        public void onProgress(float percent) {
                            LogUtil.info("download", "percent:" + percent);
                        }

                        @Override
                        public void onFinished() {

                            // Builds the QR code for the share URL (Taobao) or click URL
                            // (Pinduoduo) off the UI thread via callInBackground. It is sized by
                            // the x206 dimension at error-correction level Q, and the share logo
                            // is drawn over its centre with the 0.24 argument.
                            pendingBitmapTask = ResponseObservable.callInBackground(new Callable<Bitmap>() {
                                @Override
                                public Bitmap call() throws Exception {
                                    Bitmap qrCodeBitmap = QrCodeUtils.createQrCode(finalQrContent,
                                            shareActivityWeakReference.get().getResources().getDimensionPixelSize(R.dimen.x206),
                                            ErrorCorrectionLevel.Q);
                                    qrCodeBitmap = QrCodeUtils.drawCenteredOverlay(qrCodeBitmap,
                                            BitmapFactory.decodeResource(shareActivityWeakReference.get().getResources(), R.drawable.ic_share_logo), 0.24f);
                                    return qrCodeBitmap;
                                }
                            }).subscribe(new ResultCallback3<Bitmap, Object>() {
                                @Override
                                public Object then(ResponseObservable<Bitmap> task) {
                                    binding.ivCode.setImageBitmap(task.getResult());
                                    List<ResponseObservable<Void>> imageTasks = new ArrayList<>();
                                    // With one image, it fills the whole row with a 1.0 frame
                                    // ratio, and the side column and both dividers are hidden.
                                    if (selectedMap.size() == 1) {
                                        binding.llImgAll.setWeightSum(1.0f);
                                        binding.flImg.setWHRatio(1.0f);

                                        binding.dividerLine1.setVisibility(View.GONE);
                                        binding.dividerLine2.setVisibility(View.GONE);

                                        binding.llSaleImg23.setVisibility(View.GONE);

                                        imageTasks.add(loadBitmapInto(binding.ivSaleImg, downloadDir + "/" + saleImages.get(0)));
                                    } else if (selectedMap.size() == 2) {
                                        binding.llImgAll.setWeightSum(2.0f);
                                        binding.flImg.setWHRatio(1.242f);

                                        binding.dividerLine1.setVisibility(View.VISIBLE);
                                        binding.dividerLine2.setVisibility(View.GONE);

                                        binding.llSaleImg23.setVisibility(View.VISIBLE);
                                        binding.ivSaleImg3.setVisibility(View.GONE);
                                        binding.ivSaleImg2.setVisibility(View.VISIBLE);

                                        LogUtil.info("shareimg", saleImages.get(0) + " " + saleImages.get(1));
                                        imageTasks.add(loadBitmapInto(binding.ivSaleImg, downloadDir + "/" + saleImages.get(0)));
                                        imageTasks.add(loadBitmapInto(binding.ivSaleImg2, downloadDir + "/" + saleImages.get(1)));
                                    } else if (selectedMap.size() == 3) {
                                        binding.llImgAll.setWeightSum(5.0f);
                                        binding.flImg.setWHRatio(1.242f);

                                        binding.dividerLine1.setVisibility(View.VISIBLE);
                                        binding.dividerLine2.setVisibility(View.VISIBLE);

                                        binding.llSaleImg23.setVisibility(View.VISIBLE);
                                        binding.ivSaleImg2.setVisibility(View.VISIBLE);
                                        binding.ivSaleImg3.setVisibility(View.VISIBLE);

                                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.ivSaleImg.getLayoutParams();
                                        layoutParams.weight = 3.0f;
                                        binding.ivSaleImg.setLayoutParams(layoutParams);
                                        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) binding.llSaleImg23.getLayoutParams();
                                        layoutParams1.weight = 2.0f;
                                        binding.llSaleImg23.setLayoutParams(layoutParams1);

                                        imageTasks.add(loadBitmapInto(binding.ivSaleImg, downloadDir + "/" + saleImages.get(0)));
                                        imageTasks.add(loadBitmapInto(binding.ivSaleImg2, downloadDir + "/" + saleImages.get(1)));
                                        imageTasks.add(loadBitmapInto(binding.ivSaleImg3, downloadDir + "/" + saleImages.get(2)));
                                    }
                                    return ResponseObservable.whenAll(imageTasks);
                                }
                            }, ResponseObservable.UI_THREAD_EXECUTOR).subscribe(new ResultCallback3() {
                                @Override
                                public Object then(ResponseObservable task) {
                                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                                    // "P" reuses the "B" drawable at x28 by x28. Any other user
                                    // type leaves tvSaleName as inflated.
                                    if ("C".equals(finalUserType)) {
                                        setTitleWithIcon(Html.fromHtml(finalTitle), "",
                                                binding.tvSaleName, R.drawable.ic_taobao_shop, R.dimen.x24, R.dimen.x24);
                                    } else if ("B".equals(finalUserType)) {
                                        setTitleWithIcon(Html.fromHtml(finalTitle), "",
                                                binding.tvSaleName, R.drawable.ic_tianmao_shop, R.dimen.x40, R.dimen.x24);
                                    } else if ("P".equals(finalUserType)) {
                                        setTitleWithIcon(Html.fromHtml(finalTitle), "",
                                                binding.tvSaleName, R.drawable.ic_tianmao_shop, R.dimen.x28, R.dimen.x28);
                                    }
                                    binding.tvPrePrice.setDelWidth(shareActivityWeakReference.get().getResources().getDimensionPixelOffset(R.dimen.x2));

                                    if (!TextUtils.isEmpty(finalCouponAmount)) {
                                        binding.tvCouponShare.setText("¥" + finalCouponAmount);
                                        binding.tvCouponShare.setVisibility(View.VISIBLE);
                                    }

                                    // With the "0.00" format, "12.5" becomes "¥ 12.50" and its
                                    // ".50" is resized by highlightDecimalPart. A value
                                    // Float.valueOf cannot parse throws NumberFormatException
                                    // here.
                                    if (!TextUtils.isEmpty(finalYouhuiPrice)) {
                                        binding.tvNowPrice.setText("¥ " + decimalFormat.format(Float.valueOf(finalYouhuiPrice)));
                                        highlightDecimalPart(binding.tvNowPrice);
                                    }

                                    // With a coupon, the coupon and after-coupon views show and
                                    // the original price gets the strike line whose width was set
                                    // above. Without one, both views are hidden and no strike is
                                    // drawn.
                                    binding.tvCouponShare.setVisibility(TextUtils.isEmpty(finalCouponAmount) ? View.GONE : View.VISIBLE);
                                    binding.ivAfterCouponPrice.setVisibility(TextUtils.isEmpty(finalCouponAmount) ? View.GONE : View.VISIBLE);
                                    binding.tvPrePrice.setDel(!TextUtils.isEmpty(finalCouponAmount));

                                    if (!TextUtils.isEmpty(finalZkFinalPrice)) {
                                        binding.tvPrePrice.setText("¥ " + decimalFormat.format(Float.valueOf(finalZkFinalPrice)));
                                    }

                                    // The poster's height-to-width ratio is 1.539 for one image
                                    // and 1.779 for two or three; the same ratio sizes the capture
                                    // below and is passed to ShareImgActivity.
                                    binding.mRoot.setWHRatio(selectedMap.size() == 1 ? 1.539f : 1.779f);

                                    // Measures the detached view at the x720 width and a height of
                                    // that width times the ratio, truncated to int. If x720
                                    // resolves to 720 px, one image gives 720 × 1.539 = 1108.08,
                                    // so 1108 px; more images give 720 × 1.779 = 1280.88, so 1280
                                    // px.
                                    ViewCaptureUtil.measureAndLayout(binding.getRoot(),
                                            shareActivityWeakReference.get().getResources().getDimensionPixelOffset(R.dimen.x720),
                                            (int) (instance.getResources().getDimensionPixelOffset(R.dimen.x720) * (selectedMap.size() == 1 ? 1.539 : 1.779)));
                                    try {
                                        // Saves the laid-out view under a millisecond-timestamp
                                        // name, then opens ShareImgActivity with the file path,
                                        // the share text and the ratio. Loading is turned off only
                                        // on this path.
                                        File file = ViewCaptureUtil.saveViewAsPng(binding.getRoot(), System.currentTimeMillis() + ".png");
                                        shareActivityWeakReference.get().setLoading(false);
                                        ShareImgActivity.startShareImg(shareActivityWeakReference.get(), file.getAbsolutePath(), shareText, selectedMap.size() == 1 ? 1.539f : 1.779f);
                                    } catch (IOException e) {
                                        // A FileNotFoundException gets its own save-failure toast,
                                        // and any other IOException a generic one. Both are
                                        // reported to ErrorLogger.
                                        if (e instanceof FileNotFoundException) {
                                            shareActivityWeakReference.get().showShortToast("分享失败，无法保存图片");
                                        } else {
                                            shareActivityWeakReference.get().showShortToast("出现未知错误，分享失败");
                                        }
                                        ErrorLogger.report(e);
                                    }
                                    return null;
                                }
                            });
                        }
                    });
                } else {
                    // A user who is logged out by the time of the tap is sent to login, and
                    // nothing is downloaded.
                    MainApplication.getActivityJumpManager().jumpToLogin(shareActivityWeakReference.get(), new Intent());
                }
            }

        }
    }
}
