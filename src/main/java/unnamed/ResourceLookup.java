/*
 * Resolves an Android resource ID by name through reflection on the app's generated R class,
 * returning 0 when the lookup fails.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.Field;

public class ResourceLookup {

    public static int getResourceId(Context context, String defType, String name) {
        int resourceId = 0;
        String packageName = context.getPackageName();

        try {
            Class<?> r = Class.forName(packageName + ".R");
            Class<?>[] classes = r.getClasses();
            Class<?> desiredClass = null;

            for (Class<?> c : classes) {
                // Nested class names have the form "pkg.R$drawable", so the part after '$' is
                // compared with the trimmed defType; e.g. defType " drawable " selects R$drawable.
                if (c.getName().split("\\$")[1].equals(defType.trim())) {
                    desiredClass = c;
                    break;
                }
            }

            if (desiredClass != null) {
                Field field = desiredClass.getField(name.trim());
                // Reads the static int field named by the trimmed name. A missing field leaves 0
                // without logging; other reflection failures are logged and also return 0.
                resourceId = field.getInt(desiredClass);
            }
        } catch (ClassNotFoundException e) {
            ErrorLogger.log(e);
        } catch (IllegalArgumentException e) {
            ErrorLogger.log(e);
        } catch (SecurityException e) {
            ErrorLogger.log(e);
        } catch (IllegalAccessException e) {
            ErrorLogger.log(e);
        } catch (NoSuchFieldException e) {
            resourceId = 0;
        }

        return resourceId;
    }
}
