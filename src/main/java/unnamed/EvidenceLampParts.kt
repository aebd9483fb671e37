package unnamed

import android.graphics.RuntimeShader
import androidx.compose.animation.core.withInfiniteAnimationFrameNanos
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/*
 * The evidence board's camera lamp (EvidenceLampKt.NightLampCard): the pieces that have no file in
 * the first commit, written from their callers. The lamp darkens the board but for its cone of light
 * (EvidenceCameraBrush draws it); it can be dragged about, always pointing at the board's centre, and
 * a double tap switches its light, remembered as "evidence_camera_light".
 */

/** While the light is on, hands each frame's time (ns) to [time], which the light's flicker reads (an endless animation). */
class LampToggleEffect(
    private val lightOn: MutableState<Any?>,
    private val time: MutableLongState,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
    @Suppress("UNUSED_PARAMETER") flag: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive && lightOn.value == true) {
            withInfiniteAnimationFrameNanos { time.longValue = it }
        }
    }
}

/**
 * The lamp's gestures: a finger that goes down on the lamp ([lampWidth] x [lampHeight] px about its
 * [position]) drags it (kept inside the board, [boardSize]); a second tap on it within 300 ms switches the
 * light and stores it. Gestures elsewhere are left to the board.
 */
class LampGestureHandler(
    private val settings: AppSettings,
    @Suppress("UNUSED_PARAMETER") density: Density,
    private val lampWidth: Float,
    private val lampHeight: Float,
    private val position: MutableState<Any?>,
    private val boardSize: MutableState<Any?>,
    private val lightOn: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (PointerInputScope) -> Unit {
    private var lastTapAt = 0L

    override suspend fun invoke(scope: PointerInputScope) = scope.awaitEachGesture {
        val down = awaitFirstDown(requireUnconsumed = false)
        val at = ComposeHelpersKt.readOffset(position)
        if (unplaced(at) || Math.abs(down.position.x - PackedFloats.x(at)) > lampWidth / 2f ||
            Math.abs(down.position.y - PackedFloats.y(at)) > lampHeight / 2f
        ) {
            return@awaitEachGesture
        }
        down.consume()
        val touchSlop = viewConfiguration.touchSlop
        var moved = false
        var travel = Offset.Zero
        while (true) {
            val change = awaitPointerEvent().changes.firstOrNull { it.id == down.id } ?: break
            if (!change.pressed) break
            val delta = change.positionChange()
            travel += delta
            if (!moved && travel.getDistance() > touchSlop) moved = true
            if (moved) {
                val old = ComposeHelpersKt.readOffset(position)
                val next = PackedFloats.pack(PackedFloats.x(old) + delta.x, PackedFloats.y(old) + delta.y)
                position.value = k03(ComposeHelpersKt.clampToBounds(lampWidth, lampHeight, boardSize, next))
            }
            change.consume()
        }
        if (moved) return@awaitEachGesture
        if (down.uptimeMillis - lastTapAt < 300L) {
            lastTapAt = 0L
            val on = lightOn.value != true
            lightOn.value = on
            settings.prefs.edit().putBoolean("evidence_camera_light", on).apply()
        } else {
            lastTapAt = down.uptimeMillis
        }
    }
}

/**
 * The board's size as the lamp's box measures it: kept in [size]; the lamp starts at the lower right
 * (guess) and is kept inside the board when it shrinks.
 */
class LampLayoutCallback(
    @Suppress("UNUSED_PARAMETER") settings: AppSettings,
    private val size: MutableState<Any?>,
    private val position: MutableState<Any?>,
    private val lampWidth: Float,
    private val lampHeight: Float,
) : Function1<IntSize, Unit> {
    override fun invoke(measured: IntSize) {
        size.value = pl4(PackedFloats.pack(measured.width.toFloat(), measured.height.toFloat()))
        val at = ComposeHelpersKt.readOffset(position)
        val start = if (unplaced(at)) {
            PackedFloats.pack(measured.width - lampWidth * 0.9f, measured.height - lampHeight * 1.6f)
        } else {
            at
        }
        position.value = k03(ComposeHelpersKt.clampToBounds(lampWidth, lampHeight, size, start))
    }
}

/** Whether the lamp's packed position is still Offset.Unspecified (NaN), before the board was measured. */
private fun unplaced(position: Long): Boolean = PackedFloats.x(position).isNaN() || PackedFloats.y(position).isNaN()

/** The light's layer (kind 20): drawn offscreen, so that the light can cut its cone out of the darkness. */
class GraphicsLayerBlock(private val kind: Byte) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(layer: GraphicsLayerScope) {
        if (kind.toInt() != 20) throw IllegalStateException("GraphicsLayerBlock kind $kind")
        layer.compositingStrategy = CompositingStrategy.Offscreen
    }
}

/**
 * The lamp's light as a runtime shader (API 33): the board darkened by `darkness` but for a cone from
 * `lampPos` along `heading` (radians), `halfAngle` wide and `coneLength` px long, its edges `softness`
 * px soft. The uniforms are the ones PageShaders and [setSoftness] set.
 */
object EvidenceShaders {
    private const val SOURCE = """
uniform float2 lampPos;
uniform float heading;
uniform float halfAngle;
uniform float coneLength;
uniform float darkness;
uniform float softness;
half4 main(float2 p) {
    float2 d = p - lampPos;
    float dist = length(d);
    float angle = abs(atan(d.y, d.x) - heading);
    angle = min(angle, 6.2831853 - angle);
    float edge = max(softness, 1.0) / max(dist, 1.0);
    float inCone = 1.0 - smoothstep(halfAngle - edge, halfAngle + edge, angle);
    float reach = 1.0 - smoothstep(coneLength * 0.55, coneLength, dist);
    float near = 1.0 - smoothstep(0.0, max(softness, 1.0) * 2.0, dist);
    float light = max(inCone * reach, near);
    return half4(0.0, 0.0, 0.0, darkness * (1.0 - light));
}
"""

    /** Whether the light's shader was tried already (it is compiled once), its brush and the shader (null when it failed). */
    @JvmField var shaderReady: Boolean = false
    @JvmField var cachedHolder: CurlShaderHolder? = null
    @JvmStatic var cachedShader: RuntimeShader? = null

    @JvmStatic fun createShader(): RuntimeShader = RuntimeShader(SOURCE)

    @JvmStatic fun setSoftness(shader: RuntimeShader, softness: Float) = shader.setFloatUniform("softness", softness)
}

/** The light's brush: the compiled [shader], whatever the size drawn. */
class CurlShaderHolder(private val shader: RuntimeShader) : ShaderBrush() {
    override fun createShader(size: Size): Shader = shader
}
