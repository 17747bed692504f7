/*
 * Holds the activity it is attached to as a YtkActivity and does nothing on the other lifecycle
 * and fragment callbacks. attach must run before getActivity, which throws while the field is
 * still null. The final callbacks only reject null arguments, while the empty non-final ones can
 * be overridden by subclasses.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zebra.android.common.base.YtkActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Keeps only the attached activity. Every other callback is a no-op apart from non-null parameter
 * checks.
 */
public class AttachedActivityHelper implements FragmentLifecycleCallbacks {

    /**
     * Null until attach sets it; it is public, so code can read it directly without getActivity's
     * null check.
     */
    public YtkActivity activity;
    @Override
    public void onInit() {
    }
    @Override
    public void onPostResume() {

    }
    @Override
    public final void onFragmentCreated(@NotNull final Fragment fragment, @NotNull final Bundle bundle) {
        // Rejects a null fragment or bundle with an exception naming the parameter; nothing else
        // happens.
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
    };
    @Override
    public final void attach(@NotNull final ActivityBase activity) {
        // A null activity is rejected before the cast, so attach never stores null in the field.
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The cast throws ClassCastException if the attached activity is not a YtkActivity.
        this.activity = (YtkActivity)activity;
    };
    @Override
    public void onRestart() {
    }
    @Override
    public final void onFragmentSaveInstanceState(@NotNull final Fragment fragment, @NotNull final Bundle bundle){
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
    };
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
    }
    @Override
    public void onDetach() {
    }
    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
    }
    @Override
    public void onPreCreate(@Nullable Bundle savedInstanceState) {
    }
    @Override
    public final void onRestoreInstanceState(@NotNull final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(savedInstanceState, "savedInstanceState");
    };
    /**
     * Not final, unlike onRestoreInstanceState, so a subclass may override it and skip this check.
     */
    @Override
    public void onSaveInstanceState(@NotNull final Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
    };

    @NotNull
    public final YtkActivity getActivity() {
        // Reading before attach throws the uninitialized-property exception. The following throw
        // null is never reached.
        final YtkActivity activity = this.activity;
        // The local copy is checked, so the value returned is the one that was tested.
        if (activity != null) {
            return activity;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }

    @Override
    public void onDestroy() {
    }
    @Override
    public void onPause() {
    }
    @Override
    public void onResume() {
    }
    @Override
    public void onStart() {

    }
    @Override
    public void onStop() {

    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }
}
