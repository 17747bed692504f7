/*
 * Registered with ARouter at /videocommon/no_permission_dialog. It shows the no-permission dialog
 * on the activity at the top of ActivityStack, passing along the intercept type and config and
 * using tag for the fragment transaction. When the top activity is missing or not a
 * FragmentActivity, nothing is shown.
 */
package com.vallenix.zebraenglish.moment.common.ui

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.zebraenglish.moment.common.data.ZebraMomentInfo
import com.vallenix.zebraenglish.moment.common.utils.IZebraVideoPermissionDialogHelper
import unnamed.ActivityStack

@Route(path = "/videocommon/no_permission_dialog")
class ZebraVideoPermissionDialogHelperHelper : IZebraVideoPermissionDialogHelper {
    override fun showPermissionDialog(
        interceptType: Int?,
        createMomentDialogConfig: ZebraMomentInfo.CreateMomentDialogConfig?,
        tag: String
    ) {
        (ActivityStack.getInstance().getTopActivity() as? FragmentActivity)?.also {
            ZebraVideoNoCreateMomentPermissionDialog(interceptType,createMomentDialogConfig).show(
                it.supportFragmentManager,
                tag
            )
        }
    }

    override fun init(context: Context?) {

    }
}
