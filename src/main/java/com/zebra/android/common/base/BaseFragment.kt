package com.zebra.android.common.base

import androidx.fragment.app.Fragment
import unnamed.ApiRequestManager
import unnamed.LoadingDialogHost
import unnamed.ProgressCapable

/**
 * Base of the app's fragments: loading dialogs and requests go through the host activity, which
 * outlives the fragment's views.
 */
open class BaseFragment : Fragment(), LoadingDialogHost {
    private val host: LoadingDialogHost?
        get() = activity as? LoadingDialogHost

    override fun showLoadingDialog(cls: Class<out ProgressCapable>) {
        host?.showLoadingDialog(cls)
    }

    override fun dismissLoadingDialog(cls: Class<out ProgressCapable>) {
        host?.dismissLoadingDialog(cls)
    }

    override fun getRequestManager(): ApiRequestManager? = host?.requestManager

    /** A missing host counts as destroyed. */
    override fun isOwnerDestroyed(): Boolean = host?.isOwnerDestroyed ?: true

    /** Back, offered to the fragment first: true when it handled it. */
    open fun onBackPressed(): Boolean = false

    open fun layoutThemeEnabled(): Boolean = false
}
