package unnamed;

/** The items of one picker wheel. */
public interface WheelAdapter {
    /**
     * index is a position on the wheel, read against getItemCount.
     */
    Object getItem(int index);

    int getItemCount();
}
