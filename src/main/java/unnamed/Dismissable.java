package unnamed;

/**
 * A dialog or view that follows the theme: canDismiss tells whether the theme is to be re-applied
 * now, applyTheme re-applies it.
 */
public interface Dismissable {
    /**
     * Lets callers ask whether dismiss may be called now.
     */
    boolean canDismiss();

    default void dismiss() {
    }

    default void applyTheme() {
    }
}
