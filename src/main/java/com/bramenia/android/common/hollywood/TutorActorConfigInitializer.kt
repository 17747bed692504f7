/*
 * Initializer function that builds the tutor actor configuration with hard-coded ports and host,
 * taking only the debug flag from Config.
 */
package com.bramenia.android.common.hollywood

import com.bramenia.android.common.configuration.Config
import unnamed.ActorConfig

internal object TutorActorConfigInitializer : Function0<ActorConfig> {

    override fun invoke(): ActorConfig {
        return ActorConfig(
            socketPort = 80,
            httpPort = 80,
            controlPort = 240,
            ip = "mock-test.example",
            debuggable = Config.isDebug()
        )
    }
}
