/*
 * Subclasses android-startup's StartupProvider, adding no behavior of its own.
 */
package com.vallenix.android.zebraenglish.startup

import com.rousetime.android_startup.provider.StartupProvider

class ZebraPushStartupProvider : StartupProvider()
