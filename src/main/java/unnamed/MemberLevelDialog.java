package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calratra.hs.R;
import com.calratra.hs.home.activity.MemberLevelActivity;

/**
 * 升级会员弹窗
 */
public class MemberLevelDialog extends CenteredDialog {
    private DialogMemberLevelUpBinding binding;

    private String levelName;

    public MemberLevelDialog(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.dialog_member_level_up,
                null,
                false);

        setContentView(binding.getRoot());

        // Width comes from the x670 dimension in pixels, and height follows content.
        setWindowSize(getContext().getResources().getDimensionPixelOffset(R.dimen.x670), ViewGroup.LayoutParams.WRAP_CONTENT);

        getWindow().setGravity(Gravity.CENTER);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        binding.btnCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });

        binding.btnToShowRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes first, so the dialog closes even when no activity is started.
                if (isShowing()) {
                    dismiss();
                }
                // The activity opens only for 普通会员, VIP会员 and 钻石VIP会员, and never when the package
                // name matches the excluded one, compared case-insensitively. 运营商 and 总代理 only
                // close the dialog.
                if (!TextUtils.isEmpty(levelName)
                        && ("普通会员".equals(levelName) || "VIP会员".equals(levelName) || "钻石VIP会员".equals(levelName))
                        && !"com.calratra.buy".equalsIgnoreCase(getContext().getPackageName())) {
                    MemberLevelActivity.start(getContext());
                }
            }
        });
    }

    /**
     * levelName must not be null, because a switch on a null String throws NullPointerException.
     * Names without a case, such as 普通会员, keep the layout's default image.
     */
    public void setLevelName(String levelName) {
        this.levelName = levelName;
        switch (levelName) {
            case "VIP会员":
                binding.ivLevelImg.setImageResource(R.drawable.ic_dialog_level_up_vip);
                break;
            case "运营商":
                binding.ivLevelImg.setImageResource(R.drawable.ic_dialog_level_up_yys);
                break;
            case "总代理":
                binding.ivLevelImg.setImageResource(R.drawable.ic_dialog_level_up_all_proxy);
                break;
            case "钻石VIP会员":
                binding.ivLevelImg.setImageResource(R.drawable.ic_dialog_level_up_diamand);
                break;
            default:
                break;
        }
    }
}
