/*
 * Lazily picks a selection anchor by snapping the offset to its surrounding word, kept to the
 * current line. Any word end that falls on another line is replaced by that line's start or end,
 * and the last line is used when the line index is past the end. The anchor for the chosen end is
 * then returned.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

public final class CursorOffsetProvider extends Lambda implements Function0 {

    public final SelectionInfo selectionInfo;
    public final int offset;
    public final int previousOffset;
    public final Combinable selection;
    public final Lazy lineIndex;

    public CursorOffsetProvider(SelectionInfo selectionInfo, int offset, int previousOffset, Combinable selection, Lazy lineIndex) {
        super(0);
        this.selectionInfo = selectionInfo;
        this.offset = offset;
        this.previousOffset = previousOffset;
        this.selection = selection;
        this.lineIndex = lineIndex;
    }

    @Override
    public final Object invoke() {
        int currentLine = ((Number) lineIndex.getValue()).intValue();
        boolean isEmpty = selection.isEmpty();
        boolean isExpand = selection.getHeight() == 1;
        TextLayoutResult layout = selectionInfo.layoutResult;
        long wordRange = layout.getWordBoundary(offset);
        TextLayoutResult lineLayout = selectionInfo.layoutResult;
        // The word range is packed: start in the high 32 bits, end in the low 32.
        int rangeStart = (int)(wordRange >> 32);
        int startLine = lineLayout.getLineForOffset(rangeStart);
        int totalLines = lineLayout.multiParagraph.lineCount;
        if (startLine != currentLine) {
            if (currentLine >= totalLines) {
                rangeStart = lineLayout.getLineStart(totalLines - 1);
            } else {
                rangeStart = lineLayout.getLineStart(currentLine);
            }
        }

        int rangeEnd = (int)(wordRange & 4294967295L);
        if (lineLayout.getLineForOffset(rangeEnd) != currentLine) {
            if (currentLine >= totalLines) {
                rangeEnd = lineLayout.getLineEnd(totalLines - 1, false);
            } else {
                rangeEnd = lineLayout.getLineEnd(currentLine, false);
            }
        }

        int previous = previousOffset;
        // When one end equals the previous offset the other end is taken, so the anchor moves away
        // from where it was.
        if (rangeStart == previous) {
            return selectionInfo.anchorForOffset(rangeEnd);
        } else if (rangeEnd == previous) {
            return selectionInfo.anchorForOffset(rangeStart);
        } else {
            // When exactly one of isEmpty and a height of 1 holds, the end is used only if offset
            // lies past it; otherwise it is used from the start onward. For range 10..15 and
            // offset 12, the first rule gives 10 and the second gives 15.
            boolean useEnd = (isEmpty ^ isExpand) ? offset > rangeEnd : offset >= rangeStart;
            return selectionInfo.anchorForOffset(useEnd ? rangeEnd : rangeStart);
        }
    }
}
