package android.databinding;

/**
 * Hand-written in place of the interface the data-binding compiler generates per app. Empty: the
 * app has no instance binding adapters.
 */
public interface DataBindingComponent {
}
