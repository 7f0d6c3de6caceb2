/*
 * Response callback that writes a JSON result to the debug log when JsonUtils.isValid accepts it;
 * failures are ignored.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 返回结果是json时，将其内容写入日志
 */
class JsonLogCallback implements ResponseCallback<JSONObject> {

    final DataCallback callback;

    JsonLogCallback(DataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject json) {
        if (JsonUtils.isValid(json)) {
            DebugLog.json(json.toString());
        }
    }

    @Override
    public void onFail(Exception error) {

    }
}
