/*
 * Fetches the repeating-stream video recording quirk from ServiceInit.serviceRegistry once per
 * instance, and exposes a fixed 320×240 fallback size and an AreaComparator built with false.
 */
package unnamed;

import android.util.Size;

import androidx.camera.camera2.internal.compat.quirk.RepeatingStreamConstraintForVideoRecordingQuirk;

public final class VideoRecordingQuirks {
    public static final Size FALLBACK_SIZE = new Size(320, 240);
    public static final AreaComparator DISABLED_CONFIG = new AreaComparator(false);
    public final RepeatingStreamConstraintForVideoRecordingQuirk repeatingStreamQuirk;

    public VideoRecordingQuirks() {
        // A registry entry of another type throws ClassCastException here.
        this.repeatingStreamQuirk = (RepeatingStreamConstraintForVideoRecordingQuirk) ServiceInit.serviceRegistry.get(RepeatingStreamConstraintForVideoRecordingQuirk.class);
    }
}
