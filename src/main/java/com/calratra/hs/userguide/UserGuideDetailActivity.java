/*
 * Displays a single guide entry that is passed in through the intent extra "entity". onCreate
 * reads the entry and chooses between two layouts by its title: the rule detail layout, or a
 * generic layout that shows the title and the detail text.
 */
package com.calratra.hs.userguide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calratra.hs.R;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_modle.base.user.UserGuideEntity;

import unnamed.ActivityRouter;
import android.databinding.DataBindingUtil;
import unnamed.UserGuideDetailBinding;

public class UserGuideDetailActivity extends BKBaseActivity {

    private UserGuideDetailBinding binding;

    /**
     * putExtra only accepts this object if UserGuideEntity is Serializable or Parcelable. The key
     * "entity" must match the one read in onCreate.
     */
    public static void launchWithEntity(Context context, UserGuideEntity entity) {
        Intent intent = new Intent();
        intent.setClass(context, ActivityRouter.resolveAlias(UserGuideDetailActivity.class));
        intent.putExtra("entity", entity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity expects to be started through launchWithEntity. Without the extra, entity
        // is null and the title lookup on the next line fails.
        UserGuideEntity entity = (UserGuideEntity) getExtra("entity");
        String title = entity.getTitle();
        // In the rule branch the binding field stays null and the entity's text is not shown.
        if (getResources().getString(R.string.know_91_red_packet_rule).equals(title)) {
            // the red packet rule has its own fixed layout
            DataBindingUtil.setContentView(this, R.layout.activity_user_guide_rule_detail);
        } else {
            binding = DataBindingUtil.setContentView(UserGuideDetailActivity.this, R.layout.activity_user_guide_detail);
            binding.tvGuideDetail.setText(title);
            binding.tvGuideDetailDesc.setText(entity.getGuideDetail());
        }
    }
}
