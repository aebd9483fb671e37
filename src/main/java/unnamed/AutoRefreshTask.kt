package unnamed

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.math.roundToInt
import androidx.compose.runtime.MutableLongState as Config

/**
 * Counts down the current interval in 100 ms ticks, then turns a page, repeating until hidden,
 * locked or stopped at the end.
 */
class AutoRefreshTask(
    val disabled: Boolean,
    val playingFlow: MutableState<Boolean>,
    val settings: ChapterNavigator,
    val isVisible: MutableState<Boolean>,
    val isLocked: MutableState<Boolean>,
    val fastInterval: MutableFloatState,
    val slowInterval: MutableFloatState,
    val secondsCounter: MutableIntState,
    val currentPage: MutableState<PageInfo?>,
    val pageCount: MutableIntState,
    val totalPages: MutableIntState,
    val lastPageIndex: MutableIntState,
    val cacheA: MutableState<Int>,
    val cacheB: MutableState<Int>,
    val cacheC: MutableState<Int>,
    val context: Context,
    val resources: ChapterProvider,
    val layoutState: Config,
    val flagA: MutableState<Int>,
    val flagB: MutableState<Int>,
    val flagC: MutableState<Int>,
    val isCompact: Boolean,
    val flagD: MutableState<Int>,
    val flagE: MutableState<Int>,
    val sizes: IntArray,
    val extras: Map<*, *>,
    val scope: CoroutineScope,
    val flagF: MutableState<Int>,
    val flagG: MutableState<Int>,
    val flagH: MutableState<Int>,
    val flagI: MutableState<Int>,
    val settingsState: ReaderSettings,
    val listener: MutableState<Int>,
    val database: AppDatabase,
    val rootView: View,
    val viewHolder: ReaderFocusController,
    val flagK: MutableState<Int>,
    val flagL: MutableState<Int>,
    val flagM: MutableState<Int>,
    val flagN: MutableState<Int>,
    val flagO: MutableState<Int>,
    val counterB: MutableIntState,
    val flagP: MutableState<Int>,
    val flagQ: MutableState<Int>,
    val flagR: MutableState<Int>,
    val flagS: MutableState<Int>,
    val flagT: MutableState<Int>,
    val flagU: MutableState<Int>,
    val flagV: MutableState<Int>,
    val flagW: MutableState<Int>,
    val flagX: MutableState<Int>,
    val flagY: MutableState<Int>,
    val flagZ: MutableState<Int>,
    val flagAa: MutableState<Int>,
    val flagAb: MutableState<Int>,
    val flagAc: MutableState<Int>
) {
    private var remainingMillis = 0

    suspend fun run() {
        // disabled is checked only here; visibility and lock are rechecked on every tick.
        if (!isVisible.value || isLocked.value || disabled) return

        var skipCompute = false

        while (true) {
            // skipCompute separates a fresh interval from a continued countdown, so a change of
            // playing or of an interval takes effect at the next interval.
            if (!skipCompute) {
                val playing = playingFlow.value
                val delaySecondsLocal = if (playing) fastInterval.floatValue else slowInterval.floatValue
                val totalMs = (delaySecondsLocal * 1000).roundToInt()
                // Rounds up to whole seconds, e.g. 2.35 s gives 2350 ms and a counter of 3.
                secondsCounter.intValue = (totalMs + 999) / 1000
                remainingMillis = totalMs
            } else {
                skipCompute = false

                // after each 100 ms tick, stop once hidden or locked
                if (!isVisible.value || isLocked.value) break

                // An interval of 250 ms counts 250, 150, 50, -50, so the wait is rounded up to a
                // multiple of 100 ms; the counter then reads 0.
                remainingMillis -= 100
                secondsCounter.intValue = (remainingMillis + 999) / 1000
            }

            if (remainingMillis > 0) {
                delay(100L)
                skipCompute = true
                continue
            }

            // Needed for an interval of zero or less, which skips the wait and the tick check.
            if (!isVisible.value || isLocked.value) break

            // The first interval ending on the last page only records it; the next one still on
            // that same page finishes and stops the loop.
            if (currentPage.value?.transition == null && pageCount.intValue >= totalPages.intValue - 1) {
                if (lastPageIndex.intValue == pageCount.intValue) {
                    PageBoundaryRenderer.finishAtEnd(isVisible, isLocked, cacheA, cacheB, cacheC, context, resources, layoutState, flagA, flagB, flagC, isCompact, flagD)
                    break
                } else {
                    lastPageIndex.intValue = pageCount.intValue
                }
            } else {
                // Any other position clears the marker, so the end must be reached afresh.
                lastPageIndex.intValue = Int.MIN_VALUE
            }

            val playing = playingFlow.value
            if (playing) {
                // While playing, a busy or turning navigator skips this turn but the interval
                // still restarts.
                if (!settings.isBusy(true) && !settings.isTurning) {
                    PageBoundaryRenderer.turnPage(flagE, pageCount, flagD, currentPage, sizes, extras, scope,
                        flagF, flagG, flagH, flagI, settingsState, context, listener, database,
                        rootView, viewHolder, flagK, flagL, flagM, flagN, cacheB, cacheC, flagA,
                        flagO, counterB, flagP, isCompact, flagQ, flagR, flagS, flagT, flagU,
                        flagV, flagW, flagX, flagY, totalPages, resources, layoutState, isVisible,
                        flagB, flagC, flagZ, flagAa, flagAb, flagAc, true)
                }
            } else {
                PageBoundaryRenderer.turnPage(flagE, pageCount, flagD, currentPage, sizes, extras, scope,
                    flagF, flagG, flagH, flagI, settingsState, context, listener, database,
                    rootView, viewHolder, flagK, flagL, flagM, flagN, cacheB, cacheC, flagA,
                    flagO, counterB, flagP, isCompact, flagQ, flagR, flagS, flagT, flagU,
                    flagV, flagW, flagX, flagY, totalPages, resources, layoutState, isVisible,
                    flagB, flagC, flagZ, flagAa, flagAb, flagAc, true)
            }
        }
    }
}
