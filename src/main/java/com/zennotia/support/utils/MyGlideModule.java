package com.zennotia.support.utils;

import android.content.Context;

import unnamed.LogUtil;
import unnamed.mr;
import unnamed.ms;
import unnamed.nf;
import unnamed.st;

public class MyGlideModule implements st {

    @Override
    public void a(Context context, ms builder) {
        LogUtil.info("MyGlideModule","MyGlideModule");
        builder.a(nf.d);
    }

    /**
     * Left empty; nothing is done with the mr argument.
     */
    @Override
    public void a(Context context, mr glide) {
    }
}
