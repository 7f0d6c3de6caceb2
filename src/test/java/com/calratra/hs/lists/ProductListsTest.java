/*
 * Opens each product-list screen through its static start method on a plain host activity, builds
 * the started activity from the captured intent, and compares what its lists show with
 * server.store. A @Before step turns on manifest checks, makes the host and logs in the store's
 * first user, so every test runs signed in. The helpers walk view trees for shown text, find
 * ViewPager pages by the argument their fragment was made with, and read items straight from each
 * list's EndLineAdapter. The later tests change the store, connectivity or the user's token; the
 * session test puts the token back in a finally block.
 */
package com.calratra.hs.lists;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calratra.hs.R;
import com.calratra.hs.ServerTestBase;
import com.calratra.hs.core_base.adapter.EndLineAdapter;
import com.calratra.hs.core_modle.receive.home.HomeListItemEntity;
import com.calratra.hs.core_modle.receive.salefocuslist.SaleFocusListItemEntity;
import com.calratra.hs.home.activity.MainActivity;
import com.calratra.hs.limitbuy.activity.LimitBuyCategoryActivity;
import com.calratra.hs.limitbuy.activity.LimitTimeBuyActivity;
import com.calratra.hs.mark.MyMarkActivity;
import com.calratra.hs.pdd.list.PddListActivity;
import com.calratra.hs.shopdetail.ShopDetailActivity;
import com.calratra.hs.superbuy.SuperBuyActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ybao.pullrefreshview.layout.BaseFooterView;
import com.ybao.pullrefreshview.layout.PullRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.time.Duration;
import java.util.Locale;

import unnamed.ApiClient;
import unnamed.LoginManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The product lists, each opened from its route against the server stand-in: the brand tab, a
 * shop's detail and following it, limit-time buy, super buy, the PDD list, the JL activity tab
 * and my marks; then the paging rules they rest on.
 */
public class ProductListsTest extends ServerTestBase {
    /** The screen the list screens are opened from. */
    private Activity host;

    @Before
    public void logIn() {
        // a screen that the manifest does not hold can't be started
        shadowOf(app).checkActivities(true);
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // Every test runs as the store's first user.
        logInAs(user());
    }

    private static JsonObject user() {
        // Read fresh on each call, so the waits see changes the app makes to this user, such as
        // focusShops.
        return server.store.list("users").get(0);
    }

    /** The texts of the shown text views under root, in layout order. */
    private static List<String> texts(View root) {
        // Depth-first over children in index order; a hidden TextView adds nothing, and neither
        // does any leaf that is not a TextView.
        List<String> texts = new ArrayList<>();
        if (root instanceof TextView && root.isShown()) {
            texts.add(((TextView) root).getText().toString());
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The shown view under root whose text is text, or null. */
    private static View withText(View root, String text) {
        // Returns the first match in the same depth-first order texts uses.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The items of a paged list (its end-line adapter's items). */
    private static List<?> items(View page) {
        // The page must hold a RecyclerView with id recycle backed by an EndLineAdapter; otherwise
        // this throws.
        return ((EndLineAdapter) ((RecyclerView) page.findViewById(R.id.recycle)).getAdapter()).getItems();
    }

    /** The titles (title or shopTitle) of the server's items, in order. */
    private static List<String> titles(Iterable<? extends JsonElement> items) {
        List<String> titles = new ArrayList<>();
        for (JsonElement item : items) {
            JsonObject object = item.getAsJsonObject();
            // Products carry title and shops carry shopTitle; an item with neither fails with a
            // NullPointerException.
            titles.add(object.has("title") ? object.get("title").getAsString() : object.get("shopTitle").getAsString());
        }
        return titles;
    }

    /** The titles a list shows. */
    private static List<String> shownTitles(View page, Iterable<? extends JsonElement> candidates) {
        List<String> shown = texts(page.findViewById(R.id.recycle));
        List<String> titles = new ArrayList<>();
        for (String title : titles(candidates)) {
            // Keeps the store's order and only the titles the list shows; a title padded with two
            // spaces on either side also counts, as the shop detail shows its name.
            if (shown.contains(title) || shown.contains(title + "  ") || shown.contains("  " + title)) {
                titles.add(title);
            }
        }
        return titles;
    }

    private static JsonObject find(List<JsonObject> items, String id) {
        for (JsonObject item : items) {
            if (item.get("itemID").getAsString().equals(id)) {
                return item;
            }
        }
        // A missing id fails the test with that id as the message.
        throw new AssertionError(id);
    }

    private static List<JsonObject> products(String... ids) {
        List<JsonObject> products = new ArrayList<>();
        for (String id : ids) {
            products.add(find(server.store.list("products"), id));
        }
        return products;
    }

    private <T extends Activity> T opened(Class<T> screen) {
        // Reads the intent the start call queued on the host's shadow and checks its target, then
        // builds that activity from it so its extras reach it.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The main screen with the tab of this title tapped. */
    private MainActivity mainTab(int title) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab is found by its label's string resource and clicked; idling runs the fragment
        // transaction that shows it.
        withText(main.getWindow().getDecorView(), main.getString(title)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The pager page whose fragment was made with this argument. */
    private static View page(List<Fragment> pages, String key, String value) {
        for (Fragment page : pages) {
            // Fragments without a view yet are skipped, so null means the page is not made or not
            // laid out; every fragment here must have arguments or this throws.
            if (value.equals(page.getArguments().getString(key)) && page.getView() != null) {
                return page.getView();
            }
        }
        return null;
    }

    /** Pulls the list up past its end, as a user asks for the next page. */
    private static void pullUp(View page) {
        ((BaseFooterView) page.findViewById(R.id.footer)).startLoad();
    }

    private static void tapRow(PopupWindow popup, int position) {
        // Builds the row at position through the adapter and clicks that view, so only a listener
        // set on the row itself responds.
        ListView rows = (ListView) popup.getContentView();
        rows.getAdapter().getView(position, null, rows).performClick();
    }

    /** The ids of a list's product items, in order. */
    private static List<String> productIds(View page) {
        List<String> ids = new ArrayList<>();
        for (Object item : items(page)) {
            // Only lists of HomeListItemEntity items can be read this way; anything else throws
            // ClassCastException.
            ids.add(((HomeListItemEntity) item).getId());
        }
        return ids;
    }

    /** The ids of the server's items, in order. */
    private static List<String> ids(Iterable<? extends JsonElement> items) {
        List<String> ids = new ArrayList<>();
        for (JsonElement item : items) {
            ids.add(item.getAsJsonObject().get("itemID").getAsString());
        }
        return ids;
    }

    @Test
    public void brandTabListsShopsByCategory() throws Exception {
        MainActivity main = mainTab(R.string.tab_brand);
        final Fragment brand = main.getSupportFragmentManager().findFragmentByTag("tab1");
        // The all-shops page is the one made with an empty type.
        waitFor(() -> page(brand.getChildFragmentManager().getFragments(), "type", "") != null
                && items(page(brand.getChildFragmentManager().getFragments(), "type", "")).size() > 0);
        View all = page(brand.getChildFragmentManager().getFragments(), "type", "");
        // Its first page holds ten shops, one of them the shop checked by name.
        assertEquals(10, items(all).size());
        assertTrue(texts(all).contains("杯具旗舰店"));

        ((ViewPager) brand.getView().findViewById(R.id.brand_vp)).setCurrentItem(2);
        // The third page is made with a category as its type and must show only the store's one
        // shop of that category.
        waitFor(() -> page(brand.getChildFragmentManager().getFragments(), "type", "男装") != null
                && items(page(brand.getChildFragmentManager().getFragments(), "type", "男装")).size() > 0);
        View men = page(brand.getChildFragmentManager().getFragments(), "type", "男装");
        assertEquals(Collections.singletonList("男装优选店2"), shownTitles(men, server.store.list("shops")));
    }

    @Test
    public void followingAShopPutsItInMyMarksAndUnfollowingTakesItOut() throws Exception {
        ShopDetailActivity.start(host, "s1");
        final ShopDetailActivity shop = opened(ShopDetailActivity.class);
        // The mark icon appears once the shop has loaded.
        waitFor(() -> shop.findViewById(R.id.iv_shop_mark) != null);
        assertTrue(texts(shop.findViewById(R.id.recycle)).contains("杯具旗舰店  "));
        shop.findViewById(R.id.iv_shop_mark).performClick();
        // Following writes focusShops on the store's user; the wait ends once it holds the one
        // shop.
        waitFor(() -> user().has("focusShops") && user().getAsJsonArray("focusShops").size() == 1);

        MyMarkActivity.start(host);
        final MyMarkActivity marks = opened(MyMarkActivity.class);
        marks.findViewById(R.id.ll_min_type).performClick();
        // Row 1 of the small-type picker switches my marks to shops, where the followed shop must
        // be the only item.
        tapRow(shadowOf(app).getLatestPopupWindow(), 1);
        waitFor(() -> items(marks.getWindow().getDecorView()).size() == 1);
        assertTrue(texts(marks.findViewById(R.id.recycle)).contains("杯具旗舰店"));

        // Tapping the icon again on the still-open shop screen unfollows it, and a refresh is
        // started so my marks fetches again and falls back to its empty view.
        shop.findViewById(R.id.iv_shop_mark).performClick();
        waitFor(() -> user().getAsJsonArray("focusShops").size() == 0);
        ((PullRefreshLayout) marks.findViewById(R.id.refreshLayout)).startRefresh();
        waitFor(() -> items(marks.getWindow().getDecorView()).isEmpty());
        assertTrue(marks.findViewById(R.id.empty_view).isShown());
    }

    @Test
    public void limitTimeBuyOpensOnTheCurrentSlot() throws Exception {
        LimitTimeBuyActivity.start(host);
        LimitTimeBuyActivity limitBuy = opened(LimitTimeBuyActivity.class);
        final List<Fragment> slots = limitBuy.getSupportFragmentManager().getFragments();
        ViewPager pager = limitBuy.findViewById(R.id.viewpager);
        // The current slot's time argument comes from instantiating the current pager item.
        final String time = ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getArguments().getString("time");
        waitFor(() -> page(slots, "time", time) != null && items(page(slots, "time", time)).size() > 0);

        List<JsonObject> inSlot = new ArrayList<>();
        for (JsonElement product : server.store.data.getAsJsonObject("config").getAsJsonArray("qgProducts")) {
            // A product belongs to the slot when characters 11 and 12 of its startTime equal the
            // time argument from index 4 on.
            if (product.getAsJsonObject().get("startTime").getAsString().substring(11, 13).equals(time.substring(4))) {
                inSlot.add(product.getAsJsonObject());
            }
        }
        assertEquals(titles(inSlot), shownTitles(page(slots, "time", time), inSlot));
        // The current slot also shows its in-progress label.
        assertTrue(texts(page(slots, "time", time)).contains("抢购进行中"));
    }

    @Test
    public void limitBuyCategoryPickShowsThatCategory() throws Exception {
        LimitTimeBuyActivity.start(host);
        LimitTimeBuyActivity limitBuy = opened(LimitTimeBuyActivity.class);
        limitBuy.findViewById(R.id.fl_select).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.fl_select_men_wear).performClick();

        // The category pick starts its screen from the limit-buy activity, so the intent is read
        // from that activity's shadow, not the host's.
        Intent intent = shadowOf(limitBuy).getNextStartedActivity();
        LimitBuyCategoryActivity category = Robolectric.buildActivity(LimitBuyCategoryActivity.class, intent).setup().get();
        ViewPager pager = category.findViewById(R.id.viewpager);
        // The category screen opens on the category picked.
        assertEquals("男装", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        final List<Fragment> pages = category.getSupportFragmentManager().getFragments();
        waitFor(() -> page(pages, "category", "男装") != null && items(page(pages, "category", "男装")).size() > 0);
        List<JsonObject> men = new ArrayList<>();
        for (JsonElement product : server.store.data.getAsJsonObject("config").getAsJsonArray("qgProducts")) {
            // Products without a category field are skipped by the has check.
            if (product.getAsJsonObject().has("category") && "男装".equals(product.getAsJsonObject().get("category").getAsString())) {
                men.add(product.getAsJsonObject());
            }
        }
        assertEquals(titles(men), shownTitles(page(pages, "category", "男装"), men));
    }

    @Test
    public void superBuyPagesTheSubjectsCategories() throws Exception {
        // Started with the single category "1", so its pages are an all page made with an empty
        // category and then category 1.
        SuperBuyActivity.startWithCategories(host, "九块九", "1", new ArrayList<>(Collections.singletonList("1")));
        SuperBuyActivity superBuy = opened(SuperBuyActivity.class);
        final List<Fragment> pages = superBuy.getSupportFragmentManager().getFragments();
        waitFor(() -> page(pages, "category", "") != null && items(page(pages, "category", "")).size() > 0);
        // The all page's first load is the store's first twenty products.
        assertEquals(ids(server.store.list("products")).subList(0, 20), productIds(page(pages, "category", "")));

        ((ViewPager) superBuy.findViewById(R.id.view_pager)).setCurrentItem(1);
        waitFor(() -> page(pages, "category", "1") != null && items(page(pages, "category", "1")).size() > 0);
        List<JsonObject> inCategory = new ArrayList<>();
        for (JsonObject product : server.store.list("products")) {
            if ("1".equals(product.get("category").getAsString())) {
                inCategory.add(product);
            }
        }
        // The category page lists every store product of category 1, in store order.
        assertEquals(ids(inCategory), productIds(page(pages, "category", "1")));
    }

    @Test
    public void pddListTabsComeFromItsConfig() throws Exception {
        PddListActivity.launch(host);
        PddListActivity pdd = opened(PddListActivity.class);
        final List<Fragment> pages = pdd.getSupportFragmentManager().getFragments();
        waitFor(() -> page(pages, "catID", "") != null && items(page(pages, "catID", "")).size() > 0);
        ViewPager pager = pdd.findViewById(R.id.view_pager);
        // The first three tab titles come from the PDD config.
        assertEquals(Arrays.asList("精选", "女装", "食品"), Arrays.asList(pager.getAdapter().getPageTitle(0).toString(),
                pager.getAdapter().getPageTitle(1).toString(), pager.getAdapter().getPageTitle(2).toString()));
        // The all page lists every PDD product in the store, in order; category 1 holds only d3.
        assertEquals(ids(server.store.list("pddProducts")), productIds(page(pages, "catID", "")));

        pager.setCurrentItem(1);
        waitFor(() -> page(pages, "catID", "1") != null && items(page(pages, "catID", "1")).size() > 0);
        assertEquals(Collections.singletonList("d3"), productIds(page(pages, "catID", "1")));
    }

    @Test
    public void jlTabShowsTheRankingAboveTheProducts() throws Exception {
        MainActivity main = mainTab(R.string.tab_jl_activity);
        final Fragment jl = main.getSupportFragmentManager().findFragmentByTag("tab2");
        // The tab's list loads after a 400 ms delay, so the clock is moved on first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        waitFor(() -> items(jl.getView()).size() > 0);
        double total = 0;
        for (JsonObject order : server.store.list("activityOrders")) {
            total += order.get("money").getAsDouble();
        }
        List<String> shown = texts(jl.getView());
        // The sum of every order's money must be shown with two decimals; orders of 10 and 5.5
        // give "15.50", and Locale.US keeps a dot as the separator.
        assertTrue(shown.toString(), shown.contains(String.format(Locale.US, "%.2f", total)));
        assertTrue(shown.toString(), shown.contains("139****0002"));
        // Under the ranking sit the store's first ten products.
        assertEquals(ids(server.store.list("products")).subList(0, 10), productIds(jl.getView()));
    }

    @Test
    public void myMarksListMarkedProductsOfEachPlatform() throws Exception {
        // One product and one PDD product are marked through the API before the screen opens.
        finish(ApiClient.getInstance(app).focusProduct("add", "p3"));
        finish(ApiClient.getInstance(app).focusPddProduct("add", "d1"));
        MyMarkActivity.start(host);
        final MyMarkActivity marks = opened(MyMarkActivity.class);
        waitFor(() -> items(marks.getWindow().getDecorView()).size() > 0);
        List<Object> marked = new ArrayList<>(items(marks.getWindow().getDecorView()));
        // The default platform lists only the product mark, p3; the PDD mark does not appear
        // there.
        assertEquals(1, marked.size());
        assertEquals("p3", ((SaleFocusListItemEntity) marked.get(0)).getId());

        marks.findViewById(R.id.ll_big_type).performClick();
        // Row 1 of the big-type picker switches to PDD marks, where only the marked PDD product's
        // title shows.
        tapRow(shadowOf(app).getLatestPopupWindow(), 1);
        waitFor(() -> shownTitles(marks.getWindow().getDecorView(), server.store.list("pddProducts")).size() > 0);
        assertEquals(Collections.singletonList("拼团 抽纸24包"), shownTitles(marks.getWindow().getDecorView(), server.store.list("pddProducts")));
    }

    @Test
    public void aListLeftEmptyOfflineLoadsAgainFromItsReloadButton() throws Exception {
        // Removing p3 first leaves nothing to list until it is added back.
        finish(ApiClient.getInstance(app).focusProduct("remove", "p3"));
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(connectivity);
        // A null active network makes the screen show its error view; the live NetworkInfo is kept
        // so it can be put back.
        network.setActiveNetworkInfo(null);
        MyMarkActivity.start(host);
        final MyMarkActivity marks = opened(MyMarkActivity.class);
        final ViewGroup offline = marks.findViewById(R.id.net_err_view);
        waitFor(() -> offline.getVisibility() == View.VISIBLE);

        network.setActiveNetworkInfo(online);
        finish(ApiClient.getInstance(app).focusProduct("add", "p3"));
        // The error view's second child is the reload button; tapping it with the network back
        // loads the mark added while offline.
        offline.getChildAt(1).performClick();
        waitFor(() -> items(marks.getWindow().getDecorView()).size() == 1);
    }

    @Test
    public void shopDetailKeepsItsFirstProductsWhenTheNextPageComes() throws Exception {
        ShopDetailActivity.start(host, "s1");
        final ShopDetailActivity shop = opened(ShopDetailActivity.class);
        waitFor(() -> items(shop.getWindow().getDecorView()).size() > 0);
        // The shop's first page holds ten products.
        assertEquals(10, items(shop.getWindow().getDecorView()).size());

        pullUp(shop.getWindow().getDecorView());
        waitFor(() -> items(shop.getWindow().getDecorView()).size() > 10);
        List<String> shopProducts = new ArrayList<>();
        for (JsonElement id : find(server.store.list("shops"), "s1").getAsJsonArray("productIDs")) {
            shopProducts.add(id.getAsString());
        }
        // After the next page the list must equal the shop's productIDs in order, so the first ten
        // stay in front and the new ones follow.
        assertEquals(shopProducts, productIds(shop.getWindow().getDecorView()));
    }

    @Test
    public void pullingUpAppendsTheNextPageUntilTheEnd() throws Exception {
        MainActivity main = mainTab(R.string.tab_brand);
        final Fragment brand = main.getSupportFragmentManager().findFragmentByTag("tab1");
        waitFor(() -> page(brand.getChildFragmentManager().getFragments(), "type", "") != null
                && items(page(brand.getChildFragmentManager().getFragments(), "type", "")).size() > 0);
        final View all = page(brand.getChildFragmentManager().getFragments(), "type", "");
        // A reference to the shown list is kept so the identity check below can tell appending
        // from replacing.
        List<?> shown = items(all);

        pullUp(all);
        waitFor(() -> items(all).size() == server.store.list("shops").size());
        // Identity, not equality: the adapter still holds the same list object, so the next page
        // went into it in place.
        assertTrue("the page was appended to the shown list", shown == items(all));
        RecyclerView list = all.findViewById(R.id.recycle);
        // With every shop loaded, the last adapter position is the end line.
        assertTrue("the end line follows the last shop", ((EndLineAdapter) list.getAdapter()).isEndLine(list.getAdapter().getItemCount() - 1));
        // No more pages, so the pull-up footer is hidden.
        assertEquals(View.GONE, all.findViewById(R.id.footer).getVisibility());
    }

    @Test
    public void anExpiredSessionLogsOutAndAsksForLogin() throws Exception {
        // The real token is saved so it can be put back; giving the server's user a different
        // token leaves the app's copy stale.
        String token = user().get("userToken").getAsString();
        user().addProperty("userToken", "another-device");
        try {
            MyMarkActivity.start(host);
            MyMarkActivity marks = opened(MyMarkActivity.class);
            // The app must notice the stale session, log out and start a screen whose class name
            // contains Login from my marks.
            waitFor(() -> !LoginManager.getInstance(app).isLoggedIn());
            Intent login = shadowOf(marks).getNextStartedActivity();
            assertTrue(String.valueOf(login), login != null && login.getComponent().getClassName().contains("Login"));
        } finally {
            // The token is put back even on failure, so later tests still find a valid session.
            user().addProperty("userToken", token);
        }
    }
}
