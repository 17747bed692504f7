/*
 * Runs one Retrofit call, either queued through enqueue or blocking through executeSync, and
 * routes its outcome to an ApiRequestCallback. Both paths first pass prepareRequest. That step can
 * end the request early with a no-network or cancellation error. Otherwise it records the host
 * weakly, shows the host's loading dialog and registers the request with the host's
 * ApiRequestManager. A body goes through deliverSuccess, which caches it and hands it to
 * onBodyReceived. The outcome is then reported by handleResponse or handleFailure, which call
 * onSuccess or onFailed, then onFinish, then unregister the request and dismiss the dialog.
 * Exceptions thrown by the callback are logged unless rethrowCallbackErrors is set.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.network.exception.CancelledException;
import com.vallenix.android.network.exception.HttpStatusException;
import com.vallenix.android.network.exception.NoNetworkException;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Wraps one Retrofit call and reports its outcome to an ApiRequestCallback. The host is held weakly, so
 * a pending request does not keep it from being collected.
 */
public abstract class ApiRequest<T, R> implements Cancellable {
    /**
     * The wrapped call. Its cancelled flag is what checkCanceled tests, and cancel() forwards to
     * it.
     */
    public Call<T> call;
    /**
     * Optional box that handleResponse fills with the result on success only; errors and
     * cancellations leave it untouched.
     */
    public ResultHolder<R> callbackHolder;
    /**
     * Set by prepareRequest only when a host is given. While it is null, the finish steps skip
     * unregistering and dialog dismissal.
     */
    public WeakReference<LoadingDialogHost> activityRef = null;
    /**
     * Holds a body only between deliverSuccess and handleResponse, so both hand the callback the
     * same object.
     */
    public R cachedResult = null;
    /** Set from the network config's debug flag at start: a callback's exception then propagates. */
    public static boolean rethrowCallbackErrors;

    /**
     * Mutable box from which a caller can read the successful result after completion.
     */
    public static final class ResultHolder<R> {
        public R result;
    }

    /**
     * When the call was cancelled, reports a CancelledException to the callback and returns true.
     * Otherwise it reports nothing and returns false.
     */
    public final boolean checkCanceled(ApiRequestCallback<R> apiCallback) {
        if (!this.call.isCanceled()) {
            return false;
        }
        deliverError(new CancelledException(), apiCallback);
        return true;
    }

    public final void deliverError(Throwable error, ApiRequestCallback<R> apiCallback) {
        apiCallback.onFailed(error);
    }

    /**
     * Only a non-null body is cached and given to onBodyReceived. A null body leaves cachedResult
     * as it was.
     */
    public final void deliverSuccess(Response<T> response, ApiRequestCallback<R> apiCallback) {
        try {
            T body = response.body();
            if (body != null) {
                R r = (R) body;
                this.cachedResult = r;
                apiCallback.onBodyReceived(r);
            }
        } catch (Throwable e) {
            // When rethrowCallbackErrors is set, callback exceptions propagate. Otherwise
            // they are only logged.
            if (rethrowCallbackErrors) {
                throw e;
            }
            IntParser.logException(this, e);
        }
    }

    /**
     * Reports a transport failure. If the host is still reachable but destroyed, nothing runs, not
     * even onFinish. A host that was already collected does not block delivery.
     */
    public final void handleFailure(Throwable error, ApiRequestCallback<R> apiCallback) {
        LoadingDialogHost loadingDialogHost;
        WeakReference<LoadingDialogHost> weakReference = this.activityRef;
        LoadingDialogHost owner = weakReference == null ? null : weakReference.get();
        if (owner != null && owner.isOwnerDestroyed()) {
            return;
        }
        try {
            // A cancelled call gets a CancelledException instead of the original error, so the
            // callback sees exactly one onFailed.
            if (!checkCanceled(apiCallback)) {
                deliverError(error, apiCallback);
            }
            apiCallback.onFinish();
            // The weak reference is read again because the host may have been collected while the
            // callbacks ran.
            WeakReference<LoadingDialogHost> weakReference4 = this.activityRef;
            if (weakReference4 != null) {
                loadingDialogHost = weakReference4.get();
            } else {
                loadingDialogHost = null;
            }
            if (loadingDialogHost != null) {
                ApiRequestManager requestManager = loadingDialogHost.getRequestManager();
                // Removal is synchronized on the manager object, so it cannot interleave with
                // other code that locks the same manager.
                synchronized (requestManager) {
                    requestManager.requests.remove(this);
                }
                if (apiCallback.getLoadingDialog() != null) {
                    loadingDialogHost.dismissLoadingDialog(apiCallback.getLoadingDialog());
                }
            }
        } catch (Throwable e) {
            if (rethrowCallbackErrors) {
                throw e;
            }
            IntParser.logException(this, e);
        }
    }

    /**
     * Reports a completed HTTP exchange, with the same destroyed-host guard and finish steps as
     * handleFailure.
     */
    public final void handleResponse(Response<T> response, ApiRequestCallback<R> apiCallback) {
        LoadingDialogHost loadingDialogHost;
        WeakReference<LoadingDialogHost> weakReference = this.activityRef;
        LoadingDialogHost owner = weakReference == null ? null : weakReference.get();
        if (owner != null && owner.isOwnerDestroyed()) {
            return;
        }
        try {
            if (!checkCanceled(apiCallback)) {
                if (response.isSuccessful()) {
                    // Example: 200 reaches onSuccess. 204 and 205 pass isSuccessful yet go to
                    // onFailed with an HttpStatusException, as does 404 through the outer else.
                    int code = response.code();
                    // 204 No Content and 205 Reset Content are reported as errors
                    if (code != 204 && code != 205) {
                        // Prefers the body cached by deliverSuccess and falls back to
                        // response.body(), which may be null.
                        R r = this.cachedResult;
                        if (r == null) {
                            r = (R) response.body();
                        }
                        apiCallback.onSuccess(r);
                        ResultHolder<R> resultHolder = this.callbackHolder;
                        if (resultHolder != null) {
                            resultHolder.result = r;
                        }
                        // Cleared after the report, so no body lingers once the exchange is
                        // handled.
                        this.cachedResult = null;
                    } else {
                        deliverError(new HttpStatusException(response), apiCallback);
                    }
                } else {
                    deliverError(new HttpStatusException(response), apiCallback);
                }
            }
            apiCallback.onFinish();
            WeakReference<LoadingDialogHost> weakReference4 = this.activityRef;
            if (weakReference4 != null) {
                loadingDialogHost = weakReference4.get();
            } else {
                loadingDialogHost = null;
            }
            if (loadingDialogHost != null) {
                ApiRequestManager requestManager = loadingDialogHost.getRequestManager();
                synchronized (requestManager) {
                    requestManager.requests.remove(this);
                }
                if (apiCallback.getLoadingDialog() != null) {
                    loadingDialogHost.dismissLoadingDialog(apiCallback.getLoadingDialog());
                }
            }
        } catch (Throwable e) {
            if (rethrowCallbackErrors) {
                throw e;
            }
            IntParser.logException(this, e);
        }
    }

    /**
     * Returns true when the request must not run. That happens with no network (NoNetworkException
     * reported) or an already cancelled call (CancelledException reported). onFinish is not called
     * on those early exits. Otherwise it ties the request to the host, if one is given, and
     * returns false.
     */
    public final boolean prepareRequest(LoadingDialogHost loadingDialogHost, ApiRequestCallback<R> apiCallback) {
        if (!IntParser.isNetworkAvailable()) {
            deliverError(new NoNetworkException(), apiCallback);
            return true;
        } else if (checkCanceled(apiCallback)) {
            return true;
        } else {
            if (loadingDialogHost != null) {
                this.activityRef = new WeakReference<>(loadingDialogHost);
                if (apiCallback.getLoadingDialog() != null) {
                    loadingDialogHost.showLoadingDialog(apiCallback.getLoadingDialog());
                }
                ApiRequestManager requestManager = loadingDialogHost.getRequestManager();
                if (requestManager != null) {
                    requestManager.addRequest(this);
                }
            }
            return false;
        }
    }

    public final void enqueue(@Nullable LoadingDialogHost loadingDialogHost, @NonNull ApiRequestCallback<R> apiCallback) {
        if (!prepareRequest(loadingDialogHost, apiCallback)) {
            // onRawResponse feeds deliverSuccess. onResponse and onFailure feed the final
            // reporting and cleanup.
            ResponseCallback<T> callback = new ResponseCallback<T>() {
                @Override
                public void onRawResponse(Response<T> response) {
                    ApiRequest.this.deliverSuccess(response, apiCallback);
                }

                @Override
                public void onFailure(Call<T> call, Throwable error) {
                    ApiRequest.this.handleFailure(error, apiCallback);
                }

                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    ApiRequest.this.handleResponse(response, apiCallback);
                }
            };
            this.call.enqueue(callback);
        }
    }

    /**
     * call.execute() does the network I/O on the calling thread and blocks it until the exchange
     * ends.
     */
    public final void executeSync(@Nullable LoadingDialogHost activity, @NonNull ApiRequestCallback apiCallback) {
        if (!prepareRequest(activity, apiCallback)) {
            try {
                Response<T> response = this.call.execute();
                // deliverSuccess runs first so that handleResponse picks up the cached body.
                // handleFailure receives any throwable from execute, and also one rethrown from
                // these two steps when rethrowCallbackErrors is set.
                deliverSuccess(response, apiCallback);
                handleResponse(response, apiCallback);
            } catch (Throwable error) {
                handleFailure(error, apiCallback);
            }
        }
    }

    /**
     * Only cancels the underlying call. A later handleFailure or handleResponse then reports a
     * CancelledException through checkCanceled.
     */
    @Override
    public final void cancel() {
        this.call.cancel();
    }
}
