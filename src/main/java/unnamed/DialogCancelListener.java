/*
 * Forwards each dialog cancel event to RouterHelper.onDialogCancel, passing along the cancelled
 * dialog interface.
 */
package unnamed;

import android.content.DialogInterface;

import com.vallenix.zebra.live.helper.RouterHelper;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        RouterHelper.onDialogCancel(dialogInterface);
    }
}
