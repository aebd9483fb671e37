package unnamed;

import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.internal.Intrinsics;

/**
 * Copy of compose-foundation internals (TextFieldDelegate.notifyFocusedRect: the cursor rect of a focused text field),
 * moved unchanged out of the merged CursorColumns; the real library is used.
 */
public class TextFieldDelegate {

	/**
	 * Runs only when state is true. Past the end of the text, the box of the previous character is
	 * used. For empty text, the box is a 1-wide rect whose height comes from the measured text
	 * params.
	 */
	public static void updateCursorRect(d25 textFieldValue, 
				   mz0 textMeasureParams, 
				   t25 textLayoutResult, 
				   c72 cursorLayout, 
				   m25 guardedUpdater, 
				   boolean state, 
				   m03 textMapper) {
		if (state) {
			int offset = textMapper.k(f35.d(textFieldValue.b));
			pz3 rect2;
		    if (offset >= textLayoutResult.a.a.a.length()) {
		      if (offset != 0) {
		        rect2 = textLayoutResult.b(offset - 1);
		      } else {
		        long l = f15.b((TextStyle) textMeasureParams.c, (tv0) textMeasureParams.d, (wl1) textMeasureParams.e);
		        // The height is the low 32 bits of the packed value. For example,
		        // 0x0000000A00000014 gives 20.
		        int i = (int)(l & 0xFFFFFFFFL);
		        rect2 = new pz3(0.0F, 0.0F, 1.0F, i);
		      } 
		    } else {
		      rect2 = textLayoutResult.b(offset);
		    } 
		    long l2 = cursorLayout.O(z92.d(rect2.a, rect2.b));
		    long l3 = z92.d(k03.d(l2), k03.e(l2));
		    // Only the top-left corner is mapped through cursorLayout; the width and height of the
		    // original box are kept.
		    rect2 = b72.d(l3, l82.i(rect2.f(), rect2.c()));
		    Object object = guardedUpdater.a.b.get();
		    // The rect is published only when Intrinsics.areEqual accepts the value currently held in
		    // guardedUpdater.a.b.
		    if (Intrinsics.areEqual((m25) object, guardedUpdater)) {
		    	guardedUpdater.b.h(rect2);
          	}
      }
  }
}
