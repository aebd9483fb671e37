package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

// Adapter: the shrunk names of the pile's gesture and layer code (PileLayoutJob: Stage, its
// sample()/next(pass), samples, down, timestamp; IntState value();
// ReaderActionLambda2 kind 1: GraphicsLayerState setX(v)) -> compose-ui AwaitPointerEventScope
// (awaitFirstDown, awaitPointerEvent), PointerEvent.changes, PointerInputChange.pressed/uptimeMillis,
// MutableFloatState/MutableIntState values and GraphicsLayerScope properties.

/** `awaitFirstDown(requireUnconsumed = false)`. */
suspend fun AwaitPointerEventScope.sample(): PointerInputChange = awaitFirstDown(requireUnconsumed = false)

/** `awaitPointerEvent(pass)`. */
suspend fun AwaitPointerEventScope.next(pass: PointerEventPass): PointerEvent = awaitPointerEvent(pass)

val PointerEvent.samples: List<PointerInputChange> get() = changes
val PointerInputChange.down: Boolean get() = pressed
val PointerInputChange.timestamp: Long get() = uptimeMillis

// (`FloatAnimation.value()` and `state.setValue(v)` are in StateAccessors_composeStates.kt.)
fun MutableIntState.value(): Int = intValue

fun GraphicsLayerScope.setTranslationX(value: Float) { translationX = value }
fun GraphicsLayerScope.setTranslationY(value: Float) { translationY = value }
fun GraphicsLayerScope.setRotationZ(value: Float) { rotationZ = value }
fun GraphicsLayerScope.setScaleX(value: Float) { scaleX = value }
fun GraphicsLayerScope.setScaleY(value: Float) { scaleY = value }
fun GraphicsLayerScope.setAlpha(value: Float) { alpha = value }
fun GraphicsLayerScope.setShadowElevation(value: Float) { shadowElevation = value }
/** The colour packed as compose packs it. */
fun GraphicsLayerScope.setSpotShadowColor(value: Long) { spotShadowColor = Color(value.toULong()) }
fun GraphicsLayerScope.setAmbientShadowColor(value: Long) { ambientShadowColor = Color(value.toULong()) }
