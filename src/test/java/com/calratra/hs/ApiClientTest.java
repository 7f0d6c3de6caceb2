/*
 * Drives the API client against the test server. It logs a user in, then checks that a home-list
 * page and the user info come back decoded, and that a 5000-byte upload is stored byte for byte.
 * It also checks that an unknown token ends the session, leaves the push alias at 91buy and opens
 * the login screen.
 */
package com.calratra.hs;

import com.calratra.hs.core_modle.SimpleResult;
import com.calratra.hs.core_modle.receive.home.HomeListResult;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

import cn.jpush.android.api.JPushInterface;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.LoginManager;
import unnamed.ResponseObservable;
import unnamed.ResultSubscriber;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ApiClientTest extends ServerTestBase {

    /** Logs in the way the app does with a login answer: the server's user, with this token. */
    private void logIn(String userToken) {
        // deepCopy keeps the stored user unchanged when the token is added, so other tests see the
        // original record.
        JsonObject user = server.store.list("users").get(0).deepCopy();
        user.addProperty("userToken", userToken);
        logInAs(user);
    }

    @Test
    public void answersComeBackDecryptedAndParsed() throws Exception {
        logIn("token-1001");
        ApiClient client = ApiClient.getInstance(app);

        // The body (AES) carries the paging: one product after p1.
        HomeListResult page = finish(client.fetchHomeList("p1", "1")).getResult().getValue();
        assertTrue(page.isSucceed());
        assertEquals(1, page.getData().getDatas().size());
        assertEquals("p2", page.getData().getLastID());

        // The head carries the session: the server answers with that user.
        String info = finish(client.fetchUserInfo()).getResult().getValue();
        // The 1001 check ties the answer to the user logged in above.
        assertEquals("1001", JsonParser.parseString(info).getAsJsonObject().getAsJsonObject("data").get("userID").getAsString());
    }

    private File imageFile(byte[] image) throws Exception {
        // The same file name is used on every call, so each test overwrites the previous image in
        // the cache directory.
        File file = new File(app.getCacheDir(), "photo.png");
        FileOutputStream out = new FileOutputStream(file);
        out.write(image);
        out.close();
        return file;
    }

    @Test
    public void uploadArrivesWhole() throws Exception {
        logIn("token-1001");
        byte[] image = new byte[5000];
        for (int i = 0; i < image.length; i++) {
            // The byte cast wraps, so values repeat every 256 bytes (index 300 holds 44), and a
            // shifted or missing chunk changes the array.
            image[i] = (byte) i;
        }

        SimpleResult result = finish(ApiClient.getInstance(app).uploadImage(imageFile(image))).getResult().getValue();

        assertTrue(result.isSucceed());
        // The result's data is the key the server filed the upload under.
        assertArrayEquals(image, server.store.uploads.get((String) result.getData()));
    }

    @Test
    public void expiredSessionLogsOutAndOpensLogin() throws Exception {
        // A token the server has no record of, so the request is refused as an expired session.
        logIn("token-the-server-forgot");
        // A one-element array lets the anonymous subscriber write a result that the test reads
        // afterward.
        final boolean[] handed = {false};
        ResponseObservable<ApiResponse<SimpleResult>> upload = ApiClient.getInstance(app).uploadImage(imageFile(new byte[16]));
        upload.subscribe(new ResultSubscriber<SimpleResult, Object>() {
            @Override
            public Object onSuccess(SimpleResult result) {
                handed[0] = result.getCode() == 20001;
                return null;
            }
        }, ResponseObservable.UI_THREAD_EXECUTOR);
        finish(upload);

        assertTrue(handed[0]);
        assertFalse(LoginManager.getInstance(app).isLoggedIn());
        assertEquals("91buy", JPushInterface.alias);
        assertEquals("com.calratra.hs.login.LoginActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
