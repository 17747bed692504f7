/*
 * The setting is stored on the owner before the event is posted, so subscribers that read
 * lastOrientation see the new value. Settings.System.getInt without a default throws when the
 * setting is absent, and then no event is posted.
 */
package com.vallenix.android.zebraenglish.util.orientation

import android.provider.Settings
import org.greenrobot.eventbus.EventBus
import unnamed.AppContextUtils
import unnamed.OrientationChangeEvent

/**
 * Reads the system auto-rotate setting into the observer and notifies subscribers.
 */
internal class ScreenOrientationObserverUpdateAction(
    private val owner: ScreenOrientationObserver
) : () -> Unit {

    override fun invoke() {
        owner.lastOrientation = Settings.System.getInt(
            AppContextUtils.getAppContext().contentResolver, Settings.System.ACCELEROMETER_ROTATION
        )
        EventBus.getDefault().post(OrientationChangeEvent())
    }

}
