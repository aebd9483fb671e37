package unnamed;
import java.util.ArrayList;

/**
 * Copy of compose-foundation internals: androidx.compose.foundation.text.selection
 * .TextSelectionDelegateKt.getSelectionHandleCoordinates (as getCursorOffset), moved unchanged out
 * of ReaderComposeUtils, where no app code called it. The real library is used; this file stays out
 * of the build.
 */
public final class TextSelectionDelegateKt {
    /**
     * Returns the position for offset with x in the high 32 bits and y in the low, or the sentinel
     * value when offset's line is past the last line. x is clamped to [0, width] and y, the line
     * bottom, to [0, height]; size holds integer width and height.
     */
    public static final long getCursorOffset(TextLayoutResult layoutResult, int offset, boolean isStart, boolean areHandlesCrossed) {
        int line = layoutResult.getLineForOffset(offset);
        long size = layoutResult.size;
        TextLayoutInput multiParagraph = layoutResult.multiParagraph;
        if (line >= multiParagraph.lineCount) {
            return 9205357640488583168L;
        }
        // When isStart and not crossed, or not isStart and crossed, offset itself is used;
        // otherwise the character before it, floored at 0. If the bidi run there matches the
        // paragraph direction at offset the primary horizontal is used, otherwise the secondary.
        boolean sameDirection = layoutResult.getParagraphDirection(offset) == layoutResult.getBidiRunDirection(isStart && !areHandlesCrossed || !isStart && areHandlesCrossed ? offset : Math.max(offset - 1, 0));
        multiParagraph.checkOffset(offset);
        int length = ((AnnotatedString) multiParagraph.intrinsics.annotatedString).text.length();
        ArrayList paragraphs = multiParagraph.paragraphInfoList;
        // An offset equal to the text length belongs to the last paragraph.
        ParagraphInfo paragraphInfo = (ParagraphInfo) paragraphs.get(offset == length ? paragraphs.size() - 1 : Columns.findParagraphByIndex(paragraphs, offset));
        ParagraphLayout paragraph = paragraphInfo.paragraph;
        int localOffset = paragraphInfo.toLocalIndex(offset);
        TextLayout textLayout = paragraph.layout;
        return ComposeUtils3.packFloats(MathUtils.clamp(sameDirection ? textLayout.getPrimaryHorizontal(localOffset, false) : textLayout.getSecondaryHorizontal(localOffset, false), 0.0f, (int) (size >> 32)),
                MathUtils.clamp(multiParagraph.getLineBottom(line), 0.0f, (int) (size & 4294967295L)));
    }
}
