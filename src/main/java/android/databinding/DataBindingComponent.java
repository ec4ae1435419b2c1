package android.databinding;

/**
 * The app's binding component. The data-binding compiler writes one getter here for each class
 * that declares instance binding adapters; this app has none, so it is empty.
 */
public interface DataBindingComponent {
}
