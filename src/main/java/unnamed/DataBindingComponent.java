package unnamed;

/**
 * The component the app's bindings take; the data-binding library hands it through as its own
 * android.databinding.DataBindingComponent.
 */
public interface DataBindingComponent extends android.databinding.DataBindingComponent {
}
