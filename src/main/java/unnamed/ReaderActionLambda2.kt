/*
 * Bundles many small UI callbacks into one Function1. The constructor stores three untyped
 * captures and a variant byte, and invoke casts them to the types the chosen branch needs and
 * treats its argument as that branch's event value. Branches cover pinch-zoom snapping, a pile
 * card's graphics layer, frame-timed scrolling, lifecycle and keep-screen-on effects, gesture
 * reset, picker and selection results, and IO coroutines. A capture of the wrong type fails with
 * ClassCastException in the branch that casts it.
 */
package unnamed

import androidx.compose.ui.input.pointer.util.VelocityTracker
import unnamed.statics.FlagFactory
import android.content.Context
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.compose.runtime.MutableState
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.statics.MathUtils
import unnamed.statics.CollectionUtils
import unnamed.statics.SharedUtils
import unnamed.statics.FloatHelper
import kotlin.jvm.internal.Ref.FloatRef
import kotlin.jvm.internal.Ref.LongRef
import androidx.compose.runtime.State
import unnamed.TrackedComposableLambda as ComposableLambdaWrapper
import androidx.compose.ui.graphics.GraphicsLayerScope
import unnamed.PileSet as PagerSettings
import unnamed.PileDrop as BaseBarcodeResult
import androidx.lifecycle.LifecycleOwner
import unnamed.FloatAnimatable as AnimatableValueState
import unnamed.LocalLifecycleObserver as AnimationLifecycleObserver
import unnamed.ScreenOnHandle as WindowFlagsDisposable

class ReaderActionLambda2(
    private val subject: Any?,
    private val target: Any?,
    private val state: Any?,
    private val variant: Byte
) : Function1<Any?, Any?> {

    /**
     * Fixes variant 16: subject is the current action map, target the callback that receives the
     * updated map, and state the action to store.
     */
    constructor(target: (Any?) -> Any?, subject: Map<Any?, Any?>, state: PageTurnAction) : this(subject, target, state, 16)
    constructor(variant: Byte, state: MutableState<*>, subject: Any?, target: Any?) : this(subject, target, state, variant)
    constructor(state: MutableState<*>, target: (Any?) -> Any?, subject: Context) : this(subject, target, state, 11)

    override fun invoke(o: Any?): Any? {
        var init: Any? = null
        val grid = 0.1f
        return when (variant.toInt()) {
            0 -> {
                val view = subject as View
                val drives = target as (Any?) -> Any?
                val floatState = state as MutableState<Boolean>
                val scaleFactor = o as Float
                // newScale is clamped to 1..10 before snapping is checked, while the fallback
                // rounds the raw scaleFactor to tenths and clamps afterwards. If FlagFactory.round
                // gives 3.0 for 2.9, the 0.1 gap is under 0.15 and 3.0 is used; otherwise scale2
                // is used only when it differs from baseScale and lies within 0.07.
                val newScale = MathUtils.clamp(scaleFactor, 1.0f, 10.0f)
                val baseScale = MathUtils.clamp(FlagFactory.round(newScale), 1.0f, 10.0f)
                var targetScale: Float? = null
                // Snap to a whole or half step when the scale is close enough to it
                if (Math.abs(newScale - baseScale) < 0.15f) {
                    targetScale = baseScale
                } else {
                    val scale2 = MathUtils.clamp(FlagFactory.round(newScale * 2.0f) / 2.0f, 1.0f, 10.0f)
                    if (scale2 != baseScale && Math.abs(newScale - scale2) < 0.07f) {
                        targetScale = scale2
                    }
                }
                // Haptic feedback fires only on entering a snap, because floatState remembers
                // whether the previous call snapped; holding a snapped scale does not repeat it.
                if (targetScale != null && !floatState.value) {
                    view.performHapticFeedback(4)
                }
                floatState.value = targetScale != null
                drives(targetScale ?: MathUtils.clamp(FlagFactory.round(scaleFactor / grid) * grid, 1.0f, 10.0f))
                Unit
            }
            1 -> {
                val read = subject as PileItem
                val transfer = target as IntState
                val tiles = state as State<String?>
                val drawing = o as GraphicsLayerScope
                transfer.intValue
                // PileItem stores its centre, so half its size is subtracted to get the top-left
                // offset; rotation is held in radians and converted to degrees for setRotationZ.
                drawing.setTranslationX(read.centerX - read.width / 2.0f)
                drawing.setTranslationY(read.centerY - read.height / 2.0f)
                drawing.setRotationZ(Math.toDegrees(read.rotation.toDouble()).toFloat())
                drawing.setScaleX(read.scale)
                drawing.setScaleY(read.scale)
                // The item is hidden while the shared string equals "pile" plus its id and a
                // colon; otherwise it uses its own alpha.
                drawing.setAlpha(if (SharedUtils.objectsEqualNullSafe(tiles.value, "pile${read.id}:")) 0f else read.alpha)
                drawing.setShadowElevation(read.shadowElevation)
                val black = Color2.defaultColor
                drawing.setSpotShadowColor(Color2.resolve(read.color, black))
                drawing.setAmbientShadowColor(Color2.resolve(read.color, black))
                Unit
            }
            2 -> {
                val low = subject as LongRef
                val high = target as PagerSettings
                val mid = state as IntState
                val time = o as Long
                // low holds the previous frame time, and a negative value means no frame yet, so
                // the first call only records the time. The gap is divided by 1e9 and capped at
                // 0.05: frames 16,666,667 apart add about 0.0167, while a 200,000,000 gap adds
                // only 0.05.
                if (low.element >= 0L) {
                    BaseBarcodeResult.setScrollPosition(
                        high,
                        high.scrollPosition + MathUtils.clamp((time - low.element) / 1_000_000_000f, 0f, 0.05f)
                    )
                }
                low.element = time
                val sequence = PileScreenKt.sequence
                val current = mid.intValue
                // The counter is bumped and its previous value is returned.
                mid.intValue = current + 1
                current
            }
            3 -> {
                val worker = subject as LifecycleOwner
                val anim = target as AnimatableValueState
                val bars = state as MutableState<Any?>
                // Adds the observer to worker.output and returns a CleanupDisposable built from
                // the same owner and observer.
                val child = AnimationLifecycleObserver(anim, bars, 1)
                worker.output.addObserver(child)
                CleanupDisposable(worker, child, 4)
            }
            4 -> {
                val image = subject as VelocityTracker
                val r = target as FloatRef
                val g = state as FloatRef
                val dimen = o as DimensionValue
                // Starts a fresh gesture by clearing the tracker's history and both accumulated
                // values; the dimension argument is not read.
                image.resetTracking()
                r.element = 0f
                g.element = 0f
                Unit
            }
            7 -> {
                val creator = subject as String
                val matcher = state as MutableState<Any?>
                val pattern = target as MutableState<Any?>
                val frame = o as Bitmap?
                if (frame != null) {
                    matcher.value = creator
                    pattern.value = frame
                }
                Unit
            }
            8 -> {
                val voice = subject as CoroutineScope
                val stop = target as MainActivity
                val flag = state as MutableState<Any?>
                val start = o as RepoEntity
                MainActivity.lastOpenedTitle
                voice.launch(Dispatchers.IO, block = ReaderCoroutine2(start, stop, flag, null, 6) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            9 -> {
                val cube = subject as CoroutineScope
                val cupboard = state as MutableState<List<*>?>
                val china = target as AppDatabase
                val desk = o as Set<*>
                MainActivity.lastOpenedTitle
                val candidate = cupboard.value
                // The work runs only with a pending list and a non-empty selection, but the list
                // state is cleared in every case, so an empty pick still ends the selection.
                if (candidate != null && desk.isNotEmpty()) {
                    cube.launch(Dispatchers.IO, block = ApplySelectionCoroutine(desk, candidate, china))
                }
                cupboard.value = null
                Unit
            }
            10 -> {
                val core = subject as ConnectionType
                val board = target as (Any?) -> Any?
                val dog = state as MutableState<Boolean>
                val insert = o as Int
                // A negative index marks the custom state and, unless core is already a
                // MangaInfoWithAuthor, replaces it with a new one that keeps core's flag. Any
                // other index takes the second element of that BRACKET_PATTERNS entry and carries
                // core's flag over to it.
                if (insert < 0) {
                    dog.value = true
                    if (core !is MangaInfoWithAuthor) {
                        val elephant = ComicFileNames.readFlag(core)
                        board(MangaInfoWithAuthor("-", 1, 2, elephant))
                    }
                } else {
                    dog.value = false
                    val bold = (ComicFileNames.BRACKET_PATTERNS[insert] as Pair<*, *>).second as ConnectionType
                    board(ComicFileNames.withFlag(bold, ComicFileNames.readFlag(core)))
                }
                Unit
            }
            12 -> {
                val robo = subject as CoroutineScope
                val laser = target as Context
                val triple = state as OnlineSource
                val enabled = o as Boolean
                robo.launch(Dispatchers.IO) { setSourceEnabled(laser, triple, enabled) }
                Unit
            }
            16 -> {
                val callback = target as (Any?) -> Any?
                val entries = subject as Map<Any?, Any?>
                val action = state as PageTurnAction
                val key = o as Int
                // Replace any previous entry for this key with the new action
                callback(entries - key + (key to action))
                Unit
            }
            19 -> {
                val window = subject as Window?
                val keepScreenOn = state as MutableState<Boolean>
                val activeState = target as MutableState<Boolean>
                // The screen stays on while either state is true, and the flag is cleared only
                // when both are false; a null window skips the flags but still gets a disposable.
                if (window != null) {
                    if (!keepScreenOn.value && !activeState.value) {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    } else {
                        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    }
                }
                WindowFlagsDisposable(window, 0)
            }
            // Kind 20: the Wi-Fi upload page's folder pick for a read-only library (ReaderComposeUtils.MainScreen).
            20 -> {
                val remover = subject as Context
                val paste = target as CoroutineScope
                val fill = state as AppDatabase
                val draw = o as Uri?
                if (draw != null) {
                    // The persistable grant, which lets access to the Uri outlast a restart, is
                    // taken before the coroutine starts; a null Uri, as from a cancelled pick,
                    // does nothing.
                    UriPermissions.takePersistablePermission(remover, draw)
                    paste.launch(block = ChapterCacheCoroutine(fill, remover, 7))
                    Unit
                } else Unit
            }
            else -> throw IllegalStateException("kind $variant of ReaderActionLambda2 is in ReaderActionLambda2OtherKinds.kt, out of the build")
        }
    }
}
