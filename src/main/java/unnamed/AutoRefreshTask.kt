/*
 * Runs a timed loop that turns reader pages until the reader is hidden, locked or reaches its end.
 * Each interval is read in seconds from fastInterval while playingFlow is true and from
 * slowInterval otherwise. It is then counted down in 100 ms ticks while secondsCounter shows the
 * whole seconds left. On expiry the loop either ends through PageBoundaryRenderer.finishAtEnd or
 * calls PageBoundaryRenderer.turnPage, after first letting the focus controller step panels in
 * playing mode. lastPageIndex carries state between expiries, so the end is reached only on a
 * second expiry at the same final page.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.math.roundToInt
import androidx.compose.runtime.MutableLongState

@Suppress("UNCHECKED_CAST")
class AutoRefreshTask(
    val disabled: Boolean,
    val playingFlow: MutableState<Boolean>,
    val settings: ReaderFocusController,
    val isVisible: MutableState<Boolean>,
    val isLocked: MutableState<Boolean>,
    val fastInterval: MutableFloatState,
    val slowInterval: MutableFloatState,
    val secondsCounter: MutableIntState,
    val currentPage: MutableState<ChapterList?>,
    val pageCount: MutableIntState,
    val totalPages: MutableIntState,
    val lastPageIndex: MutableIntState,
    val cacheA: MutableState<Int>,
    val cacheB: MutableState<ReaderPrefs>,
    val cacheC: MutableState<BookReaderSettings?>,
    val context: Context,
    val resources: ChapterProvider,
    val layoutState: MutableLongState,
    val flagA: MutableState<Boolean>,
    val flagB: MutableState<Any?>,
    val flagC: MutableState<Any?>,
    val isCompact: Boolean,
    val flagD: MutableState<PageRenderer?>,
    val flagE: MutableState<ReaderPrefs>,
    val sizes: IntArray,
    val extras: MutableMap<Int, BoundaryEntry>,
    val scope: CoroutineScope,
    val flagF: MutableState<Boolean>,
    val flagG: MutableState<Job?>,
    val flagH: MutableState<Int?>,
    val flagI: MutableState<Boolean?>,
    val settingsState: ReadingSettings,
    val listener: MutableState<PageSource?>,
    val database: AppDatabase,
    val rootView: View,
    val viewHolder: LoadRequest,
    val flagK: MutableState<String?>,
    val flagL: MutableState<String?>,
    val flagM: MutableState<Any?>,
    val flagN: MutableState<PageSource?>,
    val flagO: MutableState<Boolean>,
    val counterB: MutableIntState,
    val flagP: MutableState<Viewport?>,
    val flagQ: MutableState<Any?>,
    val flagR: MutableState<Any?>,
    val flagS: MutableState<Any?>,
    val flagT: MutableState<Any?>,
    val flagU: MutableState<Boolean>,
    val flagV: MutableState<String?>,
    val flagW: MutableState<PageInfo2?>,
    val flagX: MutableState<Int?>,
    val flagY: MutableState<PageSource?>,
    val flagZ: MutableState<Boolean>,
    val flagAa: MutableState<Boolean>,
    val flagAb: MutableState<ChapterErrorCard?>,
    val flagAc: MutableState<String?>
) {
    // Milliseconds left in the current interval. Each tick subtracts a flat 100, so the value can
    // drop below zero: 250 goes 150, 50, -50, and that interval lasts three ticks.
    private var remainingMillis = 0

    // Suspends for as long as the loop runs. It returns at once if the reader is hidden, locked or
    // the task was built disabled, and otherwise leaves only through a break.
    suspend fun run() {
        if (!isVisible.value || isLocked.value || disabled) return

        var skipCompute = false

        while (true) {
            if (!skipCompute) {
                val playing = playingFlow.value
                val delaySecondsLocal = if (playing) fastInterval.floatValue else slowInterval.floatValue
                val totalMs = (delaySecondsLocal * 1000).roundToInt()
                // Rounds up to whole seconds for display: 2.5 s gives 2500 ms and (2500 + 999) /
                // 1000 = 3, while exactly 2000 ms shows 2.
                secondsCounter.intValue = (totalMs + 999) / 1000
                remainingMillis = totalMs
            } else {
                skipCompute = false

                // after each 100 ms tick, stop once hidden or locked
                if (!isVisible.value || isLocked.value) break

                remainingMillis -= 100
                secondsCounter.intValue = (remainingMillis + 999) / 1000
            }

            // A zero or negative interval skips the wait and goes straight to the expiry checks.
            // Otherwise one 100 ms tick passes, and the next iteration subtracts it instead of
            // restarting the interval.
            if (remainingMillis > 0) {
                delay(100L)
                skipCompute = true
                continue
            }

            // This check matters for intervals that expire without waiting, where the tick check
            // above never runs.
            if (!isVisible.value || isLocked.value) break

            // The last page means currentPage has no next and pageCount is at or past totalPages -
            // 1. The first expiry there only records pageCount and still turns the page. If the
            // next expiry sees the same pageCount, the reader finishes instead, for example
            // totalPages 10 with pageCount 9 twice in a row.
            if (currentPage.value?.next == null && pageCount.intValue >= totalPages.intValue - 1) {
                if (lastPageIndex.intValue == pageCount.intValue) {
                    PageBoundaryRenderer.finishAtEnd(isVisible, isLocked, cacheA, cacheB, cacheC, context, resources, layoutState, flagA, flagB, flagC, isCompact, flagD)
                    break
                } else {
                    lastPageIndex.intValue = pageCount.intValue
                }
            } else {
                // Resets the record, so a later arrival at the last page again needs two expiries
                // before finishing.
                lastPageIndex.intValue = Int.MIN_VALUE
            }

            // Read again after the countdown, so a mode change during the wait picks the branch,
            // while the interval length came from the earlier read.
            val playing = playingFlow.value
            if (playing) {
                // Panel mode steps to the next panel first; the page turns only when focus could
                // not move and no panel turn is under way. The interval restarts either way.
                if (!settings.advance(true) && !settings.turning) {
                    PageBoundaryRenderer.turnPage(flagE, pageCount, flagD, currentPage, sizes, extras, scope,
                        flagF, flagG, flagH, flagI, settingsState, context, listener, database,
                        rootView, viewHolder, flagK, flagL, flagM, flagN, cacheB, cacheC, flagA,
                        flagO, counterB, flagP, isCompact, flagQ, flagR, flagS, flagT, flagU,
                        flagV, flagW, flagX, flagY, totalPages, resources, layoutState, isVisible as MutableState<Any?>,
                        flagB, flagC, flagZ, flagAa, flagAb, flagAc, true)
                }
            } else {
                PageBoundaryRenderer.turnPage(flagE, pageCount, flagD, currentPage, sizes, extras, scope,
                    flagF, flagG, flagH, flagI, settingsState, context, listener, database,
                    rootView, viewHolder, flagK, flagL, flagM, flagN, cacheB, cacheC, flagA,
                    flagO, counterB, flagP, isCompact, flagQ, flagR, flagS, flagT, flagU,
                    flagV, flagW, flagX, flagY, totalPages, resources, layoutState, isVisible as MutableState<Any?>,
                    flagB, flagC, flagZ, flagAa, flagAb, flagAc, true)
            }
        }
    }
}
