/*
 * Crops an image URI at a fixed aspect ratio and saves the result to a target URI. start clamps
 * the requested output size to the screen and passes everything as extras. onCreate reduces width
 * and height by their gcd to get the CropView aspect. Title-bar action 1 saves with the given
 * quality and returns saveUri with RESULT_OK.
 */
package com.calratra.hs.core_base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.zennotia.support.view.cropview.CropView;
import com.calratra.hs.R;

import unnamed.ActivityRouter;
import unnamed.BitmapSaver;
import unnamed.MathUtils;
import unnamed.ScreenUtils;

public class CropImgActivity extends BKBaseActivity{
    private CropView cropView;
    private Uri saveUri;
    public static void start(Context context, Uri uri, Uri saveUri, int request,
                             int width, int height, int quality) {
        Intent intent = new Intent();
        int sHeight = ScreenUtils.getScreenHeight(context);
        int sWidth = ScreenUtils.getScreenWidth(context);
        // If either side is too large, both sides become 5/8 of the screen and the requested ratio
        // is dropped. On a 1080x1920 screen, a request 2000 wide becomes 675x1200, which onCreate
        // reduces to a 9:16 aspect.
        if (width > sWidth) {
            width = sWidth * 5 / 8;
            height = sHeight * 5 / 8;
        } else if (height > sHeight) {
            width = sWidth * 5 / 8;
            height = sHeight * 5 / 8;
        }
        intent.setClass(context, ActivityRouter.resolveAlias(CropImgActivity.class));
        intent.putExtra("Uri", uri);
        intent.putExtra("saveUri", saveUri);
        intent.putExtra("width", width);
        intent.putExtra("height", height);
        intent.putExtra("quality", quality);
        // startActivityForResult needs an Activity, so a non-Activity context launches nothing.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.startActivityForResult(intent, request);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_img);
        cropView = (CropView) findViewById(R.id.crop_view);
        getTitleBar().setRightText("确定",1);
        // The confirm action stays disabled until the CropView is initialized below.
        getTitleBar().setRightEnabled(false);
        int sHeight = ScreenUtils.getScreenHeight(this);
        int sWidth = ScreenUtils.getScreenWidth(this);
        // Missing size extras default to a square of the shorter screen side; on 1080x1920 that is
        // 1080x1080, a 1:1 aspect after dividing by the gcd of 1080.
        int base = sHeight > sWidth ? sWidth : sHeight;
        int width = this.getExtraOrDefault("width", base);
        int height = this.getExtraOrDefault("height", base);
        saveUri = (Uri) getExtra("saveUri");
        int gcd = MathUtils.gcd(width, height);
        Uri uri = (Uri) getExtra("Uri");
        cropView.of(uri).withAspect(width / gcd, height / gcd).withOutputSize(width, height).initialize(this);
        getTitleBar().setRightEnabled(true);
        getExtra("Uri");
    }

    @Override
    public void onItemClick(View view, int action) {
        super.onItemClick(view, action);
        switch (action) {
            // 标题栏右侧“确定”
            case 1:
                Bitmap bitmap = cropView.getOutput();
                int quality = getExtra("quality");
                // If the save fails, the screen stays open with a toast so the user can try again.
                boolean b = BitmapSaver.save(CropImgActivity.this, saveUri, bitmap, quality);
                if (b) {
                    Intent intent = new Intent();
                    intent.putExtra("saveUri", saveUri);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    showShortToast("图片裁切出错，请稍后试试");
                }
                break;
        }
    }
}
