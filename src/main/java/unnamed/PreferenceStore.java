/*
 * Stores strings in one private SharedPreferences file named at construction, writing each change
 * synchronously with commit.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class PreferenceStore {

    Context context;

    String name;

    /**
     * Created on the first write and reused for every later write.
     */
    SharedPreferences.Editor editor;

    private SharedPreferences preferences;

    public PreferenceStore(Context context, String name) {
        // The application context keeps the store from holding an activity for its lifetime.
        this.context = context.getApplicationContext();
        this.name = name;
        preferences = this.context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        // Null and empty both become "", so the key then reads back as "" and not as the default
        // passed to getString.
        value = TextUtils.isEmpty(value) ? "" : value;
        if (editor == null) {
            editor = preferences.edit();
        }
        editor.putString(key, value);
        editor.commit();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String def) {
        return preferences.getString(key, def);
    }

    public void remove(String key) {
        if (editor == null) {
            editor = preferences.edit();
        }
        if (preferences.contains(key)) {
            editor.remove(key);
        }
        editor.commit();
    }


}
