/*
 * Renders one lazy-list item from a report pair. invoke casts first to PageTimingReport and second
 * to ReadStats, and returns at once when Compose allows the group to be skipped. Otherwise it
 * builds each text block on a StringBuilder and emits it through ReaderComposeUtils.LabelText,
 * with a DividerSection after the header, the timings and the baseline. It then emits one
 * LabelText per ReadStats line, and only the colour of those lines depends on the data.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * DownloadPanelContent's default kind, moved unchanged out of it (the rest of that file is still out
 * of the build): the 汇总 tab of the zip timing report (ReaderComposeUtils.ListSection's one item),
 * with first the PageTimingReport and second its ReadStats: the header, the per-page timings, the
 * local baseline and the summary lines, the conclusion coloured by the bottleneck.
 */
public final class TimingSummaryItem implements Function3 {
    /**
     * Holds the ReadStats. invoke casts it without a check, so any other type fails there with
     * ClassCastException.
     */
    public final Object second;
    /**
     * Holds the PageTimingReport that supplies the header fields and the page list counted twice
     * below.
     */
    public final Object first;

    public TimingSummaryItem(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * receiver must be a LazyItemScope, composerObj the Composer and flagsObj a boxed Integer of
     * change flags. Each cast fails at once on a wrong type.
     */
    @Override
    public final Object invoke(Object receiver, Object composerObj, Object flagsObj) {
        Unit unit = Unit.INSTANCE;
        PageTimingReport pageTimingReport = (PageTimingReport) first;
        ReadStats readStats = (ReadStats) second;
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) receiver;
        Composer composer = (Composer) composerObj;
        int intValue = ((Integer) flagsObj).intValue();
        // Throws NullPointerException for a null receiver before anything is emitted.
        itemScope.getClass();
        // Skips only when bit 0 is clear, bit 4 is set and the composer reports skipping. Flags 16
        // give 16 & 17 = 16 and may skip; flags 17 give 17 and render.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String sourceName = pageTimingReport.sourceName;
            List pages = pageTimingReport.pages;
            String fileName = pageTimingReport.fileName;
            // Converts bytes to binary megabytes, since 1.048576E06 is 1024 × 1024. A
            // 5,242,880-byte file gives 5.0 before formatDecimal shapes it.
            String fileSizeText = ComposeSetter.formatDecimal(pageTimingReport.fileSize / 1.048576E06);
            int totalPages = pageTimingReport.totalPages;
            // startIndex counts from zero and the header counts from one, so startIndex 0 prints 第
            // 1 页.
            int startPage = pageTimingReport.startIndex + 1;
            int testedPages = pages.size();
            int targetWidth = pageTimingReport.targetWidth;
            int targetHeight = pageTimingReport.targetHeight;
            int failedPages = readStats.failedPages;
            BottleneckKind bottleneckKind = readStats.bottleneck;
            // With failedPages at 0 or below nothing is appended, so the header ends at the px
            // line.
            String failedText = failedPages > 0 ? AnimatorHelper.concatIntMiddle("\n失败 ", failedPages, " 页（明细见 tab）") : "";
            // The header grows across four calls on one StringBuilder. The literal pieces carry
            // the separators and line breaks, so the calls must keep this order.
            StringBuilder header = AnimatorHelper.builderOf("诊断 v5 · 源：", sourceName, "\n文件：", fileName, "（");
            AnimatorHelper.appendStrInt(header, fileSizeText, " MB · 全书 ", totalPages, " 页）\n本次：第 ");
            IntAppender.appendInts(header, startPage, " 页起测 ", testedPages, " 页 · 解码目标 ");
            IntAppender.appendInts(header, targetWidth, "×", targetHeight, " px");
            ReaderComposeUtils.LabelText(header.append(failedText).toString(), 0L, composer, 0, 2);
            ReaderComposeUtils.DividerSection(0, composer);
            String readMs = ComposeSetter.formatFixed(readStats.readMs);
            String readMbps = ComposeSetter.formatDecimal(readStats.readMbps);
            String inflateMs = ComposeSetter.formatFixed(readStats.inflateMs);
            String directMs = ComposeSetter.formatFixed(readStats.directMs);
            int fastPages = readStats.fastPages;
            // Same value as testedPages. It fills the fast ratio, so 12 fast pages out of 20 read
            // 12/20 页走 fast.
            int pageCount = pages.size();
            String decodeMs = ComposeSetter.formatFixed(readStats.decodeMs);
            String otherMs = ComposeSetter.formatFixed(readStats.otherMs);
            String endToEndMs = ComposeSetter.formatFixed(readStats.endToEndMs);
            StringBuilder timings = AnimatorHelper.builderOf("读取   ", readMs, " ms/页（", readMbps, " MB/s）\n解压   ");
            ObjectUtils.appendStrPair(timings, inflateMs, " ms/页\n直读   ", directMs, " ms/页（");
            IntAppender.appendInts(timings, fastPages, "/", pageCount, " 页走 fast）\n解码   ");
            ObjectUtils.appendStrPair(timings, decodeMs, " ms/页\n其他   ", otherMs, " ms/页\n端到端 ");
            ReaderComposeUtils.LabelText(AnimatorHelper.finish(endToEndMs, " ms/页", timings), 0L, composer, 0, 2);
            ReaderComposeUtils.DividerSection(0, composer);
            ReaderComposeUtils.LabelText(AnimatorHelper.concat5("本机基线（缓存目录）：读 ", ComposeSetter.formatDecimal(readStats.baselineReadMbps), " / 写 ", ComposeSetter.formatDecimal(readStats.baselineWriteMbps), " MB/s"), 0L, composer, 0, 2);
            ReaderComposeUtils.DividerSection(0, composer);
            // One LabelText per line, in list order. An empty list adds nothing after the last
            // divider.
            for (String line : readStats.lines) {
                long lineColor;
                // Only a line starting with 结论： gets a special colour: READ_BOUND takes
                // BookStateKey.LOCAL's error colour and DECODE_BOUND its primary colour. Any other
                // bottleneck, and every other line, gets onSurface.
                if (NumberParsing.startsWith(line, "结论：", false) && bottleneckKind == BottleneckKind.READ_BOUND) {
                    // Each branch wraps its consume call in a replace group with its own key. This
                    // keeps the three branches' slots apart when a line moves from one branch to
                    // another.
                    composer.startReplaceGroup(-455117660);
                    lineColor = composer.consume(BookStateKey.LOCAL).error;
                    composer.endReplaceGroup();
                } else if (NumberParsing.startsWith(line, "结论：", false) && bottleneckKind == BottleneckKind.DECODE_BOUND) {
                    composer.startReplaceGroup(-455112730);
                    lineColor = composer.consume(BookStateKey.LOCAL).primary;
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-455110616);
                    lineColor = composer.consume(BookStateKey.LOCAL).onSurface;
                    composer.endReplaceGroup();
                }
                ReaderComposeUtils.LabelText(line, lineColor, composer, 0, 0);
            }
        }
        return unit;
    }
}
