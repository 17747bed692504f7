/*
 * Base for sale live-room activities that splits creation into overridable steps and wires up the
 * web app stack. onCreate runs beforeSuperOnCreate, the superclass create, then
 * afterSuperOnCreate, which checks prerequisites, sets the layout, captures the root view, calls
 * setupView, setupModules and afterSetupModules, attaches a one-shot layout listener and finally
 * calls initLiveWebApp. The web app stack is built lazily from the subclass's frame id on first
 * read, which initLiveWebApp triggers through the liveWebAppStack cast. Start and stop are
 * forwarded to ActivityLifecycleHelper.
 */
package com.vallenix.zebra.live.conan.sale.adapt

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.annotation.IdRes
import androidx.lifecycle.LifecycleObserver

import com.vallenix.android.zebraenglish.activity.base.ZBBaseActivity
import com.vallenix.android.zebraenglish.webapp.IWebAppStack
import com.vallenix.zebra.live.CommerceAndroid
import com.vallenix.zebra.live.common.base.ActivityLifecycleHelper
import com.vallenix.zebra.live.common.util.LogUtils
import com.vallenix.zebra.live.conan.sale.webapp.LiveWebAppGlobal
import com.vallenix.zebra.live.conan.sale.webapp.LiveWebAppStack
import com.vallenix.zebra.live.conan.sale.webapp.LiveWebAppWrapper
import com.vallenix.zebra.live.util.conanliveassert.ConanLiveAssert

import java.lang.ref.WeakReference

import unnamed.WebAppStackOwner

abstract class SaleBaseAdapterActivity : ZBBaseActivity(), WebAppStackOwner {
    /**
     * Built on first read, not at construction, so getWebAppFrameId is only asked once the stack
     * is needed; the assertion flags a frame id of -1 before the stack is built with it.
     */
    override val webAppStack: IWebAppStack by lazy {
        ConanLiveAssert.assert(
            getWebAppFrameId() != -1,
            "sale/webAppId"
        )
        LiveWebAppStack(this, getWebAppFrameId())
    }
    open var activityString: String? = null
    /**
     * Set only in afterSuperOnCreate after prerequisites pass, so it stays null when the activity
     * finishes early.
     */
    var rootView: View? = null
        private set

    /**  关键的 activity 生命周期 **/

    open fun beforeSuperOnCreate(savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        beforeSuperOnCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
        afterSuperOnCreate(savedInstanceState)
    }

    open fun onCustomCreate() {}

    open fun afterSuperOnCreate(savedInstanceState: Bundle?) {
        // Checked before any layout or module setup: when prerequisites fail the activity finishes
        // and every later step, including web app initialisation, is skipped.
        if (!meetPrerequisites()) {
            finishOfUnmetPrerequisite()
            return
        }
        onCustomCreate()
        LogUtils.i("onCreate")
        // A layout id of 0 skips setContentView here; the later steps still run.
        if (getLayoutResId() != 0) {
            setContentView(getLayoutResId())
        }
        rootView = window.decorView.rootView
        setupView()
        setupModules()
        afterSetupModules()
        addDisposableRootLayoutChangeListener() // 响应一次布局
        // Runs last, after the layout and modules are set up, so the lazily built stack is first
        // created with the frame id only after setContentView.
        initLiveWebApp()
    }

    open fun initLiveWebApp() {
        // 两个常规的 web app fragment 负责两个常规交易 webapp load
        liveWebAppStack.initTwoWebAppFragments()
        // 注册两个 fragment 给对应的回调
        val goodsListFragment = liveWebAppStack.goodsListFragment
        // Each fragment's notifier is passed in a WeakReference; when getCommerceSupport returns
        // null the binding is skipped without error.
        CommerceAndroid.getCommerceSupport()?.bindLifecycleCallbackNotifierToActivity(
            this,
            WeakReference(
                goodsListFragment.lifecycleNotifier
            )
        )

        val purchaseFragment = liveWebAppStack.purchaseFragment
        CommerceAndroid.getCommerceSupport()?.bindLifecycleCallbackNotifierToActivity(
            this,
            WeakReference(
                purchaseFragment.lifecycleNotifier
            )
        )
        // 注册 web app 环境提供给 webapp 的接口
        LiveWebAppGlobal.setLiveWebAppWrapper(LiveWebAppWrapper(this))
    }

    open fun afterSetupModules() {}

    override fun onStart() {
        super.onStart()
        ActivityLifecycleHelper.onStart(this)
    }

    override fun onResume() {
        super.onResume()
        LogUtils.i("onResume")
    }

    override fun onPause() {
        // O_MR1 is API 27; on those versions an activity that is finishing requests portrait
        // before pausing, unless a subclass opts out through ignorePortraitOrientationOnPause.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 && isFinishing && !ignorePortraitOrientationOnPause()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }
        super.onPause()
        LogUtils.i("onPause")
    }

    open fun ignorePortraitOrientationOnPause(): Boolean {
        return false
    }

    override fun onStop() {
        super.onStop()
        ActivityLifecycleHelper.onStop(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.i("onDestroy")
    }

    open fun finish(resultCode: Int, data: Intent?) {
        setResult(resultCode, data)
        // Calls super.finish directly, so a subclass override of finish() is not run on this path.
        super.finish()
    }

    abstract fun getLayoutResId(): Int

    @IdRes
    abstract fun getWebAppFrameId(): Int

    /**  update activity state **/

    /**
     * 生命周期相关的核心模块
     */
    open fun setupModules() {}

    open fun setupView() {}

    /**
     * 根视图重新计算布局时调用
     */
    open fun onRootViewLayoutChange() {}

    private fun addDisposableRootLayoutChangeListener() {
        // rootView is non-null here because afterSuperOnCreate assigns it just before calling this
        // method.
        rootView!!.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                LogUtils.i("onLayoutChangeListener ($left,$top,$right,$bottom)")
                onRootViewLayoutChange()
                // Removing itself on the first callback makes onRootViewLayoutChange fire once per
                // onCreate, not on later relayouts.
                rootView!!.removeOnLayoutChangeListener(this)
            }
        })
    }

    /**
     * 是否满足运行前提
     */
    open fun meetPrerequisites(): Boolean {
        return true
    }

    open fun finishOfUnmetPrerequisite() {
        finish()
    }

    /**
     * A null observer is ignored, so callers can pass optional observers without checking.
     */
    fun addLifecycleObserver(lifecycleObserver: LifecycleObserver?) {
        lifecycleObserver?.let {
            lifecycle.addObserver(it)
        }
    }

    open fun removeLifecycleObserver(lifecycleObserver: LifecycleObserver?) {
        lifecycleObserver?.let {
            lifecycle.removeObserver(it)
        }
    }

    /**
     * Reading this forces the lazy stack creation; the cast throws ClassCastException if a
     * subclass overrides webAppStack with another IWebAppStack type.
     */
    internal val liveWebAppStack: LiveWebAppStack
        get() = webAppStack as LiveWebAppStack
}
