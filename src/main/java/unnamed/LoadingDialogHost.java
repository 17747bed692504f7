/*
 * Shows and dismisses loading dialogs by class, exposes a request manager and reports whether its
 * owner is destroyed.
 */
package unnamed;

public interface LoadingDialogHost {
    void dismissLoadingDialog(Class<? extends ProgressCapable> cls);

    ApiRequestManager getRequestManager();

    boolean isOwnerDestroyed();

    void showLoadingDialog(Class<? extends ProgressCapable> cls);
}
