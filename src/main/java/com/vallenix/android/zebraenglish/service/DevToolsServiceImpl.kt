/*
 * Backs the DevToolsService route with debug switches and debug data. Each getter computes its
 * value on every access from DebugConfig, MMKV, DebugActivity or PlayerSwitchActivity. An explicit
 * DebugConfig key takes priority over the strategy default or the device default. initVgoDebugKit
 * can attach an accelerometer ShakeListener whose callback holds the Application. It stores that
 * listener in mShakeListener.
 */
package com.vallenix.android.zebraenglish.service

import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.provider.Settings
import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.android.zebraenglish.debugWindow.DebugWindow
import com.vallenix.android.zebraenglish.misc.activity.DebugActivity
import com.vallenix.android.zebraenglish.misc.activity.PlayerSwitchActivity
import com.tencent.mmkv.MMKV
import com.zebra.android.common.util.DeviceUtils
import com.zebra.biz.devtools.DevToolsService
import unnamed.DebugConfig
import unnamed.ShakeListener
import com.vallenix.android.zebraenglish.service.ShakeCallback

@Route(path = "/devService/devToolsService")
class DevToolsServiceImpl : DevToolsService {
    /**
     * Keeps the shake listener referenced after initVgoDebugKit returns; stays null until a
     * listener is created.
     */
    private var mShakeListener: ShakeListener? = null

    override fun init(context: Context?) {
    }

    override val debugQuizEnabled: Boolean
        get() = DebugActivity.isQuizEnabled()
    /**
     * Example: a stored "false" yields false even when the strategy default is true. With no key
     * and a null strategy, the result is true.
     */
    override val reviewModeFeatureEnabled: Boolean
        // An explicit debug setting wins; otherwise fall back to the strategy's default
        get() = if (DebugConfig.store.contains("debug.review.feature.enabled")) {
            // parseBoolean returns true only for "true" in any letter case; any other value, null
            // included, gives false.
            java.lang.Boolean.parseBoolean(DebugConfig.getString("debug.review.feature.enabled"))
        } else {
            DebugActivity.devToolsStrategy?.defaultReviewModeEnabled ?: true
        }

    override val debugChinaCodeEnabled: Boolean
        get() = DebugActivity.isChinaCodeEnabled()

    override fun isSafeToastEnabled(): Boolean {
        // Uses the same precedence as review mode, but falls back to the device's safe-toast
        // default.
        return if (DebugConfig.store.contains("debug.safe.toast.enabled")) {
            java.lang.Boolean.parseBoolean(DebugConfig.getString("debug.safe.toast.enabled"))
        } else {
            DeviceUtils.instance().defaultSafeToastEnabled()
        }
    }

    override fun provideCountryRegionJson(): String? {
        // Returns null when no debug country-region JSON has been saved.
        return MMKV.defaultMMKV().getString("country_region_debug", null)
    }

    override fun debugWindowEnabled(): Boolean {
        // Needs both the debug switch and the overlay permission
        if (java.lang.Boolean.parseBoolean(DebugConfig.getString("debug.window.enabled"))) {
            // The overlay permission is checked using DebugWindow.context.
            if (Settings.canDrawOverlays(DebugWindow.context)) {
                return true
            }
        }
        return false
    }

    override fun setDebugWindowEnabled(enable: Boolean) {
        // Turning the switch on here does not show the window by itself; debugWindowEnabled still
        // needs the overlay permission.
        DebugConfig.putBoolean("debug.window.enabled", enable)
    }

    override fun initVgoDebugKit(app: Application) {
        if (DeviceUtils.instance().network.isOnline()) {
            return
        }
        // Only pads and debug devices get the shake listener.
        if (DeviceUtils.isPad() || DeviceUtils.isDebugDevice()) {
            val shakeListener = ShakeListener()
            shakeListener.listener = ShakeCallback(app)
            mShakeListener = shakeListener
            val manager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            shakeListener.sensorManager = manager
            val sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            // Devices without an accelerometer register nothing, but the listener is still kept in
            // mShakeListener.
            if (sensor != null) {
                // SENSOR_DELAY_GAME asks for a fast sample rate, which suits shake detection.
                shakeListener.sensorManager?.registerListener(shakeListener, sensor, SensorManager.SENSOR_DELAY_GAME)
            }
        }
    }

    /**
     * Builds a new map on each read, with four player flags read from PlayerSwitchActivity.
     */
    override val debugPlayerConfig: Map<String, Boolean>
        get() = mapOf(
            "useYLPlayer" to PlayerSwitchActivity.useYLPlayer(),
            "hardwareDecodeAVC" to PlayerSwitchActivity.hardwareDecodeAVC(),
            "accurateSeek" to PlayerSwitchActivity.accurateSeek(),
            "useAudioEngine" to PlayerSwitchActivity.useAudioEngine()
        )
}
