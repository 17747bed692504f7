package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A part attached to an app screen: it is attached to the screen, then follows the screen's
 * lifecycle and that of its fragments. Every hook does nothing unless the part overrides it.
 */
public interface FragmentLifecycleCallbacks {
    default void attach(@NonNull ActivityBase activity) {
    }

    default void onInit() {
    }

    default void onLaunchCheck() {
    }

    default void onPreCreate(@Nullable Bundle savedInstanceState) {
    }

    default void onCreate(@Nullable Bundle savedInstanceState) {
    }

    default void onPostCreate(@Nullable Bundle savedInstanceState) {
    }

    default void onStart() {
    }

    default void onRestart() {
    }

    default void onResume() {
    }

    default void onPostResume() {
    }

    default void onWindowFocusChanged(boolean hasFocus) {
    }

    default void onPause() {
    }

    default void onStop() {
    }

    default void onSaveInstanceState(@NonNull Bundle outState) {
    }

    default void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
    }

    default void onFragmentCreated(@NonNull Fragment fragment, @NonNull Bundle bundle) {
    }

    default void onFragmentSaveInstanceState(@NonNull Fragment fragment, @NonNull Bundle bundle) {
    }

    default void applyExitAnimation() {
    }

    default void markCleared() {
    }

    default void onDestroy() {
    }

    default void onDetach() {
    }
}
