/*
 * Base activity that splits onCreate into ordered hooks and skips setup when meetPrerequisites
 * fails. It reports start and stop to ActivityLifecycleHelper and acts as a coroutine scope whose
 * job is cancelled in onDestroy. After the optional content view is set, rootView holds the
 * window's root view. The setup hooks then run in order, and a one-time layout listener calls
 * onRootViewLayoutChange on the first layout change.
 */
package com.vallenix.zebra.live.common.base

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import com.vallenix.zebra.live.common.util.LogUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

abstract class BaseActivity : FragmentActivity(), CoroutineScope {

    val activity: Activity get() = this
    abstract fun getLayoutResId(): Int
    open fun setupView() {}
    open fun setupModules() {}
    open fun afterSetupModules() {}
    open fun ignorePortraitOrientationOnPause() = false
    open fun finish(resultCode: Int, resultData: Intent?) {
        setResult(resultCode, resultData)
        super.finish()
    }

    open fun onCustomCreate() {}
    open fun onRootViewLayoutChange() {}
    open fun meetPrerequisites() = true

    var activityString: String? = null

    lateinit var rootView: View

    public override fun onCreate(savedInstanceState: Bundle?) {
        beforeSuperOnCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
        afterSuperOnCreate(savedInstanceState)
    }

    open fun beforeSuperOnCreate(savedInstanceState: Bundle?) {

    }

    private fun afterSuperOnCreate(savedInstanceState: Bundle?) {
        // When prerequisites fail, the activity finishes and no later hook runs, so rootView stays
        // uninitialized, and reading it then throws UninitializedPropertyAccessException.
        if (!meetPrerequisites()) {
            finishOfUnmetPrerequisite()
            return
        }
        onCustomCreate()

        LogUtils.i("onCreate")
        // A layout id of 0 skips setContentView, and rootView is still taken from the decor view.
        if (getLayoutResId() != 0) {
            setContentView(getLayoutResId())
        }
        rootView = this.window.decorView.rootView
        setupView()
        setupModules()
        afterSetupModules()
        addDisposableRootLayoutChangeListener()
    }

    private fun addDisposableRootLayoutChangeListener() {
        rootView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                LogUtils.i("onLayoutChangeListener ($left" + "," + top + "," + right + "," + bottom + ")")
                this@BaseActivity.onRootViewLayoutChange()
                // The listener removes itself, so it fires only on the first layout change after
                // setup.
                rootView.removeOnLayoutChangeListener(this)
            }
        })
    }

    /**
     * The job is created on first access, either through coroutineContext or in onDestroy. Once it
     * is cancelled, coroutines running in this scope are cancelled and new ones start cancelled.
     */
    private val job: Job by lazy { Job() }

    public override fun onDestroy() {
        super.onDestroy()
        job.cancel()
        LogUtils.i("onDestroy")
    }

    public override fun onStop() {
        super.onStop()
        ActivityLifecycleHelper.onStop(this)
    }

    public override fun onStart() {
        super.onStart()
        ActivityLifecycleHelper.onStart(this)
    }

    public override fun onPause() {
        // On API 27 and above, a finishing activity asks for portrait before pausing unless
        // ignorePortraitOrientationOnPause returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            if (this.isFinishing && !ignorePortraitOrientationOnPause()) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
        super.onPause()
        LogUtils.i("onPause")
    }

    public override fun onResume() {
        super.onResume()
        LogUtils.i("onResume")
    }

    fun finishOfUnmetPrerequisite() {
        finish()
    }

    fun addLifecycleObserver(lifecycleObserver: LifecycleObserver?) {
        // A null observer is ignored instead of being passed to the lifecycle.
        if (lifecycleObserver != null) {
            lifecycle.addObserver(lifecycleObserver)
        }
    }

    fun removeLifecycleObserver(lifecycleObserver: LifecycleObserver?) {
        if (lifecycleObserver != null) {
            lifecycle.removeObserver(lifecycleObserver)
        }
    }

    /**
     * The context holds only the job, so launch without a dispatcher runs on Dispatchers.Default.
     */
    override val coroutineContext: CoroutineContext
        get() = job
}
