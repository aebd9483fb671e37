/*
 * Packs a pointer's raw, screen-relative coordinates from a MotionEvent into one long via
 * ComposeUtils3.packFloats, using one shared stateless instance.
 */
package unnamed;

import android.view.MotionEvent;

public final class TouchPointMapper {
    public static final TouchPointMapper INSTANCE = new TouchPointMapper();

    public final long packRawPoint(MotionEvent event, int pointerIndex) {
        return ComposeUtils3.packFloats(event.getRawX(pointerIndex), event.getRawY(pointerIndex));
    }
}
