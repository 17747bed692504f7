package unnamed;

import android.app.Activity;

/** Told when the app comes to the foreground or goes to the background, and when its screens gain or lose focus. */
public interface ActivityObserver {
    default void onFirstActivityAttached(Activity firstActivity) {
    }

    default void onAppEnteredForeground(Activity currentActivity) {
    }

    default void onAppEnteredBackground(Activity currentActivity) {
    }

    default void onActivityFocused(Activity currentActivity) {
    }

    default void onActivityUnfocused(Activity currentActivity) {
    }

    default void onActivityClosed(Activity currentActivity) {
    }
}
