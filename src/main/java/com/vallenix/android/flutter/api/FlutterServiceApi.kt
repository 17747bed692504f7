/*
 * Exposes FlutterService as a singleton that forwards each call unchanged to the implementation
 * found through RouterServiceLocator.
 */
package com.vallenix.android.flutter.api

import android.content.Context

import unnamed.IFlutterEngineConfigurator
import unnamed.RouterServiceLocator

object FlutterServiceApi : FlutterService {
    /**
     * Resolved once, when the object is first used; if no implementation is registered, the
     * IllegalStateException aborts initialization and the object stays unusable for the rest of
     * the process.
     */
    private val delegate = RouterServiceLocator.getService(FlutterService::class.java) ?: run {
        throw IllegalStateException("class:${FlutterService::class.qualifiedName} has no service")
    }

    override fun init(context: Context?) {
        delegate.init(context)
    }

    override fun getActivityClassNameList(): List<String> {
        return delegate.getActivityClassNameList()
    }

    override fun addFlutterEngineConfigurator(configurator: IFlutterEngineConfigurator) {
        delegate.addFlutterEngineConfigurator(configurator)
    }

    override fun removeFlutterEngineConfigurator(configurator: IFlutterEngineConfigurator) {
        delegate.removeFlutterEngineConfigurator(configurator)
    }

    override fun startZebraFlutterActivity(
        context: Context?,
        flutterPage: String,
        params: Map<String, String>?,
        isLandscape: Boolean?,
    ) {
        // Arguments pass through as given, including null params and a null isLandscape.
        delegate.startZebraFlutterActivity(context, flutterPage, params, isLandscape)
    }
}
