/*
 * Runs a daily sign-in dialog. It checks a per-user date stored in shared preferences and calls
 * the sign-in API only if today is not yet recorded. On success it animates from the
 * before-sign-in view to the after-sign-in view and finally shows the points gained. The result
 * path runs showNow(), then applySignUpResult(), then showIntegralChange() when the shrink
 * animation ends. An invite button opens a share dialog with a link built from the user's invite
 * code.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.calratra.hs.R;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.calratra.hs.core_modle.receive.user.signup.SignUpEntity;
import com.calratra.hs.core_modle.receive.user.signup.SignUpResult;

import java.util.Date;
import java.util.Random;

public class SignUpDialog extends CenteredDialog implements View.OnClickListener {
  private SignUpDialogBinding binding;

  public SignUpDialog(Context context) {
    super(context);
    isActivityAlive();
  }

  private void isActivityAlive() {
    binding =
        DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_sign_up, null,
            false);
    setContentView(binding.getRoot());
    setWindowSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    setCancelable(true);
    setCanceledOnTouchOutside(false);
    binding.ivClose.setOnClickListener(this);
    binding.btnSignUp.setOnClickListener(this);
    binding.ivInviteFri.setOnClickListener(this);

    binding.canGetPoint.setTextColors(new int[] { R.color.yellow_ffb3 });
    binding.canGetPoint.setTextSize(0,
        (int) getContext().getResources().getDimension(R.dimen.x54));
    // The number starts at 0 and is set to the points gained only at the end of the result
    // animation.
    binding.canGetPoint.setNumber(0);
  }

  @Override public void onClick(View view) {
    if (view == binding.ivClose) {
      if (isShowing())
        dismiss();
    } else if (view == binding.btnSignUp) {
      String userId = LoginManager.getInstance(getContext()).getLoginInfo().getUserID();
      // The last sign-in date is stored per user, under a key ending in the user ID, in the
      // private preferences file "config". The empty default means the user has never signed in.
      String time = getContext().getSharedPreferences("config", 0)
          .getString("sign_up_time_" + userId, "");
      String today = DateFormatUtils.formatDate(new Date(), DateFormatUtils.dateFormat);
      // Dates are compared as formatted strings, so sign-in is allowed once per calendar day in
      // that format. A second tap on the same day only shows a toast.
      if (today.equals(time)) {
        Messenger.getInstance(getContext()).showToast("今日已签到");
      } else {
        showNow();
      }
    } else if (view == binding.ivInviteFri) {
      LinkShareDialog dialog = new LinkShareDialog(getHostContext());
      // nextInt(5) yields 0 to 4, so one of the five amounts is picked at random for the share
      // link, together with the user's invite code.
      String[] numberArr = {"10", "20", "30", "50","100"};
      LoginManager.getInstance(getContext()).getLoginInfo().getPid();
      dialog.setShareLink("",
          String.format("http://share.shop.example/shareLink.html?money=%s&inviteCode=%s&platformID=%s", numberArr[new Random().nextInt(5)],LoginManager.getInstance(getContext()).getLoginInfo().getInviteCode(),"91BUY"));
      dialog.setShareTitleAndText("天天领红包","每天最高100元红包免费领");
      dialog.show();
      // The share dialog is shown first, then this dialog closes.
      if (isShowing())
        dismiss();
    }
  }

  private void applySignUpResult(SignUpEntity data) {
    // Both totals are captured before the login info is updated, so the later difference uses this
    // response's values.
    final Integer newValue = Integer.valueOf(data.getNewIntegral());
    final Integer oldValue = Integer.valueOf(data.getOldIntegral());
    LoginManager.getInstance(getContext()).getLoginInfo().setIntegral(data.getNewIntegral());
    LoginManager.getInstance(getContext()).refreshUserInfo();

    // The point icon fades away while the success icon appears, both over 200 ms.
    PopupAnimator.hide(binding.ivGetPoint, 200);
    PopupAnimator.show(binding.ivSuc, 200);
    // Shrinks the before-sign-in layout to 20% around its center over 200 ms, once. The end of
    // this animation triggers showIntegralChange().
    ScaleAnimation scaleAnimation =
        new ScaleAnimation(1.0f, 0.2f, 1.0f, 0.2f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f);
    scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override public void onAnimationStart(Animation animation) {

      }

      @Override public void onAnimationEnd(Animation animation) {
        showIntegralChange(newValue, oldValue);
      }

      @Override public void onAnimationRepeat(Animation animation) {

      }
    });
    scaleAnimation.setRepeatCount(0);
    scaleAnimation.setDuration(200);
    scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
    binding.llSignUpBefore.startAnimation(scaleAnimation);
  }

  public void showIntegralChange(final Integer newValue, final Integer oldValue) {
    binding.llSignUpBefore.setVisibility(View.GONE);
    binding.btnSignUp.setVisibility(View.GONE);
    // The after layout starts at the same 20% scale the before layout shrank to, so the swap reads
    // as one view growing back.
    binding.llSignUpAfter.setScaleX(0.2f);
    binding.llSignUpAfter.setScaleY(0.2f);
    binding.llSignUpAfter.setVisibility(View.VISIBLE);

    PopupAnimator.scaleIn(binding.llSignUpAfter, 0.2f, 1, 200, 0, new AccelerateDecelerateInterpolator(),
        new AnimatorListenerAdapter() {
          @Override public void onAnimationEnd(Animator animationEvent) {
            // Shows the absolute difference: old 120 and new 150 give 30, and a drop from 150 to
            // 120 also shows 30.
            binding.canGetPoint.setNumber(Math.abs(newValue - oldValue));
          }
        });
  }

  private void showNow() {
    // The result is delivered through the UI-thread executor, so the view changes made in
    // onSuccess run on the main thread.
    ApiClient.getInstance(getContext())
        .signIn()
        .subscribe(new ResultSubscriber<SignUpResult, Object>() {
          @Override public Object onSuccess(SignUpResult signUpResult) {
            if (signUpResult.isSucceed()) {
              final String userId = LoginManager.getInstance(getContext()).getLoginInfo().getUserID();
              String today = DateFormatUtils.formatDate(new Date(), DateFormatUtils.dateFormat);
              // Today is recorded only when the server reports success, and commit() writes it
              // synchronously. A failed call leaves the stored date unchanged, so the user can try
              // again the same day.
              getContext().getSharedPreferences("config", 0)
                  .edit()
                  .putString("sign_up_time_" + userId, today)
                  .commit();

              applySignUpResult(signUpResult.getData());
            } else {
              Messenger.getInstance(getContext()).showToast(signUpResult.getMessage());
            }
            return null;
          }
        }, ResponseObservable.UI_THREAD_EXECUTOR);
  }
}
