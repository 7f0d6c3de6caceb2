package unnamed;

import android.content.Intent;
import android.os.Bundle;

/**
 * Marks an intent as handled by dropping its extras, so a push or link it carried is not acted on
 * a second time.
 */
public class IntentHelper {

    public static void consumeIntent(Intent intent) {
        if (intent != null) {
            // Null intents are ignored. The action and data stay, and only the extras go.
            intent.replaceExtras((Bundle) null);
        }
    }
}
