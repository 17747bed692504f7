/*
 * Turns each sensor reading's magnitude into multiples of gravity and calls onShake when it passes
 * 2.5, more than a second after the last call.
 */
package unnamed

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.vallenix.android.zebraenglish.service.ShakeCallback
import kotlin.math.sqrt

/**
 * Tells listener when the device is shaken: an acceleration well beyond gravity, at most once a
 * second.
 */
class ShakeListener : SensorEventListener {
    var listener: ShakeCallback? = null
    var sensorManager: SensorManager? = null
    private var lastShake = 0L

    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = event.values
        // For values (20, 15, 10) m/s² the magnitude is about 26.9, or 2.75 g, enough to count; a
        // device at rest gives about 1.
        val force = sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH
        val now = System.currentTimeMillis()
        if (force > 2.5f && now - lastShake > 1000) {
            lastShake = now
            listener?.onShake()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
