/*
 * Shows the award dialog in the host activity. It first dismisses any AwardDialog under the
 * "AwardDialog" tag, then shows a new one, passing the result as JSON under ARG_AWARD_RESULT. The
 * dismissal happens before the show, so a new result replaces one already on screen instead of
 * stacking another dialog on top.
 */
package com.vallenix.zebra.live.module.large.award

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.vallenix.android.zebraenglish.dialog.util.dismissDialogForJava
import com.vallenix.android.zebraenglish.dialog.util.showDialogForJava
import com.vallenix.zebra.live.engine.conan.widget.AwardResult
import unnamed.JsonDecoder

class AwardModuleView(private val hostActivity: FragmentActivity) : AwardContract.IView {
    override fun showAwardDialog(awardResult: AwardResult) {
        dismissDialogForJava(hostActivity.supportFragmentManager, AwardDialog::class.java, hostActivity,
            "AwardDialog", false)
        showDialogForJava(hostActivity.supportFragmentManager, AwardDialog::class.java, hostActivity,
            "AwardDialog", true,
            bundleOf(AwardDialog.ARG_AWARD_RESULT to JsonDecoder.toJson(awardResult)), null)
    }
}
