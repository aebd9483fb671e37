/*
 * Runs the remaining kinds of ReaderActionLambda2.invoke. variant picks a branch, each branch
 * casts subject, target and state to the types it needs, and o is the call's argument. Kinds 5 and
 * 6 launch a scroll job, 11 and 17 add rows to a lazy list, 13 steps focus on the current page, 14
 * switches the looping ambient player kept in CollectionUtils, 15 places a measured item, and 18
 * follows a gesture's enabled flag. Kind 13 returns a GhostState or null, kind 14 returns a
 * CleanupDisposable, and the others return Unit; any other variant throws.
 */
package unnamed
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.foundation.lazy.LazyListState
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
import unnamed.TrackedComposableLambda as ComposableLambdaWrapper
import androidx.compose.foundation.lazy.grid.LazyGridState

/*
 * The kinds 5, 6, 11, 13 to 15, 17, 18 and the else of ReaderActionLambda2 (the others are back in the class),
 * moved unchanged out of ReaderActionLambda2.kt while the names they need are missing (see its row
 * in out-of-build.tsv). When they compile they go back into the `when` of ReaderActionLambda2.invoke.
 */
/* ReaderActionLambda2's constructor for kind 13 (moved unchanged: it goes back into the class):
    constructor(state: MutableState<*>, subject: ReaderFocusController, target: MutableState<*>) : this(subject, target, state, 13)
*/

@Suppress("UNCHECKED_CAST")
internal fun ReaderActionLambda2.invokeOtherKind(o: Any?): Any? {
        // Only kind 13 assigns init, so that kind returns null whenever its flag state is false.
        var init: Any? = null
        val grid = 0.1f
        return when (variant.toInt()) {
            // Kinds 5 and 6 build the same ScrollToPositionJob; the grid state with 0 here and the
            // list state with 1 in kind 6 are what set them apart.
            5 -> {
                val flower = subject as CoroutineScope
                val cactus = target as LazyGridState
                val tree = state as MeasuredWrapper
                val summer = o as Float
                // launch returns at once, so Unit comes back before the scroll job has run.
                flower.launch(block = ScrollToPositionJob(cactus, summer, tree, 0))
                Unit
            }
            6 -> {
                val pink = subject as CoroutineScope
                val lilac = target as LazyListState
                val orchid = state as ListLayoutInfo
                val mauve = o as Float
                pink.launch(block = ScrollToPositionJob(lilac, mauve, orchid, 1))
                Unit
            }
            11 -> {
                val mouse = state as MutableState<List<*>?>
                val steam = target as (Any?) -> Any?
                val bitmap = subject as Context
                val docTree = o as LazyListBuilder
                // The list state must hold a list before rows are built; a null value throws here.
                val report = mouse.value!!
                // One FieldList wraps the report and is shared by DispatchLambda2, Predicate2 and
                // the row content, so all three index the same rows.
                val part = FieldList(report)
                val pass = ComparisonFunction(0)
                val passedSize = part.size()
                val downloadGage = DispatchLambda2(pass, part, 15)
                val progress = Predicate2(part, 25)
                val inspect = DownloadListItemLambda(part, steam, mouse, bitmap, 1)
                docTree.items(passedSize, downloadGage, progress, ComposableLambdaWrapper(true, -1091073711, inspect))
                // After all the report rows, one more item is appended from
                // SharedUtils.composableLambda21.
                val sound = SharedUtils.composableLambda21
                docTree.item(content = sound)
                Unit
            }
            13 -> {
                val sugar = state as MutableState<Boolean>
                val leaf = subject as ReaderFocusController
                val wood = target as MutableState<*>
                val accumulator = o as Boolean
                if (sugar.value) {
                    // A negative current page yields no step.
                    val config = leaf.currentPage
                    val local = if (config < 0) null else {
                        val cursor = leaf.stepsByPage[config]
                        if (cursor.isNullOrEmpty()) null else {
                            val axis = leaf.focusIndexByPage[config] ?: 0
                            // Steps do not wrap. Example: with three steps on page 2 and focus
                            // index 2, moving forward asks for index 3 and yields null. With no
                            // stored focus the index counts as 0, so moving back asks for -1 and
                            // also yields null.
                            val g9 = if (accumulator) axis + 1 else axis - 1
                            if (g9 in cursor.indices) cursor[g9] else null
                        }
                    }
                    init = if (local != null) {
                        val shift = local.left
                        val carry = local.top
                        val over = local.right
                        val multiply = local.bottom
                        val minus = if (config < 0) null else {
                            // The panel image is looked up with the step's four edges and page; it
                            // stays null while no BubbleLoader is held.
                            val jumps = wood.value as BubbleLoader?
                            if (jumps != null) jumps.findPanelBitmap(local.left, local.top, local.right, local.bottom, config) else null
                        }
                        GhostState(shift, carry, over, multiply, minus)
                    } else null
                }
                init
            }
            14 -> {
                val beaker = subject as Context
                val current = target as EffectiveReaderSettings
                val application = state as ResultSource
                val breadboard = current.ambient
                val fetch = beaker.applicationContext
                // An empty sound name stops and drops any player. A name equal to the stored one
                // keeps the current player untouched; only a different name rebuilds it.
                if (breadboard.isEmpty()) {
                    try {
                        CollectionUtils.ambientPlayer?.release()
                    } catch (impl: Throwable) {
                    }
                    CollectionUtils.ambientPlayer = null
                    CollectionUtils.ambientSoundName = null
                } else if (breadboard != CollectionUtils.ambientSoundName) {
                    try {
                        CollectionUtils.ambientPlayer?.release()
                    } catch (impl: Throwable) {
                    }
                    CollectionUtils.ambientPlayer = null
                    CollectionUtils.ambientSoundName = null
                    // An id missing from the catalog gives resource 0, so after the release above
                    // nothing plays.
                    val sold = AmbientSoundCatalog.sounds.firstOrNull { it.id == breadboard }?.resId ?: 0
                    if (sold != 0) {
                        var created: MediaPlayer? = null
                        val name = runCatching {
                            val paper = MediaPlayer()
                            // created is set before any setup call can throw, so the failure path
                            // can release a player that was never stored.
                            created = paper
                            paper.setAudioAttributes(
                                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                    .build()
                            )
                            paper.setDataSource(fetch, Uri.parse("android.resource://${fetch.packageName}/$sold"))
                            paper.isLooping = true
                            paper.setVolume(0.9f, 0.9f)
                            paper.setOnErrorListener(AmbientSoundErrorListener())
                            paper.prepare()
                            if (CollectionUtils.ambientStarted) paper.start()
                            // The player and its name are stored only after prepare succeeds.
                            CollectionUtils.ambientPlayer = paper
                            CollectionUtils.ambientSoundName = breadboard
                        }
                        val fabric = name.exceptionOrNull()
                        // On failure the error is logged and both players are released and
                        // cleared, leaving no half-built player stored.
                        if (fabric != null) {
                            FloatHelper.log("apply failed: ", fabric.message, "AmbientSound")
                            try {
                                created?.release()
                                CollectionUtils.ambientPlayer?.release()
                            } catch (ink: Throwable) {
                            }
                            CollectionUtils.ambientPlayer = null
                            CollectionUtils.ambientSoundName = null
                        }
                    }
                }
                CollectionUtils.ambientStarted = true
                try {
                    val paint = CollectionUtils.ambientPlayer
                    if (paint != null) {
                        // start is called only on a player that is not already playing; any error
                        // it throws is ignored.
                        val canvas = if (!paint.isPlaying) paint else null
                        if (canvas != null) {
                            paint.start()
                            Unit
                        }
                    }
                } catch (easel: Throwable) {
                }
                val brush = AmbientSoundObserver()
                application.output.addObserver(brush)
                // The returned CleanupDisposable holds the result source and the observer just
                // added to its output.
                CleanupDisposable(application, brush, 8)
            }
            15 -> {
                val placeable = subject as PlaceableItem
                val constraints = target as LayoutConstraints
                val density = state as LayoutMeasureScope
                val placement = o as PlacementContext
                // Centered horizontally, lifted above the top edge by its height plus 50
                val x = (constraints.maxWidth - placeable.width) / 2
                val height = placeable.height
                placement.place(placeable, x, -(density.roundToPx(50.0f) + height))
                Unit
            }
            17 -> {
                val items = subject as List<*>
                val selected = target as Set<*>
                val selection = state as MutableState<*>
                val listScope = o as LazyListBuilder
                val size = items.size
                // Each of the items.size rows gets SelectionItemLambda over the same list,
                // selected set and selection state.
                val content = SelectionItemLambda(items, selected, selection)
                listScope.items(size, itemContent = ComposableLambdaWrapper(true, 1948845525, content))
                Unit
            }
            18 -> {
                val dragging = subject as BooleanHolder
                val gesture = target as GestureState
                val tracker = state as VelocityTracker
                val dimen = o as DimensionValue
                // dragging mirrors the enabled state on every call.
                dragging.value = gesture.enabledState.value as Boolean
                // When dragging is disabled, the velocity samples are cleared and the active flag
                // is lowered, so a later drag starts from no recorded motion.
                if (!dragging.value) {
                    tracker.resetTracking()
                    gesture.activeState.value = false
                }
                Unit
            }
            // The else branch (kind 20, the Wi-Fi upload page's folder pick) is back in ReaderActionLambda2.
            else -> throw IllegalStateException("ReaderActionLambda2 kind $variant")
        }
}
