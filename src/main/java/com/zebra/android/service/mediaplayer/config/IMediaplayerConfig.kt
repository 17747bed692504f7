package com.zebra.android.service.mediaplayer.config

import com.alibaba.android.arouter.facade.template.IProvider

/** The app's settings for the media player module, registered as a provider; it holds none yet. */
interface IMediaplayerConfig : IProvider
