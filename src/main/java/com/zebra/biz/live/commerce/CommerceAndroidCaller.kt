package com.zebra.biz.live.commerce

import android.app.Application
import com.vallenix.zebra.live.CommerceAndroid
import unnamed.AppInitializer

/**
 * The app's caller of the sale room library (CommerceService.getCommerceAndroidCaller): it hands
 * the library the application's activities and the app's supports (LiveCommerceSupports).
 */
object CommerceAndroidCaller : AppInitializer {

    override fun attachApplication(application: Application) {
        CommerceAndroid.INSTANCE.initLifecycles(application)
        // The start hands in only the application, so the supports go in with it.
        init()
    }

    override fun init() {
        CommerceAndroid.init(LiveCommerceSupports())
    }
}
