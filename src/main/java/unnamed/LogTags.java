/*
 * Holds only a private TAG equal to the class's simple name.
 */
package unnamed;

public class LogTags {

    private static final String TAG = LogTags.class.getSimpleName();

}
