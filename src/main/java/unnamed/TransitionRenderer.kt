/*
 * Draws one frame of a page-turn transition, or handles a book's biometric-unlock toggle,
 * depending on which constructor set the kind. The drawing kind eases the animation progress on
 * each call. It then either feeds that progress to a PageCurlShader whose resolution and textures
 * are bound once, or fades the outgoing snapshot while a growing circle reveals the incoming
 * bitmap. The toggle kind either updates the lock on the IO dispatcher or asks for a biometric
 * check first.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Shader
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.IntSize
import com.brabenia.reader.database.AppDatabase
import kotlin.math.roundToInt
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Arguments go into shared slots. For drawing, primary is the progress, holderState the incoming
 * bitmap, secondary the shader, longValue the background colour and tertiary the snapshot. For the
 * toggle, they are scope, book, database, page id and context.
 */
class TransitionRenderer private constructor(
    val kind: Byte,
    val primary: Any?,
    val holderState: MutableState<*>,
    val secondary: Any?,
    val longValue: Long,
    val tertiary: Any?,
) : Function1<Any?, Unit> {

    // Draws the page transition onto a DrawScope.
    constructor(
        progress: Animatable<Float, AnimationVector1D>,
        present: PageCurlShader?,
        snapshot: PageSnapshot,
        backgroundColor: Long,
        incomingBitmap: MutableState<*>,
    ) : this(0, progress, incomingBitmap, present, backgroundColor, snapshot)

    // Handles the biometric unlock switch for a book.
    constructor(
        scope: CoroutineScope,
        book: MutableState<*>,
        database: AppDatabase,
        pageId: Long,
        context: Context,
    ) : this(1, scope, book, database, pageId, context)

    override fun invoke(value: Any?) {
        when (kind) {
            0.toByte() -> {
                val page = primary as Animatable<*, *>
                val present = secondary as PageCurlShader?
                val presentation = (tertiary as PageSnapshot).bitmap
                val canvas = value as DrawScope
                // Clamping keeps an overshooting animation from pushing the easing or the alphas
                // out of range.
                val windowFraction = (page.value as Number).toFloat().coerceIn(0.0f, 1.0f)
                // Quadratic ease-in-out of the raw progress
                val inverse = -2.0f * windowFraction + 2.0f
                // For example, 0.25 gives 0.125, and 0.75 gives inverse 0.5 and 1 - 0.25/2 =
                // 0.875; both branches meet at 0.5.
                val clipProgress = if (windowFraction < 0.5f) {
                    windowFraction * 2.0f * windowFraction
                } else {
                    1.0f - inverse * inverse / 2.0f
                }
                // The shader path needs a shader and two unrecycled bitmaps; otherwise the
                // fallback below still shows the outgoing page.
                val holder = holderState.value as Bitmap?
                if (present != null && holder != null && !holder.isRecycled && !presentation.isRecycled) {
                    val widthPx = canvas.size.width.roundToInt()
                    val heightPx = canvas.size.height.roundToInt()
                    // Setup waits for a non-zero canvas size and leaves the flag unset until then,
                    // so a zero-sized early frame defers it to a later frame.
                    if (!present.resolutionSet && widthPx > 0 && heightPx > 0) {
                        val width = widthPx.toFloat()
                        val height = heightPx.toFloat()
                        PageShaders.setResolution(present.shader, width, height)
                        PageShaders.setAspect(present.shader, width / height)
                        present.resolutionSet = true
                    }
                    // The flags make each BitmapShader get built and bound only once, not on every
                    // frame.
                    if (!present.coverTextureSet && !presentation.isRecycled) {
                        PageShaders.setCoverTexture(
                            present.shader,
                            BitmapShader(presentation, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP),
                        )
                        present.coverTextureSet = true
                    }
                    if (!present.pageTextureSet && !holder.isRecycled) {
                        PageShaders.setPageTexture(
                            present.shader,
                            BitmapShader(holder, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP),
                        )
                        present.pageTextureSet = true
                    }
                    // Only the progress uniform changes per frame; the paint then fills the whole
                    // canvas with the shader's output.
                    PageShaders.setProgress(present.shader, clipProgress.coerceIn(0.0f, 1.0f))
                    canvas.drawContext.canvas.nativeCanvas.drawRect(
                        0.0f,
                        0.0f,
                        canvas.size.width,
                        canvas.size.height,
                        present.paint,
                    )
                } else {
                    // Stays 1 until eased progress reaches 0.9, then falls linearly to 0 at 1.0;
                    // for example, 0.95 gives 0.5.
                    val outgoingAlpha = (1.0f - (clipProgress - 0.9f) / 0.100000024f).coerceIn(0.0f, 1.0f)
                    if (presentation.isRecycled) {
                        // A recycled snapshot can't be drawn, so the background colour packed in
                        // longValue fills the canvas instead.
                        canvas.drawRect(Color(longValue.toULong()))
                    } else {
                        canvas.drawImage(
                            image = presentation.asImageBitmap(),
                            srcSize = IntSize(presentation.width, presentation.height),
                            dstSize = IntSize(
                                canvas.size.width.roundToInt().coerceAtLeast(1),
                                canvas.size.height.roundToInt().coerceAtLeast(1),
                            ),
                            alpha = outgoingAlpha,
                        )
                    }
                    if (holder != null && !holder.isRecycled && !(clipProgress <= 0.0f)) {
                        val centerOffset = Offset(canvas.size.width / 2.0f, canvas.size.height / 2.0f)
                        val cornerDistance = sqrt(centerOffset.y * centerOffset.y + centerOffset.x * centerOffset.x)
                        // The factor 1.1 carries the circle past the corners. On a 1080x1920
                        // canvas the corner distance is about 1101.5, so progress 0.5 gives a
                        // radius near 605.8 and progress 1.0 about 1211.7.
                        val radius = 1.1f * clipProgress * cornerDistance
                        // Circle that reveals the incoming page from the center
                        val arcPath = Path().apply {
                            addOval(Rect(centerOffset - Offset(radius, radius), centerOffset + Offset(radius, radius)))
                        }
                        // The black layer and the incoming bitmap inside the circle both fade with
                        // the same outgoing alpha.
                        canvas.clipPath(arcPath) {
                            canvas.drawRect(color = Color.Black, alpha = outgoingAlpha)
                            drawBitmapFill(canvas, holder, outgoingAlpha)
                        }
                        // The rim is at full strength until eased progress 0.75 and gone by 0.9;
                        // for example, 0.825 gives 0.5.
                        val rimAlpha = (1.0f - (clipProgress - 0.75f) / 0.14999998f).coerceIn(0.0f, 1.0f)
                        if (rimAlpha > 0.01f && radius > 1.0f) {
                            // The band is a tenth of the corner distance. Gradient stops are
                            // divided by the outer radius and clamped to 0..1, so the glow is
                            // transparent inside radius minus 0.6 bands, peaks at 0.55 alpha on
                            // the circle's edge and fades out by radius plus 0.6 bands.
                            val bandWidth = cornerDistance * 0.1f
                            val rimOuter = radius + bandWidth
                            val inset = 0.6f * bandWidth
                            canvas.drawCircle(
                                brush = Brush.radialGradient(
                                    0.0f to Color.Transparent,
                                    ((radius - inset) / rimOuter).coerceIn(0.0f, 1.0f) to Color.Transparent,
                                    ((radius - bandWidth * 0.2f) / rimOuter).coerceIn(0.0f, 1.0f) to
                                        Color.White.copy(alpha = 0.3f * rimAlpha * outgoingAlpha),
                                    (radius / rimOuter).coerceIn(0.0f, 1.0f) to
                                        Color.White.copy(alpha = 0.55f * rimAlpha * outgoingAlpha),
                                    ((bandWidth * 0.25f + radius) / rimOuter).coerceIn(0.0f, 1.0f) to
                                        Color.White.copy(alpha = rimAlpha * 0.22f * outgoingAlpha),
                                    ((radius + inset) / rimOuter).coerceIn(0.0f, 1.0f) to Color.Transparent,
                                    1.0f to Color.Transparent,
                                    center = centerOffset,
                                    radius = rimOuter,
                                ),
                                radius = rimOuter,
                                center = centerOffset,
                            )
                        }
                    }
                }
            }
            else -> {
                val scope = primary as CoroutineScope
                val database = secondary as AppDatabase
                val context = tertiary as Context
                val enabled = value as Boolean
                // When the state holds no book details yet, the toggle does nothing.
                val file = holderState.value as BookDetails?
                if (file != null) {
                    val pageId = longValue
                    if (!enabled) {
                        // Switching off writes the change on the IO dispatcher without any
                        // biometric check.
                        scope.launch(Dispatchers.IO, block = BookLockUpdate(database, pageId, file, null, 0))
                    } else {
                        // Switching on first shows a biometric prompt whose title asks for a
                        // fingerprint. BiometricUnlockEnabler gets the scope, database, page id
                        // and book, and ContextNotice(context, 1) is passed as the last argument.
                        showBiometricPrompt(
                            context,
                            "验证指纹以启用密码解锁",
                            "取消",
                            BiometricUnlockEnabler(scope, database, pageId, file),
                            ContextNotice(context, 1),
                        )
                    }
                }
            }
        }
    }
}
