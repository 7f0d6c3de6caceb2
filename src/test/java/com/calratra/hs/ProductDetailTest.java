/*
 * Exercises the product detail screens end to end. Each test opens a detail the way the app does,
 * then waits with runUntil until its content or a dialog appears. It then clicks controls and
 * checks the screens started, the server's stored user and voucher cards, or the trade log. The
 * helper views walks the view tree to find widgets by type, and tradeLog joins the logged trade
 * answers into one searchable string. Tests share the logged-in user and host screen set up by the
 * base class.
 */
package com.calratra.hs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calratra.hs.core_base.activity.ImgDetailActivity;
import com.calratra.hs.core_base.activity.WebViewActivity;
import com.calratra.hs.home.activity.MainActivity;
import com.calratra.hs.home.homeWidget.ItemSaleSpecialView;
import com.calratra.hs.limitbuy.activity.LimitBuyDetailActivity;
import com.calratra.hs.login.LoginActivity;
import com.calratra.hs.saledetail.SaleDetailActivity;
import com.calratra.hs.search.SearchActivity;
import com.google.gson.JsonArray;
import com.zennotia.common.view.AutoScrollViewPager;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.LoginManager;
import unnamed.UrlRouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The product detail screens as the app opens them (UrlRouter, the detail starters) on the
 * server stand-in's products: what they show, marking, buying through the trade stand-in or a
 * web page, a removed product, and the image viewer.
 * A tall screen lays the whole detail out, its grid included.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class ProductDetailTest extends DetailTestBase {

    /**
     * Depth-first search that stops at a match, so a matching view nested inside another match is
     * not returned; a non-matching view that is not a group adds nothing.
     */
    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The trade stand-in's answers, as TradeCallback logs them. */
    private static String tradeLog() {
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TradeCallback")) {
            // Each message ends with a newline, so a check can end a link with \n to demand an
            // exact match rather than a prefix.
            log.append(item.msg).append('\n');
        }
        return log.toString();
    }

    @Test
    public void aProductTappedInTheHomeGridShowsTheServersTitlePriceAndDescription() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the home tab loads 400 ms after it shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Waits for at least one grid item before searching, because the list fills only after the
        // delayed load.
        runUntil(() -> !views(main.getWindow().getDecorView(), ItemSaleSpecialView.class).isEmpty());
        for (ItemSaleSpecialView item : views(main.getWindow().getDecorView(), ItemSaleSpecialView.class)) {
            if (((TextView) item.findViewById(R.id.tv_sale_name)).getText().toString().contains("纯棉T恤")) {
                // Every item whose name contains the text is clicked; if none does, open fails on
                // the missing started intent.
                item.getChildAt(0).performClick();
            }
        }
        SaleDetailActivity detail = open(SaleDetailActivity.class);

        assertTrue(text(detail, R.id.tv_sale_name).contains("纯棉T恤"));
        // The price is shown as a currency sign, a space and one decimal place, e.g. 29.0.
        assertEquals("¥ 29.0", text(detail, R.id.tv_our_price));
        assertEquals("棉品旗舰店", text(detail, R.id.tv_shop_name));
        // its description's two images come from the Taobao page service
        ViewGroup description = detail.findViewById(R.id.ll_detail_img);
        runUntil(() -> description.getChildCount() == 2);
    }

    @Test
    public void markThenUnmarkChangesTheUsersFocusList() {
        SaleDetailActivity.start(host, "p2", "无线鼠标");
        SaleDetailActivity detail = open(SaleDetailActivity.class);
        View mark = detail.findViewById(R.id.fl_focus);
        ImageView icon = detail.findViewById(R.id.iv_focus);

        mark.performClick();
        // The icon's source resource is the only visible sign of the mark, and the store check
        // follows once it has switched.
        runUntil(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.ic_sale_detail_has_mark);
        // user() reads the live stored record, so this sees the server's change directly.
        assertTrue(user().getAsJsonArray("focusProducts").contains(new JsonPrimitive("p2")));
        mark.performClick();
        runUntil(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.ic_sale_detail_mark);
        assertFalse(user().getAsJsonArray("focusProducts").contains(new JsonPrimitive("p2")));
    }

    @Test
    public void markingLoggedOutOpensTheLoginAndSendsNothing() {
        SaleDetailActivity.start(host, "p2", "无线鼠标");
        SaleDetailActivity detail = open(SaleDetailActivity.class);
        // Logging out after the detail has loaded keeps the screen in place and tests only the
        // click path.
        LoginManager.getInstance(app).logout();

        detail.findViewById(R.id.fl_focus).performClick();
        runUntil(() -> shadowOf(app).peekNextStartedActivity() != null);

        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The has check covers a user who never got a focus list, which also counts as nothing
        // sent.
        assertFalse(user().has("focusProducts") && user().getAsJsonArray("focusProducts").contains(new JsonPrimitive("p2")));
    }

    @Test
    public void buyingOpensTheServersLinkInTheTradeServiceWhichReportsNotBought() {
        SaleDetailActivity.start(host, "p1", "纯棉T恤");
        SaleDetailActivity detail = open(SaleDetailActivity.class);

        // without the coupon: the plain link
        detail.findViewById(R.id.tv_goto_buy_before).performClick();
        // The newline pins an empty pid with nothing after it, which separates the plain link from
        // the coupon link checked below.
        runUntil(() -> tradeLog().contains(server.url() + "/item/p1?pid=\n"));
        assertTrue(tradeLog().contains("not bought"));

        // with it: a voucher card for the product, whose link the trade service gets
        detail.findViewById(R.id.tv_goto_buy_after).performClick();
        runUntil(() -> tradeLog().contains(server.url() + "/item/p1?pid=&coupon=20"));
        JsonArray cards = server.store.data.getAsJsonObject("vouchers").getAsJsonArray("cards");
        // The last card is taken as the one this click created.
        JsonObject card = cards.get(cards.size() - 1).getAsJsonObject();
        assertEquals("p1", card.get("goodsID").getAsString());
        // 1001 is the logged-in user's ID, tying the card to the session.
        assertEquals("1001", card.get("userID").getAsString());
    }

    @Test
    public void aRemovedProductOffersToSearchForItsName() {
        SaleDetailActivity.start(host, "gone", "旧款T恤");
        SaleDetailActivity detail = open(SaleDetailActivity.class);

        // open returns once a new dialog appears, so the latest dialog here is the removal offer.
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals("旧款T恤", ((TextView) offer.findViewById(R.id.tv_sale_name)).getText().toString());
        offer.findViewById(R.id.tv_search_tb).performClick();

        Intent search = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("旧款T恤", search.getStringExtra("searchText"));
        // Choosing search also closes the detail.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void theImageViewerOpensOnTheTappedImage() {
        SaleDetailActivity.start(host, "p1", "纯棉T恤");
        SaleDetailActivity detail = open(SaleDetailActivity.class);
        ViewPager images = ((AutoScrollViewPager) detail.findViewById(R.id.viewpager)).getViewPager();
        // Clicks child 1 of the pager, and the assertion below expects the viewer to start on item
        // 1.
        images.getChildAt(1).performClick();

        ImgDetailActivity viewer = Robolectric.buildActivity(ImgDetailActivity.class,
                shadowOf(detail).getNextStartedActivityForResult().intent).setup().get();
        // Advances the main looper 400 ms before the viewer's page is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void aLimitBuyShowsItsProductAndBuysThroughTheTradeService() {
        LimitBuyDetailActivity.start(host, "qg1", "限时抢购 保温杯");
        LimitBuyDetailActivity detail = open(LimitBuyDetailActivity.class);
        assertTrue(text(detail, R.id.tv_sale_name).contains("保温杯"));

        detail.findViewById(R.id.rl_goto_buy).performClick();
        // Success here is only the link reaching the trade log; no result text is checked.
        runUntil(() -> tradeLog().contains(server.url() + "/item/qg1?pid=&coupon=20"));
    }

    @Test
    public void theWebPageSendsWeChatLinksToWeChatAndLoadsWhatAlipayLeaves() {
        WebViewActivity.start(host, server.url() + "/pdd/p9");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // The web view sits two levels down: the container's first child, then that child's first
        // child.
        android.webkit.WebView web = (android.webkit.WebView) ((ViewGroup) ((ViewGroup) page.findViewById(R.id.content_container)).getChildAt(0)).getChildAt(0);
        assertEquals(server.url() + "/pdd/p9", shadowOf(web).getLastLoadedUrl());

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=1");
        Intent weChat = shadowOf(app).getNextStartedActivity();
        // The non-web scheme is started as an intent with that URI as its data rather than loaded
        // in the page.
        assertEquals("weixin://wap/pay?prepayid=1", weChat.getDataString());

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.url() + "/pdd/p18");
        // An http link from the server stays in the same web view, and the page stays open.
        assertEquals(server.url() + "/pdd/p18", shadowOf(web).getLastLoadedUrl());
        assertFalse(page.isFinishing());
    }
}
