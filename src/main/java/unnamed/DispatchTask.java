package unnamed;

import com.brabenia.reader.app.online.OnlineDocument;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.function.IntConsumer;

public final class DispatchTask implements Runnable {

    public final byte kind;
    public final Object target;
    public final int value;

    public DispatchTask(byte b, int i, Object obj) {
        this.kind = b;
        this.target = obj;
        this.value = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The kind decides how target is cast, so a mismatched target throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((IntConsumer) this.target).accept(this.value);
                break;
            case 1:
                ((IntCallback) this.target).onValue(this.value);
                break;
            case 2:
                LinkedHashSet linkedHashSet = (LinkedHashSet) this.target;
                int i = this.value;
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
                break;
            default:
                // Any other kind treats target as an OnlineDocument and schedules a prefetch at
                // value.
                OnlineDocument.schedulePrefetch((OnlineDocument) this.target, this.value);
                break;
        }
    }
}
