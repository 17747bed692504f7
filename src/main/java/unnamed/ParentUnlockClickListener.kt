package unnamed

import android.view.View
import com.vallenix.android.zebraenglish.dialog.VerifyParentDialogSpeaking
import com.vallenix.zebraenglish.moment.common.activity.ZebraVideoChildrenProtectActivity

/** The lock screen's "parent unlock": the parent gate, whose pass unlocks the screen (night lock or not). */
class ParentUnlockClickListener(
    private val activity: ZebraVideoChildrenProtectActivity,
    private val nightLock: Boolean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val gate = VerifyParentDialogSpeaking()
        gate.setTitleBarItem(ZebraVideoChildrenProtectActivity.UnlockCallback(activity, nightLock))
        gate.show(activity.supportFragmentManager, "verify_parent")
    }
}
