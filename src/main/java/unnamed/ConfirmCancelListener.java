/*
 * Forwards a dialog's cancel event, with the cancelled dialog, to ConfirmDialogBuilder's static
 * onDialogCancel.
 */
package unnamed;

import android.content.DialogInterface;

import com.vallenix.zebra.live.ui.ConfirmDialogBuilder;

public final class ConfirmCancelListener implements DialogInterface.OnCancelListener{
    @Override
    public final void onCancel(DialogInterface dialog) {
        ConfirmDialogBuilder.onDialogCancel(dialog);
    }
}
