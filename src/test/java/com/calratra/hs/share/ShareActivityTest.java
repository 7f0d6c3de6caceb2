/*
 * Drives the app's share screens under Robolectric against the test server from ServerTestBase,
 * with the first stored user logged in before each test. Most tests open a screen through its
 * public start method, take the intent recorded on the launcher and build that activity from it,
 * so the app's own routing and extras are used. Results are checked where they land: the last
 * ShareParams the WeChat platform recorded, the clipboard, the PNG file a started intent points
 * at, the public Pictures directory and the latest toast. The promotion fetched again from the
 * server is what the shared text and the card's QR code are compared with.
 */
package com.calratra.hs.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calratra.hs.R;
import com.calratra.hs.ServerTestBase;
import com.calratra.hs.core_modle.receive.taobaolink.TBLinkEntity;
import com.calratra.hs.search.ShareImgActivity;
import com.calratra.hs.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import unnamed.ApiClient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sharing a product: its promotion text to WeChat, its card as an image, the image saved or shared;
 * WeChat calling back.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest extends ServerTestBase {
    /** The screen the share screens are opened from. */
    private Activity host;

    @Before
    public void logIn() {
        // External storage is reported as mounted before any screen is built, so the gallery save
        // test runs with storage available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A bare Activity serves as the launcher: the start methods record their intents on it,
        // and open and openShareImg take them back with getNextStartedActivity.
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // deepCopy gives logInAs its own copy of the first stored user, so whatever the login path
        // does to it leaves the server's record untouched.
        JsonObject user = server.store.list("users").get(0).deepCopy();
        logInAs(user);
    }

    /** Opens the share screen from its route and waits for the server's promotion text. */
    private ShareActivity open(int type, String itemId, ArrayList<String> images) throws Exception {
        // start only records the intent on the host; the screen is then built from that intent, so
        // the extras start put in it reach ShareActivity as in the app.
        ShareActivity.start(host, type, itemId, images);
        Intent intent = shadowOf(host).getNextStartedActivity();
        final ShareActivity screen = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        // The hint text stays empty until the promotion answer arrives, so once it has a character
        // the copy and share buttons act on loaded data.
        waitFor(() -> ((TextView) screen.findViewById(R.id.hint_text)).length() > 0);
        return screen;
    }

    /**
     * Asks the server for the same item's promotion through ApiClient and unwraps the finished
     * call to its entity, so assertions use the server's current share URL and token instead of
     * fixed strings.
     */
    private TBLinkEntity promotion(String itemId) throws Exception {
        return finish(ApiClient.getInstance(app).fetchTbkLink(itemId)).getResult().getValue().getData();
    }

    /**
     * Only the first item of the primary clip is read, which is where a plain text copy puts its
     * text.
     */
    private String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * Writes a 60x60 bitmap filled with one color as a lossless PNG in the cache directory; the
     * solid color lets the card test tell which image sits at a pixel, and the save test compare
     * bytes exactly.
     */
    private File png(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(app.getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    @Test
    public void productTextReachesWechatWithTheServersPromotion() throws Exception {
        // Type 1 with no detail images; open returns once the promotion text is shown, so copy
        // acts on it.
        ShareActivity screen = open(1, "p1", new ArrayList<String>());

        // Copy opens a share sheet as a dialog; getLatestDialog returns that sheet, whose WeChat
        // entry does the sharing.
        screen.findViewById(R.id.copy_button).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_share_wechat).performClick();

        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // Taking the last recorded entry picks the share just made even if the platform's list
        // holds earlier ones.
        String shared = wechat.shared.get(wechat.shared.size() - 1).getText();
        TBLinkEntity promotion = promotion("p1");
        // The text must open with the fixed label, a space, the promotion's share URL and a
        // newline; the shared text is the assertion message, so a failure prints it.
        assertTrue(shared, shared.startsWith("【领券链接】 " + promotion.getShareUrl() + "\n"));
        assertTrue(shared, shared.contains(promotion.getTaoToken()));
        // Sharing must also put exactly the same text on the clipboard.
        assertEquals(shared, clipboard());
    }

    @Test
    public void pddCopyCarriesItsLink() throws Exception {
        // Type 2 is the other item kind: its copied text starts with a different label and the
        // server's own /item/d1 URL followed by a query string whose parameters are not checked.
        ShareActivity screen = open(2, "d1", new ArrayList<String>());

        screen.findViewById(R.id.copy_button).performClick();

        assertTrue(clipboard(), clipboard().startsWith("【商品链接】 " + server.url() + "/item/d1?"));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void cardIsAPngWithTheQrCodeOfTheLink() throws Exception {
        ArrayList<String> images = new ArrayList<>();
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        // Three solid PNGs are uploaded in red, green, blue order, and the strings the server
        // returns for them, not the local files, become the screen's image list.
        for (int i = 0; i < colors.length; i++) {
            File image = png("detail" + i + ".png", colors[i]);
            images.add((String) finish(ApiClient.getInstance(app).uploadImage(image)).getResult().getValue().getData());
        }
        final ShareActivity screen = open(1, "p1", images);
        RecyclerView list = screen.findViewById(R.id.image_list);
        // Clicking each row selects that image; idling the main looper after each click lets its
        // queued work finish before the next click.
        for (int i = 0; i < images.size(); i++) {
            list.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }

        screen.findViewById(R.id.share_button).performClick();
        // The card is built after the click, so the test waits until some start is recorded on the
        // screen; peek leaves the intent for getNextStartedActivity to take.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent shown = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShareImgActivity.class.getName(), shown.getComponent().getClassName());
        // The card's file travels in the "path" extra; ImageIO.read returns null for bytes it
        // cannot read as an image, which the next assertion reports.
        BufferedImage card = ImageIO.read(new File(shown.getStringExtra("path")));
        assertNotNull("not a PNG", card);
        // Pixel (10,10) must be pure red, the first selected image's color; both getRGB and
        // Color.RED are ARGB ints, so an opaque red reads back equal.
        assertEquals("the first image leads the card", Color.RED, card.getRGB(10, 10));
        // The QR code must encode exactly the promotion's share URL.
        assertEquals(promotion("p1").getShareUrl(), readQrCode(card));
    }

    private ShareImgActivity openShareImg(File card) {
        // Starts ShareImgActivity through its public starter with the card's absolute path plus
        // fixed text and number arguments, then builds it from the recorded intent.
        ShareImgActivity.startShareImg(host, card.getAbsolutePath(), "text", 1.779f);
        return Robolectric.buildActivity(ShareImgActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /**
     * The card's QR code text. Only the code's modules are pure black on the card, so the code is cut
     * out by them and read as a pure barcode: zxing 3.3.3's finder search over the whole card takes
     * a finder-like run in some codes' data for a corner (ChecksumException/FormatException), and
     * the code's content holds the stand-in's port, so that varied from run to run.
     */
    private static String readQrCode(BufferedImage card) throws Exception {
        // The bounding box starts inverted (left and top at the far edges, right and bottom at 0),
        // so the first black pixel found sets all four sides.
        int left = card.getWidth(), top = card.getHeight(), right = 0, bottom = 0;
        for (int y = 0; y < card.getHeight(); y++) {
            for (int x = 0; x < card.getWidth(); x++) {
                // Masking off the alpha byte compares only RGB, so an opaque black pixel
                // 0xFF000000 counts as 0.
                if ((card.getRGB(x, y) & 0xFFFFFF) == 0) {
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                    right = Math.max(right, x);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        // Four pixels of card are kept around the modules; for modules spanning x 100..199 the
        // width is 199 - 100 + 1 + 8 = 108.
        int margin = 4;
        int width = right - left + 1 + 2 * margin;
        int height = bottom - top + 1 + 2 * margin;
        // The crop starts margin pixels left of and above the box, so the code must sit at least 4
        // pixels inside the card or getRGB reads outside the image.
        int[] pixels = card.getRGB(left - margin, top - margin, width, height, null, 0, width);
        Map<DecodeHintType, Object> hints = new HashMap<>();
        // PURE_BARCODE makes the reader treat the bitmap as only the code and its border instead
        // of searching it for finder patterns.
        hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        // HybridBinarizer turns the cropped pixels' luminance into black and white before
        // decoding; getText is the encoded content.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints).getText();
    }

    @Test
    public void shareImageIsSavedToTheGallery() throws Exception {
        // The card's exact bytes are what the saved file must contain.
        File card = png("card.png", Color.MAGENTA);
        ShareImgActivity screen = openShareImg(card);

        screen.findViewById(R.id.save_button).performClick();

        // listFiles returns null when the directory does not exist, so a save that never created
        // it fails here with an exception rather than on the count.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        // Byte equality means the save must reproduce the card file exactly, not just an image
        // that looks the same.
        assertArrayEquals(Files.readAllBytes(card.toPath()), Files.readAllBytes(saved[0].toPath()));
    }

    @Test
    public void shareImageGoesToWechatAsAnImage() throws Exception {
        File card = png("card.png", Color.CYAN);
        ShareImgActivity screen = openShareImg(card);

        screen.findViewById(R.id.wechat_button).performClick();

        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams shared = wechat.shared.get(wechat.shared.size() - 1);
        // The WeChat share must pass the card's own path as the image and use the image share
        // type, not text.
        assertEquals(card.getAbsolutePath(), shared.getImagePath());
        assertEquals(Platform.SHARE_IMAGE, shared.getShareType());
    }

    @Test
    public void wechatCallbackShowsTheAppDataItCarries() {
        // The callback activity is built straight from an intent whose extras name a show request
        // and carry p1 as the extra info; no share precedes it.
        Intent request = new Intent(app, WXEntryActivity.class).putExtra("wx_request", "show").putExtra("wx_ext_info", "p1");

        WXEntryActivity callback = Robolectric.buildActivity(WXEntryActivity.class, request).setup().get();

        // The extra info comes back as the latest toast, and the activity has already finished
        // itself during setup.
        assertEquals("p1", ShadowToast.getTextOfLatestToast());
        assertTrue(callback.isFinishing());
    }
}
