/*
 * A Glide module that logs when Glide applies its options and sets the decode format to Glide's
 * default; it registers no components.
 */
package com.zennotia.support.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.GlideModule;

import unnamed.LogUtil;

public class MyGlideModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        LogUtil.info("MyGlideModule","MyGlideModule");
        // DecodeFormat.DEFAULT leaves the bitmap format to Glide's own default choice.
        builder.setDecodeFormat(DecodeFormat.DEFAULT);
    }

    /**
     * Left empty; nothing is done with the Glide argument.
     */
    @Override
    public void registerComponents(Context context, Glide glide) {
    }
}
