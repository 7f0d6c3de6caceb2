/*
 * Exercises the search screen with Robolectric. open starts it from a bare caller and waits for
 * the hot words. search types a keyword and waits for the chosen tab's result list, and titles
 * lays that list out to read the product names shown. Each tab is a SearchFragment found by its
 * category argument, so tests can read either tab after switching the pager. The wait loop
 * advances the looper 16 ms and sleeps 5 ms on each pass, giving both delayed UI tasks and
 * background answers time. History is checked again after the screen is destroyed and through
 * SearchHistoryManager.
 */
package com.calratra.hs.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calratra.hs.R;
import com.calratra.hs.ServerTestBase;
import com.calratra.hs.search.fragment.SearchFragment;
import com.calratra.hs.search.widget.ItemSaleSearchView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.SearchHistoryManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The search screen as the home search bar opens it, against the server stand-in's products: the
 * Taobao tab searches the Taobao products, the PDD tab the PDD ones; history is kept in greenDAO.
 */
public class SearchTest extends ServerTestBase {
    /**
     * Kept so a test can destroy the screen and then open a new one.
     */
    private ActivityController<SearchActivity> controller;
    private SearchActivity screen;

    private void open() throws Exception {
        // the caller of the route is a screen (the home search bar's)
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // startSearch records the intent on the caller; building from that intent gives the screen
        // whatever extras the route sets.
        SearchActivity.startSearch(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        controller = Robolectric.buildActivity(SearchActivity.class, intent).setup();
        screen = controller.get();
        // the hot words are the best-selling titles
        waitUntil(() -> flowTexts(R.id.hot_search, screen.findViewById(android.R.id.content)).contains("水杯"));
    }

    /** Types the text and presses the search button; waits until the tab has answered. */
    private void search(String text, int tab) throws Exception {
        ((EditText) screen.findViewById(R.id.search_keyword)).setText(text);
        screen.findViewById(R.id.tv_search).performClick();
        // The search counts as answered once the tab's list is visible and shows either rows or
        // its empty view.
        waitUntil(() -> listShown(tab));
    }

    /** The tab's fragment (0 Taobao, 1 PDD), or null before the pager made it. */
    private SearchFragment tab(int index) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SearchFragment
                    && (index == 0 ? "淘宝天猫" : "拼多多").equals(fragment.getArguments().getString("category"))) {
                return (SearchFragment) fragment;
            }
        }
        // Null while the pager has not yet created that page; listShown treats that as not shown.
        return null;
    }

    private boolean listShown(int tab) {
        if (tab(tab) == null) {
            return false;
        }
        View root = tab(tab).getView();
        return root.findViewById(R.id.recycle).getVisibility() == View.VISIBLE
                && (titles(tab).size() > 0 || root.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
    }

    /** The titles of the result rows the tab's list shows. */
    private List<String> titles(int tab) {
        RecyclerView list = tab(tab).getView().findViewById(R.id.recycle);
        // Measures and lays out the list at 480×4000 px so the RecyclerView binds result rows.
        // Without this layout it has no children to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only product rows are read; other item views in the list are skipped.
            if (list.getChildAt(i) instanceof ItemSaleSearchView) {
                titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_sale_name)).getText().toString().trim());
            }
        }
        return titles;
    }

    private static List<String> flowTexts(int id, View root) {
        ViewGroup flow = root.findViewById(id);
        List<String> texts = new ArrayList<>();
        // A hidden flow gives an empty list even if it still holds children.
        for (int i = 0; flow.getVisibility() == View.VISIBLE && i < flow.getChildCount(); i++) {
            texts.add(((TextView) flow.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /** Runs the main looper, frame by frame, until the condition holds (at most 10 s of server work). */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Advancing 16 ms, about one frame, makes delayed posts due, which idle() alone would
            // not run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so a success on the last pass still passes.
            assertTrue("no answer in time", System.currentTimeMillis() < end);
            // The short sleep gives the server threads real time to answer.
            Thread.sleep(5);
        }
    }

    @Test
    public void typingSuggestsAndSearchingShowsTheMatchesTheirCountAndKeepsTheWord() throws Exception {
        open();
        ((EditText) screen.findViewById(R.id.search_keyword)).setText("包");
        RecyclerView suggestions = screen.findViewById(R.id.list_search);
        // Typing alone, without pressing search, fills the suggestion list, here with two entries.
        waitUntil(() -> suggestions.getAdapter().getItemCount() == 2);

        search("包", 0);

        // The default order lists the two matching Taobao products.
        assertEquals(Arrays.asList("帆布包", "背包"), titles(0));
        assertEquals("已为你搜索到2个宝贝",
                ((TextView) ((ViewGroup) screen.findViewById(R.id.show_search_num)).getChildAt(0)).getText().toString());
        assertTrue(flowTexts(R.id.search_history, screen.findViewById(android.R.id.content)).contains("包"));
    }

    @Test
    public void thePddTabSearchesThePddProducts() throws Exception {
        open();
        ((android.support.v4.view.ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);

        search("洗衣液", 1);

        // The same word yields one PDD title and one differently titled Taobao product, which
        // shows that each tab queries its own platform.
        assertEquals(Arrays.asList("拼团 洗衣液"), titles(1));
        // the Taobao tab searches the Taobao products
        ((android.support.v4.view.ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(0);
        waitUntil(() -> listShown(0));
        assertEquals(Arrays.asList("洗衣液"), titles(0));
    }

    @Test
    public void thePriceOrderSortsAndTheMoreFiltersNarrowTheResults() throws Exception {
        open();
        search("包", 0);
        View results = tab(0).getView();

        results.findViewById(R.id.ll_general_price).performClick();
        PopupWindow orders = shadowOf(app).getLatestPopupWindow();
        // The price header opens a popup; choosing descending reverses the two results.
        orders.getContentView().findViewById(R.id.fl_order_desc).performClick();
        waitUntil(() -> titles(0).equals(Arrays.asList("背包", "帆布包")));

        results.findViewById(R.id.ll_select_more).performClick();
        PopupWindow filters = shadowOf(app).getLatestPopupWindow();
        ((EditText) filters.getContentView().findViewById(R.id.et_max_price)).setText("50");
        filters.getContentView().findViewById(R.id.tv_confrim_select).performClick();
        waitUntil(() -> titles(0).equals(Arrays.asList("帆布包")));
    }

    @Test
    public void aPriceThatIsNoNumberIsRefusedOnTheFilters() throws Exception {
        open();
        search("包", 0);
        tab(0).getView().findViewById(R.id.ll_select_more).performClick();
        PopupWindow filters = shadowOf(app).getLatestPopupWindow();
        ((EditText) filters.getContentView().findViewById(R.id.et_min_price)).setText(".");
        ((EditText) filters.getContentView().findViewById(R.id.et_max_price)).setText("50");
        filters.getContentView().findViewById(R.id.tv_confrim_select).performClick();

        assertEquals("请输入正确的价格", ShadowToast.getTextOfLatestToast());
        assertTrue(filters.isShowing());
    }

    @Test
    public void theHistoryOutlivesTheScreenAndClearingEmptiesIt() throws Exception {
        open();
        search("水杯", 0);
        // Destroying the screen before reopening shows that the history comes from storage, not
        // from the old screen.
        controller.pause().stop().destroy();

        open();
        View content = screen.findViewById(android.R.id.content);
        assertTrue(flowTexts(R.id.search_history, content).contains("水杯"));
        screen.findViewById(R.id.iv_delete_history).performClick();
        // Confirms the clear in the dialog the delete icon opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, content.findViewById(R.id.fl_title_search_history).getVisibility());
        // Storage is emptied too, for the "logout" key that these checks query.
        assertTrue(SearchHistoryManager.getInstance(app).queryRecent("logout", 10).isEmpty());
    }

    @Test
    public void noMatchShowsTheEmptyViewWithShorterWords() throws Exception {
        open();
        search("不存在的商品名称", 0);

        View empty = tab(0).getView().findViewById(R.id.empty_view);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // For this eight-character word the empty view offers one shorter word, its first five
        // characters.
        assertEquals(Arrays.asList("不存在的商"), flowTexts(R.id.flow_search, empty));
    }

    @Test
    public void aBlankKeywordSearchesNothing() throws Exception {
        open();
        EditText input = screen.findViewById(R.id.search_keyword);
        input.setText("  ");
        // Two spaces count as blank: the keyboard's search action is sent, yet the result root
        // stays gone and no history entry is stored.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, screen.findViewById(R.id.root).getVisibility());
        assertTrue(SearchHistoryManager.getInstance(app).queryHistory("logout", "").isEmpty());
    }
}
