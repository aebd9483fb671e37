/*
 * Handles the colorize toggle. During a trial, turning it on can be refused while a cooldown
 * remains. Otherwise the flag is merged into the book's reader settings, which are published to
 * state and used to reapply the reader configuration. The settings are then saved to the database
 * on the IO dispatcher, and the change is logged.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

internal class ColorizeAction(private val state: MutableState<Any?>, private val context: Context, private val scope: CoroutineScope, private val documentState: MutableState<BookReaderSettings>, private val colorizeState: MutableState<Boolean>, private val bookState: lf3, private val scaleState: MutableState<Any?>, private val titleState: MutableState<String>, private val progressState: MutableState<ReaderPrefs>, private val previousBookState: MutableState<Any?>, private val nextBookState: MutableState<Boolean>, private val database: AppDatabase, private val bookId: String, private val readerConfig: BookShelf, private val layoutConfig: MutableLongState, private val pageCountState: MutableState<Any?>, private val pageIndexState: MutableState<Any?>, private val colorize: Boolean, private val outputState: MutableState<Any?>) : (Boolean) -> Unit {
    private val mode: Byte = 2

    override operator fun invoke(enabled: Boolean) {
        // Only enabling is gated by the trial check; turning colorize off always proceeds.
        if (TrialLimiter.isTrialActive() && enabled) {
            val h = TrialLimiter.remainingCooldown(context, "colorize")
            // A positive remaining cooldown shows a toast and returns before any state is touched,
            // so nextBookState keeps its value.
            if (h > 0L) {
                TrialLimiter.showCooldownToast(h, context, "colorize")
                return
            }
            bookState.i(0)
        }
        val value = documentState.value
        val value1 = colorizeState.value
        // Only p15 to p18 carry values: the requested flag, the current colorizeState, the scale
        // as a Float and the title text. The other fields are null, and p60 and p61 are fixed
        // integers. The cast throws if the scale state holds a non-number.
        val dx = BangumiSubjectApi.mergeOverrides(p0 = value, p1 = null, p2 = null, p3 = null, p4 = null, p5 = null, p6 = null, p7 = null, p8 = null, p9 = null, p10 = null, p11 = null, p12 = null, p13 = null, p14 = null, p15 = enabled, p16 = value1, p17 = (scaleState.value as Number).toFloat(), p18 = titleState.value, p19 = null, p20 = null, p21 = null, p22 = null, p23 = null, p24 = null, p25 = null, p26 = null, p27 = null, p28 = null, p29 = null, p30 = null, p31 = null, p32 = null, p33 = null, p34 = null, p35 = null, p36 = null, p37 = null, p38 = null, p39 = null, p40 = null, p41 = null, p42 = null, p43 = null, p44 = null, p45 = null, p46 = null, p47 = null, p48 = null, p49 = null, p50 = null, p51 = null, p52 = null, p53 = null, p54 = null, p55 = null, p56 = null, p57 = null, p58 = null, p59 = null, p60 = -983042, p61 = 1073741823)
        // Published before applyReaderConfig; the merged settings are also passed to it directly
        // as p10.
        documentState.value = dx
        val value2 = progressState.value
        PageBoundaryRenderer.applyReaderConfig(p0 = context, p1 = readerConfig, p2 = layoutConfig, p3 = pageCountState, p4 = pageIndexState, p5 = outputState, p6 = state, p7 = colorize, p8 = previousBookState, p9 = value2, p10 = dx)
        // The save is fire-and-forget, so the log and the reset of nextBookState below run without
        // waiting for the write.
        scope.launch(Dispatchers.IO) {
            DatabaseQueryCoroutine(p0 = database, p1 = bookId, p2 = dx, p3 = null, p4 = 3)
        }
        Log.i("ReaderPerf", "colorize save book=" + bookId + " on=" + enabled)
        // Reached on every path that did not return early on cooldown.
        nextBookState.value = false
    }
}
