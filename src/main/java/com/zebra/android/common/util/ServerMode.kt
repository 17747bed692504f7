package com.zebra.android.common.util

/** The kind of build the app is: debug, test or online (see [UniConfig]). */
typealias ServerMode = UniConfig.PackageMode
