/*
 * Shows a static page inflated from the activity_about_us layout, with no logic of its own; start
 * opens it with an explicit intent to whatever class ActivityRouter.resolveAlias returns for it.
 */
package com.calratra.hs.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calratra.hs.R;
import com.calratra.hs.core_base.activity.BKBaseActivity;

import unnamed.ActivityRouter;

public class AboutUsActivity extends BKBaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
    }

    public static void start(Context context){
        Intent intent = new Intent(context, ActivityRouter.resolveAlias(AboutUsActivity.class));
        context.startActivity(intent);
    }
}
