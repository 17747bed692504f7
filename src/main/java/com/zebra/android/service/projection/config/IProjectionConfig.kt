package com.zebra.android.service.projection.config

import com.alibaba.android.arouter.facade.template.IProvider

/** The app's settings for the projection module, registered as a provider; it holds none yet. */
interface IProjectionConfig : IProvider
