/*
 * Pair of share callbacks; onExecute receives the Context to act in.
 */
package unnamed;

import android.content.Context;

public interface ShareActionListener {
    public void onPrepare();
    public void onExecute(Context context);
}
