/*
 * Declares an ARouter provider that creates the result activity lifecycle adapter on request.
 */
package com.vallenix.zebraenglish.moment.common.utils

import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.ActivityLifecycleAdapter

interface IZebraVideoResultLifecycleCallbackGetter : IProvider {
    fun createResultLifecycleCallback(): ActivityLifecycleAdapter
}
