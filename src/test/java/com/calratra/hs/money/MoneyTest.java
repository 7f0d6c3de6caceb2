/*
 * Exercises withdrawals, bills, Alipay binding by SMS code, order income filtering, invite-card
 * and batch sharing, and team promotion for the first stored user. Setup writes a balance and a
 * bound account into the stored record before logging in with a copy. It then builds a bare
 * activity that starts every screen, except in the batch-share test. Unlike the mine tests, opened
 * here reads the starts recorded on a given screen, so it must be called with the screen that made
 * the start. Results are checked against the server store, the shown rows and toasts, and the
 * share platform's list of sent items.
 */
package com.calratra.hs.money;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.calratra.hs.R;
import com.calratra.hs.ServerTestBase;
import com.calratra.hs.home.activity.MainActivity;
import com.calratra.hs.user.activity.GetMoneyStatusActivity;
import com.calratra.hs.user.bill.BillListActivity;
import com.calratra.hs.user.money.BindOrChangeAlipayActivity;
import com.calratra.hs.user.money.GetMoneyActivity;
import com.google.gson.JsonObject;

import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.calratra.hs.user.activity.InviteUserActivity;
import com.calratra.hs.user.invitepeople.InvitePeopleAcitivity;
import com.calratra.hs.user.redpacketdetail.RedPacketDetailActivity;
import com.calratra.hs.user.sendlot.SendLotActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import unnamed.LoginManager;
import unnamed.UrlRouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Money and team with user 1001 logged in, opened as the Mine tab opens them: withdrawing to the
 * bound Alipay account, the bills, binding an account with the SMS code, the order income, the
 * invite card, the team and the batch share, against the server stand-in's state.
 */
public class MoneyTest extends ServerTestBase {
    /**
     * The live stored record: server writes to this user, such as balance and alipay, are read
     * from here.
     */
    private JsonObject user;
    /** Stands for the Mine tab's screen, which starts these. */
    private Activity mine;

    @Before
    public void logIn() {
        // External storage is marked mounted before every test because several screens write
        // files.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        user = server.store.list("users").get(0);
        // Set on the stored record before logging in, so the server and the login copy both start
        // with a balance of 12.50 and a bound account.
        user.addProperty("money", "12.50");
        user.addProperty("alipay", "pay1001@example.com");
        user.addProperty("realName", "王小明");
        logInAs(user.deepCopy());
        // A plain activity with no content, used only to start screens and record those starts.
        mine = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens the screen that the last start from the given screen asked for. */
    static <T extends Activity> T opened(Activity from, Class<T> screen) {
        // Reads the next start recorded on the from screen's shadow and consumes it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Starts the withdrawal form, fills in the amount and submits. It returns at once, so each
     * caller decides what outcome to wait for.
     */
    private GetMoneyActivity withdraw(String amount) {
        GetMoneyActivity.start(mine);
        GetMoneyActivity form = opened(mine, GetMoneyActivity.class);
        ((EditText) form.findViewById(R.id.money_input)).setText(amount);
        form.findViewById(R.id.submit_button).performClick();
        return form;
    }

    @Test
    public void aWithdrawalLowersTheBalanceAndShowsInTheBills() throws Exception {
        // 12.50 minus 10 must leave 2.50 on the server and on the status screen.
        GetMoneyActivity form = withdraw("10");
        // The form finishes on success and starts the status screen, which is opened from the
        // form.
        waitFor(form::isFinishing);
        Activity status = opened(form, GetMoneyStatusActivity.class);
        assertEquals("¥ 10", text(status, R.id.amount_text));
        assertEquals("2.50", user.get("money").getAsString());
        assertEquals("¥ 2.50", text(status, R.id.remain_text));

        BillListActivity.start(mine);
        RecyclerView bills = opened(mine, BillListActivity.class).findViewById(R.id.recycle);
        waitFor(() -> rows(bills, 1920).contains("提现到支付宝 pay1001@example.com"));
        String shown = rows(bills, 1920);
        assertTrue(shown, shown.contains("-10.00"));
        // The withdrawal row must be listed above the +12.50 row.
        assertTrue(shown, shown.indexOf("-10.00") < shown.indexOf("+12.50"));
    }

    @Test
    public void aWithdrawalPastTheBalanceIsRefusedWithTheServersMessage() throws Exception {
        // 20 exceeds the 12.50 balance, so the server refuses and its message is shown as the
        // toast.
        GetMoneyActivity form = withdraw("20");
        waitFor(() -> "可提现余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("12.50", user.get("money").getAsString());
        assertTrue(!form.isFinishing());
    }

    @Test
    public void anAmountThatIsNoNumberIsRefusedOnTheForm() throws Exception {
        // A lone dot is not a number, so the form refuses it itself; the toast is checked without
        // waiting.
        GetMoneyActivity form = withdraw(".");
        assertEquals("请输入正确的提现金额", ShadowToast.getTextOfLatestToast());
        assertTrue(!form.isFinishing());
    }

    @Test
    public void withoutAnAccountWithdrawingAsksToBindOneAndAWrongCodeIsRefused() throws Exception {
        // With no local account, starting a withdrawal opens the binding screen instead of the
        // form.
        LoginManager.getInstance(app).getLoginInfo().setAlipay("");
        GetMoneyActivity.start(mine);
        BindOrChangeAlipayActivity bind = opened(mine, BindOrChangeAlipayActivity.class);
        bind.findViewById(R.id.tv_get_check_code).performClick();
        // Waits until the server has issued a code for the user's mobile number, then reads it
        // from the store.
        waitFor(() -> server.store.smsCodes.containsKey(user.get("mobile").getAsString()));
        String code = server.store.smsCodes.get(user.get("mobile").getAsString());
        ((EditText) bind.findViewById(R.id.et_input_alipay_acount)).setText("new1001@example.com");

        ((EditText) bind.findViewById(R.id.et_input_check_code)).setText(code.equals("000000") ? "111111" : "000000");
        bind.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The refused attempt must leave the stored account unchanged.
        assertEquals("pay1001@example.com", user.get("alipay").getAsString());

        ((EditText) bind.findViewById(R.id.et_input_check_code)).setText(code);
        bind.findViewById(R.id.btn_submit).performClick();
        waitFor(bind::isFinishing);
        assertEquals("new1001@example.com", user.get("alipay").getAsString());
        // bound, the withdrawal form opens
        opened(bind, GetMoneyActivity.class);
    }

    /** The list of the pager's page at the given position. */
    private static RecyclerView pageList(FragmentActivity screen, int position) {
        // Takes the fragment at that index in the manager's list and assumes its view exists and
        // holds the recycle list.
        return screen.getSupportFragmentManager().getFragments().get(position).getView().findViewById(R.id.recycle);
    }

    @Test
    public void orderIncomeListsTheOrdersAndFiltersThemByStatus() throws Exception {
        RedPacketDetailActivity.launch(mine, 0);
        RedPacketDetailActivity income = opened(mine, RedPacketDetailActivity.class);
        // The withdrawable amount shown must match the balance set in setup.
        assertEquals("12.50", text(income, R.id.tv_can_get_cash));
        RecyclerView orders = pageList(income, 0);
        waitFor(() -> rows(orders, 1920).contains("坚果礼盒"));
        assertTrue(rows(orders, 1920).contains("纯棉T恤"));

        // 已付款 (the second status, after 全部) asks the server for 订单付款 only
        income.findViewById(R.id.ll_select_type).performClick();
        RecyclerView statuses = income.findViewById(R.id.list_type);
        // Each status row's text ends with a space and a newline, and the first two rows are the
        // ones named in the comment above.
        assertTrue(rows(statuses, 1920).startsWith("全部 \n已付款 \n"));
        statuses.getChildAt(1).performClick();
        // Lets up to 200 ms of delayed main-thread work run so the filter request is sent before
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitFor(() -> !rows(orders, 1920).contains("坚果礼盒"));
        assertTrue(rows(orders, 1920).contains("纯棉T恤"));
    }

    @Test
    public void theInviteCardGoesToWechatAsAnImage() throws Exception {
        InviteUserActivity.start(mine);
        InviteUserActivity invite = opened(mine, InviteUserActivity.class);
        assertEquals(user.get("inviteCode").getAsString(), text(invite, R.id.tv_invite_fri));
        // The QR code is set asynchronously, so sharing waits until the image view has a drawable.
        waitFor(() -> ((ImageView) invite.findViewById(R.id.iv_qr_code)).getDrawable() != null);

        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // The platform's shared list can already hold items, so only entries after this count
        // belong to this click.
        int before = wechat.shared.size();
        invite.findViewById(R.id.tv_share_wechat).performClick();
        waitFor(() -> wechat.shared.size() > before);
        // The shared item must point to an existing file, through its image path or, if that is
        // null, through its image URL.
        assertTrue(new File(wechat.shared.get(before).getImagePath() == null ? wechat.shared.get(before).getImageUrl() : wechat.shared.get(before).getImagePath()).isFile());
    }

    @Test
    public void theTeamListsTheMembersAndADiamondVipPromotesOne() throws Exception {
        // The level is written to the stored record, and logIn is run again to copy it into the
        // login info; that also rebuilds mine.
        user.addProperty("memberLevel", "钻石VIP会员");
        logIn();
        UrlRouter.route(mine, "/userlist");
        InvitePeopleAcitivity team = opened(mine, InvitePeopleAcitivity.class);
        RecyclerView members = pageList(team, 0);
        waitFor(() -> rows(members, 1920).contains("小刚"));
        assertTrue(rows(members, 1920).contains("小红"));
        // The first member at level "1" of this user's team, held so the promotion can be checked
        // on the stored record.
        JsonObject friend = server.store.data.getAsJsonObject("teams").getAsJsonObject("1001").getAsJsonArray("1").get(0).getAsJsonObject();
        View levelUp = members.getChildAt(0).findViewById(R.id.iv_help_fri_level_up);
        // Only the first member shows the promote button; the second does not.
        assertEquals(View.VISIBLE, levelUp.getVisibility());
        assertEquals(View.GONE, members.getChildAt(1).findViewById(R.id.iv_help_fri_level_up).getVisibility());

        levelUp.performClick();
        // The button hides once the server has accepted the promotion.
        waitFor(() -> levelUp.getVisibility() == View.GONE);
        assertEquals("VIP会员", friend.get("memberLevel").getAsString());
    }

    @Test
    public void theBatchShareSharesTheChosenProductsAsALinkAndAsImages() throws Exception {
        // from the Mine tab's 一键发圈 entry
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.root_content).getParent()).getChildAt(1)).getChildAt(5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_send_lot).performClick();
        SendLotActivity batch = opened(main, SendLotActivity.class);
        RecyclerView products = batch.findViewById(R.id.recycle);
        waitFor(() -> rows(products, 1920).contains("坚果礼盒"));
        // Tapping a product image selects it; selecting rows 0 and 2 gives the count of 2 shown
        // next.
        products.getChildAt(0).findViewById(R.id.iv_sale_img).performClick();
        products.getChildAt(2).findViewById(R.id.iv_sale_img).performClick();
        assertEquals("已选2件商品", text(batch, R.id.tv_has_choose));
        // Products 0 and 2 in store order are expected to be the rows just tapped.
        String first = server.store.list("products").get(0).get("itemID").getAsString();
        String third = server.store.list("products").get(2).get("itemID").getAsString();

        batch.findViewById(R.id.tv_collect_send).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_wechat).performClick();
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // The shared link lists the chosen ids comma-separated in selection order, followed by
        // "&".
        waitFor(() -> !wechat.shared.isEmpty() && wechat.shared.get(wechat.shared.size() - 1).getUrl().contains("ids=" + first + "," + third + "&"));

        // the long-image share: each product's picture, from its promotion, to the system sheet
        for (JsonObject product : server.store.list("products")) {
            // Each product gets a picture URL on the test server whose body is a short byte array
            // stored in uploads.
            String picture = server.url() + "/img/" + product.get("itemID").getAsString() + ".png";
            server.store.uploads.put(picture, new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            product.addProperty("pictUrl", picture);
        }
        // the phone's media store, which takes files by path as the app's Android versions did
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) { return null; }
            public String getType(Uri uri) { return "image/png"; }
            // Answers each insert with a URI ending in the hash of the stored file path, so
            // different paths get different URIs.
            public Uri insert(Uri uri, ContentValues values) { return Uri.withAppendedPath(uri, String.valueOf(values.getAsString(MediaStore.Images.Media.DATA).hashCode())); }
            public int delete(Uri uri, String where, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
        });
        batch.findViewById(R.id.tv_one_key_send).performClick();
        // Runs up to 300 ms of delayed main-thread work so the image saving can start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitFor(() -> shadowOf(batch).peekNextStartedActivity() != null);
        // The started intent is a chooser; the send intent it wraps is carried in EXTRA_INTENT.
        Intent sheet = shadowOf(batch).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sheet.getAction());
        // One stream per chosen product, so two images.
        assertEquals(2, sheet.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }
}
