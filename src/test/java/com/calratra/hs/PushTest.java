/*
 * Drives the app's push handling by sending the broadcasts that carry the JPush message, title and
 * extra JSON, then draining the main looper so receivers and the work they post finish before any
 * assertion. The helpers share the application's queue of started activities: opened pops the
 * oldest started intent, checks its class and builds that screen, so a test clears the queue
 * before the click whose screen it expects. Rows and tabs are read from the notices screen after
 * its list is laid out. The tests cover a stored text push, a NOTIFY money command awaited by
 * polling the login info, and a red packet push with its dialog and tapped notification.
 */
package com.calratra.hs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calratra.hs.home.activity.MainActivity;
import com.calratra.hs.notice.SystemNoticeActivity;
import com.calratra.hs.saledetail.SaleDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import unnamed.JPushDataStore;
import unnamed.LoginManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pushes as the JPush SDK hands them to the app (its broadcasts to _91_JPushMessageReceiver):
 * notices kept and shown, NOTIFY commands that refresh from the server, tapped notifications.
 */
public class PushTest extends ServerTestBase {
    /**
     * The action for a push as it arrives; OPENED below is the action for a notification the user
     * tapped.
     */
    private static final String MESSAGE = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    private static final String OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    /**
     * Puts the same text in both the message and the notification title, so one helper serves both
     * actions.
     */
    private void push(String action, String text, String extras) {
        Intent intent = new Intent(action);
        // Setting the package limits delivery to this app's own receivers.
        intent.setPackage(app.getPackageName());
        intent.putExtra("cn.jpush.android.MESSAGE", text);
        intent.putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", text);
        intent.putExtra("cn.jpush.android.EXTRA", extras);
        app.sendBroadcast(intent);
        // Idling the main looper runs the queued delivery and whatever the receiver posted, so
        // callers can assert right away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the app started last, built from its intent. */
    private <T extends Activity> T opened(Class<T> screen) {
        // Takes the oldest started intent not yet read, so earlier starts must have been read or
        // cleared for the class check to hold.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building with the started intent itself gives the screen the extras the app put into it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private void logIn() {
        // The login handling gets a deep copy, so it works on its own object rather than the
        // record the server serves.
        logInAs(server.store.list("users").get(0).deepCopy());
    }

    private static View tab(Activity notices, int kind, int id) {
        // Child kind of the notice_classify bar is one tab (0 holds text pushes and 1 red packet
        // ones, as these tests use it); id picks a view inside that tab, such as its red point.
        return ((ViewGroup) notices.findViewById(R.id.notice_classify)).getChildAt(kind).findViewById(id);
    }

    private static View firstRow(Activity notices) {
        RecyclerView list = notices.findViewById(R.id.notice_list);
        // The list is measured and laid out at 1080 by 1920 so its adapter binds rows; before that
        // it has no child to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }

    @Test
    public void aTextPushIsKeptUnreadAndOpeningItMarksItReadAndFollowsItsLink() {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.root_content).getParent()).getChildAt(1)).getChildAt(5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView unread = main.findViewById(R.id.tv_notice_unread_num);
        assertEquals(View.INVISIBLE, unread.getVisibility());

        // A TEXT push with a uri is kept as an unread notice, so the badge turns visible and shows
        // 1.
        push(MESSAGE, "新品上架", "{\"pushType\":\"TEXT\",\"content\":\"纯棉T恤返利5元\",\"uri\":\"product/p1\"}");
        assertEquals(View.VISIBLE, unread.getVisibility());
        assertEquals("1", unread.getText().toString());
        // Starts from before the push are dropped so opened reads the notices screen this click
        // starts.
        shadowOf(app).clearNextStartedActivities();
        main.findViewById(R.id.fl_go_to_notice).performClick();
        Activity notices = opened(SystemNoticeActivity.class);
        // Only the text tab, index 0, carries a red point, since the one notice is a text one.
        assertEquals(View.VISIBLE, tab(notices, 0, R.id.red_point).getVisibility());
        assertEquals(View.INVISIBLE, tab(notices, 1, R.id.red_point).getVisibility());
        View row = firstRow(notices);
        assertEquals("新品上架", ((TextView) row.findViewById(R.id.tv_notice_title)).getText().toString());
        assertEquals("纯棉T恤返利5元", ((TextView) row.findViewById(R.id.tv_notice_content)).getText().toString());

        ((ViewGroup) row).getChildAt(0).performClick();
        // Tapping the row marks the notice read, leaving no unread one, and its uri product/p1
        // starts the sale detail screen.
        assertEquals(0, JPushDataStore.getInstance(app).countByReadState(false));
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(SaleDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void aMoneyCommandRefreshesTheMoneyFromTheServerAndKeepsNoNotice() throws Exception {
        logIn();
        JsonObject user = server.store.list("users").get(0);
        user.addProperty("money", "42.50");
        user.addProperty("totalMoney", "60.00");

        // The server's user record was changed first, so the refresh this money command triggers
        // returns 42.50 and 60.00.
        push(MESSAGE, "", "{\"pushType\":\"NOTIFY\",\"cmdType\":\"money\"}");
        // The refresh answers off the main thread, so the loop idles the main looper and yields
        // until the stored money matches, failing after 10 seconds.
        long end = System.currentTimeMillis() + 10000;
        while (!"42.50".equals(LoginManager.getInstance(app).getLoginInfo().getMoney())) {
            if (System.currentTimeMillis() > end) {
                fail("money not refreshed in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertEquals("60.00", LoginManager.getInstance(app).getLoginInfo().getTotalMoney());
        // A command is not kept as a notice, so the unread count stays 0.
        assertEquals(0, JPushDataStore.getInstance(app).countByReadState(false));
    }

    @Test
    public void aRedPacketPushShowsItsAmountAndItsNotificationOpensTheRedPacketNotices() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(app).clearNextStartedActivities();
        String extras = "{\"pushType\":\"HB_TEXT\",\"content\":\"邀请好友得红包\",\"money\":\"5.00\"}";
        push(MESSAGE, "红包到账", extras);
        // An HB_TEXT push opens a dialog whose tv_hongbao view shows the extra's money.
        assertEquals("5.00", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_hongbao)).getText().toString());

        // The same extras under OPENED stand for tapping that notification, which starts the
        // notices screen.
        push(OPENED, "红包到账", extras);
        Activity notices = opened(SystemNoticeActivity.class);
        // The red packet tab, index 1, is the selected one and carries the red point.
        assertEquals(View.VISIBLE, tab(notices, 1, R.id.item_name_s).getVisibility());
        assertEquals(View.VISIBLE, tab(notices, 1, R.id.red_point).getVisibility());
        assertEquals("邀请好友得红包", ((TextView) firstRow(notices).findViewById(R.id.tv_notice_content)).getText().toString());

        // tapped while the notices screen is on top: it switches to the notice's kind and opens its link
        push(OPENED, "新品上架", "{\"pushType\":\"TEXT\",\"content\":\"纯棉T恤返利5元\",\"uri\":\"product/p1\"}");
        // The text tab, index 0, becomes the selected one.
        assertEquals(View.VISIBLE, tab(notices, 0, R.id.item_name_s).getVisibility());
        assertEquals(SaleDetailActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
