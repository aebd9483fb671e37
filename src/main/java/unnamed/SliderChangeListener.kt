package unnamed

import android.view.View
import androidx.compose.runtime.MutableState

/**
 * PageTurnUtils.intervalSlider's onValueChange (kind 0): hands the slider's value on to
 * [onValueChange] and records in [pressed] that the slider has been moved. ([view], the slider's
 * host view, is kept as the caller remembers it by; nothing else is known of its use.)
 */
@Suppress("unused")
class SliderChangeListener(
    private val view: View,
    private val onValueChange: Function1<Any?, Any?>,
    private val pressed: MutableState<Any?>,
    private val kind: Byte,
) : Function1<Float, Unit> {
    override fun invoke(value: Float) {
        pressed.value = true
        onValueChange.invoke(value)
    }
}
