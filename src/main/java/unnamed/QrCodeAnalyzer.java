/*
 * Decodes QR codes from camera frames with ZXing. analyze returns early once the shared state
 * reads true, and decode copies the luminance plane and passes it to one reused reader. A hit is
 * posted to the main thread, which checks the state again before it sets it and calls back. Each
 * frame is closed in finally, whether or not it decoded.
 */
package unnamed;

import android.content.Context;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;
import kotlin.jvm.functions.Function1;

/**
 * The QR scanner's frame analyzer (LoadCallback sets it on the camera's ImageAnalysis): reads each
 * frame's luminance plane with ZXing and hands the first code's text to onResult on the main
 * thread, once: resultState (the screen's "handled" flag, which also hides the scan overlay) turns
 * true and later frames are dropped.
 */
public final class QrCodeAnalyzer implements ImageAnalysis.Analyzer {
    private final MutableState resultState;
    private final Context context;
    private final Function1 onResult;
    /**
     * One reader serves every frame; the constructor sets its hints once and decode resets it
     * after each attempt.
     */
    private final MultiFormatReader reader = new MultiFormatReader();

    public QrCodeAnalyzer(MutableState resultState, Context context, Function1 onResult) {
        this.resultState = resultState;
        this.context = context;
        this.onResult = onResult;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        reader.setHints(hints);
    }

    @Override
    public void analyze(ImageProxy image) {
        try {
            if ((Boolean) resultState.getValue()) {
                return;
            }
            String text = decode(image);
            if (text != null) {
                ContextCompat.getMainExecutor(context).execute(() -> {
                    // Checked again here because several frames can decode before the first posted
                    // task runs; only the first to run sets the flag and calls onResult.
                    if (!(Boolean) resultState.getValue()) {
                        resultState.setValue(Boolean.TRUE);
                        onResult.invoke(text);
                    }
                });
            }
        } finally {
            // CameraX delivers no further frames until each image is closed.
            image.close();
        }
    }

    private String decode(ImageProxy image) {
        ImageProxy.PlaneProxy luminance = image.getPlanes()[0];
        ByteBuffer buffer = luminance.getBuffer();
        byte[] data = new byte[buffer.remaining()];
        buffer.get(data);
        // The data width is the row stride, so padded rows line up, and the crop keeps the visible
        // area: with width 640 and stride 704, each row spans 704 bytes and 640 are read.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, luminance.getRowStride(), image.getHeight(),
                0, 0, image.getWidth(), image.getHeight(), false);
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
