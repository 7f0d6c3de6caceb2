package com.calratra.hs.money;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calratra.hs.R;
import com.calratra.hs.ServerTestBase;
import com.calratra.hs.user.activity.GetMoneyStatusActivity;
import com.calratra.hs.user.bill.BillListActivity;
import com.calratra.hs.user.money.BindOrChangeAlipayActivity;
import com.calratra.hs.user.money.GetMoneyActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import unnamed.LoginManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Money with user 1001 logged in: withdrawing to the bound Alipay account, the bills, binding an
 * account with the SMS code, against the server stand-in's balance.
 */
public class MoneyTest extends ServerTestBase {
    private JsonObject user;
    /** Stands for the Mine tab's screen, which starts these. */
    private Activity mine;

    @Before
    public void logIn() {
        user = server.store.list("users").get(0);
        user.addProperty("money", "12.50");
        user.addProperty("alipay", "pay1001@example.com");
        user.addProperty("realName", "王小明");
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.add("data", user.deepCopy());
        assertTrue(LoginManager.getInstance(app).handleLoginResult(answer.toString(), false));
        mine = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Runs the main looper until the server's answers make the condition true (at most 10 s). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("not in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    /** Opens the screen that the last start from the given screen asked for. */
    static <T extends Activity> T opened(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The texts a list shows, row by row. */
    static String rows(RecyclerView list) {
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

    private GetMoneyActivity withdraw(String amount) {
        GetMoneyActivity.start(mine);
        GetMoneyActivity form = opened(mine, GetMoneyActivity.class);
        ((EditText) form.findViewById(R.id.money_input)).setText(amount);
        form.findViewById(R.id.submit_button).performClick();
        return form;
    }

    @Test
    public void aWithdrawalLowersTheBalanceAndShowsInTheBills() throws Exception {
        GetMoneyActivity form = withdraw("10");
        waitFor(form::isFinishing);
        Activity status = opened(form, GetMoneyStatusActivity.class);
        assertEquals("¥ 10", text(status, R.id.amount_text));
        assertEquals("2.50", user.get("money").getAsString());

        BillListActivity.start(mine);
        RecyclerView bills = opened(mine, BillListActivity.class).findViewById(R.id.recycle);
        waitFor(() -> rows(bills).contains("提现到支付宝 pay1001@example.com"));
        String shown = rows(bills);
        assertTrue(shown, shown.contains("-10.00"));
        assertTrue(shown, shown.indexOf("-10.00") < shown.indexOf("+12.50"));
    }

    @Test
    public void aWithdrawalPastTheBalanceIsRefusedWithTheServersMessage() throws Exception {
        GetMoneyActivity form = withdraw("20");
        waitFor(() -> "可提现余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("12.50", user.get("money").getAsString());
        assertTrue(!form.isFinishing());
    }

    @Test
    public void withoutAnAccountWithdrawingAsksToBindOneAndAWrongCodeIsRefused() throws Exception {
        LoginManager.getInstance(app).getLoginInfo().setAlipay("");
        GetMoneyActivity.start(mine);
        BindOrChangeAlipayActivity bind = opened(mine, BindOrChangeAlipayActivity.class);
        bind.findViewById(R.id.tv_get_check_code).performClick();
        waitFor(() -> server.store.smsCodes.containsKey(user.get("mobile").getAsString()));
        String code = server.store.smsCodes.get(user.get("mobile").getAsString());
        ((EditText) bind.findViewById(R.id.et_input_alipay_acount)).setText("new1001@example.com");

        ((EditText) bind.findViewById(R.id.et_input_check_code)).setText(code.equals("000000") ? "111111" : "000000");
        bind.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("pay1001@example.com", user.get("alipay").getAsString());

        ((EditText) bind.findViewById(R.id.et_input_check_code)).setText(code);
        bind.findViewById(R.id.btn_submit).performClick();
        waitFor(bind::isFinishing);
        assertEquals("new1001@example.com", user.get("alipay").getAsString());
        // bound, the withdrawal form opens
        opened(bind, GetMoneyActivity.class);
    }
}
