/*
 * Gives typed access to the views of a long scrolling screen: a title bar, a user level, balance
 * and invite counters, an invite code, and four step sections built from layouts, texts, images
 * and plain divider views. bind() accepts only a root whose tag is
 * layout/fragment_get_red_backet_0. The constructor then gets a 46-slot array from mapBindings and
 * casts it slot by slot into the final fields. Nothing is bound from variables, so after
 * construction the object only tracks a dirty flag: invalidateAll() sets it, executeBindings()
 * clears it and hasPendingBindings() reports it, all under the lock on this.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calratra.hs.R;
import com.calratra.hs.home.homeWidget.MultiScrollNumber;

public class FragmentGetRedBacketBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps 45 view ids to slots 1 through 45. Slot 0 is not listed because the constructor reads
     * it as the root ScrollView, which is why mapBindings is asked for 45 + 1 = 46 slots. Adding a
     * view means giving it the next free slot, raising that count and reading the new slot in the
     * constructor.
     */
    @Nullable
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.top_title, 1);
        viewIndexes.put(R.id.tv_user_level, 2);
        viewIndexes.put(R.id.ll_activity_rule, 3);
        viewIndexes.put(R.id.ll_num, 4);
        viewIndexes.put(R.id.ll_to_get_cash, 5);
        viewIndexes.put(R.id.tv_red_packet_yu_e, 6);
        viewIndexes.put(R.id.ll_invite_people_num, 7);
        viewIndexes.put(R.id.tv_invite_num, 8);
        viewIndexes.put(R.id.iv_red_packet_tip, 9);
        viewIndexes.put(R.id.iv_red_packet_img, 10);
        viewIndexes.put(R.id.ll_get_invite_code, 11);
        viewIndexes.put(R.id.tv_invite_code, 12);
        viewIndexes.put(R.id.rl_first_step, 13);
        viewIndexes.put(R.id.tv_first_step, 14);
        viewIndexes.put(R.id.tv_time_first_step, 15);
        viewIndexes.put(R.id.tv_can_get_1_red_packet, 16);
        viewIndexes.put(R.id.rl_sec_step, 17);
        viewIndexes.put(R.id.tv_sec_step, 18);
        viewIndexes.put(R.id.tv_silver_user, 19);
        viewIndexes.put(R.id.tv_silver_finish_shop, 20);
        viewIndexes.put(R.id.tv_can_get_9_red_packet, 21);
        viewIndexes.put(R.id.iv_red_packet_1bei, 22);
        viewIndexes.put(R.id.view_sec_1, 23);
        viewIndexes.put(R.id.tv_gold_user, 24);
        viewIndexes.put(R.id.tv_gold_finish_shop, 25);
        viewIndexes.put(R.id.tv_can_get_3_red_packet, 26);
        viewIndexes.put(R.id.iv_red_packet_3bei, 27);
        viewIndexes.put(R.id.view_sec_2, 28);
        viewIndexes.put(R.id.tv_diamand_user, 29);
        viewIndexes.put(R.id.tv_diamand_finish_shop, 30);
        viewIndexes.put(R.id.tv_can_get_4_5_red_packet, 31);
        viewIndexes.put(R.id.iv_red_packet_4_5bei, 32);
        viewIndexes.put(R.id.rl_third_step, 33);
        viewIndexes.put(R.id.tv_third_step, 34);
        viewIndexes.put(R.id.rl_fourth_step, 35);
        viewIndexes.put(R.id.tv_four_step, 36);
        viewIndexes.put(R.id.tv_share_gold_user, 37);
        viewIndexes.put(R.id.tv_silver_taotoken_finish_shop, 38);
        viewIndexes.put(R.id.tv_can_taotoken_get_3_red_packet, 39);
        viewIndexes.put(R.id.iv_share_get_red_packet_1, 40);
        viewIndexes.put(R.id.view_sec_3, 41);
        viewIndexes.put(R.id.tv_diamand_share_user, 42);
        viewIndexes.put(R.id.tv_diamand_taotoken_finish_shop, 43);
        viewIndexes.put(R.id.tv_diamand_taotoken_get_red_packet, 44);
        viewIndexes.put(R.id.iv_share_get_red_packet_2, 45);
    }

    /**
     * Image fields: the three numbered ones come from slots 22, 27 and 32, the tip and main images
     * from 9 and 10, and the two share images from 40 and 45.
     */
    @NonNull
    public final ImageView redPacket1beiImage;
    @NonNull
    public final ImageView redPacket3beiImage;
    @NonNull
    public final ImageView redPacket45beiImage;
    @NonNull
    public final ImageView redPacketImage;
    @NonNull
    public final ImageView redPacketTipImage;
    @NonNull
    public final ImageView shareGetRedPacket1Image;
    @NonNull
    public final ImageView shareGetRedPacket2Image;
    /**
     * Row containers from slots 3, 4, 5, 7 and 11. This class keeps only their references and sets
     * no values or listeners on them.
     */
    @NonNull
    public final LinearLayout activityRuleLayout;
    @NonNull
    public final LinearLayout getInviteCodeLayout;
    @NonNull
    public final LinearLayout invitePeopleNumLayout;
    @NonNull
    public final LinearLayout numLayout;
    @NonNull
    public final LinearLayout toGetCashLayout;
    /**
     * Root of the tree, read from slot 0. It is private, so only this class uses it directly, and
     * the constructor clears its tag.
     */
    @NonNull
    private final ScrollView rootScrollView;
    /**
     * Step sections: first, second, third and fourth come from slots 13, 17, 33 and 35, and the
     * title bar comes from slot 1.
     */
    @NonNull
    public final RelativeLayout firstStepLayout;
    @NonNull
    public final RelativeLayout fourthStepLayout;
    @NonNull
    public final RelativeLayout secondStepLayout;
    @NonNull
    public final RelativeLayout thirdStepLayout;
    @NonNull
    public final RelativeLayout topTitleLayout;
    /**
     * Each text field is read from the slot given for its id in viewIndexes. For example,
     * canGet9RedPacketText comes from slot 21 and canGet45RedPacketText from slot 31.
     */
    @NonNull
    public final TextView canGet1RedPacketText;
    @NonNull
    public final TextView canGet3RedPacketText;
    @NonNull
    public final TextView canGet45RedPacketText;
    @NonNull
    public final TextView canGet9RedPacketText;
    @NonNull
    public final TextView canTaotokenGet3RedPacketText;
    @NonNull
    public final TextView diamandFinishShopText;
    @NonNull
    public final TextView diamandShareUserText;
    @NonNull
    public final TextView diamandTaotokenFinishShopText;
    @NonNull
    public final TextView diamandTaotokenGetRedPacketText;
    @NonNull
    public final TextView diamandUserText;
    @NonNull
    public final TextView firstStepText;
    @NonNull
    public final TextView fourthStepText;
    @NonNull
    public final TextView goldFinishShopText;
    @NonNull
    public final TextView goldUserText;
    @NonNull
    public final TextView inviteCodeText;
    /**
     * Declared as MultiScrollNumber although its id begins with tv_. The layout must use that type
     * at slot 8, or the constructor's cast throws ClassCastException.
     */
    @NonNull
    public final MultiScrollNumber inviteNumber;
    /**
     * Same rule as inviteNumber, for slot 6.
     */
    @NonNull
    public final MultiScrollNumber redPacketBalance;
    @NonNull
    public final TextView secondStepText;
    @NonNull
    public final TextView shareGoldUserText;
    @NonNull
    public final TextView silverFinishShopText;
    @NonNull
    public final TextView silverTaotokenFinishShopText;
    @NonNull
    public final TextView silverUserText;
    @NonNull
    public final TextView thirdStepText;
    @NonNull
    public final TextView firstStepTimeText;
    @NonNull
    public final TextView userLevelText;
    /**
     * Plain View fields from slots 23, 28 and 41. In slot order, each one sits between two groups
     * of tier texts.
     */
    @NonNull
    public final View firstDivider;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final View thirdDivider;
    /**
     * Starts at -1, with all bits set. hasPendingBindings() is true until executeBindings() resets the flag to zero.
     */
    private long dirtyFlags = -1L;

    public FragmentGetRedBacketBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Each cast below must match the view type the layout declares at that id. Otherwise
        // construction fails with ClassCastException before any later field is set.
        final Object[] bindings = mapBindings(bindingComponent, view, 46, includes, viewIndexes);
        this.canGet1RedPacketText = (TextView) bindings[16];
        this.canGet3RedPacketText = (TextView) bindings[26];
        this.canGet45RedPacketText = (TextView) bindings[31];
        this.canGet9RedPacketText = (TextView) bindings[21];
        this.canTaotokenGet3RedPacketText = (TextView) bindings[39];
        this.diamandFinishShopText = (TextView) bindings[30];
        this.diamandShareUserText = (TextView) bindings[42];
        this.diamandTaotokenFinishShopText = (TextView) bindings[43];
        this.diamandTaotokenGetRedPacketText = (TextView) bindings[44];
        this.diamandUserText = (TextView) bindings[29];
        this.firstDivider = (View) bindings[23];
        this.firstStepLayout = (RelativeLayout) bindings[13];
        this.firstStepText = (TextView) bindings[14];
        this.firstStepTimeText = (TextView) bindings[15];
        this.fourthStepLayout = (RelativeLayout) bindings[35];
        this.fourthStepText = (TextView) bindings[36];
        this.goldFinishShopText = (TextView) bindings[25];
        this.goldUserText = (TextView) bindings[24];
        this.getInviteCodeLayout = (LinearLayout) bindings[11];
        this.inviteCodeText = (TextView) bindings[12];
        this.inviteNumber = (MultiScrollNumber) bindings[8];
        this.activityRuleLayout = (LinearLayout) bindings[3];
        this.invitePeopleNumLayout = (LinearLayout) bindings[7];
        this.numLayout = (LinearLayout) bindings[4];
        this.toGetCashLayout = (LinearLayout) bindings[5];
        this.redPacket1beiImage = (ImageView) bindings[22];
        this.redPacket3beiImage = (ImageView) bindings[27];
        this.redPacket45beiImage = (ImageView) bindings[32];
        this.redPacketBalance = (MultiScrollNumber) bindings[6];
        this.redPacketImage = (ImageView) bindings[10];
        this.redPacketTipImage = (ImageView) bindings[9];
        this.rootScrollView = (ScrollView) bindings[0];
        // The root's tag is cleared only after the array has been returned by mapBindings.
        this.rootScrollView.setTag(null);
        this.secondDivider = (View) bindings[28];
        this.secondStepLayout = (RelativeLayout) bindings[17];
        this.secondStepText = (TextView) bindings[18];
        this.shareGetRedPacket1Image = (ImageView) bindings[40];
        this.shareGetRedPacket2Image = (ImageView) bindings[45];
        this.shareGoldUserText = (TextView) bindings[37];
        this.silverFinishShopText = (TextView) bindings[20];
        this.silverTaotokenFinishShopText = (TextView) bindings[38];
        this.silverUserText = (TextView) bindings[19];
        this.thirdDivider = (View) bindings[41];
        this.thirdStepLayout = (RelativeLayout) bindings[33];
        this.thirdStepText = (TextView) bindings[34];
        this.topTitleLayout = (RelativeLayout) bindings[1];
        this.userLevelText = (TextView) bindings[2];
        setRootTag(view);
        // invalidateAll() leaves dirtyFlags at 1, replacing the initial -1, and requests a rebind
        // once every field is assigned.
        invalidateAll();
    }

    /**
     * The flag is written under the lock. requestRebind() runs after the lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    // True while the dirty flags are still set.
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll() and executeBindings() write under, so a
        // change made on another thread is seen here.
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    // No bound variables; only clears the dirty flags.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentGetRedBacketBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // An untagged view fails this check as well, because equals(null) is false. The exception
        // message then ends in null.
        if (!"layout/fragment_get_red_backet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGetRedBacketBinding(bindingComponent, view);
    }
}
