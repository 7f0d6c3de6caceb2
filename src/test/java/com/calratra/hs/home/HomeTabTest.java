/*
 * Drives the home tab of MainActivity under Robolectric and checks it against server.store, which
 * the tests read for the expected product ids, users and preferences. Each test opens the main
 * screen through openHome and waits with waitFor until the loads reach the RecyclerView. It then
 * taps views and reads the intents queued on the application's shadow. startedActivities both
 * empties that queue and returns it, so tests call it once before tapping to throw away earlier
 * launches. The red-packet tests also rest on the "config" shared preferences, read and written
 * under the keys redpacketDialogShow and shareNum.
 */
package com.calratra.hs.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calratra.hs.R;
import com.calratra.hs.ServerTestBase;
import com.calratra.hs.application.bugly.MainApplication;
import com.calratra.hs.core_base.activity.WebViewActivity;
import com.calratra.hs.core_base.vlayout.BaseVirtualLayoutAdapter;
import com.calratra.hs.core_modle.base.home.HomeListEntity;
import com.calratra.hs.core_modle.receive.home.HomeListItemEntity;
import com.calratra.hs.home.activity.MainActivity;
import com.calratra.hs.home.homeWidget.HomeADView;
import com.calratra.hs.home.homeWidget.ItemSaleSpecialView;
import com.calratra.hs.home.homeWidget.RedPacketButton;
import com.calratra.hs.home.redpacket.DDGetRedPacketActivity;
import com.calratra.hs.saledetail.SaleDetailActivity;
import com.google.gson.JsonObject;
import com.zennotia.common.view.AutoScrollViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import unnamed.RedPacketGetDialog;
import unnamed.LinkShareDialog;
import unnamed.UrlRouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab against the server stand-in: the config's feed, the product pages, the taps on
 * products and banners, and the daily red packet (its dialog, the floating button and the
 * red-packet screen whose prize rises with each share).
 */
public class HomeTabTest extends ServerTestBase {

    /** Opens the main screen from its route; the home tab loads 400 ms after it shows. */
    private MainActivity openHome() throws Exception {
        // The main screen is started through the jump manager from a plain host activity, so the
        // intent under test is the one that route builds; the host's shadow hands it back for a
        // second Robolectric build.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MainApplication.getActivityJumpManager().startMainActivity(host, new Intent());
        Intent intent = shadowOf(host).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Advancing the main looper's clock by 400 ms runs the delayed home-tab load; without it
        // the list stays empty and the waits below see no products.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return main;
    }

    /** The products the list holds, in order. */
    private static List<HomeListItemEntity> products(RecyclerView list) {
        // Each adapter item is a HomeListEntity wrapper; only those whose data is a
        // HomeListItemEntity count as products, so banner, icon and other feed rows are skipped.
        BaseVirtualLayoutAdapter adapter = (BaseVirtualLayoutAdapter) list.getAdapter();
        List<HomeListItemEntity> products = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object data = ((HomeListEntity) adapter.getItem(i)).getData();
            if (data instanceof HomeListItemEntity) {
                products.add((HomeListItemEntity) data);
            }
        }
        return products;
    }

    private static List<String> ids(List<HomeListItemEntity> products) {
        List<String> ids = new ArrayList<>();
        for (HomeListItemEntity product : products) {
            ids.add(product.getId());
        }
        return ids;
    }

    /**
     * Expected ids in the store's order, from inclusive and to exclusive as subList takes them;
     * storeIds(0, 20) is the first page of twenty.
     */
    private List<String> storeIds(int from, int to) {
        List<String> ids = new ArrayList<>();
        for (JsonObject product : server.store.list("products").subList(from, to)) {
            ids.add(product.get("itemID").getAsString());
        }
        return ids;
    }

    /**
     * Only attached children are scanned, so this sees just the rows the RecyclerView has laid
     * out; null means none of that type is on screen, which the waits read as not yet.
     */
    private static <T extends View> T firstChild(ViewGroup parent, Class<T> type) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (type.isInstance(parent.getChildAt(i))) {
                return type.cast(parent.getChildAt(i));
            }
        }
        return null;
    }

    private void logIn() {
        // The store's first user is the one logged in.
        logInAs(server.store.list("users").get(0));
    }

    @Test
    public void showsTheBannerAndTheFirstPageAndLoadsTheNextOnScroll() throws Exception {
        MainActivity main = openHome();
        final RecyclerView list = main.findViewById(R.id.recycle);
        waitFor(() -> products(list).size() >= 20);
        // The first page must be exactly the store's first twenty ids, in the same order.
        assertEquals(storeIds(0, 20), ids(products(list)));

        HomeADView banner = firstChild(list, HomeADView.class);
        // The banner must be laid out with a real height, and its pager must hold at least three
        // pages.
        assertTrue(banner.getHeight() > 100);
        ViewPager pager = ((AutoScrollViewPager) banner.findViewById(R.id.viewpager)).getViewPager();
        assertTrue(pager.getChildCount() >= 3);

        // Scrolling far past the end makes the list ask for the next page; forty products must
        // then equal the store's first forty, so the second page is appended after the first with
        // nothing repeated or reordered.
        list.smoothScrollBy(0, 100000);
        waitFor(() -> products(list).size() >= 40);
        assertEquals(storeIds(0, 40), ids(products(list)));
    }

    @Test
    public void aProductTapOpensItsDetail() throws Exception {
        MainActivity main = openHome();
        final RecyclerView list = main.findViewById(R.id.recycle);
        waitFor(() -> products(list).size() >= 20);
        // Jumping to twenty items before the end brings product rows into view, so an
        // ItemSaleSpecialView gets attached.
        list.scrollToPosition(list.getAdapter().getItemCount() - 20);
        waitFor(() -> firstChild(list, ItemSaleSpecialView.class) != null);
        // Empties the intents queued so far by the main screen's own launches, so the next one
        // read is the tap's.
        startedActivities();
        firstChild(list, ItemSaleSpecialView.class).getChildAt(0).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(SaleDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The first attached sale row must open the detail of product p1, passed in the id extra.
        assertEquals("p1", detail.getStringExtra("id"));
    }

    /** A web banner opens the web screen, an app route its screen, a Taobao page the trade service. */
    @Test
    public void bannersGoToTheirRoutes() throws Exception {
        MainActivity main = openHome();
        final RecyclerView list = main.findViewById(R.id.recycle);
        waitFor(() -> firstChild(list, HomeADView.class) != null);
        ViewPager pager = ((AutoScrollViewPager) firstChild(list, HomeADView.class).findViewById(R.id.viewpager)).getViewPager();
        startedActivities();
        // Clearing the log leaves only the TradeCallback lines these clicks write.
        ShadowLog.clear();
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
        }
        // The routes go into a set, so a banner page clicked more than once counts once.
        Set<String> routes = new HashSet<>();
        for (Intent started : startedActivities()) {
            routes.add(started.getComponent().getClassName() + " " + started.getStringExtra("url") + " " + started.getStringExtra("id"));
        }
        assertTrue(routes.toString(), routes.contains(WebViewActivity.class.getName() + " https://shop.example/spring null"));
        assertTrue(routes.toString(), routes.contains(SaleDetailActivity.class.getName() + " null p3"));
        // Exactly two distinct screens start: the web page and the product detail for p3; the
        // third banner starts no activity and is checked in the log instead.
        assertEquals(routes.toString(), 2, routes.size());
        boolean notBought = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TradeCallback")) {
            // That banner's result shows only as a TradeCallback line naming the item URL together
            // with "not bought"; one such line is enough.
            notBought |= item.msg.contains("not bought") && item.msg.contains("https://s.taobao.com/item?id=p2");
        }
        assertTrue(notBought);
    }

    /** The activities started since the last call, in order. */
    private List<Intent> startedActivities() {
        List<Intent> started = new ArrayList<>();
        // getNextStartedActivity hands back the newest start first and removes it, so inserting
        // each at index 0 rebuilds launch order; the loop stops at null once the queue is empty.
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            started.add(0, next);
        }
        return started;
    }

    /** The prize the red-packet screen's top row shows. */
    private static String prize(RecyclerView list) {
        // The first view with this id under the list is the prize row's text view.
        return ((TextView) list.findViewById(R.id.tv_red_packet_num)).getText().toString();
    }

    @Test
    public void theDailyDialogOpensTheRedPacketScreenWhosePrizeRisesAfterAShare() throws Exception {
        // A user is logged in first; the user's invite code A1001 must later appear in the shared
        // link.
        logIn();
        MainActivity main = openHome();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof RedPacketGetDialog);
        startedActivities();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_goto_get).performClick();
        // Running the main looper lets the click's posted work finish before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(DDGetRedPacketActivity.class.getName(), intent.getComponent().getClassName());
        // Going to get the packet also leaves the floating button visible on the main screen.
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_get_red_packet).getVisibility());

        // The red-packet screen is built from the intent the dialog produced, so its extras reach
        // it.
        DDGetRedPacketActivity screen = Robolectric.buildActivity(DDGetRedPacketActivity.class, intent).setup().get();
        final RecyclerView list = screen.findViewById(R.id.recycle);
        // a 10 yuan packet lists the products it covers
        waitFor(() -> products(list).size() == 1);
        assertEquals("p24", products(list).get(0).getId());
        assertEquals("今日红包 10 元", prize(list));

        // Share now opens a LinkShareDialog, and picking its chat option shares through the
        // platform; the newest entry in the platform's shared list is the last one and must carry
        // the invite code.
        list.findViewById(R.id.iv_share_now).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof LinkShareDialog);
        share.findViewById(R.id.tv_share_wechat).performClick();
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        assertTrue(wechat.shared.get(wechat.shared.size() - 1).getUrl().contains("inviteCode=A1001"));

        // one share: the next tier, 20 yuan, and its products
        waitFor(() -> products(list).size() == 5);
        assertEquals("今日红包 20 元", prize(list));
        // One share is stored as shareNum 1 in the "config" preferences, which is what moves the
        // screen to the next tier.
        assertEquals(1, app.getSharedPreferences("config", Context.MODE_PRIVATE).getInt("shareNum", 0));
    }

    /** The dialog comes once a day and leaves the floating button, which opens the red-packet screen. */
    @Test
    public void theDialogComesOnceADayAndTheButtonOpensTheScreen() throws Exception {
        MainActivity first = openHome();
        // On the first visit of the day the dialog appears, and tapping its get button leaves the
        // floating button.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof RedPacketGetDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_goto_get).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, first.findViewById(R.id.btn_get_red_packet).getVisibility());

        // Resetting clears the latest dialog, so the null check below shows that the second visit
        // on the same day brings none.
        ShadowDialog.reset();
        MainActivity again = openHome();
        final RecyclerView list = again.findViewById(R.id.recycle);
        // Waiting for the feed gives the screen time to decide on the dialog before the check that
        // none came.
        waitFor(() -> products(list).size() >= 20);
        assertNull(ShadowDialog.getLatestDialog());
        RedPacketButton button = again.findViewById(R.id.btn_get_red_packet);
        assertEquals(View.VISIBLE, button.getVisibility());
        startedActivities();
        button.getChildAt(0).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(DDGetRedPacketActivity.class.getName(), intent.getComponent().getClassName());
        // The button's intent must carry isShowDialog false; the default passed here is true, so a
        // missing extra fails the check.
        assertFalse(intent.getBooleanExtra("isShowDialog", true));

        // the next day it comes again; closing it takes the button away
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("redpacketDialogShow", "2000-01-01").commit();
        // Storing an old day under redpacketDialogShow makes this visit count as a new day.
        MainActivity nextDay = openHome();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof RedPacketGetDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Closing the dialog rather than going to get the packet hides the button.
        assertEquals(View.GONE, nextDay.findViewById(R.id.btn_get_red_packet).getVisibility());
    }

    /** The view of the nth entry of the given type, scrolled into place. */
    private static View entryView(RecyclerView list, String type, int nth) {
        BaseVirtualLayoutAdapter adapter = (BaseVirtualLayoutAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The post-decrement compares before it lowers nth, so nth 0 picks the first entry of
            // the type and 1 the second.
            if (type.equals(((HomeListEntity) adapter.getItem(i)).getType()) && nth-- == 0) {
                list.scrollToPosition(i);
                // Idling after the scroll lets the layout manager bind the row; without it an
                // off-screen row gives null from findViewByPosition.
                shadowOf(Looper.getMainLooper()).idle();
                return list.getLayoutManager().findViewByPosition(i);
            }
        }
        return null;
    }

    /** The icons, a subject tile, the limit-buy strip, a brand shop and the search bar open their screens. */
    @Test
    public void theFeedsTapsOpenTheirScreens() throws Exception {
        logIn();
        MainActivity main = openHome();
        final RecyclerView list = main.findViewById(R.id.recycle);
        waitFor(() -> products(list).size() >= 20);
        startedActivities();
        // The first four main-item icons each open a screen, in feed order.
        for (int i = 0; i < 4; i++) {
            entryView(list, "home_main_item", i).performClick();
        }
        entryView(list, "home_save_money", 0).performClick();
        entryView(list, "limit_buy_title", 0).performClick();
        entryView(list, "home_shop_sale", 0).findViewById(R.id.shop_layout).performClick();
        ((ViewGroup) entryView(list, "home_limit_buy", 0).findViewById(R.id.scroll_view)).getChildAt(0).performClick();
        main.findViewById(R.id.sercch_bar).performClick();
        // Short class names are relative to the app package; nine taps must give these nine
        // screens in tap order, the subject tile and the second icon both landing on
        // SuperBuyActivity.
        List<String> opened = new ArrayList<>();
        for (Intent started : startedActivities()) {
            opened.add(started.getComponent().getShortClassName());
        }
        assertEquals(Arrays.asList(".pdd.list.PddListActivity", ".superbuy.SuperBuyActivity",
                ".user.activity.TaoIntegrateActivity", ".user.activity.InviteUserActivity",
                ".superbuy.SuperBuyActivity", ".limitbuy.activity.LimitTimeBuyActivity",
                ".shopdetail.ShopDetailActivity", ".limitbuy.activity.LimitTimeBuyActivity",
                ".search.SearchActivity"), opened);

        // the brand button switches to the brand tab
        entryView(list, "go_to_brand_sale", 0).findViewById(R.id.brand_button).performClick();
        // The brand button starts no activity; it shows the fragment tagged tab1, the brand tab.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab1").isVisible());
    }

    /** The app-route dispatcher that notices and pushes use: each route opens its screen. */
    @Test
    public void appRoutesOpenTheirScreens() {
        logIn();
        // UrlRouter.route is called directly with a plain host activity.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The last route, "unknown", starts nothing, so its entry is null.
        String[] routes = {"https://shop.example/spring", "/userlist", "/orderlist", "/pddOrderlist",
                "pddproduct/d1", "product/p2", "shop/s1", "subject/12?name=九块九&params=1,2", "unknown"};
        List<String> opened = new ArrayList<>();
        for (String route : routes) {
            UrlRouter.route(host, route);
            Intent intent = shadowOf(host).getNextStartedActivity();
            // Each started intent is summed up as its class, then the url, type, id and title
            // extras and the cats list; a missing type shows -1 and a missing string shows null.
            opened.add(intent == null ? null : intent.getComponent().getShortClassName() + " "
                    + intent.getStringExtra("url") + intent.getIntExtra("type", -1) + intent.getStringExtra("id")
                    + intent.getStringExtra("title") + intent.getStringArrayListExtra("cats"));
        }
        // For example /orderlist and /pddOrderlist open the same screen with type 0 and 1, and the
        // subject route sets title from its name parameter and splits params on commas into cats
        // [1, 2].
        assertEquals(Arrays.asList(".core_base.activity.WebViewActivity https://shop.example/spring-1nullnull",
                ".user.invitepeople.InvitePeopleAcitivity null-1nullnullnull",
                ".user.redpacketdetail.RedPacketDetailActivity null0nullnullnull",
                ".user.redpacketdetail.RedPacketDetailActivity null1nullnullnull",
                ".pdd.saledetail.PddSaleDetailActivity null-1d1nullnull",
                ".saledetail.SaleDetailActivity null-1p2nullnull",
                ".shopdetail.ShopDetailActivity null-1s1nullnull",
                ".superbuy.SuperBuyActivity null-1null九块九[1, 2]", null), opened);
    }
}
