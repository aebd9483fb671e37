/*
 * Runnable posted for a curl page view, branching on a kind byte fixed at construction. Kind 0
 * runs once the GL context is ready. It logs the view's page, zoom and size state, then empties
 * the per-page upload bookkeeping so previews are requested again and a frame is redrawn. It does
 * nothing when no document is loaded. Every other kind marks the renderer not ready and requests a
 * render.
 */
package unnamed;
import kotlin.Triple;

import android.graphics.RectF;

import android.util.Log;

import java.util.LinkedHashMap;

public final class CurlRestoreTask implements Runnable {
    public final CurlView view;
    public final byte kind;

    public CurlRestoreTask(CurlView view, byte kind) {
        this.kind = kind;
        this.view = view;
    }
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // The maps are captured before logging, so the log line shows their contents as
                // they were before clearing.
                LinkedHashMap aspects = view.aspects;
                LinkedHashMap pushed = view.pushed;
                if (view.document != null) {
                    Log.i("CurlViewer", "GL context ready, reuploading window at page=" + view.currentPage);
                    int pos = view.currentPage;
                    int pushedCount = view.pageCount;
                    Triple zoomSnap = view.renderer.getTransform();
                    int viewWidth = view.getWidth();
                    int viewHeight = view.getHeight();
                    RectF rect = view.pageRect();
                    Log.i("CurlViewer", Strings.concatIndexed("CURL pos=", "/", pos, " pushed=", pushedCount).append(pushed).append(" aspects=").append(aspects).append(" zoom=").append(zoomSnap).append(" view=").append(viewWidth).append("x").append(viewHeight).append(" pageRect=").append(rect).toString());
                    // All four tables are emptied before updatePreviews runs, so that call starts
                    // with no recorded pushes, tokens, request times or aspect ratios.
                    pushed.clear();
                    view.warmPageToken.clear();
                    view.slotRequestTime.clear();
                    aspects.clear();
                    view.updatePreviews();
                    view.requestRender();
                    break;
                }
                break;
            }
            default: {
                // The flag is cleared before the render request, so the frame that request
                // triggers sees the renderer as not ready.
                this.view.renderer.ready = false;
                this.view.requestRender();
                break;
            }
        }
    }
}
