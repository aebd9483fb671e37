/*
 * Composes one row of a timing list from the PageSample at the item's index. It first reads the
 * changed bits to decide whether the row can be skipped. Otherwise it builds a one-line summary of
 * the timings, sizes and megabytes, with the method label on a second line. The text is tinted
 * with the error colour when the sample has a warning, and a separate warning line follows it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * ResultRenderer's default kind, moved unchanged out of it (its kinds 0 and 1 are still out of the
 * build): one row of the zip timing report's 明细 tab (ReaderComposeUtils.ListContent's items), the
 * page's sample from the list in data: its timings, output size and bytes, and its error in red.
 */
public final class PageSampleRow implements Function4 {
    public final Object data;

    public PageSampleRow(Object obj) {
        this.data = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        // Bits 1–2 track the item scope and bits 4–5 the index: 4 or 32 means changed, 2 or 16
        // means unchanged. The row is skipped only when (changed & 147) equals 146, meaning both
        // arguments are unchanged, bit 128 is set and bit 1 is clear, and the composer is
        // skipping.
        if ((changed & 6) == 0) {
            changed |= composer.changed(itemScope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }
        if ((changed & 147) != 146 || !composer.getSkipping()) {
            PageSample pageSample = (PageSample) ((ArrayList) this.data).get(index);
            composer.startReplaceGroup(-865923875);
            StringBuilder sb = new StringBuilder("#");
            int sampleIndex = pageSample.index;
            // The stored index is zero-based, so it is shown one-based: index 0 reads "#1".
            sb.append(sampleIndex + 1);
            sb.append(" ");
            sb.append(pageSample.name);
            sb.append(" 端到端");
            StringBuilder sb2 = new StringBuilder(Lerp.appendTail(pageSample.totalMs, "ms", sb));
            Number readMs = pageSample.readMs;
            if (readMs != null) {
                sb2.append(" 读" + readMs.longValue());
            }
            Number compressMs = pageSample.compressMs;
            if (compressMs != null) {
                sb2.append(" 压" + compressMs.longValue());
            }
            Number directMs = pageSample.directMs;
            if (directMs != null) {
                sb2.append(" 直" + directMs.longValue());
            }
            Number decodeMs = pageSample.decodeMs;
            if (decodeMs != null) {
                sb2.append(" 解" + decodeMs.longValue());
            }
            Long s8 = pageSample.s8;
            // The s4 and s8 values print together only when s8 is set, so s4 may show as null
            // there.
            if (s8 != null) {
                sb2.append(" s4=" + pageSample.s4 + " s8=" + s8);
            }
            int tileCount = pageSample.tileCount;
            // The output size and sample size are appended only for a positive width. A sample
            // with width 0 shows neither.
            if (tileCount > 0) {
                int tileSize = pageSample.tileSize;
                int tileScale = pageSample.tileScale;
                StringBuilder countLabel = Strings.countLabel(" · ", "×", tileCount, " s", tileSize);
                countLabel.append(tileScale);
                sb2.append(countLabel.toString());
            }
            // Converts bytes to MB with one decimal in Locale.ROOT, so the separator is always a
            // dot: 3,145,728 bytes gives "3.0MB".
            sb2.append(" · " + String.format(Locale.ROOT, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(pageSample.byteCount / 1048576.0d)}, 1))
                    + "MB");
            sb2.append('\n');
            sb2.append(pageSample.detail);
            long color;
            // Warning holds the sample's error, so a failed sample tints the whole summary with
            // the error colour.
            if (pageSample.warning != null) {
                composer.startReplaceGroup(-1829023423);
                color = composer.consume(LocalContentColor.local).errorColor;
            } else {
                composer.startReplaceGroup(-1829022235);
                color = composer.consume(LocalContentColor.local).textColor;
            }
            composer.endReplaceGroup();
            ReaderComposeUtils.LabelText(sb2.toString(), color, composer, 0, 0);
            // A failed sample gets an extra line with the warning sign and its error text. The
            // empty group in the else branch keeps the group structure the same in both cases.
            if (pageSample.warning != null) {
                composer.startReplaceGroup(-865054171);
                long warningColor =
                                        composer.consume(
                                                LocalContentColor
                                                        .local)
                                .errorColor;
                StringBuilder sb3 = new StringBuilder("⚠ ");
                sb3.append(pageSample.warning);
                ReaderComposeUtils.LabelText(sb3.toString(), warningColor, composer, 0, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-864960954);
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
        } else {
            // Reached only when the skip test above holds, so the row's group is left as it was
            // last composed.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
