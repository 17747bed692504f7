package androidx.databinding;

/**
 * The app's binding-adapter component (the data-binding compiler writes it per app; the app's
 * layouts declare no binding adapters, so it has no members).
 */
public interface DataBindingComponent {
}
