package com.zebra.android.common.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zebra.android.common.base.faculty.impl.RxPermissionHelper
import com.zebra.android.common.util.RxPermissionHandler
import com.zensazo.android.common.injector.Injector
import io.reactivex.disposables.Disposable
import unnamed.ActivityBase
import unnamed.ActivityHolder
import unnamed.ApiRequestManager
import unnamed.BroadcastConfig
import unnamed.LoadingDialogHost
import unnamed.ProgressCapable

/**
 * The base of the app's screens: shows the loading dialog of a running request, ends the screen's
 * requests with it, and keeps the state its fragments save.
 */
open class YtkActivity : AppCompatActivity(), LoadingDialogHost, BroadcastConfig.BroadcastListener, ActivityBase,
    RxPermissionHandler.RxPermissionCallback {

    /** A part of the screen (such as a web page) that may take the back press first; true when it did. */
    interface OnBackPressedListener {
        fun onBackPressed(): Boolean
    }

    private val apiRequestManager = ApiRequestManager()

    /** The screen's layout: set on create, with the screen's @ViewId fields bound to its views; 0 for none. */
    open fun getLayoutId(): Int = 0

    /** The window's background colour, set on create; 0 leaves the theme's. */
    open fun getWindowBgResId(): Int = 0

    /** Colours the screen's views (after its layout is set and bound). */
    open fun applyTheme() {
    }

    val activity: YtkActivity
        get() = this

    /** The screen's helper that shows and removes its fragments and dialogs by class. */
    val contextDelegate: ActivityHolder<YtkActivity> by lazy { ActivityHolder<YtkActivity>(0).also { it.activity = this } }

    /** The local broadcasts that the screen listens to while it lives. */
    override fun onCreateBroadcastConfig(): BroadcastConfig = BroadcastConfig()

    override fun onBroadcast(intent: Intent?) {
    }

    private var broadcastConfig: BroadcastConfig? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getLayoutId() != 0) {
            setContentView(getLayoutId())
            Injector.inject(this, window.decorView)
            applyTheme()
        }
        if (getWindowBgResId() != 0) {
            window.setBackgroundDrawableResource(getWindowBgResId())
        }
        broadcastConfig = onCreateBroadcastConfig().takeIf { it.listeners.isNotEmpty() }
        broadcastConfig?.register(LocalBroadcastManager.getInstance(this))
    }

    override fun getRequestManager(): ApiRequestManager = apiRequestManager

    private val rxPermissionHelper by lazy { RxPermissionHelper().also { it.attach(this) } }

    /** Asks for permissions (function subscribes to the request) on the main thread, unless the screen is gone. */
    override fun safeRxPermission(function: (() -> Disposable)?) = rxPermissionHelper.safeRxPermission(function)

    override fun isOwnerDestroyed(): Boolean = isFinishing || isDestroyed

    /** Shows the dialog of that class (one at a time per class), unless the screen is gone. */
    override fun showLoadingDialog(cls: Class<out ProgressCapable>) {
        if (isOwnerDestroyed() || supportFragmentManager.isStateSaved) {
            return
        }
        val tag = cls.simpleName
        if (supportFragmentManager.findFragmentByTag(tag) != null) {
            return
        }
        val dialog = cls.getDeclaredConstructor().newInstance() as DialogFragment
        dialog.show(supportFragmentManager, tag)
    }

    override fun dismissLoadingDialog(cls: Class<out ProgressCapable>) {
        (supportFragmentManager.findFragmentByTag(cls.simpleName) as? DialogFragment)?.dismissAllowingStateLoss()
    }

    /** Whether the screen draws under the status bar. */
    open fun isFullScreen(): Boolean = false

    open fun isTranslucentStatus(): Boolean = false

    /** Dark status-bar icons, for a screen whose top is light. */
    open fun isStatusBarLight(): Boolean = false

    /** Whether the screen lays itself out for tablets. */
    open fun getEnableHDFeature(): Boolean = false

    /** Hands back to the callbacks registered with the back dispatcher; false when none is enabled. */
    fun handleBackPressedCallbackList(): Boolean {
        if (!onBackPressedDispatcher.hasEnabledCallbacks()) return false
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    /** Tablet screens here get no white side padding, so a view has none to leave out. */
    fun ignoreHDWhitePadding(view: View, ignore: Boolean) {
    }

    /** Ends this screen and goes back to the app's launcher screen. */
    fun finishToLauncher() {
        packageManager.getLaunchIntentForPackage(packageName)?.let {
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(it)
        }
        finish()
    }

    /** Keeps a fragment's saved state with the screen's, under the fragment's class name. */
    fun onSaveFragmentState(fragment: Fragment, bundle: Bundle) {
        fragmentStates[fragment.javaClass.name] = Bundle(bundle)
    }

    /** Gives a fragment back the state it saved. */
    fun onRestoreFragmentState(fragment: Fragment, bundle: Bundle?) {
        fragmentStates[fragment.javaClass.name]?.let { bundle?.putAll(it) }
    }

    private val fragmentStates = HashMap<String, Bundle>()

    private var paused = false

    /** Whether the screen is paused (between onPause and the next onResume). */
    fun isPaused(): Boolean = paused

    override fun onResume() {
        super.onResume()
        paused = false
    }

    override fun onPause() {
        paused = true
        super.onPause()
    }

    override fun onDestroy() {
        broadcastConfig?.unregister(LocalBroadcastManager.getInstance(this))
        apiRequestManager.cancelAll()
        super.onDestroy()
    }
}
