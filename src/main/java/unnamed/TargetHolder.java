package unnamed;

import java.lang.ref.WeakReference;

/**
 * Holds a UriCallback either weakly or strongly, and getTarget prefers the live weak target.
 */
public class TargetHolder {

    /**
     * 弱引用对象
     */
    private WeakReference<UriCallback> weakRef;

    /**
     * 强引用对象
     */
    private UriCallback strongRef;

    public UriCallback getTarget() {
        // Falls back to strongRef, which may itself be null, once the weak target has been
        // collected.
        return weakRef != null && weakRef.get() != null ? weakRef.get() : strongRef;
    }

}
