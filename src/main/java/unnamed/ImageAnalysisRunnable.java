/*
 * Runs one analysis pass for an image frame. If the analyzer is still attached, it wraps the frame
 * with image info, rotation and transform matrix and applies the crop rectangle clipped to the
 * frame bounds. It then hands the frame to the listener and completes the result with null. When
 * detached, it completes the result with an AnalysisStateException instead.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

public final class ImageAnalysisRunnable implements Runnable {
    public final ImageAnalyzerBase analyzer;
    public final FrameProxy imageProxy;
    public final Matrix matrix;
    public final FrameProxy frameProxy;
    public final Rect cropRect;
    public final FrameAnalyzer listener;
    public final ResultCompleter errorCallback;

    public ImageAnalysisRunnable(ImageAnalyzerBase analyzer, FrameProxy imageProxy, Matrix matrix, FrameProxy frameProxy, Rect cropRect, AnalyzerAdapter listener, ResultCompleter errorCallback) {
        this.analyzer = analyzer;
        this.imageProxy = imageProxy;
        this.matrix = matrix;
        this.frameProxy = frameProxy;
        this.cropRect = cropRect;
        this.listener = listener;
        this.errorCallback = errorCallback;
    }

    @Override
    public void run() {
        ImageAnalyzerBase analyzer = this.analyzer;
        FrameProxy imageProxy = this.imageProxy;
        Matrix matrix = this.matrix;
        FrameProxy frameProxy = this.frameProxy;
        Rect cropRect = this.cropRect;
        FrameAnalyzer listener = this.listener;
        ResultCompleter errorCallback = this.errorCallback;
        // attached is read when the task runs, not when it is queued, so a detach in between takes
        // the exception path and the listener is never called.
        if (analyzer.attached) {
            SourceSnapshot snapshot = imageProxy.imageInfo().snapshot();
            long timestamp = imageProxy.imageInfo().timestamp();
            int rotation = analyzer.relativeRotation;
            // With outputRotationEnabled the reported rotation is forced to 0; otherwise the
            // analyzer's relativeRotation is passed on.
            if (analyzer.outputRotationEnabled) {
                rotation = 0;
            }
            FrameInfo frameInfo = new FrameInfo(snapshot, timestamp, rotation, matrix);
            // Metadata comes from imageProxy while the wrapped pixels come from frameProxy.
            WrappedFrame frame = new WrappedFrame(frameProxy, null, frameInfo);
            // An empty crop rectangle leaves the frame's own crop untouched.
            if (!cropRect.isEmpty()) {
                Object lock = frame.lock;
                Rect rect = new Rect(cropRect);
                // The crop is clipped to the frame: for example (-10,-10,50,50) on a 640x480 frame
                // becomes (0,0,50,50), and a crop with no overlap becomes empty.
                if (!rect.intersect(0, 0, frame.width, frame.height)) {
                    rect.setEmpty();
                }
                // Written under the frame's lock so readers of cropRect that use the same lock see
                // the full new value.
                synchronized (lock) {
                    frame.cropRect = rect;
                }
            }
            listener.analyze(frame);
            // The result completes only after analyze returns; if analyze throws, neither set nor
            // setException runs here.
            errorCallback.set(null);
            return;
        }
        errorCallback.setException(new AnalysisStateException("ImageAnalysis is detached"));
    }
}
