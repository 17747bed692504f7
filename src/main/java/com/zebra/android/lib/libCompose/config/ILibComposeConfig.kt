package com.zebra.android.lib.libCompose.config

import com.alibaba.android.arouter.facade.template.IProvider

/** The app's settings for the Compose library module, registered as a provider; it holds none yet. */
interface ILibComposeConfig : IProvider
