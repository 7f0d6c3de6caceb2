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

import java.util.concurrent.Callable;

import unnamed.LoginManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The voucher tab with user 1001 logged in: exchange codes, using a card, the records and a
 * recharge, against the server stand-in's vouchers.
 */
public class VoucherTest extends ServerTestBase {
    private JsonObject user;
    private MainActivity main;

    @Before
    public void openTheVoucherTab() {
        user = server.store.list("users").get(0);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.add("data", user.deepCopy());
        assertTrue(LoginManager.getInstance(app).handleLoginResult(answer.toString(), false));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bottomBar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.root_content).getParent()).getChildAt(1);
        bottomBar.getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the server's answers make the condition true (at most 10 s). */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("not in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Opens the screen the last click started. */
    private <T extends Activity> T opened(Class<T> screen) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private Dialog exchange(String code) {
        main.findViewById(R.id.tv_pay_with_card).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input_code)).setText(code);
        dialog.findViewById(R.id.tv_confirm).performClick();
        return dialog;
    }

    /** The texts a list shows, row by row. */
    private static String rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            collect(list.getChildAt(i), texts);
            texts.append('\n');
        }
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append(' ');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void anExchangeCodeRaisesTheBalanceOnceAndShowsAsARecharge() throws Exception {
        final int before = user.get("vouchers").getAsInt();
        exchange("DXK10-2019");
        final String raised = String.valueOf(before + 10);
        waitFor(() -> text(main, R.id.tv_voucher).equals(raised));
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_desc)).getText().toString().startsWith("恭喜你获得10元"));

        exchange("DXK10-2019");
        waitFor(() -> "兑换码已被使用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 10, user.get("vouchers").getAsInt());
        assertEquals(raised, text(main, R.id.tv_voucher));

        // 充值记录 lists the recharge
        main.findViewById(R.id.fl_recharge_record).performClick();
        Activity records = opened(ReplaceRecordActivity.class);
        assertEquals("充值记录", records.getTitle().toString());
        RecyclerView list = records.findViewById(R.id.recycle);
        waitFor(() -> rows(list).contains("兑换码兑换"));
        assertTrue(rows(list).contains("+10.00"));
    }

    @Test
    public void usingACardPaysFromTheBalanceAndShowsAsSpending() throws Exception {
        user.addProperty("vouchers", 30);
        main.findViewById(R.id.fl_my_replace_card).performClick();
        Activity cards = opened(MyReplaceCardActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = cards.findViewById(R.id.recycle);
        waitFor(() -> rows(list).contains("无线鼠标"));

        list.getChildAt(0).findViewById(R.id.tv_goto_use).performClick();
        final JsonObject card = server.store.data.getAsJsonObject("vouchers").getAsJsonArray("cards").get(0).getAsJsonObject();
        waitFor(() -> "已使用".equals(card.get("status").getAsString()));
        assertEquals(20, user.get("vouchers").getAsInt());

        // used once only
        list.getChildAt(0).findViewById(R.id.tv_goto_use).performClick();
        waitFor(() -> "该代金券已使用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20, user.get("vouchers").getAsInt());

        // 消费记录 lists the spending
        main.findViewById(R.id.fl_charging_record).performClick();
        Activity records = opened(ReplaceRecordActivity.class);
        assertEquals("消费记录", records.getTitle().toString());
        RecyclerView spending = records.findViewById(R.id.recycle);
        waitFor(() -> rows(spending).contains("使用代金券：无线鼠标"));
        assertTrue(rows(spending).contains("-10.00"));
    }

    @Test
    public void aRechargeMakesAnOrderThatStaysUnpaid() throws Exception {
        final int before = user.get("vouchers").getAsInt();
        main.findViewById(R.id.tv_go_to_pay).performClick();
        RechargeActivity recharge = opened(RechargeActivity.class);
        RecyclerView grid = recharge.findViewById(R.id.recycle);
        // the config's denominations, yuan30 (price 0) left out
        waitFor(() -> grid.getAdapter().getItemCount() == 7);
        assertTrue(rows(grid).contains("10元 售价1000分"));

        grid.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        recharge.findViewById(R.id.tv_recharge).performClick();
        waitFor(() -> text(recharge, R.id.tv_toast).startsWith("支付未完成"));

        JsonElement order = server.store.data.getAsJsonObject("vouchers").getAsJsonArray("payOrders").get(0);
        assertEquals(10, order.getAsJsonObject().get("money").getAsInt());
        assertEquals(1000, order.getAsJsonObject().get("price").getAsInt());
        assertEquals("unpaid", order.getAsJsonObject().get("status").getAsString());
        assertEquals(before, user.get("vouchers").getAsInt());
    }
}
