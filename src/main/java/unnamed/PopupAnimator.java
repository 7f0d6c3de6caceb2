package unnamed;

import android.view.View;

/**
 * Short fade and turn animations for popups and their backgrounds.
 */
public class PopupAnimator {

    /**
     * Makes the view visible and fades it in.
     */
    public static void show(View view, long duration) {
        view.animate().cancel();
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
        view.animate().rotationBy(degrees).setDuration(duration).setStartDelay(delay);
    }
}
