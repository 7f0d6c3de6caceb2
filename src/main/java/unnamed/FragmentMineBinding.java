/*
 * Holds typed references to the views of one fragment screen, looked up once when the binding is
 * built and kept in public final fields. The static table sViewsWithIds gives each view ID a slot
 * number. The constructor passes that table and a slot count to mapBindings, then casts each slot
 * of the returned array into its field. The single long mDirtyFlags is shared by invalidateAll,
 * hasPendingBindings and executeBindings, always under the instance lock, and records whether a
 * rebind is outstanding. Instances come from bind, which first checks the view's layout tag.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennotia.support.view.CircleImageView;
import com.zennotia.support.view.ObservableScrollView;
import com.calratra.hs.R;
import com.ybao.pullrefreshview.layout.FlingLayout;

public class FragmentMineBinding extends ViewDataBinding {

    /**
     * No included layouts are declared, so null is what mapBindings receives as its includes
     * argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to the array slot the constructor reads it from. Slots run 1 through 47
     * with no gaps or repeats, and slot 0 is left for the top-level view. Adding a view means
     * adding an entry here, raising the count passed to mapBindings, and reading the new slot in
     * the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.ll_info_item, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        sViewsWithIds.put(R.id.iv_coin, 4);
        sViewsWithIds.put(R.id.tv_yu_e, 5);
        sViewsWithIds.put(R.id.tv_save_money, 6);
        sViewsWithIds.put(R.id.tv_get_cash_now, 7);
        sViewsWithIds.put(R.id.tv_user_head, 8);
        sViewsWithIds.put(R.id.iv_user_level, 9);
        sViewsWithIds.put(R.id.ll_mine_tools, 10);
        sViewsWithIds.put(R.id.ll_mark, 11);
        sViewsWithIds.put(R.id.ll_taobao_order, 12);
        sViewsWithIds.put(R.id.iv_my_taobao_order, 13);
        sViewsWithIds.put(R.id.tv_taobao_order_unread_num_unvis, 14);
        sViewsWithIds.put(R.id.tv_taobao_order_unread_num, 15);
        sViewsWithIds.put(R.id.rl_pdd_order, 16);
        sViewsWithIds.put(R.id.rl_pdd_order_2, 17);
        sViewsWithIds.put(R.id.iv_pdd_order_new, 18);
        sViewsWithIds.put(R.id.tv_pdd_order_unread_num, 19);
        sViewsWithIds.put(R.id.rl_my_team, 20);
        sViewsWithIds.put(R.id.ll_my_team, 21);
        sViewsWithIds.put(R.id.iv_my_team, 22);
        sViewsWithIds.put(R.id.ll_tao_points, 23);
        sViewsWithIds.put(R.id.ll_invite_code, 24);
        sViewsWithIds.put(R.id.rl_my_shop91, 25);
        sViewsWithIds.put(R.id.ll_my_shop91, 26);
        sViewsWithIds.put(R.id.iv_my_shop91, 27);
        sViewsWithIds.put(R.id.ll_send_lot, 28);
        sViewsWithIds.put(R.id.ll_send_lot_2, 29);
        sViewsWithIds.put(R.id.ll_bill, 30);
        sViewsWithIds.put(R.id.rl_red_packet_detail, 31);
        sViewsWithIds.put(R.id.rl_red_packet_detail_2, 32);
        sViewsWithIds.put(R.id.ll_news_helper, 33);
        sViewsWithIds.put(R.id.ll_invite_fri, 34);
        sViewsWithIds.put(R.id.ll_suggestion, 35);
        sViewsWithIds.put(R.id.ll_about_app, 36);
        sViewsWithIds.put(R.id.ll_get_new_tips, 37);
        sViewsWithIds.put(R.id.ll_new_guide, 38);
        sViewsWithIds.put(R.id.ll_normal_question, 39);
        sViewsWithIds.put(R.id.ll_user_level, 40);
        sViewsWithIds.put(R.id.ll_title_bar, 41);
        sViewsWithIds.put(R.id.tv_invite_code, 42);
        sViewsWithIds.put(R.id.title_user_head, 43);
        sViewsWithIds.put(R.id.fl_go_to_notice, 44);
        sViewsWithIds.put(R.id.iv_msg, 45);
        sViewsWithIds.put(R.id.tv_notice_unread_num, 46);
        sViewsWithIds.put(R.id.iv_goto_set, 47);
    }
    // views
    @NonNull
    public final FrameLayout flGoToNotice;
    @NonNull
    public final ImageView ivCoin;
    @NonNull
    public final ImageView ivGotoSet;
    @NonNull
    public final ImageView ivMsg;
    @NonNull
    public final ImageView ivMyShop91;
    @NonNull
    public final ImageView ivMyTaobaoOrder;
    @NonNull
    public final ImageView ivMyTeam;
    @NonNull
    public final ImageView ivPddOrderNew;
    @NonNull
    public final ImageView ivUserLevel;
    @NonNull
    public final LinearLayout llAboutApp;
    @NonNull
    public final LinearLayout llBill;
    @NonNull
    public final LinearLayout llGetNewTips;
    @NonNull
    public final LinearLayout llInfoItem;
    @NonNull
    public final LinearLayout llInviteCode;
    @NonNull
    public final LinearLayout llInviteFri;
    @NonNull
    public final LinearLayout llMark;
    @NonNull
    public final LinearLayout llMineTools;
    @NonNull
    public final LinearLayout llMyShop91;
    @NonNull
    public final LinearLayout llMyTeam;
    @NonNull
    public final LinearLayout llNewGuide;
    @NonNull
    public final LinearLayout llNewsHelper;
    @NonNull
    public final LinearLayout llNormalQuestion;
    @NonNull
    public final RelativeLayout llSendLot;
    @NonNull
    public final LinearLayout llSendLot2;
    @NonNull
    public final LinearLayout llSuggestion;
    @NonNull
    public final LinearLayout llTaoPoints;
    @NonNull
    public final LinearLayout llTaobaoOrder;
    @NonNull
    public final FrameLayout llTitleBar;
    @NonNull
    public final LinearLayout llUserLevel;
    @NonNull
    public final RelativeLayout rlMyShop91;
    @NonNull
    public final RelativeLayout rlMyTeam;
    @NonNull
    public final RelativeLayout rlPddOrder;
    @NonNull
    public final LinearLayout rlPddOrder2;
    @NonNull
    public final RelativeLayout rlRedPacketDetail;
    @NonNull
    public final LinearLayout rlRedPacketDetail2;
    @NonNull
    public final FlingLayout flingLayout;
    @NonNull
    public final ObservableScrollView scrollView;
    @NonNull
    public final CircleImageView titleUserHead;
    @NonNull
    public final TextView tvGetCashNow;
    @NonNull
    public final TextView tvInviteCode;
    @NonNull
    public final TextView tvNoticeUnreadNum;
    @NonNull
    public final TextView tvPddOrderUnreadNum;
    @NonNull
    public final TextView tvSaveMoney;
    @NonNull
    public final TextView tvTaobaoOrderUnreadNum;
    @NonNull
    public final TextView tvTaobaoOrderUnreadNumUnvis;
    @NonNull
    public final CircleImageView userHeadImage;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final TextView tvYuE;

    /**
     * Starts at -1L, with every bit set, so the binding counts as dirty even before invalidateAll
     * narrows the value to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentMineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 48 is the highest slot in sViewsWithIds (47) plus one, because slot 0 is also
        // filled. The array is indexed by those slot numbers, so bindings[44] is the view whose ID
        // was put at 44 in the static table.
        final Object[] bindings = mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds);
        this.flGoToNotice = (FrameLayout) bindings[44];
        this.ivCoin = (ImageView) bindings[4];
        this.ivGotoSet = (ImageView) bindings[47];
        this.ivMsg = (ImageView) bindings[45];
        this.ivMyShop91 = (ImageView) bindings[27];
        this.ivMyTaobaoOrder = (ImageView) bindings[13];
        this.ivMyTeam = (ImageView) bindings[22];
        this.ivPddOrderNew = (ImageView) bindings[18];
        this.ivUserLevel = (ImageView) bindings[9];
        this.llAboutApp = (LinearLayout) bindings[36];
        this.llBill = (LinearLayout) bindings[30];
        this.llGetNewTips = (LinearLayout) bindings[37];
        this.llInfoItem = (LinearLayout) bindings[2];
        this.llInviteCode = (LinearLayout) bindings[24];
        this.llInviteFri = (LinearLayout) bindings[34];
        this.llMark = (LinearLayout) bindings[11];
        this.llMineTools = (LinearLayout) bindings[10];
        this.llMyShop91 = (LinearLayout) bindings[26];
        this.llMyTeam = (LinearLayout) bindings[21];
        this.llNewGuide = (LinearLayout) bindings[38];
        this.llNewsHelper = (LinearLayout) bindings[33];
        this.llNormalQuestion = (LinearLayout) bindings[39];
        // llSendLot is read as a RelativeLayout while llSendLot2 is a LinearLayout. Each cast must
        // match the class the layout declares for that ID, or the constructor throws
        // ClassCastException.
        this.llSendLot = (RelativeLayout) bindings[28];
        this.llSendLot2 = (LinearLayout) bindings[29];
        this.llSuggestion = (LinearLayout) bindings[35];
        this.llTaoPoints = (LinearLayout) bindings[23];
        this.llTaobaoOrder = (LinearLayout) bindings[12];
        this.llTitleBar = (FrameLayout) bindings[41];
        this.llUserLevel = (LinearLayout) bindings[40];
        this.rlMyShop91 = (RelativeLayout) bindings[25];
        this.rlMyTeam = (RelativeLayout) bindings[20];
        this.rlPddOrder = (RelativeLayout) bindings[16];
        this.rlPddOrder2 = (LinearLayout) bindings[17];
        this.rlRedPacketDetail = (RelativeLayout) bindings[31];
        this.rlRedPacketDetail2 = (LinearLayout) bindings[32];
        // Slot 0 has no entry in sViewsWithIds. It is read as the FlingLayout and, unlike the top
        // view in the other bindings, it is exposed as a public field.
        this.flingLayout = (FlingLayout) bindings[0];
        // Clears the tag on the slot-0 view; when that is the view passed through bind, this
        // removes the layout string bind just matched.
        this.flingLayout.setTag(null);
        this.scrollView = (ObservableScrollView) bindings[1];
        this.titleUserHead = (CircleImageView) bindings[43];
        this.tvGetCashNow = (TextView) bindings[7];
        this.tvInviteCode = (TextView) bindings[42];
        this.tvNoticeUnreadNum = (TextView) bindings[46];
        this.tvPddOrderUnreadNum = (TextView) bindings[19];
        this.tvSaveMoney = (TextView) bindings[6];
        this.tvTaobaoOrderUnreadNum = (TextView) bindings[15];
        this.tvTaobaoOrderUnreadNumUnvis = (TextView) bindings[14];
        // userHeadImage takes slot 8 and titleUserHead takes slot 43, and both are
        // CircleImageView. Swapping the two indexes would still cast without error, but each field
        // would then hold the other view.
        this.userHeadImage = (CircleImageView) bindings[8];
        this.tvUserName = (TextView) bindings[3];
        this.tvYuE = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores 1 in mDirtyFlags under the lock and calls requestRebind only after leaving the
     * synchronized block. Repeated calls before executeBindings leave the same value, 1, rather
     * than building up.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction, or from the last invalidateAll, until executeBindings resets the
     * flags to 0. The read uses the same lock as every writer.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Snapshots mDirtyFlags and zeroes it in one synchronized step, so a concurrent invalidateAll
     * either lands before the snapshot and is consumed or lands after it and stays pending. No
     * view property is set from the snapshot.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * The string literal is the receiver of equals, so a view with a null tag fails the check and
     * throws a RuntimeException naming the tag, not a NullPointerException. The component is
     * forwarded to the constructor as given.
     */
    @NonNull
    public static FragmentMineBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if (!"layout/fragment_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMineBinding(component, view);
    }

}
