/*
 * Manages child fragments and local broadcasts for a host BaseYtkFragment. addFragment reuses a
 * child found by its class's simple name, or creates one and passes it the host's hash code. It
 * adds the child either as a dialog or into the content view and executes the transaction at once.
 * removeFragment2 dismisses and removes such a child. The broadcast hooks inherited from
 * BroadcastFragmentHelper are answered from the host, and onCreate and onDestroy pair with the
 * host's lifecycle.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zebra.android.common.base.YtkActivity;

public final class FragmentDialogManager extends BroadcastFragmentHelper {
    /**
     * Must be set before any method runs, since every method dereferences it.
     */
    public BaseYtkFragment host;

    /** Starts the host's local broadcast receivers (with the host's onCreate). */
    public final void onCreate() {
        registerReceiver();
    }

    /** Stops them (with the host's onDestroy). */
    public final void onDestroy() {
        unregisterReceiver();
    }

    public final void addFragment(Class cls) {
        Fragment fragment;
        BaseYtkFragment baseYtkFragment = this.host;
        try {
            // Lookup by simple name means two classes with the same simple name in different
            // packages share one tag.
            fragment = baseYtkFragment.getChildFragmentManager().findFragmentByTag(cls.getSimpleName());
            if (fragment == null) {
                // newInstance needs an accessible no-argument constructor; otherwise the exception
                // is logged and nothing is added.
                fragment = (Fragment) cls.newInstance();
                Bundle bundle = new Bundle();
                // The child receives the host's hash code under broadcast_handler_hash;
                // getFragmentTag builds its tags from the same hash.
                bundle.putInt("broadcast_handler_hash", baseYtkFragment.hashCode());
                fragment.setArguments(bundle);
                FragmentTransaction beginTransaction = baseYtkFragment.getChildFragmentManager().beginTransaction();
                if (fragment instanceof DialogFragment) {
                    // A DialogFragment is added without a container view; any other fragment goes
                    // into android.R.id.content.
                    beginTransaction.add(fragment, cls.getSimpleName());
                } else {
                    beginTransaction.add(android.R.id.content, fragment, cls.getSimpleName());
                }
                // commitAllowingStateLoss does not throw after state is saved, though the change
                // may then be lost on restore. executePendingTransactions makes the new child
                // findable by tag immediately.
                beginTransaction.commitAllowingStateLoss();
                baseYtkFragment.getChildFragmentManager().executePendingTransactions();
            }
        } catch (Exception e) {
            IntParser.logError(this, e);
            fragment = null;
        }
        DialogFragment dialogFragment = fragment instanceof DialogFragment ? (DialogFragment) fragment : null;
    }

    @Override
    public final BroadcastConfig.BroadcastListener createBroadcastConfigBuilder() {
        return this.host;
    }

    @Override
    public final YtkActivity getActivity() {
        return this.host.getYtkActivity();
    }

    @Override
    public final <T extends Fragment> String getFragmentTag(Class<T> cls) {
        // The host hash prefix keeps tags apart across hosts: hash 12345 and class MyDialog give
        // "12345MyDialog".
        return this.host.hashCode() + cls.getSimpleName();
    }

    @Override
    public final boolean isStateInvalid() {
        YtkActivity ytkActivity = this.host.getYtkActivity();
        // The checks short-circuit in order, so the delegate is only read when the activity
        // exists, and its activity only when the delegate exists.
        return ytkActivity == null || ytkActivity.getContextDelegate() == null || ytkActivity.getContextDelegate().activity.isDestroyed();
    }

    public final <T extends Fragment> void removeFragment2(Class<T> cls) {
        BaseYtkFragment baseYtkFragment = this.host;
        if (isStateInvalid()) {
            return;
        }
        try {
            Fragment findFragmentByTag = baseYtkFragment.getChildFragmentManager().findFragmentByTag(cls.getSimpleName());
            if (findFragmentByTag != null) {
                if (findFragmentByTag instanceof DialogFragment) {
                    ((DialogFragment) findFragmentByTag).dismiss();
                }
                FragmentTransaction beginTransaction = baseYtkFragment.getChildFragmentManager().beginTransaction();
                beginTransaction.remove(findFragmentByTag);
                // A plain commit throws IllegalStateException after state is saved; the catch
                // below logs that instead of crashing.
                beginTransaction.commit();
            }
        } catch (Throwable th) {
            IntParser.logError(this, th);
        }
    }
}
