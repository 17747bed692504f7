/*
 * Dialog button handler that dismisses the dialog and turns the instant-verify switch back on.
 */
package unnamed

import android.content.DialogInterface
import com.vallenix.android.zebraenglish.misc.activity.DebugActivity
import kotlin.jvm.internal.Ref

class DebugFrogSwitchListener(
    val ignoreCheckedChanged: Ref.BooleanRef,
    val activity: DebugActivity
): DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
        // The shared flag is set before the switch changes, so code reading it can see that the
        // change is programmatic.
        this.ignoreCheckedChanged.element = true
        this.activity.binding.newFrogInstantVerifySwitch.isChecked = true
    }
}
