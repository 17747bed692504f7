/*
 * Hooks a local broadcast listener into the hosting activity's lifecycle. On create, it asks the
 * activity once for a BroadcastConfig, caches it, and registers it with the LocalBroadcastManager
 * if it has listeners. On destroy, it unregisters that config and drops it. The helper also acts
 * as a listener: its own config subscribes it to three actions, and onBroadcast either finishes
 * the activity or reapplies its system bars.
 */
package com.zebra.android.common.base.faculty.impl

import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.vallenix.android.zebraenglish.activity.base.ZBBaseActivity
import unnamed.AttachedActivityHelper
import unnamed.BroadcastConfig
import unnamed.TreeLogger

class BroadCastHelper: AttachedActivityHelper(), BroadcastConfig.BroadcastListener {

    /**
     * Lazy, so getInstance runs on the first register or unregister rather than when the helper is
     * constructed.
     */
    val broadcastManager = lazy {
        LocalBroadcastManager.getInstance(getActivity())
    }

    // Created on demand from the activity, dropped again once unregistered
    var broadcastConfig: BroadcastConfig? = null

    /**
     * Builds the config at most once per cached lifetime, so the repeated calls in onCreate and
     * onDestroy hit the same instance that was checked.
     */
    fun obtainBroadcastConfig(): BroadcastConfig {
        var config = broadcastConfig
        if (config == null) {
            config = getActivity().onCreateBroadcastConfig()
            broadcastConfig = config
        }
        return config
    }


    override fun onResume() {
        if (obtainBroadcastConfig().listeners.isNotEmpty()) {
        }
    }

    override fun onPause() {
        if (obtainBroadcastConfig().listeners.isNotEmpty()) {
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        if (obtainBroadcastConfig().listeners.isNotEmpty()) {
            obtainBroadcastConfig().register(broadcastManager.value)
        }
    }

    override fun onDestroy() {
        if (obtainBroadcastConfig().listeners.isNotEmpty()) {
            obtainBroadcastConfig().unregister(broadcastManager.value)
            // Clearing it means a later obtainBroadcastConfig builds a fresh config instead of
            // reusing the unregistered one.
            broadcastConfig = null
        }
    }

    /**
     * Each register pairs an action string with this helper, so matching broadcasts arrive in
     * onBroadcast below.
     */
    override fun onCreateBroadcastConfig(): BroadcastConfig {
        return BroadcastConfig().apply {
            register("kill_activity", this@BroadCastHelper)
            register("update.theme", this@BroadCastHelper)
            register("permission.setting", this@BroadCastHelper)
        }
    }

    override fun onBroadcast(intent: Intent?) {
        // A null intent yields a null action, which matches no branch and is ignored.
        when (intent?.action) {
            "kill_activity" -> {
                val className = getActivity().javaClass.simpleName
                // Finishes only when the extra equals the hosting activity's simple class name. Any other
                // value is ignored.
                if (intent?.getStringExtra("activity") == className) {
                    val logTree = TreeLogger.tree
                    logTree.tag("BroadCastHelper")
                    logTree.log("kill: $className")
                    getActivity().finish()
                }
            }
            "update.theme" -> {
                (getActivity() as? ZBBaseActivity)?.applySystemBars()
            }
        }
    }

}
