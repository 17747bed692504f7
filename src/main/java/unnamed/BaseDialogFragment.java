/*
 * Base for dialog fragments that builds the subclass's dialog, styles its window, injects its
 * views, and relays theme and cancel events through local broadcasts. onCreate creates and
 * registers a BroadcastFragmentHost, onCreateDialog calls innerCreateDialog and then
 * afterViewsInflate, and onDestroy unregisters the host. onCreateBroadcastConfig subscribes to
 * update.theme, which onBroadcast handles. A cancel goes out as a DIALOG_CANCELED broadcast
 * carrying the fragment's arguments. Permission results go to PermissionUtils with this fragment
 * as callback.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zensazo.android.common.base.activity.YtkActivity;
import com.zensazo.android.common.comment.activity.CommentListActivity;
import com.zensazo.android.common.injector.IViewHolder;
import com.zensazo.android.common.injector.Injector;
import com.zensazo.android.common.theme.ThemeResources;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDialogFragment extends DialogFragment implements IViewHolder, BroadcastConfig2.BroadcastHandler, Dismissable, PermissionUtils.PermissionCallback {
    /**
     * Set in onCreate. onCancel, onDestroy and the resume and pause hooks dereference it, so they
     * fail if they run before onCreate.
     */
    public BroadcastFragmentHost fragmentDelegate;

    public abstract Dialog innerCreateDialog(Bundle bundle);

    /**
     * Every subclass except CommentListActivity.CommentDialogFragment can be cancelled; onCreate
     * applies this through setCancelable.
     */
    public boolean cancelable() {
        return !(this instanceof CommentListActivity.CommentDialogFragment);
    }

    /**
     * Hook run after view injection and before the night-mode theme check in onCreateDialog.
     */
    public void afterViewsInflate(Dialog dialog) {
    }

    /**
     * Called only when canDismiss is true, from onCreateDialog and from onBroadcast.
     */
    @Override
    public void onThemeChanged() {
    }

    @Override
    public final boolean canDismiss() {
        // True when the host activity is in night mode; it gates both theme paths.
        return ThemeResources.isNightMode(getActivity());
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            ((YtkActivity) getActivity()).getClass();
        }
        // The dialog already exists here because onCreateDialog has run, so cancellation can be
        // routed to onCancel and its broadcast.
        getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override // android.content.DialogInterface.OnCancelListener
            public final void onCancel(DialogInterface di) {
                BaseDialogFragment.this.onCancel();
            }
        });
    }

    @Override
    public final void onBroadcast(Intent intent) {
        // Only update.theme in night mode has an effect: the subclass hook runs first, then the
        // theme is reapplied to the dialog's whole decor view.
        if (intent.getAction().equals("update.theme") && canDismiss()) {
            onThemeChanged();
            ThemeResources.applyTheme(getActivity(), getDialog().getWindow().getDecorView());
        }
    }

    public final void onCancel() {
        // Arguments must be set, or this throws a NullPointerException; a missing hash reads as 0.
        int i = getArguments().getInt("broadcast_handler_hash");
        Class<?> cls = getClass();
        Intent intent = new Intent("DIALOG_CANCELED");
        intent.putExtra("DIALOG_CLASS", cls.getName());
        intent.putExtra("broadcast_handler_hash", i);
        intent.putExtra("args", getArguments());
        // Sent synchronously, so every receiver has run before onCancel returns.
        LocalBroadcastManager.getInstance(this.fragmentDelegate.getHostActivity()).sendBroadcastSync(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BroadcastFragmentHost broadcastFragmentHost = new BroadcastFragmentHost();
        broadcastFragmentHost.fragment = this;
        this.fragmentDelegate = broadcastFragmentHost;
        // Paired with unregister in onDestroy.
        broadcastFragmentHost.register(savedInstanceState);
        setCancelable(cancelable());
    }

    @Override
    public final BroadcastConfig2 onCreateBroadcastConfig() {
        // The only action subscribed, with this fragment as handler.
        BroadcastConfig2 broadcastConfig2 = new BroadcastConfig2();
        broadcastConfig2.addAction("update.theme", this);
        return broadcastConfig2;
    }

    @Override
    @NonNull
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog innerCreateDialog = innerCreateDialog(savedInstanceState);
        // Color 0 is a transparent background; the window then spans the full width and wraps its
        // content's height.
        innerCreateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        innerCreateDialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        innerCreateDialog.getWindow().getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Injection failures are rethrown unchecked, so a bad binding aborts dialog creation.
        try {
            Injector.inject(this, innerCreateDialog);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        afterViewsInflate(innerCreateDialog);
        // Applies the theme hook once at creation if night mode is already on.
        if (canDismiss()) {
            onThemeChanged();
        }
        return innerCreateDialog;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        super.onDestroy();
        this.fragmentDelegate.unregister();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onPause() {
        super.onPause();
        BroadcastFragmentHost host = this.fragmentDelegate;
        if (!host.getBroadcastConfig().actions.isEmpty()) {
            host.getBroadcastConfig().getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The callbacks below receive the outcome through this fragment.
        PermissionUtils.dispatchResult(requestCode, permissions, grantResults, this);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        BroadcastFragmentHost host = this.fragmentDelegate;
        if (!host.getBroadcastConfig().actions.isEmpty()) {
            host.getBroadcastConfig().getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ((YtkActivity) getActivity()).getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStart() {
        super.onStart();
        this.fragmentDelegate.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStop() {
        super.onStop();
        this.fragmentDelegate.getClass();
    }

    /**
     * Empty by default; subclasses override to react.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> deniedPermissions) {
    }

    @Override
    public void onPermissionsGranted(ArrayList permissions, int requestCode) {
    }

    /**
     * Always false and final, so subclasses cannot change it.
     */
    @Override
    public final boolean shouldShowRequestPermissionRationale(@NonNull String permission) {
        return false;
    }
}
