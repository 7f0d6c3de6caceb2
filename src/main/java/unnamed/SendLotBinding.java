/*
 * Maps the thirty-one tagged views of the layout tagged layout/activity_send_lot_0, plus its outer
 * view, into typed fields. Among them are a sticky nav container, two tab rows, a pull-to-refresh
 * list with header and footer, state views, mask views and a bottom action bar. The constructor
 * passes the id-to-slot table to mapBindings, casts each slot and then calls invalidateAll. The
 * dirty flag is shared by invalidateAll, hasPendingBindings and executeBindings. With no variables
 * bound, executeBindings only resets that flag to 0. bind() guards construction with a tag check.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calratra.hs.R;
import com.calratra.hs.core_base.view.refresh.EmptyView;
import com.calratra.hs.core_base.view.refresh.NetErrorView;
import com.calratra.hs.core_base.view.refresh.NormalFooterView;
import com.calratra.hs.core_base.view.refresh.NormalHeaderView;
import com.calratra.hs.user.sendlot.widget.StickyNavLayout;
import com.ybao.pullrefreshview.layout.PullRefreshLayout;

public class SendLotBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        // The field names often differ from these ids, so match a field to its view by slot
        // number. For example, fl_send_rule at slot 4 is questionButton, ll_big_type at 6 is
        // subjectTab, ll_min_type at 9 is catTab and iv_all_choose_tell at 31 is limitTipView.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.sticky_nav, 1);
        viewsWithIds.put(R.id.fl_comeback_btn, 2);
        viewsWithIds.put(R.id.iv_title_comeback_btn, 3);
        viewsWithIds.put(R.id.fl_send_rule, 4);
        viewsWithIds.put(R.id.iv_title_send_rule, 5);
        viewsWithIds.put(R.id.ll_big_type, 6);
        viewsWithIds.put(R.id.tv_big_type, 7);
        viewsWithIds.put(R.id.iv_big_type_drop_down, 8);
        viewsWithIds.put(R.id.ll_min_type, 9);
        viewsWithIds.put(R.id.tv_min_type, 10);
        viewsWithIds.put(R.id.iv_min_type, 11);
        viewsWithIds.put(R.id.view_popu_line, 12);
        // Slots 13 to 16 cover the pull-to-refresh container, its header, its footer and the
        // RecyclerView. Each one is cast to its own type in the constructor.
        viewsWithIds.put(R.id.refreshLayout, 13);
        viewsWithIds.put(R.id.header, 14);
        viewsWithIds.put(R.id.footer, 15);
        viewsWithIds.put(R.id.recycle, 16);
        viewsWithIds.put(R.id.empty_view, 17);
        viewsWithIds.put(R.id.net_err_view, 18);
        viewsWithIds.put(R.id.view_bg, 19);
        viewsWithIds.put(R.id.ll_bottom, 20);
        viewsWithIds.put(R.id.ll_all_choose, 21);
        viewsWithIds.put(R.id.iv_all_choose, 22);
        viewsWithIds.put(R.id.tv_all_choose, 23);
        viewsWithIds.put(R.id.tv_has_choose, 24);
        viewsWithIds.put(R.id.ll_clean_choose, 25);
        viewsWithIds.put(R.id.iv_clean_choose, 26);
        viewsWithIds.put(R.id.tv_clean_choose, 27);
        // Slot 28, tv_one_key_send, becomes shareImageButton, and slot 29, tv_collect_send,
        // becomes shareLinkButton. The names do not follow the ids.
        viewsWithIds.put(R.id.tv_one_key_send, 28);
        viewsWithIds.put(R.id.tv_collect_send, 29);
        viewsWithIds.put(R.id.bg_bottom, 30);
        viewsWithIds.put(R.id.iv_all_choose_tell, 31);
    }

    /**
     * This flag is read and changed only while holding the object's lock.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final View headerMask;
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final FrameLayout backButton;
    @NonNull
    public final FrameLayout questionButton;
    @NonNull
    public final NormalFooterView footerView;
    @NonNull
    public final NormalHeaderView headerView;
    @NonNull
    public final ImageView selectAllIcon;
    @NonNull
    public final ImageView limitTipView;
    @NonNull
    public final ImageView bigTypeDropIcon;
    @NonNull
    public final ImageView cleanChooseIcon;
    @NonNull
    public final ImageView minTypeIcon;
    @NonNull
    public final ImageView titleComebackIcon;
    @NonNull
    public final ImageView titleSendRuleIcon;
    @NonNull
    public final LinearLayout selectAllButton;
    @NonNull
    public final LinearLayout subjectTab;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final LinearLayout clearButton;
    @NonNull
    public final LinearLayout catTab;
    /**
     * This field is private. The outer FrameLayout from slot 0 is not exposed as a public field.
     */
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final NetErrorView netErrorView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final PullRefreshLayout refreshLayout;
    @NonNull
    public final StickyNavLayout scrollableLayout;
    @NonNull
    public final TextView allChooseText;
    @NonNull
    public final TextView subjectText;
    @NonNull
    public final TextView cleanChooseText;
    @NonNull
    public final TextView shareLinkButton;
    @NonNull
    public final TextView selectedCountText;
    @NonNull
    public final TextView catText;
    @NonNull
    public final TextView shareImageButton;
    @NonNull
    public final View contentMask;
    @NonNull
    public final View popupAnchor;


    public SendLotBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 32 is the highest slot, 31 for iv_all_choose_tell, plus one. Any id put beyond
        // 31 needs this number raised to match.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 32, includes, viewsWithIds);
        // headerMask reads slot 30 (bg_bottom) as a plain View. contentMask below reads
        // slot 19 (view_bg). The two are separate views.
        this.headerMask = (View) bindings[30];
        this.emptyView = (EmptyView) bindings[17];
        this.backButton = (FrameLayout) bindings[2];
        this.questionButton = (FrameLayout) bindings[4];
        this.footerView = (NormalFooterView) bindings[15];
        this.headerView = (NormalHeaderView) bindings[14];
        this.selectAllIcon = (ImageView) bindings[22];
        // Slot 31, the id iv_all_choose_tell, must be an ImageView.
        this.limitTipView = (ImageView) bindings[31];
        this.bigTypeDropIcon = (ImageView) bindings[8];
        this.cleanChooseIcon = (ImageView) bindings[26];
        this.minTypeIcon = (ImageView) bindings[11];
        this.titleComebackIcon = (ImageView) bindings[3];
        this.titleSendRuleIcon = (ImageView) bindings[5];
        this.selectAllButton = (LinearLayout) bindings[21];
        this.subjectTab = (LinearLayout) bindings[6];
        this.bottomLayout = (LinearLayout) bindings[20];
        this.clearButton = (LinearLayout) bindings[25];
        this.catTab = (LinearLayout) bindings[9];
        // Slot 0 is cast to FrameLayout, so the layout's outer element must be a FrameLayout. Its
        // tag is then cleared.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.netErrorView = (NetErrorView) bindings[18];
        this.recyclerView = (RecyclerView) bindings[16];
        this.refreshLayout = (PullRefreshLayout) bindings[13];
        // Slot 1, the id sticky_nav, must be a StickyNavLayout. Slot 13 above must be a
        // PullRefreshLayout.
        this.scrollableLayout = (StickyNavLayout) bindings[1];
        this.allChooseText = (TextView) bindings[23];
        this.subjectText = (TextView) bindings[7];
        this.cleanChooseText = (TextView) bindings[27];
        this.shareLinkButton = (TextView) bindings[29];
        this.selectedCountText = (TextView) bindings[24];
        this.catText = (TextView) bindings[10];
        this.shareImageButton = (TextView) bindings[28];
        this.contentMask = (View) bindings[19];
        // Slot 12, the id view_popu_line, is kept as a plain View, so any widget type is accepted
        // there.
        this.popupAnchor = (View) bindings[12];
        setRootTag(root);
        // This call is last, so the rebind it requests finds every field assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // The method returns true from the first construction until executeBindings stores
                // 0.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bound variables; only the dirty flags are cleared.
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static SendLotBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag string is compared first, because the constructor casts the slots without
        // checking their types.
        if (!"layout/activity_send_lot_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SendLotBinding(bindingComponent, view);
    }
}
