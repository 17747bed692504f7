package unnamed;

import android.view.View;

/**
 * Answers each system UI visibility change by posting a SwitchRunnable3, built from this listener,
 * the new visibility flags and 1, to the view. The work therefore runs later on the UI thread
 * instead of inside the callback.
 */
public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final View view;
    public final SystemUiController owner;

    public SystemUiVisibilityListener(SystemUiController systemUiController, View view) {
        this.owner = systemUiController;
        this.view = view;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        this.view.post(new SwitchRunnable3(this, visibility, 1));
    }
}
