/*
 * A suspend block that reads reader state from many Compose states, then builds a text report on
 * the IO dispatcher and publishes it to output. It clears output first, reads every value on the
 * calling dispatcher, and hands only the captured values to ReportBuilderTask.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BuildCropRequestCoroutine(val context: Context, val book: ReaderBook, val preset: TapZonePreset, val hideFileName: Boolean, val hideFileNameOverride: Boolean, val fileName: String, val cache: MemoryCache, val output: MutableState<String?>, val container: MutableState<PageRenderer?>, val pageIndex: MutableIntState, val settings: MutableState<ReaderSettings>, val dualSettings: MutableState<DualSettings?>, val pageCount: MutableIntState, val chapters: MutableState<ChapterList?>, val label: MutableState<String?>, val detail: MutableState<String?>, val selection: MutableState<PageSelection?>, val sourceState: MutableState<*>) : suspend (CoroutineScope) -> Unit {

    // Collects the current reader state and builds the result text on the IO dispatcher.
    override suspend fun invoke(scope: CoroutineScope) {
        // output stays null from here until the report is assigned at the end, including when
        // building throws.
        output.value = null
        // A negative page index falls back to page 0, so -1 reads page 0; with no renderer the
        // bitmap is null.
        val bitmap = container.value?.pageBitmap(pageIndex.intValue.takeIf { it >= 0 } ?: 0)
        val readerSettings = settings.value
        val dual = dualSettings.value
        val layout = ReaderUtilsFocus.layoutFor(settings.value)
        val index = pageIndex.intValue.takeIf { it >= 0 } ?: 0
        val count = pageCount.intValue
        // The active chapter wins, then the preset's selected entry, else 0.
        val chapterIndex = chapters.value?.activeChapter?.index ?: preset.selectedEntry()?.index ?: 0
        // The file name is included only when neither hide flag is set.
        val name = if (!hideFileName && !hideFileNameOverride) fileName else null
        val labelText = label.value
        val detailText = detail.value
        // For example "1080×1920"; null when there is no bitmap.
        val sizeText = bitmap?.let { it.width.toString() + "×" + it.height.toString() }
        // The keys are copied while holding the cache's monitor, so the IO work gets a fixed list.
        val keys = synchronized(cache) { cache.keys.toList() }
        val currentSelection = selection.value
        // Only the first element of the returned pair is used.
        val source = ReaderUtilsFocus.sourceLabel(context, sourceState, settings, book).first
        val r = withContext(Dispatchers.IO, ReportBuilderTask(book, dual, readerSettings, layout, index, count, chapterIndex, labelText, detailText, sizeText, keys, name, source, currentSelection, context))
        output.value = r
    }

}
