/*
 * ARouter provider contract exposing the commerce initializer, two key names, a subscribe helper
 * and lifecycle setup.
 */
package com.zebra.biz.live.commerce

import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.AppInitializer
import unnamed.SubscribeHelper

interface CommerceService : IProvider {

    fun getCommerceAndroidCaller(): AppInitializer

    fun getEpisodeKey(): String

    fun getFromKey(): String

    fun getSubscribeHelper(): SubscribeHelper

    fun initLifecycle()
}
