/*
 * Abstraction over something that can supply a Context and start activities, with or without a
 * request code for a result.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public interface ActivityLauncher {

    Context getContext();

    void startActivity(Intent intent);

    void startActivityForResult(Intent intent, int requestCode);

}
