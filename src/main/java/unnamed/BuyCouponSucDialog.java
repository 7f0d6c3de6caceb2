/*
 * Shows a coupon-success dialog with two buttons, and both close it. The use button then starts a
 * purchase for the stored order ID, routed by platform. setData should run before that button is
 * tapped, because the click reads orderId and platform from fields that are otherwise null.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calratra.hs.R;

/**
 * 领券成功
 */

public class BuyCouponSucDialog extends CenteredDialog {

    private BuyCouponSucBinding binding;
    private String orderId;
    private String platform;

    public BuyCouponSucDialog(Context context) {
        this(context, R.style.Dialog_IOS);
    }

    public BuyCouponSucDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    /**
     * Only stores the values and does not touch the view, so it can be called before or after
     * show().
     */
    public void setData(String orderId, String platform){
        this.orderId = orderId;
        this.platform = platform;
    }

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_buy_coupon_suc, null, false);
        setContentView(binding.getRoot());
        setWindowSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });

        binding.btnUseCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the purchase call, so it is gone whichever branch
                // runs.
                if (isShowing()) {
                    dismiss();
                }

                //淘宝下单，或拼多多下单
                if ("P".equalsIgnoreCase(platform)){
                    // A platform of "P", in any case, goes to PurchaseJumpManager.buyTaobao. Every
                    // other value, including null, goes to TaobaoBuyManager.buyByPromotion,
                    // because equalsIgnoreCase(null) is false.
                    PurchaseJumpManager.getInstance(getHostContext()).buyTaobao(orderId);
                }else {
                    TaobaoBuyManager.getInstance(getHostContext()).buyByPromotion(orderId);
                }
            }
        });
    }
}
