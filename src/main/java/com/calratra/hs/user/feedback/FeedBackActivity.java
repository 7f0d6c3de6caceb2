/*
 * Screen that collects free-text feedback and submits it to the server. start opens it through the
 * router alias for this class. onCreate binds the layout, hides the title bar's back button and
 * routes commit clicks to onClick. onClick checks the text, shows a loading state and sends the
 * request. It handles the result on the UI thread and closes the screen shortly after a successful
 * submit.
 */
package com.calratra.hs.user.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.calratra.hs.R;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_modle.SimpleResult;

import unnamed.ActivityRouter;
import unnamed.ApiClient;
import android.databinding.DataBindingUtil;
import unnamed.ResultSubscriber;
import unnamed.ResponseObservable;
import unnamed.UserFeedBackBinding;

public class FeedBackActivity extends BKBaseActivity implements View.OnClickListener {

    private UserFeedBackBinding binding;

    public static void start(Context context) {
        Intent intent = new Intent(context, ActivityRouter.resolveAlias(FeedBackActivity.class));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_user_feed_back);
        getTitleBar().setShowComeBackBtn(false);
        binding.tvCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.tvCommit){
            String content = binding.etFeedBack.getText().toString();//反馈内容
            // Empty text only shows a prompt and sends nothing. Whitespace-only text is not empty
            // to TextUtils, so it is submitted.
            if (TextUtils.isEmpty(content)){
                showShortToast("请输入具体反馈内容");
            }else {
                setLoading(true);
                ApiClient client = ApiClient.getInstance(this);
                ResultSubscriber<SimpleResult,Object> subscriber = new ResultSubscriber<SimpleResult, Object>() {
                    @Override
                    public Object onSuccess(SimpleResult simpleResult) {
                        // Loading is cleared before the result is checked, so both the success
                        // branch and the failure branch stop the spinner.
                        setLoading(false);
                        if (simpleResult.isSucceed()){
                            showShortToast("提交成功！");
                            // The 800 ms delay lets the success toast appear before finish closes
                            // the screen.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            },800);
                        }else {
                            showShortToast(simpleResult.getMessage());
                        }
                        return null;
                    }
                };
                // The second argument is passed as null. The subscriber runs on the UI thread
                // executor, so it can touch views and show toasts directly.
                client.sendFeedback(content,null).subscribe(subscriber, ResponseObservable.UI_THREAD_EXECUTOR);
            }

        }
    }
}
