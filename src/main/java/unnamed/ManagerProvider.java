/*
 * Returns the UriHandler that LinkOwner.from gives for the given context.
 */
package unnamed;

import android.content.Context;

public class ManagerProvider {


    public static UriHandler getManager(Context context) {
        return LinkOwner.from(context);
    }



}
