package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Keeps a dialog open on the back key, so that only the dialog's own buttons close it. Other keys
 * are handled as usual.
 */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
