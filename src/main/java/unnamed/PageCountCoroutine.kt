/*
 * Returns the built source together with the range check's verdict, so the caller gets both the
 * layout and the boolean in one pair.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

// 以 READING 模式构建页面源，读取页数（出错时取 0），再检查页范围
internal suspend fun pageCountCoroutine(
    source: PageSource,
    isLastPage: Boolean,
    ctx: Context,
    statFullScreen: Boolean,
    statFontSize: MutableState<FontSize?>,
    statLineHeight: MutableState<LineHeight?>,
    statColumns: MutableState<Columns?>,
    statPadding: MutableState<PagePadding?>,
    statOrientation: MutableState<Orientation?>,
    statTheme: MutableState<Theme?>,
    statAutoPage: MutableState<AutoPage?>,
    statVertical: MutableState<Int?>
): Pair<PageSource, Boolean> {
    val opened =
        PageBoundaryRenderer.buildLayout(
            ctx,
            statFullScreen,
            statFontSize,
            statLineHeight,
            statColumns,
            statPadding,
            statOrientation,
            statTheme,
            statAutoPage,
            statVertical,
            source,
            OpenMode.READING
        )
    val pageCount = try {
        opened.pageCount()
    } catch (t: Throwable) {
        // Any failure counts as zero pages, so the range check below receives 0 for both bounds.
        0
    }
    // isFirstPage is fixed to false; only isLastPage follows the caller.
    return opened to PageBoundaryRenderer.checkPageRange(
        opened,
        0, pageCount, isFirstPage = false, isLastPage = isLastPage
    )
}
