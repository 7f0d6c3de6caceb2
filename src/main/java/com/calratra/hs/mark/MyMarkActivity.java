/*
 * Shows the logged-in user's saved products or shops, chosen through two dropdowns: a platform
 * choice and a sub-type choice within that platform. initData fills typeItems with the platforms
 * and subTypeMap with each platform title's sub-types. onClick opens a TypeSelectPopup, and its
 * selection callbacks update typeIndex, subTypeIndex and the header labels before calling
 * switchType. switchType replaces the adapter and presenter pair and starts a fresh load.
 */
package com.calratra.hs.mark;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zennotia.support.WrapContentLinearLayoutManager;
import com.zennotia.support.adapter.recyclerview.StandardAdapter;
import com.calratra.hs.R;
import com.calratra.hs.application.bugly.MainApplication;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_base.adapter.EndLineAdapter;
import com.calratra.hs.core_base.view.refresh.NetErrorView;
import com.calratra.hs.core_modle.base.sendlot.TypeItem;
import com.calratra.hs.mark.adapter.SaleAdapter;
import com.calratra.hs.mark.adapter.ShopMarkAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityMyMarkBinding;
import unnamed.ActivityRouter;
import android.databinding.DataBindingUtil;
import unnamed.ListPresenter;
import unnamed.LoginManager;
import unnamed.PopupAnimator;
import unnamed.SaleFocusFirstPageLoader;
import unnamed.SaleFocusLoader;
import unnamed.BrandListPresenter;
import unnamed.TypeSelectPopup;

public class MyMarkActivity extends BKBaseActivity implements View.OnClickListener {
    private ActivityMyMarkBinding binding;
    private StandardAdapter adapter;
    private ListPresenter presenter;
    private EndLineAdapter endLineAdapter;
    /**
     * Platform entries shown by the platform popup; typeIndex points into this list.
     */
    private List<TypeItem> typeItems;
    /**
     * Keyed by platform title; subTypeIndex points into the list stored under the current
     * platform's title.
     */
    private HashMap<String, List<TypeItem>> subTypeMap;
    private int typeIndex = 0;
    private int subTypeIndex = 0;

    public static void start(Context context) {
        // Signed-out users are sent to the login flow with an empty Intent instead, and this
        // screen is not opened.
        if (LoginManager.getInstance(context).isLoggedIn()) {
            Intent intent = new Intent();
            // The target class is resolved through ActivityRouter rather than being used directly.
            intent.setClass(context, ActivityRouter.resolveAlias(MyMarkActivity.class));
            context.startActivity(intent);
        } else {
            MainApplication.getActivityJumpManager()
                    .jumpToLogin(context, new Intent());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_mark);
        binding.recycle.setLayoutManager(new WrapContentLinearLayoutManager(this));

        FrameLayout.LayoutParams layoutParams = ((FrameLayout.LayoutParams) binding.emptyView.getLayoutParams());
        layoutParams.gravity = Gravity.CENTER;
        binding.emptyView.setLayoutParams(layoutParams);
        // The icon size and the text size below are in pixels, taken from dimension resources.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.x340), (int) getResources().getDimension(R.dimen.x284));
        binding.emptyView.setImgIconLayoutParams(lp);
        binding.emptyView.setGravity(Gravity.CENTER);
        binding.emptyView.getTxtName().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.x30));
        LinearLayout.LayoutParams layoutTxtParams = (LinearLayout.LayoutParams) binding.emptyView.getTxtName().getLayoutParams();
        layoutTxtParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.x38);
        binding.emptyView.setIconId(R.drawable.ic_mark_empty);
        binding.emptyView.getTxtName().setLayoutParams(layoutTxtParams);
        binding.netErrView.setReloadListener(new NetErrorView.OnReloadListener() {
            @Override
            public void onReload() {
                // This refreshes whichever presenter switchType assigned last, so a reload repeats
                // the list that is currently shown.
                presenter.refresh();
            }
        });
        binding.llMinType.setOnClickListener(this);
        binding.llBigType.setOnClickListener(this);
        // The platform data must exist before any header click reads typeItems or subTypeMap.
        initData();
        // The initial list is the first platform's item type, which matches the entries that
        // initData marks as selected.
        switchType(1);
    }


    private void initData() {
        typeItems = new ArrayList<>();
        subTypeMap = new HashMap<>();

        List<String> titles1 = new ArrayList<>();
        List<String> titles2 = new ArrayList<>();
        List<TypeItem> subTypeList1 = new ArrayList<>();
        List<TypeItem> subTypeList2 = new ArrayList<>();

        // The first platform offers two sub-types, item and shop; the second offers only item.
        titles1.add("宝贝");
        titles2.add("宝贝");
        titles1.add("店铺");

        TypeItem item1 = new TypeItem("宝贝", true);
        TypeItem item2 = new TypeItem("店铺", false);
        subTypeList1.add(item1);
        // The same item1 object goes into both platforms' sub-type lists, so a setSelected call on
        // it shows up under both platforms.
        subTypeList2.add(item1);
        subTypeList1.add(item2);
        typeItems.add(new TypeItem("淘宝天猫", true, titles1));
        typeItems.add(new TypeItem("拼多多", false, titles2));

        subTypeMap.put("淘宝天猫", subTypeList1);
        subTypeMap.put("拼多多", subTypeList2);
    }

    /**
     * Callers pass only 1 (items), 2 (shops) or 3 (items from the second platform, loaded by
     * SaleFocusFirstPageLoader). Each call builds a new adapter and presenter, so no paging state
     * carries over between lists.
     */
    private void switchType(int type) {
        switch (type) {
            case 1:
                adapter = new SaleAdapter();
                presenter = new SaleFocusLoader(this, adapter);
                binding.emptyView.setName("您还没有收藏过任何宝贝~");
                break;
            case 2:
                adapter = new ShopMarkAdapter();
                presenter = new BrandListPresenter(this, adapter);
                binding.emptyView.setName("您还没有收藏过任何店铺~");
                break;
            case 3:
                adapter = new SaleAdapter();
                presenter = new SaleFocusFirstPageLoader(this, adapter);
                binding.emptyView.setName("您还没有收藏过任何宝贝~");
                break;
        }
        adapter.setEmptyView(binding.emptyView);

        // The RecyclerView and the presenter both get the EndLineAdapter wrapper, while the empty
        // view is registered on the inner adapter.
        endLineAdapter = new EndLineAdapter(adapter);
        binding.recycle.setAdapter(endLineAdapter);


        presenter.setKeyword("");
        // The load uses an empty keyword and 20 rows per page; refresh then requests the first
        // page.
        presenter.setPageSize(20);
        presenter.setAdapter(endLineAdapter);
        presenter.setRootView(binding.getRoot());
        presenter.refresh();
    }

    @Override
    public void onClick(View v) {
        if (binding.llMinType == v) {
            binding.llMinType.setSelected(true);
            TypeSelectPopup typeSelectPopup = new TypeSelectPopup(this);
            // The background view is faded in over 120 ms while the popup is open, and the dismiss
            // listener fades it out and clears the header's selected state.
            PopupAnimator.show(binding.viewBg, 120L);
            typeSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    PopupAnimator.hide(binding.viewBg, 120L);
                    binding.llMinType.setSelected(false);
                }
            });
            // The title is captured when the popup opens, so the callback acts on the platform
            // that was current at that moment.
            String title = typeItems.get(typeIndex).getTitle();
            List<TypeItem> subTypes = subTypeMap.get(title);
            typeSelectPopup.setOnItemSelectListener(new TypeSelectPopup.OnItemSelectListener() {
                @Override
                public void onItemSelected(List<TypeItem> list, int position) {
                    subTypeIndex = position;
                    // The popup's list is stored back under the same title, so its selection flags
                    // persist to the next time the popup opens.
                    subTypeMap.put(title, list);

                    binding.tvMinType.setText(list.get(position).getTitle());
                    binding.recycle.stopScroll();
                    binding.recycle.scrollToPosition(0);
                    // For example, choosing the shop entry under the first platform calls
                    // switchType(2); any choice under the second platform calls switchType(3).
                    if (title.equals("淘宝天猫")) {
                        if ("宝贝".equals(list.get(position).getTitle())) {
                            switchType(1);
                        } else if ("店铺".equals(list.get(position).getTitle())) {
                            switchType(2);
                        }
                    } else if (title.equals("拼多多")) {
                        switchType(3);
                    }
                }
            });
            typeSelectPopup.setItems(subTypes);
            typeSelectPopup.showAsDropDown(binding.viewPopuLine);
        } else if (binding.llBigType == v) {
            binding.llBigType.setSelected(true);
            TypeSelectPopup typeSelectPopup = new TypeSelectPopup(this);
            PopupAnimator.show(binding.viewBg, 120L);
            typeSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    PopupAnimator.hide(binding.viewBg, 120L);
                    binding.llBigType.setSelected(false);
                }
            });
            typeSelectPopup.setOnItemSelectListener(new TypeSelectPopup.OnItemSelectListener() {
                @Override
                public void onItemSelected(List<TypeItem> list, int position) {
                    // typeIndex still holds the previous platform here, so this clears the
                    // selected flag on the previous platform's current sub-type before the indexes
                    // change.
                    subTypeMap.get(list.get(typeIndex).getTitle()).get(subTypeIndex).setSelected(false);
                    typeIndex = position;
                    typeItems.clear();
                    typeItems.addAll(list);
                    String title = list.get(typeIndex).getTitle();
                    binding.tvBigType.setText(title);
                    // A platform change always resets the sub-type to that platform's first entry.
                    binding.tvMinType.setText(subTypeMap.get(title).get(0).getTitle());
                    subTypeMap.get(title).get(0).setSelected(true);
                    subTypeIndex = 0;
                    // The second platform has one sub-type, so choosing it disables the sub-type
                    // dropdown and hides its arrow.
                    binding.llMinType.setClickable(subTypeMap.get(title).size() > 1);
                    binding.ivMinType.setVisibility(subTypeMap.get(title).size() > 1 ? View.VISIBLE : View.GONE);

                    binding.recycle.stopScroll();
                    binding.recycle.scrollToPosition(0);
                    if (title.equals("淘宝天猫")) {
                        switchType(1);
                    } else if (title.equals("拼多多")) {
                        switchType(3);
                    }
                }
            });
            typeSelectPopup.setItems(typeItems);
            typeSelectPopup.showAsDropDown(binding.viewPopuLine);
        }
    }
}
