/*
 * Sets Glide up so that image requests go through the app's shared OkHttp client. applyOptions
 * installs a fresh ComponentFactory on the builder. registerComponents registers an OkHttp URL
 * loader built from the global default client, then hands on to the base module's registration.
 */
package com.bumptech.glide

import android.content.Context
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.vallenix.android.network.api.okhttp.GlobalOkHttpManager
import unnamed.ComponentFactory
import unnamed.GlideConfigBuilder
import unnamed.GlideModuleBase

class ZebraAppGlideModuleForRequestTracking : GlideModuleBase() {

    override fun applyOptions(context: Context, builder: GlideConfigBuilder) {
        builder.componentFactory = ComponentFactory()
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Let glide use our http client
        registry.l(OkHttpUrlLoader.Factory(GlobalOkHttpManager.getDefaultClient()))
        // Runs after the OkHttp loader is registered, so the base module's own registration
        // follows that loader.
        super.registerComponents(context, glide, registry)
    }
}
