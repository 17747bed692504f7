/*
 * Abstract helper that ties a host activity to a lazily built broadcast configuration and to
 * tag-based fragment management. Subclasses supply the config builder, the host activity and the
 * saved-state flag. register builds one IntentFilter from the config's actions and registers one
 * receiver with LocalBroadcastManager, then passes any saved bundle to restoreState. unregister
 * undoes the registration and drops the config so that its next use rebuilds it. showFragment and
 * dismissFragment find fragments by using the class's simple name as the tag.
 */
package unnamed;

import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zensazo.android.common.base.activity.YtkActivity;

public abstract class BroadcastFragmentHost {
    public BroadcastConfig2 broadcastConfig;

    public abstract BroadcastConfig2.BroadcastHandler createBroadcastConfigBuilder();

    /**
     * Builds the config on first use and caches it. unregister clears the cache, but only when the
     * config has at least one action.
     */
    public final BroadcastConfig2 getBroadcastConfig() {
        if (broadcastConfig == null) {
            broadcastConfig = createBroadcastConfigBuilder().onCreateBroadcastConfig();
        }
        return broadcastConfig;
    }

    /**
     * Removes the fragment tagged with cls's simple name. A DialogFragment is dismissed first and
     * is then also removed in a separate transaction.
     */
    public final <T extends Fragment> void dismissFragment(Class<T> cls) {
        Fragment findFragmentByTag;
        // Skipped once state is saved, because a plain commit() would then throw.
        if (!isStateSaved()) {
            try {
                findFragmentByTag = getHostActivity().getSupportFragmentManager().findFragmentByTag(cls.getSimpleName());
                if (findFragmentByTag != null) {
                    if (findFragmentByTag instanceof DialogFragment) {
                        ((DialogFragment) findFragmentByTag).dismiss();
                    }
                    FragmentTransaction beginTransaction = getHostActivity().getSupportFragmentManager().beginTransaction();
                    beginTransaction.remove(findFragmentByTag);
                    beginTransaction.commit();
                }
            } catch (Throwable th) {
                // Any failure here is logged and swallowed.
                IntParser.logError(this, th);
            }
        }
    }

    public abstract YtkActivity getHostActivity();

    public abstract boolean isStateSaved();

    public final void register(Bundle bundle) {
        // With no actions, no receiver is registered, but a non-null saved bundle is still passed
        // to restoreState.
        if (!getBroadcastConfig().actions.isEmpty()) {
            BroadcastConfig2 broadcastConfig2 = getBroadcastConfig();
            LocalBroadcastManager instance = LocalBroadcastManager.getInstance(getHostActivity());
            // The registered flag makes repeated register calls create no second receiver.
            if (!broadcastConfig2.registered) {
                broadcastConfig2.registered = true;
                broadcastConfig2.intentFilter = new IntentFilter();
                // The action string of every configured action goes into the same filter, so one
                // receiver handles them all.
                for (BroadcastConfig2.BroadcastAction broadcastAction : broadcastConfig2.actions.values()) {
                    broadcastConfig2.intentFilter.addAction(broadcastAction.action);
                }
                broadcastConfig2.receiver = new ConfigBroadcastReceiver(broadcastConfig2);
                instance.registerReceiver(broadcastConfig2.receiver, broadcastConfig2.intentFilter);
            }
        }
        if (bundle != null) {
            restoreState(bundle);
        }
    }

    public void restoreState(Bundle bundle) {
    }

    /**
     * Returns the existing fragment carrying this tag, or creates, adds and returns a new one. On
     * any exception it logs the error and returns null.
     */
    public final <T extends DialogFragment> T showFragment(Class<T> cls, Bundle bundle) {
        Fragment fragment;
        try {
            Fragment findFragmentByTag = getHostActivity().getSupportFragmentManager().findFragmentByTag(cls.getSimpleName());
            if (findFragmentByTag == null) {
                // newInstance needs an accessible no-argument constructor; if that fails, the
                // exception is caught and the method returns null.
                Fragment fragment2 = (Fragment) cls.newInstance();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                // The host activity's hash is stored under broadcast_handler_hash. A bundle passed
                // in by the caller is modified in place.
                bundle.putInt("broadcast_handler_hash", getHostActivity().hashCode());
                fragment2.setArguments(bundle);
                FragmentTransaction beginTransaction = getHostActivity().getSupportFragmentManager().beginTransaction();
                // Dialog fragments are added without a container, while other fragments are placed
                // into the activity's content view.
                if (fragment2 instanceof DialogFragment) {
                    beginTransaction.add((Fragment) fragment2, cls.getSimpleName());
                } else {
                    beginTransaction.add(android.R.id.content, (Fragment) fragment2, cls.getSimpleName());
                }
                // commitAllowingStateLoss lets the add proceed even after state is saved, whereas
                // dismissFragment does nothing in that case.
                beginTransaction.commitAllowingStateLoss();
                // Runs the add at once, so the new fragment is already in the manager when it is
                // returned.
                getHostActivity().getSupportFragmentManager().executePendingTransactions();
                fragment = fragment2;
            } else {
                fragment = findFragmentByTag;
            }
        } catch (Exception e) {
            IntParser.logError(this, e);
            fragment = null;
        }
        return (T) fragment;
    }

    public void unregister() {
        if (!getBroadcastConfig().actions.isEmpty()) {
            BroadcastConfig2 broadcastConfig2 = getBroadcastConfig();
            LocalBroadcastManager instance = LocalBroadcastManager.getInstance(getHostActivity());
            // The receiver is unregistered only if it was registered. The actions, receiver and
            // filter are then cleared.
            if (broadcastConfig2.registered) {
                broadcastConfig2.registered = false;
                instance.unregisterReceiver(broadcastConfig2.receiver);
                broadcastConfig2.actions.clear();
                broadcastConfig2.receiver = null;
                broadcastConfig2.intentFilter = null;
            }
            // Dropping the cached config makes getBroadcastConfig build a fresh one on its next
            // call.
            broadcastConfig = null;
        }
    }
}
