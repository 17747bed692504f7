/*
 * Handles the button that turns off the debug newFrog verify flag: it closes the dialog, stores
 * false for the flag, then restarts the app.
 */
package unnamed;

import android.content.DialogInterface;

import com.vallenix.android.zebraenglish.misc.activity.DebugActivity;
import com.zebra.android.exit.AppRestartHelper;
import com.zebra.biz.devtools.IDevToolsStrategy;

public final class VerifyDisableClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        IDevToolsStrategy iDevToolsStrategy = DebugActivity.devToolsStrategy;
        dialogInterface.dismiss();
        StoreHolder store = DebugConfig.store;
        // The flag is written before restartApp is called, so the stored value is in place before
        // the restart begins.
        DebugConfig.put("debug.newFrog.verify.enabled", Boolean.FALSE);
        AppRestartHelper.restartApp();
    }
}
