package unnamed;

/**
 * 选项切换回调
 */

public interface OptionsChangeListener {
    /**
     * Receives the current index of each of the three wheels.
     */
    void onOptionsChanged(int options1, int options2, int options3);
}
