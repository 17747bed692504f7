/*
 * Handles a debug switch that turns Frog event verification on or off. If the device can restart
 * the app, a change only opens a non-cancelable confirm dialog, and other listeners handle its
 * buttons. Otherwise the change applies at once: the flag is saved to DebugConfig,
 * Frog.verifyEnabled is set and a toast is shown. A shared Ref.BooleanRef, also handed to the
 * cancel listeners, marks one upcoming callback to be skipped.
 */
package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.os.Build
import android.widget.CompoundButton
import android.widget.Toast
import com.vallenix.android.zebraenglish.misc.activity.DebugActivity
import com.bramenia.android.frog.Frog
import com.zebra.android.common.util.DeviceUtils
import com.zebra.android.lib.libCommon.LibCommonConfigManager
import com.zebra.curry.resources.LangUtils
import kotlin.jvm.internal.Ref

class FrogVerifyToggleListener(
    val checkedRef: Ref.BooleanRef,
    val activity: DebugActivity,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The flag is checked before isChecked, so a flagged callback does nothing in either
        // direction. Clearing it means only that one callback is skipped.
        if (this.checkedRef.element) {
            this.checkedRef.element = false
        } else if (isChecked) {
            // Restart-capable devices get a confirmation instead of an immediate change. The
            // neutral button's listener receives the ref and the activity so it can act on the
            // switch.
            if (DeviceUtils.getInstance().canRestartApp()) {
                val builder = AlertDialog.Builder(activity)
                builder.setMessage("开启埋点验证将重启App ？")
                builder.setCancelable(false)
                builder.setPositiveButton(
                    LangUtils.getString(StringRes2.zebra_common_confirm),
                    ConfirmNoOpListener()
                )
                builder.setNeutralButton(
                    LangUtils.getString(StringRes2.zebra_common_cancel),
                    CancelRevertListener(this.checkedRef, activity)
                )
                val dialog: Dialog = builder.create()

                // Dialogs whose class is whitelisted keep edge-to-edge; others get the show listener
                var inWhitelist = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    val config = LibCommonConfigManager.getInstance()
                        .getDialogEdgeToEdgeSwitchConfig()

                    if (config.enabled) {
                        // AlertDialog.Builder.create returns an AlertDialog, so this is that
                        // class's simple name, matched exactly against the whitelist.
                        val simpleName = dialog.javaClass.simpleName
                        inWhitelist = config.getWhitelist().contains(simpleName)
                    }
                }

                if (!inWhitelist) {
                    dialog.setOnShowListener(DialogShowListener(dialog))
                }
                dialog.show()
            } else {
                // Enabling without a restart persists the flag and reloads Frog so the change
                // applies in this process.
                DebugConfig.put("debug.newFrog.verify.enabled", true)
                Frog.verifyEnabled = true
                Frog.reload()
                Toast.makeText(
                    AppUtils.getAppContext(),
                    "埋点验证已打开",
                    Toast.LENGTH_LONG
                ).show()
            }
        } else {
            // Same dialog flow as enabling, with the disable message and its own confirm and
            // cancel listeners.
            if (DeviceUtils.getInstance().canRestartApp()) {
                val builder = AlertDialog.Builder(this.activity)
                builder.setMessage("关闭埋点验证将重启App ？")
                builder.setCancelable(false)
                builder.setPositiveButton(
                    LangUtils.getString(StringRes2.zebra_common_confirm),
                    VerifyDisableClickListener()
                )
                builder.setNeutralButton(
                    LangUtils.getString(StringRes2.zebra_common_cancel),
                    DebugFrogSwitchListener(this.checkedRef, this.activity)
                )
                val dialog: Dialog = builder.create()

                var inWhitelist = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    val config = LibCommonConfigManager.getInstance()
                        .getDialogEdgeToEdgeSwitchConfig()

                    if (config.enabled) {
                        val simpleName = dialog.javaClass.simpleName
                        inWhitelist = config.getWhitelist().contains(simpleName)
                    }
                }

                if (!inWhitelist) {
                    dialog.setOnShowListener(DialogShowListener(dialog))
                }
                dialog.show()
            } else {
                // Unlike the enable path, disabling here persists and clears the flag without
                // calling Frog.reload.
                DebugConfig.put("debug.newFrog.verify.enabled", false)
                Frog.verifyEnabled = false
                Toast.makeText(
                    AppUtils.getAppContext(),
                    "埋点验证已关闭",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
