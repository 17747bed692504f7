package com.vallenix.android.zebraenglish.activity.base

import android.os.Bundle
import com.zebra.android.common.base.YtkActivity

/**
 * The base of the app's own screens: where the page lays out edge to edge, it shows the system
 * bars as its edge-to-edge config says.
 */
open class ZBBaseActivity : YtkActivity() {

    open val edgeToEdgeConfig: EdgeToEdgeConfig
        get() = EdgeToEdgeConfig.defaultConfig()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (EdgeToEdgeHelper.isEdgeToEdgeEnabled(this)) {
            EdgeToEdgeHelper.applyEdgeToEdge(this, edgeToEdgeConfig)
        }
    }

    private var systemBarsConfig: EdgeToEdgeConfig? = null

    /** Shows the system bars as config says, from now on. */
    fun updateEdgeToEdgeConfig(config: EdgeToEdgeConfig) {
        systemBarsConfig = config
        applySystemBars()
    }

    /** Shows the system bars again as the config in force says (after the window's flags changed). */
    fun applySystemBars() {
        if (EdgeToEdgeHelper.isEdgeToEdgeEnabled(this)) {
            EdgeToEdgeHelper.applyEdgeToEdge(this, systemBarsConfig ?: edgeToEdgeConfig)
        }
    }
}
