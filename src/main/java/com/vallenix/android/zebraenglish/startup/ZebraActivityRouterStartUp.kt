/*
 * Initializes ZebraActivityRouter on a background thread after the switch anchor task. Referencing
 * the object runs its initializer the first time it is touched in the process.
 */
package com.vallenix.android.zebraenglish.startup

import android.content.Context
import com.vallenix.android.zebraenglish.router.ZebraActivityRouter
import com.vallenix.android.zebraenglish.startup.anchor.SwitchEndAnchorStartup
import com.rousetime.android_startup.AndroidStartup

class ZebraActivityRouterStartUp : AndroidStartup<Any>() {
    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    override fun dependenciesByName(): List<String> = arrayListOf(
        SwitchEndAnchorStartup::class.java.name,
    )

    override fun create(context: Context): Any? {
        // 访问单例以触发路由初始化
        ZebraActivityRouter
        return null
    }
}
