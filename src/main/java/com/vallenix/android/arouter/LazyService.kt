package com.vallenix.android.arouter

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Lazily looks up the service registered for [T].
 */
inline fun <reified T : Any> lazyService(): Lazy<T?> = lazy { ARouter.getInstance().navigation(T::class.java) }
