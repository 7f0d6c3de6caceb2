/*
 * Maps a slide direction and a visibility flag to a picker animation resource id for the caller to
 * apply.
 */
package unnamed;

import android.view.Gravity;

import com.bigkoo.pickerview.R;

/**
 * 动画帮助类
 */

public class AnimationHelper {

    /**
     * 获取滑动动画
     *
     * @param gravity      滑动方向，仅支持Gravity.BOTTOM底部
     * @param shouldVisible 滑动的方向是否可见
     * @return 动画资源id，不支持的方向返回-1
     */
    public static int getSlideAnimation(int gravity, boolean shouldVisible) {
        // Stays -1 for every gravity but BOTTOM, e.g. Gravity.TOP.
        int animResult = -1;

        if (gravity == Gravity.BOTTOM) {
            animResult = (shouldVisible ? R.anim.pickerview_slide_in_bottom
                    : R.anim.pickerview_slide_out_bottom);
        }

        return animResult;
    }
}
