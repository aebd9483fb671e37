package unnamed

import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.compose.runtime.DisposableEffectResult

/**
 * What a sensor effect leaves to undo. Kind 1 (the book pile's shake sensor, BookTaskLambda kind
 * 1): when the pile screen leaves, its listener is unregistered from the sensor it was registered
 * on; with no sensor (none on the device) nothing was registered and nothing is done.
 */
class SensorHolder(
    private val sensor: Sensor?,
    private val manager: SensorManager?,
    private val listener: SensorEventListener,
    private val kind: Int,
) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            1 -> if (sensor != null && manager != null) manager.unregisterListener(listener, sensor)
            else -> throw IllegalStateException("SensorHolder kind $kind not known")
        }
    }
}
