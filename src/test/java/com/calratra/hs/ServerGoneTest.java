/*
 * Checks what the API client does once the server stops: the config fetched while it ran is
 * answered again from the cache, while the home list, never fetched, hands its handler null and
 * shows the network error toast.
 */
package com.calratra.hs;

import com.calratra.hs.core_modle.receive.config.AppConfigResult;
import com.calratra.hs.core_modle.receive.home.HomeListResult;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.ResponseObservable;
import unnamed.SilentResultHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ServerGoneTest extends ServerTestBase {

    @Test
    public void theCacheAnswersTheConfigAndAnUncachedCallGetsNullAndTheNetworkToast() throws Exception {
        ApiClient client = ApiClient.getInstance(app);
        AppConfigResult first = finish(client.fetchAppConfig()).getResult().getValue();
        assertEquals(3600, first.getData().getCountdownSeconds());

        // stopServer also sets server to null, so a later test in this class would get a new
        // server from pointAtServer.
        stopServer();

        AppConfigResult cached = finish(client.fetchAppConfig()).getResult().getValue();
        assertEquals(3600, cached.getData().getCountdownSeconds());
        assertEquals(2, cached.getData().getSubjects().size());

        // A one-element array lets the anonymous handler record its argument; the starting string
        // makes the later assertNull fail unless onSuccess ran with null.
        final Object[] handed = {"not called"};
        ResponseObservable<ApiResponse<HomeListResult>> list = client.fetchHomeList("", "20");
        list.subscribe(new SilentResultHandler<HomeListResult, Object>() {
            @Override
            public Object onSuccess(HomeListResult data) {
                handed[0] = data;
                return null;
            }
        }, ResponseObservable.UI_THREAD_EXECUTOR);
        // finish waits for the call and then idles the main looper, so the handler on the UI
        // executor and the toast have run.
        finish(list);
        assertNull(handed[0]);
        assertEquals(app.getString(R.string.NetWorkingError), ShadowToast.getTextOfLatestToast());
    }
}
