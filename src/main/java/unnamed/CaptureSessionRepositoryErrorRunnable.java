package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * Copy of camera-camera2 internals: CaptureSessionRepository's camera-error runnable with
 * SynchronizedCaptureSessionImpl.onCameraDeviceError inlined (DispatchTask kind 2, moved unchanged
 * out of DispatchTask). Stays out of the build; CameraX 1.5.3 is the library used.
 */
final class CaptureSessionRepositoryErrorRunnable {
    static void run(Object target, int value) {
        LinkedHashSet linkedHashSet = (LinkedHashSet) target;
        int i = value;
        Iterator it = linkedHashSet.iterator();
        while (it.hasNext()) {
            CaptureSessionImpl session = (CaptureSessionImpl) it.next();
            // Only value 5 releases held surfaces. Other values just require each session
            // to be non-null.
            if (i == 5) {
                // Holding the session lock keeps the held surface list stable while its
                // surfaces are released.
                synchronized (session.lock) {
                    // Skipped when the session is inactive or holds no surfaces.
                    if (session.isSessionActive() && session.heldSurfaces != null) {
                        session.debugLog("Close DeferrableSurfaces for CameraDevice error.");
                        ArrayList arrayList = session.heldSurfaces;
                        int size = arrayList.size();
                        int i2 = 0;
                        while (i2 < size) {
                            ((SurfaceHandle) arrayList.get(i2)).release();
                            i2++;
                        }
                    }
                }
            } else {
                session.getClass();
            }
        }
    }
}
