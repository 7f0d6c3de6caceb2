/*
 * Shows a locally stored image and offers to close, finish the share flow, save the image to the
 * device gallery, or share it to QQ, WeChat, WeChat Moments or Weibo. startShareImg passes the
 * image path, share text and width-to-height ratio as extras; onCreate loads the image and sizes
 * its container from them. onClick branches on the tapped button and hands platform shares to
 * ShareHelper with a ShareInfo built from the path.
 */
package com.calratra.hs.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.calratra.hs.R;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_modle.base.ShareInfo;
import com.calratra.hs.share.ShareActivity;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileNotFoundException;

import unnamed.ActivityRouter;
import unnamed.DirectoryUtils;
import unnamed.ErrorLogger;
import unnamed.ShareHelper;
import unnamed.ShareImgBinding;
import android.databinding.DataBindingUtil;

public class ShareImgActivity extends BKBaseActivity implements View.OnClickListener {

    /**
     * Passes the local image path, a caption used only for Weibo, and the container's
     * width-to-height ratio.
     */
    public static void startShareImg(Context context, String imagePath, String shareText, float whRate) {
        Intent intent = new Intent(context, ActivityRouter.resolveAlias(ShareImgActivity.class));
        intent.putExtra("path", imagePath);
        intent.putExtra("text", shareText);
        intent.putExtra("whRate", whRate);
        context.startActivity(intent);
    }

    private ShareImgBinding binding;

    private String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_img);
        // Top padding equal to the status bar height keeps the content below it.
        binding.rootLayout.setPadding(0, getStatusBarHeight(), 0, 0);
        imagePath = getStringExtra("path");

        // Loads the file center-cropped into the image view, showing the default sale drawable
        // until it is ready.
        Glide.with(this).load(new File(imagePath))
                .centerCrop()
                .placeholder(R.drawable.ic_default_sale).into(binding.imageView);

        binding.wechatButton.setOnClickListener(this);
        binding.wechatMomentsButton.setOnClickListener(this);
        binding.weiboButton.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
        binding.doneButton.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);
        binding.qqButton.setOnClickListener(this);

        // Falls back to 1.779 when no ratio extra was supplied.
        Float whRate = getExtraOrDefault("whRate", 1.779f);
        binding.imageContainer.setWHRatio(whRate);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.closeButton) {
            finish();
        } else if (v == binding.doneButton) {
            // Done also closes the ShareActivity instance, if one is held, without animation, so
            // the user returns past both screens.
            if (ShareActivity.instance != null) {
                ShareActivity.instance.finishWithoutAnimation();
            }
            finish();
        } else if (binding.saveButton == v) {
            try {
                // Copies the image into the public Pictures directory under a millisecond
                // timestamp name with a .png extension, then registers it with the media store
                // under that name.
                File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                String name = System.currentTimeMillis() + "";
                String file = path.getAbsolutePath() + "/" + name + ".png";

                DirectoryUtils.copyFile(imagePath, file);
                MediaStore.Images.Media.insertImage(getContentResolver(), file, name, null);

                showShortToast("保存到相册成功");
            } catch (FileNotFoundException e) {
                ErrorLogger.log(e);
            } catch (Exception e2) {
                showShortToast("保存到相册失败");
               ErrorLogger.log(e2);
            }
        } else if (v == binding.qqButton || v == binding.wechatButton ||
                v == binding.wechatMomentsButton || v == binding.weiboButton) {
            // Sharing is skipped when there is no image path.
            if (!TextUtils.isEmpty(imagePath)) {
                ShareInfo info = new ShareInfo();

                String platformName = "";
                if (binding.wechatButton == v) {
                    platformName = Wechat.NAME;
                } else if (binding.wechatMomentsButton == v) {
                    platformName = WechatMoments.NAME;
                } else if (binding.weiboButton == v) {
                    platformName = SinaWeibo.NAME;
                    // Only Weibo receives the caption extra; the other platforms get the image
                    // alone.
                    info.setText(getStringExtra("text"));
                } else if (binding.qqButton == v) {
                    platformName = QQ.NAME;
                }
                // The local file path is passed as the image URL for every platform.
                info.setImageUrl(imagePath);
                new ShareHelper(this).shareToPlatform(platformName, info);
            }
        }
    }
}
