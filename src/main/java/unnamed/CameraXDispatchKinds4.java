/*
 * Runs one queued camera step picked by the kind byte, reading its three inputs from the fields
 * first, second and third, which the constructors fill. Kind 0 registers a capture callback with
 * its executor, and kind 1 forwards a prepared surface. Kinds 2 and 4 configure a session and
 * report the result to a listener, while kinds 3 and 5 pick a completion by the session's closed
 * flag. Kind 10 drops a finished request listener, and any other kind takes a new surface request
 * for a surface view.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.util.ArrayMap;
import android.util.Size;
import android.view.Surface;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.Executor;
import android.util.Log;

/*
 * Copy of androidx-camera internals, moved unchanged out of DispatchTask4.java (its kinds 0-5, 10 and
 * the default, with the constructors of kinds 2 and 4): camera-camera2's capture-callback set
 * (listener and executor added together), the capture session's onSurfacePrepared, the capture
 * session configure/close completions, the RequestMonitor's "RequestListener done", and
 * camera-view's SurfaceViewImplementation surface request ("Wait for new Surface creation.").
 * The real library is used; this stays out of the build.
 */
final class CameraXDispatchKinds4 {
    /**
     * Builds a kind-2 task: run() will configure p1's session with p2 and report the outcome to
     * p3.
     */
    public DispatchTask4(CameraSession p1, SessionInput p2, Listener2 p3) {
        this.kind = (byte)2;
        java.util.Map empty = Collections.EMPTY_MAP;
        this.first = p1;
        this.second = p2;
        this.third = p3;
    }

    /**
     * Same as the kind-2 constructor, but for a CameraSessionBase, which kind 4 reads.
     */
    public DispatchTask4(CameraSessionBase p1, SessionInput p2, Listener2 p3) {
        this.kind = (byte)4;
        java.util.Map empty = Collections.EMPTY_MAP;
        this.first = p1;
        this.second = p2;
        this.third = p3;
    }


    public final void run() {
        byte b = this.kind;

        switch (b) {
        case (byte)0:
            // Kind 0 stores the listener in both the listener set and the listener-to-executor
            // map, so each registered listener can be found with its executor. Adding the same
            // listener again keeps one set entry but replaces its executor in the map.
            final CallbackRegistry callbacks = (CallbackRegistry)first;
            final Executor executor = (Executor)second;
            final CallbackListener callback = (CallbackListener)third;
            final CallbackStore store = callbacks.store;
            ((HashSet)store.listeners).add(callback);
            ((ArrayMap)store.executors).put(callback, executor);
            break;
        // Kind 1 passes the session and prepared surface straight to the holder's callbacks.
        case (byte)1:
            ((SurfaceCallbacks)first).callbacks.onSurfacePrepared((CameraCaptureSession)second, (Surface)third);
            break;
        case (byte)2:
            CameraSession session = (CameraSession)first;
            SessionInput input = (SessionInput)second;
            Map map = Collections.EMPTY_MAP;
            Listener2 listener = (Listener2)third;
            // complete(null) is reached only after configure returns. Only a RuntimeException is
            // routed to fail, so an Error leaves run without the listener hearing of it.
            try {
                session.session.configure(input);
                listener.complete(null);
            }
            catch (RuntimeException e) {
                listener.fail(e);
            }
            break;
        case (byte)3:
            CameraSession owner = (CameraSession)first;
            Runnable normalCompletion = (Runnable)second;
            Runnable exceptionalCompletion = (Runnable)third;
            // Exactly one of the two runnables runs: the first when the session is closed, the
            // second otherwise.
            if (owner.closed) {
                normalCompletion.run();
            } else {
                exceptionalCompletion.run();
            }
            break;
        case (byte)4:
            CameraSessionBase sessionBase = (CameraSessionBase)first;
            SessionInput input2 = (SessionInput)second;
            Map map2 = Collections.EMPTY_MAP;
            Listener2 listener2 = (Listener2)third;
            try {
                sessionBase.session.configure(input2);
                listener2.complete(null);
            }
            catch (RuntimeException e) {
                listener2.fail(e);
            }
            break;
        case (byte)5:
            CameraSessionBase base = (CameraSessionBase)first;
            Runnable normalCompletion2 = (Runnable)second;
            Runnable exceptionalCompletion2 = (Runnable)third;
            if (base.closed) {
                normalCompletion2.run();
            } else {
                exceptionalCompletion2.run();
            }
            break;
        case (byte)10:
            RequestMonitor monitor = (RequestMonitor)first;
            RequestListener requestListener = (RequestListener)second;
            ListenerEntry entry = (ListenerEntry)third;
            Log.d("RequestMonitor", "RequestListener " + requestListener + " done " + monitor);
            // The entry is removed only after the log line, which names the listener and the
            // monitor.
            monitor.activeListeners.remove(entry);
            break;
        default:
            SurfaceViewHolder owner3 = (SurfaceViewHolder)first;
            PipelineResult result = (PipelineResult)second;
            SurfaceRequestCallback callback4 = (SurfaceRequestCallback)third;
            SurfaceState state = owner3.state;
            // prepare() runs before pending is read, so the check sees the state as prepare leaves
            // it.
            state.prepare();
            // A pending state drops this request: the flag is cleared, the result is closed and
            // its completer is completed with null, so nothing is stored.
            if (state.pending) {
                state.pending = false;
                result.close();
                result.completer.complete(null);
            } else {
                // Otherwise the request becomes the current surface, and its size becomes the
                // resolution while ready is reset to false.
                state.surface = result;
                state.callback = callback4;
                Size size = result.size;
                state.resolution = size;
                state.ready = false;
                // With no surface yet, the holder is sized to the request, so a 1280x720 request
                // calls setFixedSize(1280, 720) and waits for the surface to be created.
                if (!state.hasSurface()) {
                    AppUtils.logDebug("SurfaceViewImpl", "Wait for new Surface creation.");
                    state.owner.surfaceView.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                }
            }
        }
    }
}
