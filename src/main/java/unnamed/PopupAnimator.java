package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * Short fade and turn animations for popups and their backgrounds.
 */
public class PopupAnimator {

    /**
     * Makes the view visible and fades it in.
     */
    public static void show(View view, long duration) {
        // A cancelled animation skips its end action, so a running hide cannot set GONE after this
        // fade-in starts.
        view.animate().cancel();
        // Alpha is reset so the fade always starts from transparent, even when the view was partly
        // visible.
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(duration);
    }

    /**
     * Fades the view out, then removes it from the layout (GONE).
     */
    public static void hide(final View view, long duration) {
        view.animate().cancel();
        view.animate().alpha(0f).setDuration(duration).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Turns the view by degrees from where it stands, after delay ms.
     */
    public static void rotate(View view, float degrees, long duration, long delay) {
        // rotationBy adds to the current rotation, so calls accumulate. Two calls with 90 end at
        // 180.
        view.animate().rotationBy(degrees).setDuration(duration).setStartDelay(delay);
    }

    /**
     * Scales the view from one size to another after delay ms; the listener hears the end.
     */
    public static void scaleIn(View view, float from, float to, long duration, long delay, Interpolator interpolator, Animator.AnimatorListener listener) {
        AnimatorSet set = new AnimatorSet();
        // Both axes share one range so the view keeps its proportions while scaling.
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", from, to), ObjectAnimator.ofFloat(view, "scaleY", from, to));
        set.setDuration(duration);
        set.setStartDelay(delay);
        set.setInterpolator(interpolator);
        set.addListener(listener);
        set.start();
    }
}
