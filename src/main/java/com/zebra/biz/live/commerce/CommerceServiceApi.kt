/*
 * A static entry point that forwards every CommerceService call to one delegate resolved when the
 * object is first used. Callers use this object instead of looking up the provider themselves.
 * Each method, including init and initLifecycle, runs on whatever implementation the delegate
 * holds. If the fallback's create result is not a CommerceService, the cast throws on that first
 * access.
 */
package com.zebra.biz.live.commerce

import android.content.Context
import unnamed.AppInitializer
import unnamed.ServiceFallbackFactory
import unnamed.RouterServiceLocator
import unnamed.SubscribeHelper

object CommerceServiceApi : CommerceService {

    /**
     * Resolved once, on first access to the object. If RouterServiceLocator finds nothing, a fallback
     * from ServiceFallbackFactory is used instead.
     */
    private val delegate: CommerceService =
        RouterServiceLocator.getService(CommerceService::class.java)
            ?: ServiceFallbackFactory.create(CommerceService::class.java) as CommerceService

    override fun getCommerceAndroidCaller(): AppInitializer = delegate.getCommerceAndroidCaller()

    override fun getEpisodeKey(): String = delegate.getEpisodeKey()

    override fun getFromKey(): String = delegate.getFromKey()

    override fun getSubscribeHelper(): SubscribeHelper = delegate.getSubscribeHelper()

    override fun init(context: Context?) {
        delegate.init(context)
    }

    override fun initLifecycle() {
        delegate.initLifecycle()
    }
}
