/*
 * Main-thread handler for share progress messages: what 0 starts the share with the ShareContent
 * carried in obj, what 1 shows a network failure toast, other codes do nothing. Only a weak
 * reference to the context is kept, so once it is collected a message does nothing beyond logging
 * and cache clearing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import java.lang.ref.WeakReference;

class ShareHandler extends Handler {

    private WeakReference<Context> contextRef;

    public ShareHandler(Context context){
        contextRef = new WeakReference<Context>(context);
    }

    @Override
    public void handleMessage(Message msg) {
        // The stored context is cast to Activity, so it must have been one.
        Activity actContext = (Activity) contextRef.get();
        Log.e("BMShare", "dismiss free memory:"+ ShareManager.getFreeMemory(AppContext.getContext()));
        // Logging and cache clearing run for every message, before the null check.
        ShareUtils.clearCache();

        if(actContext != null) {
            Log.e("BMShare", "msg.what:"+ msg.what);
            switch(msg.what){

                case 1:
                    String errorMsg = "Failed to connect network...";
                    Toast.makeText(actContext.getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 0:
                    ShareContent content = (ShareContent) msg.obj;
                    ShareManager.startShare(actContext, ShareManager.callback, content);
                    break;
                default:
                    break;
            }
        }
    }}
