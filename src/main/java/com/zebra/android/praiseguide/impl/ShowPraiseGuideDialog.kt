/*
 * Shows PraiseGuideDialog through the activity's support fragment manager, tagged with the
 * dialog's simple class name.
 */
package com.zebra.android.praiseguide.impl

import androidx.fragment.app.FragmentActivity
import com.vallenix.android.zebraenglish.dialog.util.showDialogForJava
import unnamed.PraiseGuideDialog

fun showPraiseGuideDialog(activity: FragmentActivity) {
    // The dialog's simple class name is used as the fragment tag.
    val tag = PraiseGuideDialog::class.java.simpleName
    showDialogForJava(
        activity.supportFragmentManager,
        PraiseGuideDialog::class.java,
        activity,
        tag,
        false,
        null,
        null,
    )
}
