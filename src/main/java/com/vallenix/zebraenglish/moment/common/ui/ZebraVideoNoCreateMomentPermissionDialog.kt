/*
 * A dialog fragment shown when the user may not create a moment. It fills its button text,
 * description and close-button visibility from a config. It logs enter, click and close events
 * tagged with a tab derived from interceptType, and routes to the config's URL when the button is
 * pressed. innerCreateDialog builds the dialog with an HD or standard layout, and
 * afterViewsInflate then fills and wires the injected views.
 */
package com.vallenix.zebraenglish.moment.common.ui

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.vallenix.android.zebraenglish.frog.FrogEventLogger
import com.vallenix.android.zebraenglish.router.ZebraActivityRouter
import com.vallenix.zebraenglish.moment.common.data.ZebraMomentInfo
import com.zensazo.android.common.injector.ViewId
import com.zebra.android.common.util.DeviceUtils
import com.zebra.service.account.AccountServiceApi
import unnamed.BaseDialogFragment2
import unnamed.CachedViewFinder
import unnamed.DialogKeyListener
import unnamed.MomentInfoHolder
import unnamed.RLayout
import unnamed.RStyle

class ZebraVideoNoCreateMomentPermissionDialog(private val interceptType: Int? = 0,private val createMomentDialogConfig: ZebraMomentInfo.CreateMomentDialogConfig? = null) :
    BaseDialogFragment2(), View.OnClickListener, CachedViewFinder {
    @ViewId(resName = "submit_button")
    private lateinit var submitButton: TextView
    @ViewId(resName = "permission_cancel_btn")
    private lateinit var permissionCancelBtn: ImageView
    @ViewId(resName = "permission_dialog_desc")
    private lateinit var permissionDialogDesc: TextView

    private val canceled: Boolean? = false

    override fun afterViewsInflate(dialog: Dialog) {
        super.afterViewsInflate(dialog)
        // A config passed to the constructor wins, and the globally held moment info is only the
        // fallback.
        val config = createMomentDialogConfig ?: MomentInfoHolder.momentInfo?.createMomentDialogConfig
        if(config != null){
            submitButton.text = config.dialogButtonText
            permissionDialogDesc.text = config.dialogDesc
            permissionCancelBtn.visibility = if(config.dialogCancel) View.VISIBLE else View.GONE
            // The enter event is logged only when the config carries a button URL.
            if(!TextUtils.isEmpty(config.dialogButtonUrl)){
                FrogEventLogger.logEvent("/event/ZebraVideoPop/enter",
                    "userid" to AccountServiceApi.userLogic.userId,
                    "tab" to getTab()
                )
            }
        }
        // The click handler captures config, which can be null, in which case a null URL is passed
        // to the router.
        submitButton.setOnClickListener {
            FrogEventLogger.logEvent("/event/ZebraVideoPop/click",
                "userid" to AccountServiceApi.userLogic?.userId,
                "tab" to getTab()
            )
            ZebraActivityRouter.routeWithEmptyExtra(config?.dialogButtonUrl)
            this.dismiss()
        }
        permissionCancelBtn.setOnClickListener {
            FrogEventLogger.logEvent("/event/ZebraVideoPop/close",
                "userid" to AccountServiceApi.userLogic?.userId,
                "tab" to getTab()
            )
            this.dismiss()
        }
    }

    override fun innerCreateDialog(savedInstanceState: Bundle?) = Dialog(
        requireContext(), RStyle.YtkFDialog_Theme_Dialog
    ).apply {
        setContentView(if (DeviceUtils.isHd()) RLayout.dialog_no_create_moment_permission_hd else RLayout.dialog_no_create_moment_permission)
        // The dialog cannot be dismissed by touching outside it, so the button or close icon must
        // be used.
        setCanceledOnTouchOutside(false)
        setOnKeyListener(DialogKeyListener())
    }

    override fun onClick(v: View?) {}

    override fun onCancel() {}

    /**
     * Maps intercept types to a tab number: 101 and 102 give 0, 103 and 104 give 1, 105 gives 2,
     * and 106 and 107 give 3. Anything else, including null or the default 0, stays -1. For
     * example, interceptType 104 yields tab 1.
     */
    fun getTab(): Int {
        var tab = -1
        when (interceptType) {
            101,102 -> {
                tab = 0
            }
            103,104 -> {
                tab = 1
            }
            105 -> {
                tab = 2
            }
            106,107 -> {
                tab = 3
            }
        }
        return tab
    }
}
