/*
 * Exercises the nearby-shops features end to end under Robolectric: the shops tab of MainActivity,
 * a shop's detail and following it, filtering by type, releasing and editing a coupon, adding a
 * store with its address and photos, and the address picker. Screens are reached by clicking the
 * app's own views and then building whichever activity the click recorded. Results are checked on
 * screen, through the text of list rows, and in the server's store, whose JsonObjects the tests
 * keep and watch change as the app's requests land. Answers come asynchronously, so checks go
 * through waitAsTimePasses, which advances the main looper in 100 ms steps until a condition holds
 * or 10 s of real time pass.
 */
package com.calratra.hs.shop91;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calratra.hs.R;
import com.calratra.hs.ServerTestBase;
import com.calratra.hs.home.activity.MainActivity;
import com.calratra.hs.home.fragment.ShopFragment;
import com.calratra.hs.shop91.fragment.AddedFragment;
import com.calratra.hs.shop91.fragment.CollectionedFragment;
import com.calratra.hs.shop91.activity.AddedDetailActivity;
import com.calratra.hs.shop91.activity.EditCouponActivity;
import com.calratra.hs.shop91.activity.ReleaseCouponActivity;
import com.calratra.hs.shop91.activity.Shop91AddStoreActivity;
import com.calratra.hs.shop91.activity.Shop91ChangeAddressActivity;
import com.calratra.hs.shop91.activity.Shop91DetailsActivity;
import com.calratra.hs.shop91.activity.Shop91MyShopActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The nearby shops tab with user 1001 logged in, the phone where baidu/places.json's "device"
 * says, against the server stand-in's nearbyShops.
 */
public class NearbyShopsTest extends ServerTestBase {
    /**
     * The store's own first-user record; logInAs only ever gets a deep copy of it.
     */
    private JsonObject user;

    @Before
    public void logIn() {
        user = server.store.list("users").get(0);
        logInAs(user.deepCopy());
    }

    /** Runs the main looper (and its delayed posts) until the server's answers make the condition true (at most 10 s). */
    private static void waitAsTimePasses(Callable<Boolean> condition) throws Exception {
        // The deadline uses wall-clock time, not the looper's clock, so it caps real waiting
        // however far idleFor moves simulated time.
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before any idling, so one already true returns at once.
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("not in time");
            }
            // idleFor moves the looper's clock 100 ms forward and runs everything due in that
            // span, including delayed posts; yielding then gives other threads, such as those
            // answering requests, a turn before the next check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.yield();
        }
    }

    /** Opens the screen the last click started. */
    private <T extends Activity> T opened(Class<T> screen) {
        // Takes the next start recorded on the application and checks its target class before
        // building it, so a click that opened some other screen fails here.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private RecyclerView openTheShopsTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The bottom bar is the second child of the parent of root_content; its fourth child is
        // the shops tab.
        ViewGroup bottomBar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.root_content).getParent()).getChildAt(1);
        bottomBar.getChildAt(3).performClick();
        // Idling runs the fragment transaction the tab click queued, so the ShopFragment has a
        // view for shown to find.
        shadowOf(Looper.getMainLooper()).idle();
        final RecyclerView list = shown(main.getSupportFragmentManager(), ShopFragment.class).findViewById(R.id.recycle);
        // Waiting is on the hotel row, which the ordering test expects below the other three named
        // shops.
        waitAsTimePasses(() -> rows(list, 9000).contains("华强北酒店"));
        assertEquals("南山区", ((TextView) main.findViewById(R.id.tv_current_dis)).getText().toString());
        return list;
    }

    /** The view of the fragment of that class. */
    private static View shown(FragmentManager fragments, Class<?> type) {
        // Returns the view of the first fragment of that class that currently has one; a fragment
        // added but not yet given a view is skipped, and finding none fails the test.
        for (Fragment fragment : fragments.getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    private static int row(RecyclerView list, String name) {
        // The index counts lines of the rows text, and callers pass it to getChildAt as a child
        // position; -1 means no row contains the name.
        String[] rows = rows(list, 9000).split("\n");
        for (int i = 0; i < rows.length; i++) {
            if (rows[i].contains(name)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void theTabListsTheShopsNearestFirst() throws Exception {
        RecyclerView list = openTheShopsTab();
        int beauty = row(list, "科技园美妆店"), coffee = row(list, "南山咖啡"), cinema = row(list, "海岸城影院"), hotel = row(list, "华强北酒店");
        // 1 < beauty needs the beauty shop after the first two rows (child 1 is the list's sort
        // bar, clicked in another test), and -1 for any missing shop breaks the chain.
        assertTrue(rows(list, 9000), 1 < beauty && beauty < coffee && coffee < cinema && cinema < hotel);
    }

    @Test
    public void followingAShopFromItsDetailListsItUnderFollowedShops() throws Exception {
        RecyclerView list = openTheShopsTab();
        // a shop scored 4.5
        list.getChildAt(row(list, "科技园美妆店")).performClick();
        // opened checks that the row click started the detail screen before building it.
        Shop91DetailsActivity detail = opened(Shop91DetailsActivity.class);
        final RecyclerView page = detail.findViewById(R.id.recycle);
        // The detail counts as loaded once its recommendation count text shows; the shop's address
        // row must then be on the page too.
        waitAsTimePasses(() -> rows(page, 9000).contains("已有12个人推荐"));
        assertTrue(rows(page, 9000).contains("科技南路20号"));

        // The follow control sits in the last child of the detail page.
        page.getChildAt(page.getChildCount() - 1).findViewById(R.id.ll_read).performClick();
        // Store entry 0 is kept as the store's own object, so the follow request's change to its
        // followers array is seen here directly.
        final JsonObject beauty = server.store.list("nearbyShops").get(0);
        waitAsTimePasses(() -> beauty.getAsJsonArray("followers").size() == 1);
        // The only follower is the logged-in user's id.
        assertEquals("1001", beauty.getAsJsonArray("followers").get(0).getAsString());

        // My-shops is opened for that same id, and its followed tab is chosen before that tab's
        // list is waited on.
        Shop91MyShopActivity.start(detail, "1001");
        Shop91MyShopActivity mine = opened(Shop91MyShopActivity.class);
        mine.findViewById(R.id.tv_collectioned).performClick();
        // Idling lets the tab switch show CollectionedFragment before shown looks for its view.
        shadowOf(Looper.getMainLooper()).idle();
        final RecyclerView followed = shown(mine.getSupportFragmentManager(), CollectionedFragment.class).findViewById(R.id.recycle);
        waitAsTimePasses(() -> rows(followed, 9000).contains("科技园美妆店"));
    }

    @Test
    public void aTypePickedFromEitherAllTabFiltersTheList() throws Exception {
        final RecyclerView list = openTheShopsTab();
        // The list's context is the MainActivity holding the tab.
        Activity main = (Activity) list.getContext();
        // The all control in the tab's header, outside the list, opens a popup of shop types.
        main.findViewById(R.id.ll_shop_all_tab).findViewById(R.id.tv_all).performClick();
        ListView types = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.list_select_pop);
        // The popup adapter's row at position 6 is built directly and its title clicked, as a tap
        // on the seventh type would do.
        types.getAdapter().getView(6, null, types).findViewById(R.id.ll_title).performClick();
        // The chosen type drops the coffee shop while the hotel stays, so the list is reloaded
        // filtered rather than emptied.
        waitAsTimePasses(() -> !rows(list, 9000).contains("南山咖啡"));
        assertTrue(rows(list, 9000).contains("华强北酒店"));

        // the list's own sort bar
        list.getChildAt(1).findViewById(R.id.tv_all).performClick();
        // The sort bar inside the list opens a popup of its own after filtering.
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
    }

    @Test
    public void theSortBarOpensItsTypesBeforeTheFirstListArrives() {
        // The tab is opened as openTheShopsTab does, but nothing waits for the shop list to load.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bottomBar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.root_content).getParent()).getChildAt(1);
        bottomBar.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View all = main.findViewById(R.id.ll_shop_all_tab).findViewById(R.id.tv_all);
        // Clicked right after the tab opens, so the types popup must not depend on loaded list
        // data.
        all.performClick();
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
        // a second tap closes it (the bar's state is one object for the whole app)
        all.performClick();
        assertTrue(!shadowOf(app).getLatestPopupWindow().isShowing());
    }

    @Test
    public void aReleasedCouponShowsInTheShopsDetailAndEditingItChangesIt() throws Exception {
        // Store entry 2 is set as owned by 1001 before any screen reads it, so the release and the
        // owner dashboard below run as its owner.
        final JsonObject cinema = server.store.list("nearbyShops").get(2);
        cinema.addProperty("ownerUserID", "1001");
        // ReleaseCouponActivity is built directly from an intent carrying the shop's id under
        // itemId.
        Intent intent = new Intent(app, ReleaseCouponActivity.class).putExtra("itemId", "shop3");
        ReleaseCouponActivity release = Robolectric.buildActivity(ReleaseCouponActivity.class, intent).setup().get();
        ((EditText) release.findViewById(R.id.edit_money_num)).setText("20");
        ((EditText) release.findViewById(R.id.edit_money_use)).setText("100");
        ((EditText) release.findViewById(R.id.edit_save_num)).setText("50");
        // Each date row opens a picker dialog whose finish button is clicked at once, accepting
        // the date the picker starts on.
        release.findViewById(R.id.ll_end_time).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        release.findViewById(R.id.ll_use_final_time).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        release.findViewById(R.id.tv_submit).performClick();
        // The submit is done once the cinema's coupons array in the store holds one coupon.
        waitAsTimePasses(() -> cinema.getAsJsonArray("coupons").size() == 1);
        JsonObject coupon = cinema.getAsJsonArray("coupons").get(0).getAsJsonObject();
        // Amount 20 and total count 50 come from the typed fields; the threshold 100 is checked
        // after the edit as totalAmount.
        assertEquals(20, coupon.get("couponAmount").getAsInt());
        assertEquals(50, coupon.get("couponTotalCount").getAsInt());

        Shop91DetailsActivity.start(release, "shop3");
        Shop91DetailsActivity detail = opened(Shop91DetailsActivity.class);
        final RecyclerView page = detail.findViewById(R.id.recycle);
        // The detail's coupon row combines the threshold 100 and the amount 20 typed above, and
        // its usage line shows the remaining count 50.
        waitAsTimePasses(() -> rows(page, 9000).contains("满100减20"));
        assertTrue(rows(page, 9000), rows(page, 9000).contains("周一至周五可用 | 剩余50张"));

        // the owner's dashboard lists it; editing it changes it
        AddedDetailActivity.start(detail, "shop3");
        AddedDetailActivity dashboard = opened(AddedDetailActivity.class);
        final RecyclerView released = dashboard.findViewById(R.id.recycle);
        // The dashboard must list exactly one coupon, the one just released.
        waitAsTimePasses(() -> released.getAdapter().getItemCount() == 1 && rows(released, 9000).contains("满100减20"));
        assertEquals("海岸城影院", ((TextView) dashboard.findViewById(R.id.tv_name2)).getText().toString());
        // Edit sits in the first row; on the edit form only the amount field is retyped, to 30.
        released.getChildAt(0).findViewById(R.id.rela_edit).performClick();
        EditCouponActivity edit = opened(EditCouponActivity.class);
        ((EditText) edit.findViewById(R.id.edit_money_num)).setText("30");
        edit.findViewById(R.id.tv_submit).performClick();
        // coupon is the store object read earlier, so the edit request changes it in place; its
        // threshold must stay 100.
        waitAsTimePasses(() -> coupon.get("couponAmount").getAsInt() == 30);
        assertEquals(100, coupon.get("totalAmount").getAsInt());
    }

    /** Gives the form's photo slot that picture through the app's picker dialog and the gallery. */
    private void pick(Activity form, View slot, String name) throws Exception {
        // A blank 40x30 PNG in the cache directory; try-with-resources closes the stream before
        // the picker reads the file.
        File picture = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The slot opens the picker dialog, the album choice starts a gallery request for a
        // result, and the test answers that request itself with RESULT_OK and the file's URI, as a
        // gallery app would.
        slot.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_choose_img_from_album).performClick();
        Intent gallery = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** The placeholder (last) slot of a photo row. */
    private static View lastSlot(RecyclerView photos) {
        rows(photos, 9000);
        // The last child is the placeholder for a new picture; after a pick the next call again
        // finds the placeholder at the end.
        return photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.iv_photo);
    }

    @Test
    public void anAddedStoreShowsInMyShopsWithItsPhotos() throws Exception {
        // Storage is reported mounted and both storage permissions are granted up front, so the
        // photo picks meet no permission prompt.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = (Activity) openTheShopsTab().getContext();
        main.findViewById(R.id.btn_add_store).performClick();
        // The add button starts the form for a result, and the form is built from that recorded
        // intent.
        Intent adding = shadowOf(main).getNextStartedActivityForResult().intent;
        Shop91AddStoreActivity form = Robolectric.buildActivity(Shop91AddStoreActivity.class, adding).setup().get();
        ((EditText) form.findViewById(R.id.edit_store_name)).setText("南山花店");
        ((EditText) form.findViewById(R.id.edit_save_num)).setText("3号铺");
        ((EditText) form.findViewById(R.id.edit_contact_man)).setText("王五");
        ((EditText) form.findViewById(R.id.edit_phone_num)).setText("13800000000");
        form.findViewById(R.id.ll_choose_business).performClick();
        // The business-type dialog is accepted as it opens; the stored record later shows which
        // type that gave.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();

        // the address: the nearest place the picker lists around the location fix
        form.findViewById(R.id.ll_choose_adress).performClick();
        Intent picking = shadowOf(form).getNextStartedActivityForResult().intent;
        Shop91ChangeAddressActivity picker = Robolectric.buildActivity(Shop91ChangeAddressActivity.class, picking).setup().get();
        final ListView places = picker.findViewById(R.id.recycle);
        waitAsTimePasses(() -> places.getCount() > 0);
        // Position 0, the nearest listed place, is chosen; the picker's result code and intent are
        // then handed back to the form as its activity result.
        places.getAdapter().getView(0, null, places).findViewById(R.id.ll_item).performClick();
        shadowOf(form).receiveResult(picking, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        pick(form, form.findViewById(R.id.iv_business_photo), "licence.png");
        RecyclerView idCards = form.findViewById(R.id.recycle_id_card);
        // ID card slots fill in order, front then back; each pick goes to the placeholder after
        // the pictures already chosen.
        pick(form, lastSlot(idCards), "front.png");
        pick(form, lastSlot(idCards), "back.png");
        pick(form, lastSlot(form.findViewById(R.id.recycle_door_header)), "door.png");
        form.findViewById(R.id.tv_submit).performClick();
        // The form finishing marks the submit as done.
        waitAsTimePasses(form::isFinishing);
        // The new store is the last entry of nearbyShops.
        JsonObject added = server.store.list("nearbyShops").get(server.store.list("nearbyShops").size() - 1);
        // Name, address (the picked place joined with the typed unit), type and owner are checked
        // as one string, so a failure prints all four.
        assertEquals("南山花店 科技园大厦3号铺 beauty 1001", added.get("name").getAsString() + " " + added.get("address").getAsString()
                + " " + added.get("type").getAsString() + " " + added.get("ownerUserID").getAsString());
        assertTrue(added.get("businessLicenceUrl").getAsString().endsWith("licence.png"));
        assertTrue(added.get("idCardUrl").getAsString().endsWith("front.png"));
        // imgInfo is a JSON array, so its text ends with the last element, the door photo's URL,
        // then a quote and a bracket.
        assertTrue(added.get("imgInfo").toString().endsWith("door.png\"]"));
        // The form hands result code 333 back to the shops tab.
        assertEquals(333, shadowOf(form).getResultCode());

        // Starts left over from the add flow are cleared so that opened takes the my-shops start.
        shadowOf(app).clearNextStartedActivities();
        Shop91MyShopActivity.start(main, "1001");
        Shop91MyShopActivity mine = opened(Shop91MyShopActivity.class);
        // The added-stores list is read without a tab click, so AddedFragment is the tab my-shops
        // shows first.
        final RecyclerView mineAdded = shown(mine.getSupportFragmentManager(), AddedFragment.class).findViewById(R.id.recycle);
        waitAsTimePasses(() -> rows(mineAdded, 9000).contains("南山花店"));
    }

    @Test
    public void aSuggestedPlacePickedInTheAddressPickerFillsTheAddStoreForm() throws Exception {
        // The form is built directly from an intent with the shopHome source and a city, without
        // going through the tab.
        Intent adding = new Intent(app, Shop91AddStoreActivity.class).putExtra("fromWhere", "shopHome").putExtra("city", "深圳市");
        Shop91AddStoreActivity form = Robolectric.buildActivity(Shop91AddStoreActivity.class, adding).setup().get();
        form.findViewById(R.id.ll_choose_adress).performClick();
        Intent picking = shadowOf(form).getNextStartedActivityForResult().intent;
        // The controller is kept so the picker can be destroyed at the end.
        ActivityController<Shop91ChangeAddressActivity> screen = Robolectric.buildActivity(Shop91ChangeAddressActivity.class, picking).setup();
        Shop91ChangeAddressActivity picker = screen.get();
        final ListView places = picker.findViewById(R.id.recycle);
        // Exactly three places are listed around the location fix, the first being the building
        // the add-store test's address starts with.
        waitAsTimePasses(() -> places.getCount() == 3);
        assertEquals("科技园大厦", ((TextView) places.getAdapter().getView(0, null, places).findViewById(R.id.tv_shop91_gps_place_item_name)).getText().toString());

        ((EditText) picker.findViewById(R.id.search_input)).setText("海岸");
        // Typing a query fills a separate suggestion list inside the suggestion popup.
        final RecyclerView suggestions = picker.findViewById(R.id.suggestion_popup).findViewById(R.id.list_search);
        waitAsTimePasses(() -> rows(suggestions, 9000).contains("海岸城"));
        // Picking the first suggestion ends the picker with result code 400, and the form fills
        // its address text from that result.
        suggestions.getChildAt(0).performClick();
        assertEquals(400, shadowOf(picker).getResultCode());
        shadowOf(form).receiveResult(picking, 400, shadowOf(picker).getResultIntent());
        assertEquals("海岸城", ((TextView) form.findViewById(R.id.tv_address)).getText().toString());
        screen.destroy();
        // Destroying the picker must stop its location client, read here directly as a field.
        assertFalse(picker.locationClient.isStarted());
    }
}
