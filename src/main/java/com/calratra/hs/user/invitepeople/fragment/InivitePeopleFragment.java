/*
 * Shows one level of a user's invitees in a paged RecyclerView. newInstance stores the level under
 * the "title" argument. initData builds the list, the divider, the empty view and a
 * UserTeamListFetcher, and the first onVisible gives the fetcher the level and starts loading. The
 * fetcher calls back through the DataCallback methods, which feed items into InvitePeopleAdapter.
 * That adapter is wrapped by an EndLineAdapter, which the fetcher also holds. Each row shows the
 * invitee's name, avatar, registration time and level badge, and may offer a promote action that
 * calls the server and updates the row in place.
 */
package com.calratra.hs.user.invitepeople.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zennotia.support.RecycleViewDivider;
import com.zennotia.support.WrapContentLinearLayoutManager;
import com.zennotia.support.adapter.recyclerview.StandardAdapter;
import com.calratra.hs.R;
import com.calratra.hs.core_base.adapter.EndLineAdapter;
import com.calratra.hs.core_base.fragment.BKBaseFragment;
import com.calratra.hs.core_base.view.refresh.NetErrorView;
import com.calratra.hs.core_modle.SimpleResult;
import com.calratra.hs.core_modle.receive.userteam.UserTeamListItemEntity;
import com.calratra.hs.user.activity.InviteUserActivity;

import java.util.List;

import unnamed.ApiClient;
import android.databinding.DataBindingUtil;
import unnamed.FragmentInvitePeopleBinding;
import unnamed.ImageLoader;
import unnamed.InvitePeopleBinding;
import unnamed.ListPresenter;
import unnamed.LoginManager;
import unnamed.ResultSubscriber;
import unnamed.ResponseObservable;
import unnamed.ToastHelper;
import unnamed.UserTeamListFetcher;

public class InivitePeopleFragment extends BKBaseFragment implements ListPresenter.DataCallback<UserTeamListItemEntity> {

    private FragmentInvitePeopleBinding binding;
    private InvitePeopleAdapter adapter;
    private EndLineAdapter endLineAdapter;
    private UserTeamListFetcher listPresenter;
    private boolean firstLoad = true;//第一次加载

    /**
     * name is the level code, 1 or 2 as passed by the tab adapter. It picks the empty-view text
     * and also becomes the fetcher level.
     */
    public static Fragment newInstance(String name){
        Fragment fragment = new InivitePeopleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", name);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_invite_people, null, false);
        bindRootView(binding.getRoot());
        binding.recycle.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        binding.recycle.addItemDecoration(new RecycleViewDivider(getContext(),LinearLayoutManager.VERTICAL,getResources().getDimensionPixelOffset(R.dimen.x2),getResources().getColor(R.color.gray_f5)){
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int paddingTop ;
                int position = parent.getLayoutManager().getPosition(view);
                if (position == 0){
                    paddingTop = getResources().getDimensionPixelOffset(R.dimen.x10);
                }else {
                    paddingTop = getResources().getDimensionPixelOffset(R.dimen.x2);
                }
                outRect.set(0,paddingTop,0,0);
            }
        });
        // Precondition: the empty view's parent is a FrameLayout, or this cast throws.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.emptyView.getLayoutParams();
        params.gravity = Gravity.CENTER;
        binding.emptyView.setLayoutParams(params);
        String title = getStringArgument("title");
        // Level 1 shows a button that opens the invite screen. Level 2 hides the button and the
        // description. Any other value leaves the empty view as its layout defines it.
        if (title.equals("1")){
            binding.emptyView.setName("您还没有直接用户");
            binding.emptyView.setBtnVis(View.VISIBLE);
            binding.emptyView.setDescVis(View.VISIBLE);
            binding.emptyView.setBtnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InviteUserActivity.start(getContext());
                }
            });
        }else if (title.equals("2")){
            binding.emptyView.setName("您还没有间接用户");
            binding.emptyView.setBtnVis(View.GONE);
            binding.emptyView.setDescVis(View.GONE);
        }
        adapter = new InvitePeopleAdapter();
        adapter.setEmptyView(binding.emptyView);
        // The end-line wrapper goes to both the RecyclerView and the fetcher, while items are set
        // on the inner adapter.
        endLineAdapter = new EndLineAdapter(adapter);
        binding.recycle.setAdapter(endLineAdapter);
        initPresenter();
        binding.netErrView.setReloadListener(new NetErrorView.OnReloadListener() {
            @Override
            public void onReload() {
                // Retry reuses the same fetcher, so the level set on first display still applies.
                listPresenter.refresh();
            }
        });
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Loading waits until the tab is first shown, and firstLoad stops later visibility changes
        // from reloading. initData must already have created the fetcher, and the level is set
        // before refresh.
        if (firstLoad){
            String level = getStringArgument("title");
            listPresenter.setLevel(level);
            firstLoad = false;
            listPresenter.refresh();
        }
    }

    private void initPresenter() {
        // The null check keeps the existing fetcher if initData runs again.
        if (listPresenter == null){
            listPresenter = new UserTeamListFetcher(getContext());
            listPresenter.setKeyword("");
            listPresenter.setPageSize(10);
            listPresenter.setDataCallback(this);
            listPresenter.setAdapter(endLineAdapter);
            listPresenter.setRootView(binding.getRoot());
            listPresenter.setEmptyView(binding.emptyView);
        }
    }

    @Override
    public void onDataLoaded(List<UserTeamListItemEntity> userTeamListItemEntities, List<UserTeamListItemEntity> userTeamListItemEntities2) {
        // The first list becomes the adapter's items.
        adapter.setItems(userTeamListItemEntities);
    }

    @Override
    public void onDataChanged(List<UserTeamListItemEntity> o) {
        // The items are already in the adapter, so this only redraws them.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onError(String err) {
        // A null or empty message falls back to the generic network error string.
        if (!TextUtils.isEmpty(err)){
            showToast(err);
        }else {
            showToast(getString(R.string.NetWorkingError));
        }
    }

    class InvitePeopleAdapter extends StandardAdapter{

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Routes creation through onCreateItemViewHolder, so every view type gets the same row
            // layout.
            return onCreateItemViewHolder(parent,viewType);
        }

        @Override
        public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            InvitePeopleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.item_inivite_poeple_view,null,false);
            // Inflating without a parent gives the root no layout params from the XML, so
            // full-width, wrap-height params are set here.
            binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ItemViewHolder(binding);
        }

        @Override
        public void bindItem(ItemViewHolder holder, int position) {
            super.bindItem(holder, position);
            InvitePeopleBinding binding = (InvitePeopleBinding) holder.getBinding();
            UserTeamListItemEntity item = (UserTeamListItemEntity) getItem(position);
            binding.userNameText.setText(item.getNickname());
            ImageLoader.load(item.getHeadImage(),binding.headImage,R.drawable.ic_default_head);
            String memberLevel = item.getMemberLevel();
            // The promote icon shows only when the logged-in user has the level mapped to the
            // diamond badge and this invitee has the level mapped to the silver badge.
            String loginLevel = LoginManager.getInstance(getContext()).getLoginInfo().getMemberLevel();
            if ("钻石VIP会员".equals(loginLevel)&&"普通会员".equals(memberLevel)){
                binding.levelUpIcon.setVisibility(View.VISIBLE);
            }else {
                binding.levelUpIcon.setVisibility(View.GONE);
            }
            // The time label is written only when a creation time is present.
            if (!TextUtils.isEmpty(item.getCreateTime())){
                binding.registTimeText.setText("注册时间 : "+item.getCreateTime());
            }
            if (memberLevel != null){
                // -1 marks a level the switch does not know, and the badge image is then left
                // unchanged.
                int res = -1;
                switch (memberLevel){
                    case "普通会员":
                        res = R.drawable.ic_invite_people_silver_level;
                        break;
                    case "VIP会员":
                        res = R.drawable.ic_invite_people_gold_level;
                        break;
                    case "钻石VIP会员":
                        res = R.drawable.ic_invite_people_diamond_level;
                        break;
                    case "总代理":
                        res = R.drawable.ic_all_proxy_small;
                        break;
                    case "运营商":
                        res = R.drawable.ic_yys;
                        break;
                    default:
                        break;

                }
                if (res != -1){
                    binding.memberLevelIcon.setImageResource(res);
                }
            }
            // Each bind sets a new listener that captures this row's item and binding.
            binding.levelUpIcon.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   ApiClient client = ApiClient.getInstance(getContext());
                   ResultSubscriber<SimpleResult,Object> subscriber = new ResultSubscriber<SimpleResult, Object>() {
                       @Override
                       public Object onSuccess(SimpleResult simpleResult) {
                           // On success the item and row are switched to the level mapped to the
                           // gold badge locally, without reloading the list.
                           if (simpleResult.isSucceed()){
                               ToastHelper.getInstance(getContext()).showToast("升级成功", R.drawable.ic_focus_suc,1300);
                               item.setMemberLevel("VIP会员");
                               binding.levelUpIcon.setVisibility(View.GONE);
                               binding.memberLevelIcon.setImageResource(R.drawable.ic_invite_people_gold_level);
                           }else {
                               showToast(simpleResult.getMessage());
                           }
                           return null;
                       }
                   };
                   // Sends the invitee's user ID, and the result is handled on the UI thread.
                   client.promoteVip(item.getUserID()).subscribe(subscriber,ResponseObservable.UI_THREAD_EXECUTOR);

               }
           });
        }
    }
}
