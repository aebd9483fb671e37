/*
 * Detects shakes from accelerometer events. A reading counts as strong when its magnitude departs
 * from gravity by more than 11. Three strong readings in a row make a candidate shake, which is
 * accepted only if at least 1600 ms have passed since the last accepted one. An accepted shake
 * triggers haptic feedback and bumps two shared counters, while the FrameSample keeps the run
 * length and last shake time between events.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

public final class ShakeDetector implements SensorEventListener {
    public final FrameSample state;
    public final HapticFeedback listener;
    public final IntState shakeCounter;
    public final IntState resetCounter;

    public ShakeDetector(FrameSample state, HapticFeedback listener, IntState shakeCounter, IntState resetCounter) {
        this.state = state;
        this.listener = listener;
        this.shakeCounter = shakeCounter;
        this.resetCounter = resetCounter;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        event.getClass();
        // sensor type 1 is the accelerometer
        if (event.sensor.getType() == 1) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // Converts the event's nanosecond timestamp to milliseconds so it can be compared with
            // the cooldown.
            long timestamp = event.timestamp / 1000000;
            // how far the acceleration magnitude is from gravity
            float magnitude = (float) Math.sqrt((x * x) + (y * y) + (z * z));
            // Magnitude is never negative, so this only passes above about 20.81; a phone at rest
            // reads near 9.81, giving a delta near 0.
            float accelerationDelta = Math.abs(magnitude - 9.81f);
            if (accelerationDelta > 11.0f) {
                FrameSample state = this.state;
                state.hitCount++;
                // three strong readings in a row count as one shake
                if (state.hitCount < 3) {
                    return;
                }
                FrameSample state2 = this.state;
                // The run resets before the cooldown check. A shake rejected for timing still
                // needs three fresh strong readings.
                state2.hitCount = 0;
                // shakes closer than 1600 ms to the last one are ignored
                if (timestamp - state2.lastShakeTime < 1600L) {
                    return;
                }
                FrameSample state3 = this.state;
                state3.lastShakeTime = timestamp;
                HapticCalls.perform(this.listener, 0);
                this.shakeCounter.setIntValue(this.shakeCounter.getIntValue() + 1);
                this.resetCounter.setIntValue(this.resetCounter.getIntValue() + 1);
                return;
            }
            // Any weak reading breaks the run, so strong readings must be consecutive.
            this.state.hitCount = 0;
        }
    }
}
