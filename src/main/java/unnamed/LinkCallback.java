/*
 * Handles the server response for an mLink request. Content that parses as a JSON object is
 * passed, with the listener, to owner.handleLink. Empty content, unparsable JSON or a request
 * failure instead call the listener's onExecute with the application context. Before either path,
 * an anonymous listener is checked through its enclosing instance, and a null or gone enclosing
 * instance ends handling silently.
 */
package unnamed;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 从服务端拉取mLink后的回调
 */
class LinkCallback implements ResponseCallback<String> {

    final LinkHandler owner;

    final ShareActionListener callback;

    LinkCallback(LinkHandler owner, ShareActionListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String content) {
        // 匿名回调的外部实例为空或未通过检查时，不再继续处理
        if (callback != null && callback.getClass().isAnonymousClass()) {
            try {
                // this$0 is the field javac gives an inner class for its enclosing instance. If
                // the field is absent or unreadable, the exception is swallowed and processing
                // continues as if the check passed.
                Field field = callback.getClass().getDeclaredField("this$0");
                field.setAccessible(true);
                Object context = field.get(callback);
                // Processing stops when the outer instance is null or a finishing or destroyed
                // Activity (ContextUtils.isGone).
                if (context == null || ContextUtils.isGone(context)) {
                    return;
                }
            } catch (NoSuchFieldException | IllegalAccessException e) {
            }
        }
        if (EmptyUtils.hasText(content)) {
            try {
                owner.handleLink(new JSONObject(content), callback);
            } catch (JSONException e) {
                DebugLog.error("get MLink error! message:" + e.getMessage());
                if (callback != null) {
                    callback.onExecute(AppContext.getContext());
                }
            }
        } else {
            DebugLog.error("mLink content is null");
            if (callback != null) {
                callback.onExecute(AppContext.getContext());
            }
        }
    }

    @Override
    public void onFail(Exception error) {
        DebugLog.error("get MLink error! message:" + error);
        if (callback != null) {
            // 匿名回调的外部实例为空或未通过检查时，不再继续处理
            if (callback.getClass().isAnonymousClass()) {
                try {
                    // Same enclosing-instance check as in onSuccess, done only when a listener
                    // exists, since only the listener would receive the onExecute call.
                    Field field = callback.getClass().getDeclaredField("this$0");
                    field.setAccessible(true);
                    Object context = field.get(callback);
                    if (context == null || ContextUtils.isGone(context)) {
                        return;
                    }
                } catch (NoSuchFieldException | IllegalAccessException e) {
                }
            }
            callback.onExecute(AppContext.getContext());
        }
    }
}
