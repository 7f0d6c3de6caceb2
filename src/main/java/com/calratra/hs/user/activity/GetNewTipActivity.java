/*
 * Shows a fixed page from the activity_get_new_tip layout with no behaviour of its own. start
 * opens it with an explicit intent to the class that ActivityRouter.resolveAlias returns.
 */
package com.calratra.hs.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calratra.hs.R;
import com.calratra.hs.core_base.activity.BKBaseActivity;

import unnamed.ActivityRouter;

public class GetNewTipActivity extends BKBaseActivity{

    public static void start(Context context){
        Intent intent = new Intent(context, ActivityRouter.resolveAlias(GetNewTipActivity.class));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_new_tip);
    }


}
