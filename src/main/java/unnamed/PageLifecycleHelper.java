/*
 * Page host bound to an activity: it exposes the activity as both page and owner. On unregister it
 * releases the activity's component, then marks itself paused. The paused flag is also the answer
 * to whether saved instance state is invalid, so after unregister any save counts as invalid. It
 * also records whether it was restored from a bundle.
 */
package unnamed;

import android.os.Bundle;

import com.zensazo.android.common.base.activity.YtkActivity;

public final class PageLifecycleHelper<T extends YtkActivity> extends BroadcastFragmentHost {

    public static final String firstCreateKey = ComposeNodeUpdater.concat(PageLifecycleHelper.class.getSimpleName(), ".first_create");
    /**
     * volatile so that a read from another thread sees the flag set by performUnregister.
     */
    public volatile boolean isPause;
    public boolean isRestored;

    public T mActivity;

    public PageLifecycleHelper() {
        throw null;
    }

    @Override
    public final T getPageActivity() {
        return this.mActivity;
    }

    @Override
    public final PageHost.Owner getOwner() {
        return this.mActivity;
    }

    @Override
    public final boolean isSaveInstanceStateInValid() {
        return this.isPause;
    }

    @Override
    public final void performUnregister() {
        super.performUnregister();
        // Skips the release when the activity or its component is absent; the page still becomes
        // paused.
        T activity = this.mActivity;
        if (activity != null) {
            ActivityComponent component = activity.component;
            if (component != null) {
                component.release();
            }
        }
        this.isPause = true;
    }

    @Override
    public final void restoreState(Bundle savedInstanceState) {
        // Only a non-null bundle sets the flag, and nothing here ever clears it.
        if (savedInstanceState != null) {
            this.isRestored = true;
        }
    }

    public PageLifecycleHelper(int i) {
    }
}
