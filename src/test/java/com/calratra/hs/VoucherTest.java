/*
 * Exercises the voucher tab against the server's stored users and vouchers. Each test logs in as
 * the first user and keeps that server record in user, so assertions read the balance the server
 * holds while the app works on a deep copy. openTheVoucherTab builds the main screen and must run
 * before exchange and the record clicks, which use the main field it sets; screens started by
 * clicks are popped from the started-activity queue by opened. Answers are awaited with waitFor,
 * which polls the main looper until a screen text, a toast or a stored server value matches.
 */
package com.calratra.hs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calratra.hs.home.activity.MainActivity;
import com.calratra.hs.replacecashcard.mycard.view.MyReplaceCardActivity;
import com.calratra.hs.replacecashcard.recharge.RechargeActivity;
import com.calratra.hs.replacecashcard.record.ReplaceRecordActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The voucher tab with user 1001 logged in: exchange codes, using a card, the records and a
 * recharge, against the server stand-in's vouchers.
 */
public class VoucherTest extends ServerTestBase {
    /**
     * The server's own record, so changes made here are what the server answers, and its balance
     * shows what the server charged.
     */
    private JsonObject user;
    private MainActivity main;

    @Before
    public void logIn() {
        user = server.store.list("users").get(0);
        logInAs(user.deepCopy());
    }

    /** The main screen on its voucher tab; returns the tab's button. */
    private TextView openTheVoucherTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The root content's parent holds the bottom bar as its second child.
        ViewGroup bottomBar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.root_content).getParent()).getChildAt(1);
        // The bar's fifth entry is the voucher tab.
        bottomBar.getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returned as a TextView so a test can read the marker in its compound drawables.
        return (TextView) bottomBar.getChildAt(4);
    }

    /** Opens the screen the last click started. */
    private <T extends Activity> T opened(Class<T> screen) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Opens the code dialog, types the code and confirms; it does not wait for the answer, so
     * callers follow with waitFor.
     */
    private Dialog exchange(String code) {
        main.findViewById(R.id.tv_pay_with_card).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input_code)).setText(code);
        dialog.findViewById(R.id.tv_confirm).performClick();
        return dialog;
    }

    @Test
    public void anExchangeCodeRaisesTheBalanceOnceAndShowsAsARecharge() throws Exception {
        final int before = user.get("vouchers").getAsInt();
        openTheVoucherTab();
        exchange("DXK10-2019");
        // With a stored balance of 20, for example, the screen is expected to show 30.
        final String raised = String.valueOf(before + 10);
        waitFor(() -> text(main, R.id.tv_voucher).equals(raised));
        // The latest dialog is now the success one, not the code dialog.
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_desc)).getText().toString().startsWith("恭喜你获得10元"));

        // The same code again is refused with a toast, and both the server balance and the screen
        // stay raised by 10 only.
        exchange("DXK10-2019");
        waitFor(() -> ShadowToast.showedToast("兑换码已被使用"));
        assertEquals(before + 10, user.get("vouchers").getAsInt());
        assertEquals(raised, text(main, R.id.tv_voucher));

        // 充值记录 lists the recharge
        main.findViewById(R.id.fl_recharge_record).performClick();
        Activity records = opened(ReplaceRecordActivity.class);
        assertEquals("充值记录", records.getTitle().toString());
        RecyclerView list = records.findViewById(R.id.recycle);
        waitFor(() -> rows(list, 1920).contains("兑换码兑换"));
        // The recharge row shows the amount as +10.00.
        assertTrue(rows(list, 1920).contains("+10.00"));
    }

    @Test
    public void usingACardPaysFromTheBalanceAndShowsAsSpending() throws Exception {
        // A balance of 30 is set so that using the 10 card leaves 20.
        user.addProperty("vouchers", 30);
        // a new card was pushed (vouchersOrder): the tab and its card entry are marked till the cards open
        app.getSharedPreferences("config", 0).edit().putBoolean("vouchersOrder", true).putBoolean("vouchersOrderItem", true).commit();
        TextView voucherTab = openTheVoucherTab();
        // Index 2 of the compound drawables is the right one, the tab's new-card marker.
        assertNotNull(voucherTab.getCompoundDrawables()[2]);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_new_coupon).getVisibility());
        main.findViewById(R.id.fl_my_replace_card).performClick();
        // Clicking the card entry clears both markers before the cards screen is even built.
        assertNull(voucherTab.getCompoundDrawables()[2]);
        assertEquals(View.GONE, main.findViewById(R.id.iv_new_coupon).getVisibility());
        Activity cards = opened(MyReplaceCardActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = cards.findViewById(R.id.recycle);
        waitFor(() -> rows(list, 1920).contains("无线鼠标"));

        // The first row's use button, for the first card the server stores.
        list.getChildAt(0).findViewById(R.id.tv_goto_use).performClick();
        final Dialog buying = ShadowDialog.getLatestDialog();
        final JsonObject card = server.store.data.getAsJsonObject("vouchers").getAsJsonArray("cards").get(0).getAsJsonObject();
        // the server took the card and the app went on to the (stand-in) trade page
        waitFor(() -> "已使用".equals(card.get("status").getAsString()) && !buying.isShowing());
        // 30 less the card's 10 leaves 20 on the server.
        assertEquals(20, user.get("vouchers").getAsInt());

        // used once only
        list.getChildAt(0).findViewById(R.id.tv_goto_use).performClick();
        // The same card again is refused with a toast and the balance stays at 20.
        waitFor(() -> ShadowToast.showedToast("该代金券已使用"));
        assertEquals(20, user.get("vouchers").getAsInt());

        // 消费记录 lists the spending
        main.findViewById(R.id.fl_charging_record).performClick();
        Activity records = opened(ReplaceRecordActivity.class);
        assertEquals("消费记录", records.getTitle().toString());
        RecyclerView spending = records.findViewById(R.id.recycle);
        waitFor(() -> rows(spending, 1920).contains("使用代金券：无线鼠标"));
        // The spending row shows the amount as -10.00.
        assertTrue(rows(spending, 1920).contains("-10.00"));
    }

    @Test
    public void aRechargeMakesAnOrderThatStaysUnpaid() throws Exception {
        final int before = user.get("vouchers").getAsInt();
        openTheVoucherTab();
        main.findViewById(R.id.tv_go_to_pay).performClick();
        RechargeActivity recharge = opened(RechargeActivity.class);
        RecyclerView grid = recharge.findViewById(R.id.recycle);
        // the config's denominations, yuan30 (price 0) left out
        waitFor(() -> grid.getAdapter().getItemCount() == 7);
        // A cell reads as its face value and its price in fen, 10 yuan selling for 1000.
        assertTrue(rows(grid, 1920).contains("10元 售价1000分"));

        // The fourth cell is selected; the order it makes is checked below as 10 yuan priced 1000.
        grid.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        recharge.findViewById(R.id.tv_recharge).performClick();
        // the screen's toast, over its window
        waitFor(() -> recharge.findViewById(R.id.tv_toast) != null && text(recharge, R.id.tv_toast).startsWith("支付未完成"));

        // The first pay order the server stored, made by this recharge.
        JsonElement order = server.store.data.getAsJsonObject("vouchers").getAsJsonArray("payOrders").get(0);
        assertEquals(10, order.getAsJsonObject().get("money").getAsInt());
        assertEquals(1000, order.getAsJsonObject().get("price").getAsInt());
        assertEquals("unpaid", order.getAsJsonObject().get("status").getAsString());
        // The order stays unpaid, so the balance is unchanged.
        assertEquals(before, user.get("vouchers").getAsInt());
    }
}
