package com.zebra.android.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

    /** The layout that becomes the fragment's view; 0 leaves the view to onCreateView. */
    open fun getLayout(): Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        getLayout().let { if (it != 0) inflater.inflate(it, container, false) else super.onCreateView(inflater, container, savedInstanceState) }

    /** Back, offered to the fragment first: true when it handled it. */
    open fun onBackPressed(): Boolean = false

    open fun layoutThemeEnabled(): Boolean = false
}
