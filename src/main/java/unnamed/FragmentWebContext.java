/*
 * Adapts a Fragment to the web host interface without keeping it alive. The fragment is held
 * through a WeakReference, and every method first resolves it through getFragment, returning null
 * or doing nothing once it has been collected.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.vallenix.android.zebraenglish.util.RxTipPermissions;
import com.vallenix.android.zebraenglish.web.utils.WebHostDelegate;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FragmentWebContext extends WebHostDelegate {

    @NotNull
    public final WeakReference<Fragment> fragmentRef;

    public FragmentWebContext(@NotNull Fragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    @Nullable
    public final Context getContext() {
        final Fragment fragment = this.getFragment();
        return fragment != null ? fragment.getContext() : null;
    }

    @Override
    @Nullable
    public final RxTipPermissions getRxTipPermissions() {
        final Fragment fragment = this.getFragment();
        // A new permission helper is built on each call; none is cached.
        return fragment != null ? new RxTipPermissions(fragment) : null;
    }

    @Override
    public final void startActivityForResultSafely(@NotNull Intent intent, int requestCode) {
        // Failures from startActivityForResult, such as a fragment not attached to an activity,
        // are logged rather than thrown to the caller.
        try {
            final Fragment fragment = this.getFragment();
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            }
        } catch (Throwable e) {
            TreeLogger.tree.error(e);
        }
    }

    public final Fragment getFragment() {
        return this.fragmentRef.get();
    }

}
