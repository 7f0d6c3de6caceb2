package com.calratra.hs;

import android.content.Intent;

import com.calratra.hs.core_base.activity.WebViewActivity;
import com.calratra.hs.pdd.saledetail.PddSaleDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

import unnamed.UrlRouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The PDD detail's buys, in a process of their own as on a device: the purchase path keeps the
 * first screens and settings of its process (ProductDetailTest's other buys would be those).
 */
@Config(qualifiers = "w360dp-h2000dp")
public class PddBuyTest extends DetailTestBase {
    @Test
    public void aPddProductsBuyOpensTheServersPromotionOrAVoucherCardsLinkInAWebPage() {
        // as a red packet opens it: one buy button, a single-person group
        PddSaleDetailActivity.launchWithRedPacketFlag(host, "d1", "拼团 抽纸24包", true);
        PddSaleDetailActivity detail = open(PddSaleDetailActivity.class);
        assertTrue(text(detail, R.id.tv_sale_name).contains("抽纸24包"));

        detail.findViewById(R.id.tv_red_packet_buy).performClick();
        // The answer comes on another thread, so the main looper runs until a start arrives.
        runUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // startsWith leaves the groupType value free. pid is empty and the coupon is 10.
        assertTrue(page.getStringExtra("url").startsWith(server.url() + "/item/d1?pid=&coupon=10&groupType="));

        // as a link opens it: the group buy takes a voucher card for the product and opens its link
        UrlRouter.route(host, "pddproduct/d1");
        open(PddSaleDetailActivity.class).findViewById(R.id.tv_goto_buy_group).performClick();
        runUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        JsonArray cards = server.store.data.getAsJsonObject("vouchers").getAsJsonArray("cards");
        // The last card is the one this click made.
        JsonObject card = cards.get(cards.size() - 1).getAsJsonObject();
        assertEquals("d1", card.get("goodsID").getAsString());
        // The page opens the card's clickUrl unchanged.
        assertEquals(card.get("clickUrl").getAsString(), shadowOf(app).getNextStartedActivity().getStringExtra("url"));
    }
}
