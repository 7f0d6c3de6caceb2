/*
 * Cycles an ImageView through an array of drawable ids using one Runnable that shows a frame and
 * re-posts itself on the view after frameDuration ms. play restarts the chain from a given index.
 * Clearing the playing flag or removing the posted Runnable ends it, and stop does both. Without
 * loop, the chain ends on its own after the last frame.
 */
package unnamed;

import android.widget.ImageView;

/**
 * Shows the given drawables one after another in an ImageView, one every frameDuration ms.
 */
public class FrameAnimation {
    private ImageView imageView;
    private int[] frames;
    private int frameDuration;
    private boolean loop;
    private boolean playing;
    /**
     * Index of the next frame to show, not of the frame on screen.
     */
    private int index;

    private Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            imageView.setImageResource(frames[index]);
            index++;
            // With three frames and loop off, runs show frames 0, 1 and 2, then index reaches 3
            // and playing turns false with nothing posted.
            if (index == frames.length) {
                if (!loop) {
                    playing = false;
                    return;
                }
                index = 0;
            }
            imageView.postDelayed(this, frameDuration);
        }
    };

    public FrameAnimation(ImageView imageView, int[] frames, int frameDuration, boolean loop, boolean autoPlay) {
        this.imageView = imageView;
        this.frames = frames;
        this.frameDuration = frameDuration;
        this.loop = loop;
        if (autoPlay) {
            play(0);
        }
    }

    /**
     * startIndex must lie in 0 to frames.length - 1, or setImageResource reads outside the array;
     * the first frame is shown at once on the calling thread.
     */
    public void play(int startIndex) {
        index = startIndex;
        playing = true;
        // Dropping any queued step first keeps two chains from advancing frames at the same time.
        imageView.removeCallbacks(nextFrame);
        nextFrame.run();
    }

    public boolean isPlaying() {
        return playing;
    }

    public void stop() {
        playing = false;
        imageView.removeCallbacks(nextFrame);
    }
}
