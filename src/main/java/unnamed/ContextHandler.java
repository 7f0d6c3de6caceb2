/*
 * Handler that holds its Context only through a WeakReference, so messages queued on it do not
 * keep that Context strongly reachable.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 只持有Context弱引用的Handler
 */
public class ContextHandler extends Handler {

    private final WeakReference<Context> contextRef;

    public ContextHandler(Context context) {
        contextRef = new WeakReference<Context>(context);
    }

    @Override
    public void handleMessage(Message msg) {
        if (contextRef.get() == null) {
        }
    }
}
