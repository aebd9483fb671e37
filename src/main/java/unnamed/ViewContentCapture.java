/*
 * Static helper that returns the given view's content capture session.
 */
package unnamed;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

public abstract class ViewContentCapture {
    public static ContentCaptureSession a(View view) {
        return view.getContentCaptureSession();
    }
}
