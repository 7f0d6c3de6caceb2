/*
 * Checks the order screens for the first stored user, user 1001, through Robolectric. A bare host
 * activity starts each screen, opened builds it from the recorded intent, and lists are read with
 * the base class's rows and waitFor helpers once the server has answered. Taobao orders are split
 * across ViewPager tabs by status. PDD orders are chosen with a status picker that moves the same
 * pager. An order number searched from the Taobao screen is claimed for the user and kept in the
 * search history. The order helper looks orders up by id in the server store, to check what the
 * server saved.
 */
package com.calratra.hs.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calratra.hs.R;
import com.calratra.hs.ServerTestBase;
import com.calratra.hs.order.pddorder.PddOrderAcitivity;
import com.calratra.hs.order.tborder.TBOrderAcitivity;
import com.calratra.hs.order.tborder.search.SearchOrderActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import unnamed.ApiConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The order screens as the Mine tab opens them, with user 1001 logged in, against the server
 * stand-in's orders: each lists the user's own orders of its platform by status tab; an order
 * number is claimed from the Taobao screen's search.
 */
public class OrdersTest extends ServerTestBase {
    /**
     * Bare activity that serves as the caller for the screens' static start methods.
     */
    private Activity host;

    @Before
    public void logIn() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // Logs in with a deep copy of the first stored user, so the store's own object is not the
        // one passed in.
        logInAs(server.store.list("users").get(0).deepCopy());
    }

    /** Opens the screen the last click or start asked for. */
    private <T extends Activity> T opened(Class<T> screen) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The order list of the pager's page. */
    private static RecyclerView page(Activity screen, int position) {
        ViewPager pager = screen.findViewById(R.id.viewpager);
        // Matches the tag format FragmentPagerAdapter gives its pages: for a pager with id 42,
        // page 1 is tagged android:switcher:42:1.
        String tag = "android:switcher:" + pager.getId() + ":" + position;
        // The page's fragment must already exist, or findFragmentByTag returns null. For that
        // reason tests idle or wait after changing pages.
        return ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.recycle);
    }

    private static JsonObject order(String orderId) {
        // Scans every stored order. An unknown id throws an AssertionError naming it, so the test
        // fails at once instead of going on with null.
        for (JsonObject order : server.store.list("orders")) {
            if (order.get("orderID").getAsString().equals(orderId)) {
                return order;
            }
        }
        throw new AssertionError(orderId);
    }

    @Test
    public void taobaoOrdersListTheUsersOwnByStatusTab() throws Exception {
        TBOrderAcitivity.start(host);
        Activity orders = opened(TBOrderAcitivity.class);
        // 已付款: the user's paid Taobao order; not another user's, a settled one or a PDD one
        waitFor(() -> rows(page(orders, 0), 1920).contains("纯棉T恤"));
        String paid = rows(page(orders, 0), 1920);
        assertFalse(paid.contains("保温杯") || paid.contains("坚果礼盒") || paid.contains("拼团"));

        ((ViewPager) orders.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Changing the page makes the pager create page 1's fragment on the main looper, and
        // page(orders, 1) can only find it after that has run.
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> rows(page(orders, 1), 1920).contains("坚果礼盒"));
        assertFalse(rows(page(orders, 1), 1920).contains("纯棉T恤"));
    }

    @Test
    public void pddOrdersListTheUsersOwnOfTheStatusPicked() throws Exception {
        PddOrderAcitivity.start(host);
        Activity orders = opened(PddOrderAcitivity.class);
        // the status picker: 已支付
        orders.findViewById(R.id.fl_open_select_type).performClick();
        RecyclerView statuses = orders.findViewById(R.id.select_view).findViewById(R.id.recycle);
        // Lays out the picker list first so its rows exist and getChildAt(1) is not null.
        rows(statuses, 1920);
        // Picker row 1 is the status that maps to pager page 1, as the next assertion checks.
        statuses.getChildAt(1).performClick();
        // 200 ms of looper time lets the pager's move to the picked page settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, ((ViewPager) orders.findViewById(R.id.viewpager)).getCurrentItem());

        waitFor(() -> rows(page(orders, 1), 1920).contains("拼团 抽纸24包"));
        String paid = rows(page(orders, 1), 1920);
        assertFalse(paid.contains("拼团 洗衣液") || paid.contains("纯棉T恤"));
    }

    @Test
    public void aClaimedOrderJoinsTheListAndItsNumberTheHistory() throws Exception {
        TBOrderAcitivity.start(host);
        Activity orders = opened(TBOrderAcitivity.class);
        ((ViewGroup) orders.findViewById(R.id.title_btbar)).getChildAt(0).performClick();
        SearchOrderActivity search = opened(SearchOrderActivity.class);

        ((EditText) search.findViewById(R.id.search_keyword)).setText("T1004");
        search.findViewById(R.id.tv_search).performClick();
        waitFor(() -> search.findViewById(R.id.item_order).getVisibility() == View.VISIBLE);
        StringBuilder shown = new StringBuilder();
        collect(search.findViewById(R.id.item_order), shown);
        assertTrue(shown.toString(), shown.toString().contains("无线鼠标"));
        // The claim shows in the store: order T1004 now belongs to user 1001.
        assertEquals("1001", order("T1004").get("userID").getAsString());
        ViewGroup history = search.findViewById(R.id.search_history);
        // The searched number becomes the first entry of the history.
        assertEquals("T1004", ((TextView) history.getChildAt(0)).getText().toString());

        // A fresh Taobao screen fetches again and now lists the claimed order beside the one
        // listed earlier.
        TBOrderAcitivity.start(host);
        Activity again = opened(TBOrderAcitivity.class);
        waitFor(() -> rows(page(again, 0), 1920).contains("无线鼠标"));
        assertTrue(rows(page(again, 0), 1920).contains("纯棉T恤"));
    }

    @Test
    public void anUnknownOrderNumberIsRefused() throws Exception {
        SearchOrderActivity.start(host);
        SearchOrderActivity search = opened(SearchOrderActivity.class);
        ((EditText) search.findViewById(R.id.search_keyword)).setText("T9999");
        search.findViewById(R.id.tv_search).performClick();
        // An unknown number ends on the empty view, while the order card stays gone.
        waitFor(() -> search.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.findViewById(R.id.item_order).getVisibility());
    }

    @Test
    public void aSearchWithoutAnswerOffersItsReload() throws Exception {
        SearchOrderActivity.start(host);
        SearchOrderActivity search = opened(SearchOrderActivity.class);
        ((EditText) search.findViewById(R.id.search_keyword)).setText("T9999");
        // Nothing listens at this address, so the search fails and the network-error view is
        // shown.
        ApiConfig.baseUrl = "http://localhost:1";
        search.findViewById(R.id.tv_search).performClick();
        ViewGroup offline = search.findViewById(R.id.net_err_view);
        waitFor(() -> offline.getVisibility() == View.VISIBLE);
        // While the error view is up, the refresh frame stays hidden.
        assertEquals(View.GONE, search.findViewById(R.id.fl_refresh).getVisibility());

        // Points back at the test server before the retry. Child 1 of the error view is the
        // element clicked to reload, after which the empty view replaces the error view.
        ApiConfig.baseUrl = server.url();
        offline.getChildAt(1).performClick();
        waitFor(() -> search.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, offline.getVisibility());
    }
}
