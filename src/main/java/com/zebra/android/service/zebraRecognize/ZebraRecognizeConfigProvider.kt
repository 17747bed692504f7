/*
 * Function object that resolves the recognize configuration through RouterServiceLocator. It
 * throws IllegalStateException when nothing is registered at the path.
 */
package com.zebra.android.service.zebraRecognize

import com.zebra.android.service.zebraRecognize.config.IZebraRecognizeConfig
import unnamed.RouterServiceLocator

internal object ZebraRecognizeConfigProvider : () -> IZebraRecognizeConfig{
    /**
     * Nothing is cached here. Every invocation repeats the lookup and calls onServiceFound again,
     * so callers that want one instance must keep the result themselves.
     */
    override fun invoke(): IZebraRecognizeConfig {
        return (RouterServiceLocator.findService<IZebraRecognizeConfig>("/IZebraRecognizeConfig/IZebraRecognizeConfig")
            ?: throw IllegalStateException("path:/IZebraRecognizeConfig/IZebraRecognizeConfig has no config")).also {
            RouterServiceLocator.onServiceFound(it, "/IZebraRecognizeConfig/IZebraRecognizeConfig")
        }
    }
}
