/*
 * Clears the views of destroyed activities after a delay, when a remote switch enables it. On each
 * destroy the config is read; if it is enabled, a weak reference to the activity is posted to a
 * handler on a "LeakerThread" looper. When the post fires and the activity is still reachable, the
 * activity is logged and its view tree is walked breadth-first. Backgrounds and image drawables
 * are then nulled, and every collected ViewGroup has its children removed.
 */
package com.vallenix.android.zebraenglish.util.activitylifecycle.lifecycles

import android.app.Activity
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.children
import com.vallenix.android.zebraenglish.log.SlsClog
import com.zebra.service.config.ConfigServiceApi
import java.lang.ref.WeakReference
import java.util.LinkedList
import unnamed.ActivityLifecycleAdapter

/**
 * 实现一个activity被销毁后的释放行为
 * activity (ondestroy)
 *      -> 延迟 (timeThreshold)
 * 清理bgDrawable、imageDrawable，防止drawable leak
 * 清理vg子view列表
 * */
object LeakerActivityCallbacks : ActivityLifecycleAdapter() {
    /**
     * Built on first use, so the handler thread is created only once a destroy is seen with the
     * switch enabled.
     */
    private val handler by lazy {
        return@lazy HandlerInitializer().initialize(LeakerInitializerKey)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // A missing config falls back to disabled with a 60,000 ms delay, so by default nothing is
        // scheduled.
        val leakerConfig = ConfigServiceApi.switchManager
            .getConfig(LeakerConfig::class.java, null, "all.leaker.config") ?: LeakerConfig(
            false,
            60 * 1000L
        )
        if (leakerConfig.enable) {
            // The weak reference lets the activity be collected during the delay; if it is,
            // clearActivityViews does nothing.
            val ref = WeakReference(activity)
            handler.postDelayed({ clearActivityViews(ref) }, leakerConfig.timeThreshold)
        }
    }

    private fun clearActivityViews(ref: WeakReference<Activity>) {
        ref.get()?.let {

            SlsClog.logEventToCategory("activity/leaker",
                "name" to (it::class.simpleName ?: ""))

            try {
                // peekDecorView returns null when the window has no decor view yet, and then all
                // clearing is skipped.
                val activityDecorView = it.window?.peekDecorView()?.rootView
                if (activityDecorView != null) {
                    val queue = LinkedList<View>()
                    val viewGroups = mutableListOf<ViewGroup>()
                    queue.add(activityDecorView)
                    var view: View
                    while (!queue.isEmpty()) {
                        view = queue.removeFirst()
                        if (view is ViewGroup) {
                            viewGroups.add(view)
                            // Each child is released and queued; children that are not ViewGroups
                            // are dropped when they are dequeued.
                            view.children.forEach { child ->
                                releaseDrawable(child)
                                if (view is ViewGroup) {
                                    queue.add(child)
                                }
                            }
                        }
                    }
                    // The root is released on its own because the loop releases only children.
                    releaseDrawable(activityDecorView)
                    viewGroups.forEach { vg ->
                        try {
                            vg.removeAllViews()
                        } catch (e: UnsupportedOperationException) {
                            e.printStackTrace()
                            //报错了也无所谓
                        }
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                // 这里抛错也没关系
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun releaseDrawable(view: View) {
        view.background = null
        if (view is ImageView) {
            view.setImageDrawable(null)
        }
    }

    private object LeakerInitializerKey : Initializer<Handler> {
        override fun initialize(): Handler {
            val handlerThread = HandlerInitializer()
                .initialize(HandlerInitializerKey).getHandlerThread("LeakerThread", 0)
            return Handler(handlerThread.looper)
        }
    }

}
