/*
 * Registers the media player module's provider with the router; init does nothing, as the
 * interface declares no settings.
 */
package com.zebra.android.service.mediaplayer.config

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/IMediaplayerConfig/IMediaplayerConfig")
class MediaplayerConfig : IMediaplayerConfig {
    override fun init(context: Context?) {
    }
}
