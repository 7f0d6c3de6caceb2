package unnamed;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * One location fix (bd09ll coordinates with the address) from the Baidu location client, handed
 * to the listener on the main thread; the client stops after it.
 */
public class LocationHelper {

    public interface LocationListener {
        void onReceiveLocation(BDLocation location);
    }

    /**
     * Each call builds its own client. listener must be non-null, as it is called without a check.
     */
    public static void requestLocation(Context context, final LocationListener listener) {
        // The application context keeps the client from holding the caller's screen.
        final LocationClient client = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        option.setCoorType("bd09ll");
        client.setLocOption(option);
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stopped before the listener runs, so only this first result is delivered.
                client.stop();
                listener.onReceiveLocation(location);
            }
        });
        client.start();
    }
}
