package unnamed;

public interface Dismissable {
    /**
     * Lets callers ask whether dismiss may be called now.
     */
    boolean canDismiss();

    void dismiss();
}
