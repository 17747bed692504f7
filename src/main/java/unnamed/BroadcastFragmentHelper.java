/*
 * Serves an activity in two ways. It registers and unregisters a lazily built BroadcastConfig with
 * the activity's LocalBroadcastManager, and it adds, finds and removes fragments by a tag derived
 * from their class. Subclasses supply the activity, the config builder and a state check that can
 * block removal. unregisterReceiver drops the cached config, so the next registerReceiver builds a
 * fresh one.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zebra.android.common.base.YtkActivity;

public abstract class BroadcastFragmentHelper {
    public BroadcastConfig broadcastConfig;

    public abstract BroadcastConfig.BroadcastListener createBroadcastConfigBuilder();

    public abstract YtkActivity getActivity();

    public abstract boolean isStateInvalid();

    /**
     * The default tag is the simple class name, so showDialogFragment reuses any fragment of the
     * same class that is already present instead of adding another.
     */
    public <T extends Fragment> String getFragmentTag(Class<T> clazz) {
        return clazz.getSimpleName();
    }

    public final BroadcastConfig getBroadcastConfig() {
        // Built on first use and cached until unregisterReceiver clears it.
        if (broadcastConfig == null) {
            broadcastConfig = createBroadcastConfigBuilder().onCreateBroadcastConfig();
        }
        return broadcastConfig;
    }

    public final void registerReceiver() {
        // A config with no listeners is never registered or unregistered, and in that case its
        // cached instance is also kept.
        if (!getBroadcastConfig().listeners.isEmpty()) {
            getBroadcastConfig().register(LocalBroadcastManager.getInstance(getActivity()));
        }
    }

    public final void unregisterReceiver() {
        if (!getBroadcastConfig().listeners.isEmpty()) {
            getBroadcastConfig().unregister(LocalBroadcastManager.getInstance(getActivity()));
            broadcastConfig = null;
        }
    }

    public final void sendLocalBroadcast(String action) {
        Intent intent = new Intent(action);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    public final <T extends DialogFragment> void removeFragmentDelayed(final Class<T> clazz) {
        // Classes implementing ProgressCapable are removed 50 ms later on the main thread via
        // AppContextUtils; all other classes are removed at once.
        if (ProgressCapable.class.isAssignableFrom(clazz)) {
            // progress dialogs are removed after a short delay
            AppContextUtils.postOnMainDelayed(new Runnable() {
                @Override
                public final void run() {
                    removeFragment(clazz);
                }
            }, 50L);
        } else {
            removeFragment(clazz);
        }
    }

    public final <T extends Fragment> void removeFragment(Class<T> clazz) {
        // Returns quietly when the subclass reports an invalid state; failures inside the try are
        // logged, not thrown.
        if (isStateInvalid()) {
            return;
        }
        try {
            Fragment fragment = getActivity().getSupportFragmentManager()
                    .findFragmentByTag(getFragmentTag(clazz));
            if (fragment != null) {
                // Dialogs are dismissed first, then removed in a separate transaction; commit
                // throws if state is already saved, and the catch below logs that.
                if (fragment instanceof DialogFragment) {
                    DialogFragment dialogFragment = (DialogFragment) fragment;
                    dialogFragment.dismissAllowingStateLoss();
                }
                FragmentTransaction fragmentTransaction = getActivity()
                        .getSupportFragmentManager().beginTransaction();
                fragmentTransaction.remove(fragment);
                fragmentTransaction.commit();
            }
        } catch (Throwable e) {
            IntParser.logException(this, e);
        }
    }

    public final <T extends DialogFragment> T showDialogFragment(
            Class<T> clazz,
            Bundle bundle) {
        Fragment fragment;
        try {
            fragment = getActivity().getSupportFragmentManager()
                    .findFragmentByTag(getFragmentTag(clazz));
            // Only a missing fragment is created; an existing fragment with the tag is returned as
            // it is and never sees the bundle.
            if (fragment == null) {
                fragment = clazz.newInstance();

                if (bundle == null) {
                    bundle = new Bundle();
                }
                // Stores the activity's hash code in the arguments, creating an empty bundle when
                // none was passed.
                bundle.putInt("broadcast_handler_hash", getActivity().hashCode());
                fragment.setArguments(bundle);

                FragmentTransaction fragmentTransaction = getActivity()
                        .getSupportFragmentManager().beginTransaction();
                // Dialogs are added without a container; other fragments go into the content view.
                if (fragment instanceof DialogFragment) {
                    fragmentTransaction.add(fragment, getFragmentTag(clazz));
                } else {
                    fragmentTransaction.add(android.R.id.content, fragment, getFragmentTag(clazz));
                }
                fragmentTransaction.commitAllowingStateLoss();
                // Runs the commit at once, so the fragment is attached before it is returned.
                getActivity().getSupportFragmentManager().executePendingTransactions();
            }
        } catch (Exception e) {
            IntParser.logException(this, e);
            TreeLogger.tree.logError(e);
            fragment = null;
        }
        return (T) fragment;
    }

    /** Shows a web page's share sheet, of the class that the page's ability names. */
    public final ShareDialogBase showShareDialog(Class<? extends ShareDialogBase> config, Bundle bundle) {
        return showDialogFragment(config, bundle);
    }
}
