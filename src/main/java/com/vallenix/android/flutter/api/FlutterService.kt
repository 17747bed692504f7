package com.vallenix.android.flutter.api

import android.content.Context

import com.vallenix.android.arouter.ZProvider

import unnamed.AppContextUtils
import unnamed.IFlutterEngineConfigurator

/**
 * FlutterServiceApi looks this up through RouterServiceLocator, so an implementation must be registered
 * before that object is used.
 */
interface FlutterService : ZProvider {
    /**
     * Empty default, so implementations override it only when they need setup.
     */
    override fun init(context: Context?) {}

    fun getActivityClassNameList(): List<String>

    /**
     * @param configurator IFlutterEngineConfigurator
     * 监听flutter engine 配置流程
     */
    fun addFlutterEngineConfigurator(configurator: IFlutterEngineConfigurator)

    /**
     * @param configurator IFlutterEngineConfigurator
     */
    fun removeFlutterEngineConfigurator(configurator: IFlutterEngineConfigurator)


    /**
     * @param context Context?
     * @param flutterPage String
     * @param params Map<String, String>?
     * @param isLandscape Boolean
     */
    fun startZebraFlutterActivity(
        context: Context? = AppContextUtils.getAppContext(),
        flutterPage: String,
        params: Map<String, String>? = null,
        isLandscape: Boolean? = null,
    )
}
