/*
 * Abstract receiver that subclasses implement to get one String result.
 */
package unnamed;

public abstract class StringCallback {
    public StringCallback() {
        super();
    }
    public abstract void onResult(String result);
}
