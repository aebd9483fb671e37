/*
 * Sets a view's pointer icon to the system icon for an IconType's type, or to the arrow for any
 * other cursor type, calling setPointerIcon only when that icon differs from the current one.
 */
package unnamed;

import android.view.PointerIcon;
import android.view.View;

public final class PointerIconHelper {
    public static final PointerIconHelper instance = new PointerIconHelper();

    public final void applyPointerIcon(View view, CursorType cursorType) {
        PointerIcon systemIcon = cursorType instanceof IconType
            ? PointerIcon.getSystemIcon(view.getContext(), ((IconType) cursorType).type) :
            PointerIcon.getSystemIcon(view.getContext(), PointerIcon.TYPE_ARROW);
        if (!SharedUtils.objectsEqualNullSafe(view.getPointerIcon(), systemIcon)) {
            view.setPointerIcon(systemIcon);
        }
    }
}
