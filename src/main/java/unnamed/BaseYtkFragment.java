/*
 * Base fragment that wraps subclass content in a full-size RelativeLayout and owns a
 * FragmentDialogManager that shows and hides loading dialogs. It also routes permission requests
 * through an RxPermissionHandler. onCreate must run first, because it builds the dialog manager
 * and registers the single activity-result launcher. onCreateView then goes through layoutTheme,
 * which builds the container, calls innerCreateView, injects into the inner view and calls
 * afterViewsInflate. launchActivityForResult queues callbacks, and the launcher's handler runs and
 * clears them when the next result arrives.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zensazo.android.common.injector.Injector;
import com.zebra.android.common.base.YtkActivity;
import com.zebra.android.common.util.PermissionRunnable;
import com.zebra.android.common.util.RxPermissionHandler;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public abstract class BaseYtkFragment extends CoreFragment implements RxPermissionHandler.RxPermissionCallback {

    private final RxPermissionHandler rxPermissionHandler = new RxPermissionHandler(this);

    /**
     * Registered once in onCreate and null before that; while it is null, launchActivityForResult
     * only queues the callback.
     */
    private ActivityResultLauncher<Intent> mActivityResultLauncher;
    /**
     * Created lazily by launchActivityForResult and set to null in onDestroy, which discards any
     * callback still waiting.
     */
    private List<ActivityResultCallback<ActivityResult>> mActivityResultCallbackList;

    /**
     * Set in createContainer; it is the root view that onCreateView returns when
     * layoutThemeEnabled is true.
     */
    protected View ytkContainer;
    /**
     * Created in onCreate. showLoadingDialog and dismissLoadingDialog use it without a null check,
     * so both require onCreate to have run.
     */
    protected FragmentDialogManager mContextDelegate;

    /**
     * 在创建 View 之后调用
     */
    public void afterViewsInflate() {
    }

    /**
     * Returns the container rather than the inflated content; injection targets the inner view
     * that createContainer returns.
     */
    private @Nullable View layoutTheme(LayoutInflater inflater, Bundle savedInstanceState) {
        View view = createContainer(inflater, null, savedInstanceState);
        Injector.inject(this, view);
        afterViewsInflate();
        return ytkContainer;
    }

    @Nullable
    public View createContainer(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each call replaces ytkContainer with a new layout built from the current activity.
        ytkContainer = new RelativeLayout(getActivity());
        // The container is passed as the parent argument, but the view is attached only by the
        // addView that follows.
        View view = innerCreateView(inflater, (RelativeLayout) ytkContainer, savedInstanceState);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ((RelativeLayout) ytkContainer).addView(view, params);
        // Returns the inner view; code that needs the root reads ytkContainer instead.
        return view;
    }

    @NonNull
    public abstract View innerCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void showLoadingDialog(Class<? extends ProgressCapable> progressBar) {
        // A class that is not a DialogFragment subclass is ignored and nothing is shown.
        if (!DialogFragment.class.isAssignableFrom(progressBar)) {
            return;
        }
        mContextDelegate.addFragment(progressBar.asSubclass(DialogFragment.class));
    }

    @Override
    public void dismissLoadingDialog(Class<? extends ProgressCapable> progressBar) {
        if (!DialogFragment.class.isAssignableFrom(progressBar)) {
            return;
        }
        // The lambda captures these locals, so the deferred removal uses the manager and dialog
        // class from this call.
        FragmentDialogManager delegate = mContextDelegate;
        Class<? extends DialogFragment> dialogClass = progressBar.asSubclass(DialogFragment.class);
        if (ProgressCapable.class.isAssignableFrom(dialogClass)) {
            // Removal is deferred by 50 ms on the main thread rather than done inline.
            AppContextUtils.postOnMainDelayed(() -> delegate.removeFragment2(dialogClass), 50L);
        } else {
            delegate.removeFragment2(dialogClass);
        }
    }

    @Override
    public ApiRequestManager getRequestManager() {
        YtkActivity activity = getYtkActivity();
        // Returns null when the host is not a YtkActivity, which includes a detached fragment
        // whose getActivity is null.
        if (activity == null) {
            return null;
        }
        return activity.getRequestManager();
    }

    @Override
    public YtkActivity getYtkActivity() {
        if (getActivity() instanceof YtkActivity) {
            return ((YtkActivity) getActivity());
        }
        return null;
    }

    /**
     * for rxPermissionHandler
     */
    public RxPermissionHandler getRxPermissionHandler() {
        return rxPermissionHandler;
    }

    /**
     * for rxPermissionHandler
     */
    @Override
    public boolean shouldShowRequestPermissionRationale(@NonNull String s) {
        return super.shouldShowRequestPermissionRationale(s);
    }

    /**
     * for rxPermissionHandler
     */
    @Override
    public boolean isOwnerDestroyed() {
        YtkActivity activity = getYtkActivity();
        // A missing host, or one that is not a YtkActivity, counts as destroyed.
        return activity == null || activity.isOwnerDestroyed();
    }

    /**
     * for rxPermissionHandler
     */
    @Override
    public void safeRxPermission(Function0<? extends Disposable> disposable) {
        if (rxPermissionHandler != null && disposable != null) {
            // Posting to the main looper means the disposable is started on a later main-thread
            // turn, never inline.
            new Handler(Looper.getMainLooper()).post(new PermissionRunnable(rxPermissionHandler, disposable));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restore is passed to the host only when there is saved state and the host is a
        // YtkActivity.
        if (savedInstanceState != null && getYtkActivity() != null) {
            getYtkActivity().onRestoreFragmentState(this, savedInstanceState);
        }
    }

    @Override
    public void onBroadcast(Intent intent) {

    }

    public void runOnlyAdded(@NonNull final Task run) {
        Activity activity = getActivity();
        // The task runs synchronously only while the host activity exists and is neither finishing
        // nor destroyed; otherwise it is dropped without notice.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        run.call();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager is created and started before the launcher is registered. Registration has
        // to happen this early because AndroidX rejects launchers registered after the fragment
        // has started.
        mContextDelegate = onCreateDelegate();
        mContextDelegate.onCreate();
        preRegisterForActivityResult();
    }

    @Override
    public BroadcastConfig onCreateBroadcastConfig() {
        return new BroadcastConfig();
    }

    public FragmentDialogManager onCreateDelegate() {
        FragmentDialogManager delegate = new FragmentDialogManager();
        // Links the manager back to this fragment before it is returned.
        delegate.host = this;
        return delegate;
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Subclasses that return false get the plain superclass view and skip the container,
        // injection and afterViewsInflate.
        if (layoutThemeEnabled()) {
            return layoutTheme(inflater, savedInstanceState);
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mContextDelegate != null) {
            mContextDelegate.onDestroy();
        }
        // Callbacks still queued are discarded here, so a result that arrives later reaches none
        // of them.
        if (mActivityResultCallbackList != null) {
            mActivityResultCallbackList.clear();
            mActivityResultCallbackList = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mContextDelegate != null && !mContextDelegate.getBroadcastConfig().listeners.isEmpty()) {
            mContextDelegate.getBroadcastConfig().getClass();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mContextDelegate != null && !mContextDelegate.getBroadcastConfig().listeners.isEmpty()) {
            mContextDelegate.getBroadcastConfig().getClass();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Save is passed to the host only when the host is a YtkActivity.
        if (getYtkActivity() != null) {
            getYtkActivity().onSaveFragmentState(this, bundle);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mContextDelegate != null) {
            mContextDelegate.getClass();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mContextDelegate != null) {
            mContextDelegate.getClass();
        }
    }

    /**
     * 默认开启 xml 主题样式的添加
     */
    public boolean layoutThemeEnabled() {
        // Defaults to true, so every subclass gets the container unless it overrides this.
        return true;
    }

    private void preRegisterForActivityResult() {
        mActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    List<ActivityResultCallback<ActivityResult>> callbackList = mActivityResultCallbackList;
                    // A result that arrives with no queued callback is dropped.
                    if (callbackList == null || callbackList.size() <= 0) {
                        return;
                    }
                    // Each queued callback receives the same result, in the order it was added.
                    // The list is cleared afterwards, so each callback fires at most once.
                    for (ActivityResultCallback<ActivityResult> activityResultCallback : callbackList) {
                        activityResultCallback.onActivityResult(result);
                    }
                    callbackList.clear();
                });
    }

    public void launchActivityForResult(Intent intent, ActivityResultCallback<ActivityResult> activityResultCallback) {
        if (mActivityResultCallbackList == null) {
            mActivityResultCallbackList = new ArrayList<ActivityResultCallback<ActivityResult>>();
        }
        // The callback is queued before the null checks. With a null intent or an unregistered
        // launcher it stays queued and receives the next result that arrives.
        mActivityResultCallbackList.add(activityResultCallback);

        if (mActivityResultLauncher == null || intent == null) {
            return;
        }
        mActivityResultLauncher.launch(intent);
    }

    /**
     * Work handed to runOnlyAdded, which calls it on the calling thread.
     */
    public interface Task {
        void call();
    }
}
