package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Pays an order string from the server with the Alipay SDK and reports through the callback on
 * the main thread. Alipay's resultStatus 9000 is paid (status 1); anything else is not (status 3,
 * "支付未完成" with Alipay's memo).
 */
public class AlipayPayer {
    private final Activity activity;
    private final PayCallback callback;

    public AlipayPayer(Activity activity, PayCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void pay(final String payParams) {
        ResponseObservable.callInBackground(new Callable<Map<String, String>>() {
            @Override
            public Map<String, String> call() {
                return new PayTask(activity).payV2(payParams, true);
            }
        }).subscribe(new ResultCallback3<Map<String, String>, Object>() {
            @Override
            public Object then(ResponseObservable<Map<String, String>> task) {
                Map<String, String> answer = task.getResult();
                PayResult result = new PayResult();
                result.setPayType(1);
                result.setChannel(1);
                if (answer != null && "9000".equals(answer.get("resultStatus"))) {
                    result.setStatus(1);
                } else {
                    result.setStatus(3);
                    String memo = answer != null ? answer.get("memo") : String.valueOf(task.getException());
                    result.setMessage(TextUtils.isEmpty(memo) ? "支付未完成" : "支付未完成：" + memo);
                }
                callback.onPayResult(result);
                return null;
            }
        }, ResponseObservable.UI_THREAD_EXECUTOR);
    }
}
