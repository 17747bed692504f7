package unnamed;

/**
 * Receives the outcome of an {@link ApiRequest}. Subclasses override the methods they need; a failure
 * reaches whichever of onFailed, onFailure and onError is overridden, a success onSuccess or onResult.
 */
public abstract class ApiRequestCallback<T> {

    /** The dialog shown while the request runs, or null for none. */
    public Class<? extends ProgressCapable> getProgressDialogClass() {
        return null;
    }

    public Class<? extends ProgressCapable> getLoadingDialog() {
        return getProgressDialogClass();
    }

    /** Called with the body as soon as it is read, before onSuccess. */
    public void onBodyReceived(T body) {
    }

    public void onSuccess(T result) {
        onResult(result);
    }

    public void onResult(T result) {
    }

    public void onFailed(Throwable error) {
        onFailure(error);
    }

    public void onFailure(Throwable error) {
        onError(error);
    }

    public void onError(Throwable error) {
    }

    /** Called after onSuccess or the failure method. */
    public void onFinish() {
    }
}
