/*
 * Registers with ARouter under the given path and creates children-protect lifecycle callbacks
 * from ChildProtectManager.
 */
package com.vallenix.zebraenglish.moment.common.utils

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import unnamed.ActivityLifecycleAdapter

@Route(path = "/videocommon/ZebraVideoChildrenProtectLifecycleCallbackGetter")
class ZebraVideoChildrenProtectLifecycleCallbackGetter : IZebraVideoChildrenProtectLifecycleCallbackGetter {
    override fun init(context: Context?) {
    }

    /**
     * Builds a new ProtectLifecycleCallbacks on every call and keeps no reference to it. Callers
     * that need the same instance later must hold on to it themselves.
     */
    override fun createChildrenProtectLifecycleCallback(): ActivityLifecycleAdapter {
        return ChildProtectManager.ProtectLifecycleCallbacks()
    }
}
