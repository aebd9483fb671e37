/*
 * Passes rect through ba2.v0 and uses the result as both the editor bounds and the handwriting
 * bounds of a new EditorBoundsInfo, then attaches that to the builder and returns the builder.
 */
package unnamed;

import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.EditorBoundsInfo;

public abstract class EditorBoundsHelper {
	public static final CursorAnchorInfo.Builder withEditorBounds(CursorAnchorInfo.Builder builder, pz3 rect) {
		EditorBoundsInfo build = PageShaders.newEditorBoundsBuilder().setEditorBounds(ba2.v0(rect)).setHandwritingBounds(ba2.v0(rect)).build();
		return builder.setEditorBoundsInfo(build);
	}
}
