/*
 * Shows recharge amounts in a two-column grid, lets the user select one, and pays the selected
 * amount through Alipay. onCreate wires the grid to the options list, which loadExchangeOptions
 * later fills from a forced app-config fetch. Amounts whose configured value is zero are left out,
 * and a failed fetch shows its message and closes the screen after 1.5 s. The adapter's click
 * handler records the selection in two ways, as a flag on each option and as selectedIndex, and
 * the recharge button reads the flag. Payment results come back through onPayResult.
 */
package com.calratra.hs.replacecashcard.recharge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennotia.support.adapter.recyclerview.StandardAdapter;
import com.calratra.hs.R;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_modle.receive.config.AppConfigResult;
import com.calratra.hs.core_modle.receive.config.ExchangeDTOEntity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityReplaceRechargeBinding;
import unnamed.ActivityRouter;
import unnamed.AlipayHelper;
import unnamed.ApiClient;
import android.databinding.DataBindingUtil;
import unnamed.ResponseObservable;
import unnamed.PayCallback;
import unnamed.PayResult;
import unnamed.ResultSubscriber;
import unnamed.RechargeItemBinding;
import unnamed.ToastHelper;

public class RechargeActivity extends BKBaseActivity implements PayCallback, View.OnClickListener {
    private ActivityReplaceRechargeBinding binding;
    /**
     * This same list is given to the adapter in onCreate and filled later by addOption, after
     * which the adapter is notified.
     */
    private List<RechargeOption> options = new ArrayList<>();
    /**
     * Adapter position of the selected option, or -1 while nothing is selected; only the item
     * click handler reads and writes it.
     */
    private int selectedIndex = -1;
    private RechargeAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ActivityRouter.resolveAlias(RechargeActivity.class));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_replace_recharge);
        binding.tvRecharge.setOnClickListener(this);
        adapter = new RechargeAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        binding.recycle.setLayoutManager(layoutManager);
        binding.recycle.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each cell gets an x34 right gap and an x30 bottom gap, with zero on the left and
                // top, so cells in the last column also carry a right gap.
                outRect.set(0, 0, getResources().getDimensionPixelOffset(R.dimen.x34), getResources().getDimensionPixelOffset(R.dimen.x30));
            }
        });
        binding.recycle.setAdapter(adapter);
        // The list is still empty at this point; loadExchangeOptions fills it asynchronously and
        // then refreshes the adapter.
        adapter.setItems(options);

        loadExchangeOptions();
    }

    /**
     * Returns the first option whose flag is set, or null when none is set; the item click handler
     * clears the old flag before setting a new one, so at most one flag is set.
     */
    private RechargeOption getSelectedOption() {
        for (RechargeOption o : options) {
            if (o.selected) {
                return o;
            }
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v == binding.tvRecharge) {
            final RechargeOption selectedOption = getSelectedOption();
            if (null == selectedOption) {
                showShortToast("请选择充值金额");
            } else {
                // The option's amount, not its configured price, is sent as the payment amount
                // string, so the 10 option sends "10". The result arrives through onPayResult.
                AlipayHelper.payWithAlipay(this, String.valueOf(selectedOption.amount), this::onPayResult);
            }
        }
    }

    @Override
    public void onPayResult(PayResult resultInfo) {
        setLoading(false);
        // Only status 1 counts as success. That result shows a 1300 ms toast, and any other status
        // shows the result's message.
        if (resultInfo.getStatus() == 1) {
            ToastHelper.getInstance(this).showToast("支付成功", R.drawable.ic_focus_suc, 1300);
        } else {
            showToast(resultInfo.getMessage());
        }
    }

    public void loadExchangeOptions() {
        setLoading(true);
        ApiClient.getInstance(this).fetchAppConfigForced().subscribe(new ResultSubscriber<AppConfigResult, Object>() {
            @Override
            public Object onSuccess(AppConfigResult result) {
                // On success the denominations 1, 2, 5, 10, 20, 30, 50 and 100 are added in
                // ascending order, each one skipped if its configured value is zero.
                if (result.isSucceed()) {
                    ExchangeDTOEntity eo = result.getData().getExchangeDTO();
                    addOption(1, eo.getYuan1());
                    addOption(2, eo.getYuan2());
                    addOption(5, eo.getYuan5());
                    addOption(10, eo.getYuan10());
                    addOption(20, eo.getYuan20());
                    addOption(30, eo.getYuan30());
                    addOption(50, eo.getYuan50());
                    addOption(100, eo.getYuan100());
                    adapter.notifyDataSetChanged();
                    setLoading(false);
                } else {
                    setLoading(false);
                    showShortToast(result.getMessage());
                    // A Handler is created here because this callback runs on the UI thread
                    // executor; the screen closes 1500 ms after the error toast.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1500);
                }
                return null;
            }
        }, ResponseObservable.UI_THREAD_EXECUTOR);
    }

    /**
     * key is the denomination and value its configured price; a zero value adds nothing, so if
     * getYuan5() returns 0 the grid has no 5 cell.
     */
    private void addOption(int key, int value) {
        if (value != 0) {
            options.add(new RechargeOption(key, value, false));
        }
    }

    /**
     * amount fills keyText, price fills valueText, and selected is copied to the item view's
     * selected state at every bind.
     */
    class RechargeOption {
        int amount;
        int price;
        boolean selected;

        public RechargeOption(int amount, int price, boolean selected) {
            this.amount = amount;
            this.price = price;
            this.selected = selected;
        }
    }

    class RechargeAdapter extends StandardAdapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return onCreateItemViewHolder(parent, viewType);
        }

        @Override
        public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            RechargeItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(RechargeActivity.this), R.layout.item_recharge_view, null, false);
            // Inflating with a null parent can leave the root without layout params, so a
            // match-parent width is set and each item fills its grid column.
            if (null == binding.getRoot().getLayoutParams()) {
                binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new ItemViewHolder(binding);
        }

        @Override
        public void bindItem(ItemViewHolder holder, final int position) {
            super.bindItem(holder, position);
            RechargeItemBinding binding = (RechargeItemBinding) holder.getBinding();
            RechargeOption ro = (RechargeOption) getItem(position);
            binding.keyText.setText(String.valueOf(ro.amount));
            binding.valueText.setText(String.valueOf(ro.price));
            binding.getRoot().setSelected(ro.selected);
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the option that is already selected does nothing. Otherwise the
                    // previous option's flag is cleared, the tapped one is flagged, and the whole
                    // list is rebound so both cells redraw. For example, selecting 0 and then 3
                    // clears option 0, sets option 3 and stores 3 in selectedIndex.
                    if (selectedIndex != position) {
                        if (selectedIndex != -1) {
                            RechargeOption select = (RechargeOption) getItem(selectedIndex);
                            select.selected = false;
                        }

                        ((RechargeOption) getItem(position)).selected = true;
                        selectedIndex = position;
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
