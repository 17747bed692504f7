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

    /** Shows the system bars as config says, from now on. */
    fun updateEdgeToEdgeConfig(config: EdgeToEdgeConfig) {
        if (EdgeToEdgeHelper.isEdgeToEdgeEnabled(this)) {
            EdgeToEdgeHelper.applyEdgeToEdge(this, config)
        }
    }
}
