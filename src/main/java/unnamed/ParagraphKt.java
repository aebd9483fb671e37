package unnamed;
import kotlin.collections.EmptyList;

import androidx.compose.ui.text.TextStyle;

/**
 * Copy of compose-ui-text internals (Paragraph(text, style, ..., maxLines, ellipsis, constraints) factory),
 * moved unchanged out of the merged CursorColumns; the real library is used.
 */
public class ParagraphKt {

   public static ha buildTextLayoutSpec(String text, TextStyle style, long constraints, tv0 density, wl1 resolver, int maxLines, int extra) {
	EmptyList emptyList1 = EmptyList.INSTANCE, emptyList2 = emptyList1;
	return new ha(new la(text, style, emptyList1, emptyList2, resolver, density), maxLines, false, constraints);
  }
}
