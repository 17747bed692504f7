package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final Fragment fragment;

    /** The loading dialog of a page (the channel web page's, the video's) whose back key closes the page. */
    public BackKeyListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        Fragment fragment = this.fragment;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fragment.getActivity() != null) {
                fragment.getActivity().finish();
            }
            // The back key is consumed even with no activity, so the dialog never handles it
            // itself.
            return true;
        }
        // Other keys pass through to the dialog.
        return false;
    }
}
