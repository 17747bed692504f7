/*
 * Pairs show and dismiss through one fragment tag in the activity's support FragmentManager: show
 * adds a ProgressDialog under that tag, and dismiss finds it again by the same tag. Both get the
 * manager from manager(), which gives null for an activity that is not a FragmentActivity or is
 * finishing or destroyed, and then they do nothing.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.vallenix.android.zebraenglish.dialog.ProgressDialog;

/**
 * Shows and takes away the app's loading dialog ({@link ProgressDialog}) over an activity, one at
 * a time per activity.
 */
public final class LoadingDialogHelper {

    private static final String TAG = "LoadingDialogHelper";

    private LoadingDialogHelper() {
    }

    /**
     * Shows the loading dialog with message; a theme of 0 keeps the dialog's own theme.
     */
    public static void show(Activity activity, String message, int theme, boolean cancelable) {
        FragmentManager manager = manager(activity);
        // Showing after state is saved would make the fragment commit throw, so it is skipped; the
        // tag check keeps a second show from stacking another dialog.
        if (manager == null || manager.isStateSaved() || manager.findFragmentByTag(TAG) != null) {
            return;
        }
        Bundle arguments = new Bundle();
        arguments.putString("message", message);
        arguments.putBoolean("cancelable", cancelable);
        if (theme != 0) {
            arguments.putInt("theme_res", theme);
        }
        ProgressDialog dialog = new ProgressDialog();
        dialog.setArguments(arguments);
        dialog.show(manager, TAG);
    }

    public static void dismiss(Activity activity) {
        FragmentManager manager = manager(activity);
        // dismissAllowingStateLoss lets this work even after state is saved.
        if (manager != null && manager.findFragmentByTag(TAG) instanceof DialogFragment) {
            ((DialogFragment) manager.findFragmentByTag(TAG)).dismissAllowingStateLoss();
        }
    }

    private static FragmentManager manager(Activity activity) {
        if (!(activity instanceof FragmentActivity) || activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        return ((FragmentActivity) activity).getSupportFragmentManager();
    }
}
