/*
 * Packs three unrelated two-argument callbacks into one function object, and the kind byte set by
 * the chosen constructor decides what invoke does. Kind 0 is composable content that remembers a
 * BookmarkLambda and draws an ActionButton with it. Kind 1 handles a drag pointer change for a
 * dismissable card, and any other kind draws BarcodeLayout. Each constructor stores its typed
 * arguments in the generic slots, so slot names do not describe their contents, and invoke casts
 * them back per kind.
 */
package unnamed

import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.PointerInputChange
import unnamed.statics.FlagFactory
import unnamed.statics.Constants
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.brabenia.reader.database.AppDatabase
import kotlin.jvm.internal.Ref
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.hapticfeedback.HapticFeedback

// kind selects which of the three bound actions invoke performs
class ReaderTaskRunner private constructor(val kind: Byte, val scope: Any?, val database: Any?, val provider: Any?, val settings: Any?, val stateA: Any?, val stateB: Any?) : (Any?, Any?) -> Unit {

    constructor(settings: BookmarkRow, scope: CoroutineScope, stateA: MutableState<*>, stateB: MutableState<*>, provider: CoverCache, database: AppDatabase) : this(0, scope, database, provider, settings, stateA, stateB)

    /**
     * Kind 2; the trailing Int is not stored.
     */
    constructor(scope: Modifier, database: BarcodeData, provider: (Any?) -> Unit, settings: () -> Unit, stateA: () -> Unit, stateB: () -> Unit, unused: Int) : this(2, scope, database, provider, settings, stateA, stateB)

    constructor(database: Ref.BooleanRef, provider: VelocityTracker, scope: CoroutineScope, settings: ItemCardContent, stateA: () -> Boolean, stateB: HapticFeedback) : this(1, scope, database, provider, settings, stateA, stateB)

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind.toInt()) {
            0 -> {
                val composer = p1 as Composer

                // Skips the whole group only when the low two bits of p2 equal 2 and the composer
                // allows skipping; for example, p2 = 6 gives 6 and 3 = 2.
                if ((p2 as Int and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
                else {

                    // The non-short-circuit or runs all four changed() calls on every pass, and
                    // only these four captures decide whether the lambda is rebuilt.
                    val changed = composer.changed(scope) or composer.changed(database) or composer.changed(provider) or composer.changed(settings)

                    var rememberedValue = composer.rememberedValue()

                    // Empty marks the first composition, when nothing has been remembered yet.
                    if (changed || rememberedValue == Composer.Companion.Empty) {
                         rememberedValue = BookmarkLambda(settings as BookmarkRow, scope as CoroutineScope, stateA as MutableState<*>, stateB as MutableState<*>, provider as CoverCache, database as AppDatabase)
                        composer.updateRememberedValue(rememberedValue)
                    }

                    ComposeHelper.ActionButton(rememberedValue as () -> Unit, null, false, null, null, null, Constants.buttonContent, composer, 805306368, 510)
                }
            }
            1 -> {
                val flagHolder = database as Ref.BooleanRef

                val tracker = provider as VelocityTracker
                val scopeValue = scope as CoroutineScope
                val settingsValue = settings as ItemCardContent
                val state = settingsValue.dismissed
                val fn = stateA as () -> Boolean
                val callback = stateB as HapticFeedback

                val event = p1 as PointerInputChange

                val offset = p2 as DragOffset

                // When the flag is set, the event is left unconsumed and untracked.
                if (!flagHolder.element) {
                    event.consume()

                    tracker.addPosition(event.uptimeMillis, event.position)

                    // Two OffsetAnimationJob coroutines start for each event, told apart by their
                    // last argument, 0 or 1.
                    scopeValue.launch(block = OffsetAnimationJob(settingsValue, offset, null, 0))
                    scopeValue.launch(block = OffsetAnimationJob(settingsValue, offset, null, 1))

                    val dragAnimation = settingsValue.width
                    val settleAnimation = settingsValue.offsetY
                    val offsetAnimation = settingsValue.offsetX
                    val size = dragAnimation.floatValue
                    val threshold = settingsValue.thresholdFraction.floatValue * size
                    val x = (offsetAnimation.value as Number).toFloat()
                    val xSquared = (offsetAnimation.value as Number).toFloat() * x
                    val y = (settleAnimation.value as Number).toFloat()
                    // This is the distance of the offset from the origin, compared with a fraction
                    // of the width. Width 400 and fraction 0.25 give a threshold of 100, so offset
                    // (60, 80) at exactly 100 does not dismiss, while (90, 60) at about 108 does.
                    val velocity = sqrt((settleAnimation.value as Number).toFloat() * y + xSquared)

                    // dismissed gates this block, so it runs at most once while dismissed stays
                    // true; fn() only decides whether perform(0) is called.
                    if (velocity > threshold && !state.value) {
                        if (fn()) {
                            (callback as AppNavigator).perform(0)
                        }

                        state.value = true
                    }
                }
            }
            else -> {
                val modifier = scope as Modifier
                val data = database as BarcodeData
                val onValue = provider as (Any?) -> Unit
                val firstAction = settings as () -> Unit

                val secondAction = stateA as () -> Unit

                val thirdAction = stateB as () -> Unit

                val composer = p1 as Composer

                BarcodeLayout.Render(modifier, data, onValue, firstAction, secondAction, thirdAction, composer, FlagFactory.updateFlags(24961))
            }
        }
    }
}
