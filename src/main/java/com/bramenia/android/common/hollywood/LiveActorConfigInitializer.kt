/*
 * Initializer function that builds the live actor configuration, reading the IP from a string
 * resource and the debug flag from Config.
 */
package com.bramenia.android.common.hollywood

import com.bramenia.android.common.configuration.Config
import unnamed.ActorConfig
import unnamed.R
import unnamed.ResUtils

internal object LiveActorConfigInitializer : Function0<ActorConfig> {

    override fun invoke(): ActorConfig {
        // Socket and HTTP ports are left at zero here, and only the control port gets a value.
        return ActorConfig(
            socketPort = 0,
            httpPort = 0,
            controlPort = 252,
            ip = ResUtils.getString(R.string.live_hollywood_ip),
            debuggable = Config.isDebug()
        )
    }
}
