package com.zebra.android.service.zebraRecognize

import com.zebra.android.service.zebraRecognize.config.IZebraRecognizeConfig
import unnamed.ServiceLocator2

internal object ZebraRecognizeConfigProvider : () -> IZebraRecognizeConfig{
    /**
     * Nothing is cached, so every call repeats the lookup and onServiceFound; keep the result to
     * reuse one instance.
     */
    override fun invoke(): IZebraRecognizeConfig {
        return (ServiceLocator2.findService<IZebraRecognizeConfig>("/IZebraRecognizeConfig/IZebraRecognizeConfig")
            ?: throw IllegalStateException("path:/IZebraRecognizeConfig/IZebraRecognizeConfig has no config")).also {
            ServiceLocator2.onServiceFound(it, "/IZebraRecognizeConfig/IZebraRecognizeConfig")
        }
    }
}
