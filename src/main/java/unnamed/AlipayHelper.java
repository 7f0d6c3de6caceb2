/*
 * Requests payment of a voucher over the "alipay" channel and turns the server reply into a
 * PayCallback result on the UI-thread executor. A successful reply without pay params is reported
 * at once. A successful reply with params goes to AlipayPayer, which receives the same callback. A
 * failed reply is reported with the server message.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.calratra.hs.core_modle.receive.orderpay.WandAPayResult;

public class AlipayHelper {

    /**
     * 支付宝充值
     * @param activity
     */
    public static void payWithAlipay(Activity activity, String vouNo, PayCallback callback) {
        Log.d("mData", "alipay: 进来");
        ApiClient.getInstance(activity).payVoucher(vouNo, "alipay").subscribe(new ResultSubscriber<WandAPayResult, Object>() {
            @Override
            public Object onSuccess(WandAPayResult wandaPayResult) {
                // A null reply reaches no branch, so the callback is never called in that case.
                if (wandaPayResult != null) {

                    if(wandaPayResult.isSucceed()){

                        // TextUtils.isEmpty treats null and "" alike, so either one takes the
                        // immediate status-1 result.
                        if (TextUtils.isEmpty(wandaPayResult.getData().getPayParams())) {
                            PayResult result = new PayResult();
                            result.setPayType(1);
                            result.setChannel(1);
                            result.setStatus(1);
                            result.setMessage(wandaPayResult.getMessage());
                            callback.onPayResult(result);
                        } else {
                            new AlipayPayer(activity, callback).pay(wandaPayResult.getData().getPayParams());
                        }
                    } else {
                        PayResult result = new PayResult();
                        result.setPayType(1);
                        result.setChannel(1);
                        // Apart from the status, 3 here against 1 above, pay type, channel and
                        // message are set the same way in both branches.
                        result.setStatus(3);
                        result.setMessage(wandaPayResult.getMessage());
                        callback.onPayResult(result);

                    }
                }
                return  null;
            }

        }, ResponseObservable.UI_THREAD_EXECUTOR);
    }
}
