/*
 * Shows a paged product list that the user narrows with two drop-down menus (a top-level subject,
 * then a category within it), lets them tick products, and shares the ticked ones as generated
 * images or as one link. onCreate wires the list, click handlers and HomeListTask, then fetches
 * the app config, from which buildTypeItems builds the subject list and a title-keyed map of
 * category lists that both popups read and rewrite. Selection lives both in each entity's selected
 * flag and in selectedItems, and every reload, select-all or clear resets or rebuilds it before
 * refreshSelectedCount redraws the counter. Image sharing posts a delayed runnable that starts
 * ImageBatchTask, whose finished paths go to shareImages.
 */
package com.calratra.hs.user.sendlot;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zennotia.support.WrapContentLinearLayoutManager;
import com.zennotia.support.adapter.recyclerview.StandardAdapter;
import com.calratra.hs.R;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_base.adapter.EndLineAdapter;
import com.calratra.hs.core_base.view.refresh.NetErrorView;
import com.calratra.hs.core_modle.base.sendlot.TypeItem;
import com.calratra.hs.core_modle.receive.config.AppConfigResult;
import com.calratra.hs.core_modle.receive.config.SubjectsEntity;
import com.calratra.hs.core_modle.receive.home.HomeListItemEntity;
import com.calratra.hs.user.activity.CommandQuestionActivity;
import com.calratra.hs.user.sendlot.widget.ItemSendLotView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ApiClient;
import unnamed.FaqProvider;
import unnamed.HomeListTask;
import unnamed.ImageBatchTask;
import unnamed.ListPresenter;
import unnamed.LoginManager;
import unnamed.PopupAnimator;
import unnamed.ResultSubscriber;
import unnamed.SendLotBinding;
import unnamed.RequestParams;
import unnamed.LinkShareDialog;
import unnamed.ShareImageLoadingDialog;
import unnamed.TypeSelectPopup;
import unnamed.ResponseObservable;
import android.databinding.DataBindingUtil;

public class SendLotActivity extends BKBaseActivity implements ListPresenter.DataCallback<HomeListItemEntity>, View.OnClickListener {

    private SendLotBinding b;
    /**
     * Index into typeItems of the current subject; 0 is the 全部 entry that buildTypeItems always
     * puts first.
     */
    private int selectedSubjectIndex = 0;//一级菜单
    /**
     * Index of the current category inside the list stored for the current subject; a subject
     * change resets it to 0.
     */
    private int selectedCatIndex = 0;//二级菜单
    /**
     * Null until the config arrives, and both tab handlers return early while it is null, so no
     * popup opens before then.
     */
    private List<TypeItem> typeItems;
    /**
     * Category lists keyed by subject title; 全部 and any injected 超级返 or 有好券 keys share one allCats
     * instance, so a selection flag set under one key shows under the others.
     */
    private HashMap<String, List<TypeItem>> typeItemsByTitle;
    /**
     * Ticked products in tick order; the link share takes its thumbnail from the first one.
     */
    private ArrayList<HomeListItemEntity> selectedItems;
    private SendLotAdapter adapter;
    private HomeListTask productLoader;
    private EndLineAdapter endLineAdapter;

    //长图任务
    private ImageBatchTask imageTask;
    /**
     * Request paths for the current image share, read by shareRunnable and used as the progress
     * total.
     */
    private ArrayList<String> shareImagePaths;
    /**
     * Created on the first image share and kept so onDestroy can remove a still-pending
     * shareRunnable.
     */
    Handler handler11;
    //图片延时加载
    private Runnable shareRunnable=new Runnable() {
        @Override
        public void run() {
            if (imageTask != null && shareImagePaths != null) {
                imageTask.start(shareImagePaths, RequestParams.toJson(null));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = DataBindingUtil.setContentView(this, R.layout.activity_send_lot);
        // Sizes and offsets the icon of the empty view, which the adapter shows while it has no
        // items.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.x366), (int) getResources().getDimension(R.dimen.x250));
        params.topMargin = (int) getResources().getDimension(R.dimen.y130);
        b.emptyView.setImgIconLayoutParams(params);
        b.emptyView.setName("暂无相关商品");

        b.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        adapter = new SendLotAdapter();
        adapter.setEmptyView(b.emptyView);
        // The wrapper, not SendLotAdapter, is both the RecyclerView adapter and the one handed to
        // the loader, so loader updates pass through it.
        endLineAdapter = new EndLineAdapter(adapter);
        b.recyclerView.setAdapter(endLineAdapter);

        // Must follow the creation of endLineAdapter, because initProductLoader hands it to the
        // loader and starts the first load at once.
        initProductLoader();

        selectedItems = new ArrayList<>();

        b.netErrorView.setReloadListener(new NetErrorView.OnReloadListener() {
            @Override
            public void onReload() {
                productLoader.refresh();
            }
        });

        // Top padding equal to the status bar height keeps the scrollable content from sitting
        // under it.
        b.scrollableLayout.setPadding(0, getStatusBarHeight(), 0, 0);
        b.catTab.setOnClickListener(this);
        b.subjectTab.setOnClickListener(this);
        b.backButton.setOnClickListener(this);
        b.shareImageButton.setOnClickListener(this);
        b.shareLinkButton.setOnClickListener(this);
        b.questionButton.setOnClickListener(this);
        b.clearButton.setOnClickListener(this);
        b.selectAllButton.setOnClickListener(this);

        // The loading state lasts until a config answer arrives; a null result triggers a second,
        // forced fetch, and only a succeeded response builds the menus, so after a failure
        // typeItems stays null and both tabs stay inert.
        setLoading(true);
        ApiClient.getInstance(this).fetchAppConfig().subscribe(new ResultSubscriber<AppConfigResult, Object>() {
            @Override
            public Object onSuccess(AppConfigResult result) {
                if (result == null) {
                    ApiClient.getInstance(SendLotActivity.this).fetchAppConfigForced()
                            .subscribe(new ResultSubscriber<AppConfigResult, Object>() {
                                @Override
                                public Object onSuccess(AppConfigResult data) {
                                    setLoading(false);
                                    if (data.isSucceed()) {
                                        ArrayList<SubjectsEntity> subjects = data.getData().getSubjects();
                                        buildTypeItems(subjects);
                                    }
                                    return null;
                                }
                            }, ResponseObservable.UI_THREAD_EXECUTOR);
                } else {
                    setLoading(false);
                    if (result.isSucceed()) {
                        ArrayList<SubjectsEntity> subjects = result.getData().getSubjects();
                        buildTypeItems(subjects);
                    }
                }

                return null;
            }
        }, ResponseObservable.UI_THREAD_EXECUTOR);

        b.scrollableLayout.setTopViewHeight(getResources().getDimensionPixelOffset(R.dimen.x102));

        // Draws the initial zero count before any load finishes.
        refreshSelectedCount();
    }

    /**
     * Builds the subject list as 全部 first, carrying the sale_type titles, then each config subject
     * in order; a missing 超级返 or 有好券 is inserted at index 1 or 2 with id 9 or 8, reusing allCats.
     * Example: subjects [A, 超级返] end as [全部, A, 有好券, 超级返], since 超级返 exists and 有好券 goes in at
     * index 2. Index 2 is always in range, because 全部 plus either a subject or the injected 超级返
     * gives at least two entries.
     */
    private void buildTypeItems(List<SubjectsEntity> allSubjects) {
        typeItems = new ArrayList<>();
        typeItemsByTitle = new HashMap<>();

        String[] strings = getResources().getStringArray(R.array.sale_type);
        List<String> titles = new ArrayList<>();
        ArrayList<TypeItem> allCats = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            // The sale_type entry 全部 is shown as 精选 both in the title list and in the category
            // items, and only that item starts selected.
            titles.add("全部".equals(strings[i]) ? "精选" : strings[i]);
            allCats.add("全部".equals(strings[i]) ? new TypeItem("精选", true) : new TypeItem(strings[i], false));
        }

        typeItemsByTitle.put("全部", allCats);

        typeItems.add(new TypeItem("全部", true, titles, -1));

        boolean hasSuperBack = false;
        boolean hasCoup = false;
        for (int i = 0; i < allSubjects.size(); i++) {
            SubjectsEntity entity = allSubjects.get(i);
            String title = entity.getTitle();
            if ("超级返".equals(title)) {
                hasSuperBack = true;
            }
            if ("有好券".equals(title)) {
                hasCoup = true;
            }
            ArrayList<String> cats = entity.getCats();
            // Guarantees every subject's category list begins with 精选; this edits the entity's own
            // list, the same list the TypeItem at the end of the loop keeps.
            if (!cats.contains("精选")) {
                cats.add(0, "精选");
            }
            // Local list per subject that shadows the field; the field is reached through
            // this.typeItems below.
            ArrayList<TypeItem> typeItems = new ArrayList<>();
            for (int j = 0; j < cats.size(); j++) {
                typeItems.add("精选".equals(cats.get(j)) ? new TypeItem("精选", true) : new TypeItem(cats.get(j), false));
            }
            typeItemsByTitle.put(title, typeItems);

            // The subject's item id later becomes the third query parameter; 全部 uses -1, which is
            // sent as an empty string.
            this.typeItems.add(new TypeItem(title, false, cats, entity.getItemID()));
        }

        if (!hasSuperBack) {
            typeItemsByTitle.put("超级返", allCats);
            this.typeItems.add(1, new TypeItem("超级返", false, titles, 9));
        }

        if (!hasCoup) {
            typeItemsByTitle.put("有好券", allCats);
            this.typeItems.add(2, new TypeItem("有好券", false, titles, 8));
        }
    }


    /**
     * The null check keeps creation and the first load to one time; an empty keyword and empty
     * query params request the unfiltered first page of 20.
     */
    private void initProductLoader() {
        if (productLoader == null) {
            productLoader = new HomeListTask(this);
            productLoader.setKeyword("");
            productLoader.setPageSize(20);
            productLoader.setDataCallback(this);
            productLoader.setAdapter(endLineAdapter);
            productLoader.setRootView(b.getRoot());
            productLoader.setQueryParams("", "", "");
            productLoader.refresh();// 加载首页数据
        }
    }

    @Override
    public void onDataLoaded(List<HomeListItemEntity> refreshedList, List<HomeListItemEntity> allList) {
        // A fresh first page drops every selection, so the list is cleared, the counter redrawn
        // and the select-all icon reset before the new items are shown.
        selectedItems.clear();
        refreshSelectedCount();
        b.selectAllIcon.setSelected(false);
        adapter.setItems(refreshedList);
    }

    @Override
    public void onDataChanged(List<HomeListItemEntity> allList) {
        // For an appended page only the icon resets, since new unticked rows mean the list is no
        // longer fully selected; selectedItems is kept.
        b.selectAllIcon.setSelected(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onError(String msg) {
        // Falls back to the generic network error text when the loader gives no message.
        if (TextUtils.isEmpty(msg)) {
            showShortToast(getString(R.string.NetWorkingError));
        } else {
            showShortToast(msg);
        }
    }

    private void refreshSelectedCount() {
        String text = "已选" + selectedItems.size() + "件商品";
        SpannableString str = new SpannableString(text);
        // The colour span runs from index 2 to digits + 3, covering the count and the character
        // after it. Example: 12 items gives "已选12件商品" and a span over indexes 2 to 4, "12件".
        str.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow_ff30)), 2, String.valueOf(selectedItems.size()).length() + 3, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        b.selectedCountText.setText(str);
    }

    /**
     * Rows are ItemSendLotView instances at full width; onCreateViewHolder just delegates to
     * onCreateItemViewHolder.
     */
    class SendLotAdapter extends StandardAdapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return onCreateItemViewHolder(parent, viewType);
        }

        @Override
        public StandardAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            ItemSendLotView itemView = new ItemSendLotView(parent.getContext());
            itemView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new StandardAdapter.ItemViewHolder(itemView);
        }

        @Override
        public void bindItem(StandardAdapter.ItemViewHolder holder, int position) {
            super.bindItem(holder, position);
            final ItemSendLotView itemView = (ItemSendLotView) holder.itemView;
            final HomeListItemEntity item = (HomeListItemEntity) getItem(position);
            // The listener captures the bound item, so it is set again on every bind. A tap flips
            // the entity flag and mirrors it in selectedItems, where the contains checks prevent
            // duplicates and removing an absent item.
            itemView.setImgClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setSelected(!item.isSelected());
                    if (item.isSelected()) {
                        if (!selectedItems.contains(item)) {
                            selectedItems.add(item);
                        }
                    } else {
                        if (selectedItems.contains(item)) {
                            selectedItems.remove(item);
                        }
                    }
                    refreshSelectedCount();
                    itemView.setData(item);
                }
            });
            itemView.setData(item);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by comparing the clicked view with each bound view.
        if (b.catTab == v) {//展开分类
            if (typeItems == null) {
                return;
            }
            b.catTab.setSelected(true);
            TypeSelectPopup p = new TypeSelectPopup(this);
            PopupAnimator.show(b.contentMask, 120);
            PopupAnimator.show(b.headerMask, 120);
            p.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    PopupAnimator.hide(b.contentMask, 120);
                    PopupAnimator.hide(b.headerMask, 120);
                    b.catTab.setSelected(false);
                }
            });
            // The category popup shows the list stored under the current subject's title; the
            // local name shadows the typeItems field.
            final String titleKey = typeItems.get(selectedSubjectIndex).getTitle();
            List<TypeItem> typeItems = typeItemsByTitle.get(titleKey);
            p.setOnItemSelectListener(new TypeSelectPopup.OnItemSelectListener() {
                @Override
                public void onItemSelected(List<TypeItem> items, int position) {
                    selectedCatIndex = position;
                    // The list returned by the popup replaces the stored one, so its selection
                    // flags survive until the popup next opens.
                    typeItemsByTitle.put(titleKey, items);
                    // 精选 clears the keyword and any other category filters by its title; the list
                    // jumps to the top before the refresh so results start at row 0.
                    productLoader.setKeyword("精选".equals(items.get(position).getTitle()) ? "" : items.get(position).getTitle());
                    b.catText.setText(items.get(position).getTitle());
                    b.recyclerView.stopScroll();
                    b.recyclerView.scrollToPosition(0);
                    productLoader.refresh();
                }
            });
            p.setItems(typeItems);
            p.showAsDropDown(b.popupAnchor);
        } else if (b.subjectTab == v) {//展开一级
            if (typeItems == null) {
                return;
            }
            b.subjectTab.setSelected(true);
            TypeSelectPopup p = new TypeSelectPopup(this);
            PopupAnimator.show(b.contentMask, 120);
            PopupAnimator.show(b.headerMask, 120);
            p.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    PopupAnimator.hide(b.contentMask, 120);
                    PopupAnimator.hide(b.headerMask, 120);
                    b.subjectTab.setSelected(false);
                }
            });

            p.setOnItemSelectListener(new TypeSelectPopup.OnItemSelectListener() {
                @Override
                public void onItemSelected(List<TypeItem> items, int position) {

                    // Clears the flag of the previous category, found under the subject at the old
                    // index in the popup's list, before the index moves.
                    typeItemsByTitle.get(items.get(selectedSubjectIndex).getTitle()).get(selectedCatIndex).setSelected(false);
                    selectedSubjectIndex = position;
                    typeItems.clear();
                    typeItems.addAll(items);
                    TypeItem typeItem = items.get(selectedSubjectIndex);
                    String title = typeItem.getTitle();
                    b.subjectText.setText(title);
                    // A new subject starts on its first category, which buildTypeItems made 精选.
                    b.catText.setText(typeItemsByTitle.get(title).get(0).getTitle());
                    typeItemsByTitle.get(title).get(0).setSelected(true);
                    selectedCatIndex = 0;
                    // Sends the subject's item id as the third query parameter; for example the
                    // injected 超级返 sends "9", and 全部 (-1) sends an empty string.
                    productLoader.setQueryParams("", "", typeItem.getItemId() == -1 ? "" : typeItem.getItemId() + "");

                    b.recyclerView.stopScroll();
                    b.recyclerView.scrollToPosition(0);
                    productLoader.refresh();
                }
            });
            p.setItems(typeItems);
            p.showAsDropDown(b.popupAnchor);
        } else if (b.backButton == v) {//返回
            finish();
        } else if (b.selectAllButton == v) {//全选
            // The loop reads the icon's state from before the click: if unselected, every loaded
            // item is flagged and collected; otherwise all are unflagged and selectedItems stays
            // empty. The icon is flipped only after this.
            selectedItems.clear();
            List<HomeListItemEntity> items = adapter.getItems();
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setSelected(!b.selectAllIcon.isSelected());
                if (!b.selectAllIcon.isSelected()) {
                    selectedItems.add(items.get(i));
                }
            }
            if (!b.selectAllIcon.isSelected()) {
                // Selecting more than 9 shows the limit tip and hides it again after 1850 ms;
                // deselecting all hides it right away.
                if (selectedItems.size() > 9) {
                    PopupAnimator.show(b.limitTipView, 150);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            PopupAnimator.hide(b.limitTipView, 150);
                        }
                    }, 1850);
                }
            } else {
                PopupAnimator.hide(b.limitTipView, 150);
            }

            adapter.notifyDataSetChanged();
            b.selectAllIcon.setSelected(!b.selectAllIcon.isSelected());
            refreshSelectedCount();
        } else if (b.clearButton == v) {//清空
            // Clearing unflags every loaded item and hides the limit tip as well as emptying
            // selectedItems.
            selectedItems.clear();
            List<HomeListItemEntity> items = adapter.getItems();
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setSelected(false);
            }
            PopupAnimator.hide(b.limitTipView, 150);
            adapter.notifyDataSetChanged();
            b.selectAllIcon.setSelected(false);
            refreshSelectedCount();
        } else if (b.shareImageButton == v) {//分享集合页--长图
            // Image sharing accepts 1 to 9 items; an empty selection or more than 9 only shows a
            // toast.
            if (selectedItems.isEmpty()) {
                showShortToast("请选择需要分享的商品");
            }else if(selectedItems.size() > 9){
                showToast("大于9件商品只能分享集合页");
            } else {
                final ShareImageLoadingDialog dialog = new ShareImageLoadingDialog(this);
                dialog.show();
                imageTask = new ImageBatchTask(this, 9);
                shareImagePaths = new ArrayList<>();
                // One request path per selected item, built by formatPath from the item id.
                for (int i = 0; i < selectedItems.size(); i++) {
                    String url = RequestParams.formatPath("/taoyou/product/tbk/%s/1",
                            new String[]{selectedItems.get(i).getId()});
                    shareImagePaths.add(url);
                }
                imageTask.setListener(new ImageBatchTask.Listener() {
                    @Override
                    public void onSuccess(List<String> list) {

                    }

                    @Override
                    public void onError(String e) {
                        imageTask.cancel();
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        showShortToast(e);
                    }

                    @Override
                    public void onProgress(int index, float percent) {
                        // A percent of 100 marks the end: the dialog closes and any produced paths
                        // go to shareImages. Otherwise the dialog shows a one-based position, e.g.
                        // index 2 of 5 paths shows 3 of 5.
                        if (percent == 100) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            if (imageTask.getImagePaths() != null && !imageTask.getImagePaths().isEmpty()) {
                                shareImages(imageTask.getImagePaths());
                            }
                        } else {
                            dialog.setProgress(index + 1, shareImagePaths.size());
                        }
                    }
                });
                // The start goes through shareRunnable after 300 ms so onDestroy can still remove
                // it.
                if(handler11==null){
                    handler11=new Handler();
                }
                handler11.postDelayed(shareRunnable,300);
            }
        } else if (b.shareLinkButton == v) {//分享集合页-- 文字分享
            if (!selectedItems.isEmpty()) {
                // The link carries the invite code from the login info and the selected ids joined
                // by commas with none trailing, e.g. ids a, b, c give "a,b,c".
                String url = "http://share.shop.example/productList.html?inviteCode=" + LoginManager.getInstance(this).getLoginInfo().getInviteCode() + "&ids=";
                for (int i = 0; i < selectedItems.size(); i++) {
                    url += selectedItems.get(i).getId();
                    if (i != selectedItems.size() - 1) {
                        url += ",";
                    }
                }
                url += "&platformID=91BUY";

                LinkShareDialog dialog = new LinkShareDialog(this);
                // The first selected product's picture serves as the link's thumbnail.
                dialog.setShareLink(selectedItems.get(0).getPictUrl(), url);
                dialog.show();
            } else {
                showShortToast("请选择需要分享的商品");
            }
        } else if (b.questionButton == v) {//常见问题
            CommandQuestionActivity.start(this, FaqProvider.getShareFaqs());
        }
    }

    private void shareImages(List<String> list) {
        ArrayList<Uri> imageUris = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Uri imageUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getMediaUri(this, new File(list.get(i))) : Uri.fromFile(new File(list.get(i)));
            imageUris.add(imageUri);
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        shareIntent.setType("image/*");
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }


    /**
     * Finds the image row whose DATA column equals the absolute path and builds a content Uri from
     * its _ID. With no row, an existing file gets a new row holding that path and the inserted Uri
     * is returned; a missing file returns null.
     */
    public Uri getMediaUri(Context context, File file) {
        String absPath = file.getAbsolutePath();
        Uri uri = null;

        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ", new String[]{absPath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            uri = Uri.withAppendedPath(
                    Uri.parse("content://media/external/images/media"), "" + id);
        } else {
            if (file.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, absPath);
                uri = context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        values);
            } else {
                return null;
            }
        }
        return uri;
    }

    @Override
    protected void onDestroy() {
        // Removing the pending runnable stops a delayed image batch from starting after the
        // activity is destroyed.
        if(handler11!=null){
            handler11.removeCallbacks(shareRunnable);
        }
        super.onDestroy();
    }
}
