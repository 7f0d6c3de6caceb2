/*
 * Shows a static rules screen: launch starts it through the routed class, and onCreate only sets
 * the layout.
 */
package com.calratra.hs.pdd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calratra.hs.R;
import com.calratra.hs.core_base.activity.BKBaseActivity;

import unnamed.ActivityRouter;

public class PddRuleActivity extends BKBaseActivity{
    public static void launch(Context context) {
        // The class started is the one returned by ActivityRouter.resolveAlias, not this class
        // directly.
        Intent intent = new Intent(context, ActivityRouter.resolveAlias(PddRuleActivity.class));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdd_rule);
    }
}
