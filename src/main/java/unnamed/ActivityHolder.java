/*
 * Adapts a YtkActivity for the broadcast helper it extends. The held activity serves as the page,
 * as the broadcast listener and as the source of the destroyed check. Fragment tags are built from
 * its class name. The activity field must be set before isStateInvalid is called, since that
 * method reads it without a null check.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.zebra.android.common.base.YtkActivity;

public final class ActivityHolder<T extends YtkActivity> extends BroadcastFragmentHelper {
    public T activity;

    public ActivityHolder() {
        throw null;
    }

    public ActivityHolder(int i) {
    }

    @Override
    public final boolean isStateInvalid() {
        return this.activity.isDestroyed();
    }

    @Override
    public final T getActivity() {
        return this.activity;
    }

    @Override
    public final BroadcastConfig.BroadcastListener createBroadcastConfigBuilder() {
        return this.activity;
    }

    @Override
    public final <T extends Fragment> String getFragmentTag(Class<T> cls) {
        Activity host = this.activity;
        if (host != null) {
            // The tag is prefixed with the host's class name relative to its package, so activity
            // "ui.MainActivity" and fragment HomeFragment give "ui.MainActivityHomeFragment".
            return host.getLocalClassName() + cls.getSimpleName();
        }
        return cls.getSimpleName();
    }
}
