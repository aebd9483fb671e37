/*
 * Opens the panel-detection model from the app's assets once and keeps the interpreter and its
 * preallocated input and output buffers in static fields that the detection code reuses.
 * initPanelDetector has to run before any detection reads these fields. When the asset can't be
 * read, the interpreter can't be built or the tensor shapes aren't accepted, it logs, returns and
 * leaves detector null, so a later call tries again. detectorOutput reads one value of one box
 * whichever of the two accepted output layouts the model has.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The panel detector (the TFLite model in assets panel/model.tflite) and its shared buffers, moved
 * unchanged out of the merged ReaderUtils (ReaderUtils.java is still out of the build).
 * ReaderTaskCoroutine's loadPageCount calls initPanelDetector under this name, and
 * UiHelpersPanels.detectPanels reads the detector and its buffers from here.
 */
public final class PanelSupport {
    /**
     * Boxes per detection, taken from whichever output dimension is not the six fields.
     */
    public static int detectorBoxCount;
    public static Bitmap detectorBitmap;
    public static int[] detectorPixels;
    public static ByteBuffer detectorInput;
    public static float[][][] detectorBoxesOutput;
    public static float[][][] detectorChannelsOutput;
    public static volatile long lastDetectionTime;
    public static volatile org.tensorflow.lite.a detector;
    /**
     * Sets the input width per channel: 4 bytes when float, 1 byte otherwise.
     */
    public static volatile boolean inputIsFloat = true;
    public static boolean outputBoxesFirst = true;
    public static final Object detectorLock;
    /** Set once the first successful detection has logged its raw output (UiHelpersPanels.detectPanels). */
    public static boolean loggedRawOutput;

    static {
        detectorLock = new Object();
    }

    public static void initPanelDetector(Context context) throws IOException {
        synchronized (PanelSupport.detectorLock) {
            // The check runs inside the lock, so concurrent callers open the model only once.
            // detector is assigned last, after every buffer exists.
            if (detector == null) {
                byte[] model;
                try {
                    InputStream stream = context.getAssets().open("panel/model.tflite");
                    try {
                        model = PlatformUtils.readBytes(stream);
                    } catch (Throwable t) {
                        ComposeHelpersKt.closeFinally(stream, t);
                        throw t;
                    }
                    stream.close();
                } catch (Exception e) {
                    Log.w("ReaderPerf", "panel detector asset read failed: " + e.getMessage());
                    return;
                }
                // The interpreter is given a direct buffer in native byte order. The rewind puts
                // its position back to 0 after the put.
                ByteBuffer buffer = ByteBuffer.allocateDirect(model.length);
                buffer.order(ByteOrder.nativeOrder());
                buffer.put(model);
                ((Buffer) buffer).rewind();
                org.tensorflow.lite.a interpreter;
                try {
                    DetectorOptions options = new DetectorOptions((byte) 3);
                    options.threadCount = 4;
                    interpreter = new org.tensorflow.lite.a(buffer, options);
                } catch (Exception e) {
                    Log.w("ReaderPerf", "panel detector init failed: " + e.getMessage());
                    return;
                }
                int[] inputShape = interpreter.r().b();
                // A type code of 1 marks float input. Any other code is taken as byte input.
                int inputType = interpreter.r().a();
                int[] outputShape = interpreter.H(0).b();
                String inputText = ByteArrayUtils.joinToString(inputShape);
                String outputText = ByteArrayUtils.joinToString(outputShape);
                Log.i("ReaderPerf", "panel detector open in=[" + inputText + "] dtype=" + MiscUtils.dataTypeName(inputType) + " out=[" + outputText + "]");
                // Accepts only an input of shape [batch, size, size, 3] with a square image.
                if (inputShape.length == 4 && inputShape[1] == inputShape[2] && inputShape[3] == 3) {
                    inputIsFloat = inputType == 1;
                    // output is either [1, boxes, 6] or [1, 6, boxes]
                    if (outputShape.length == 3 && outputShape[0] == 1 && outputShape[2] == 6) {
                        // For example, an output shape of [1, 8400, 6] makes it boxes-first with
                        // 8400 boxes, while [1, 6, 8400] makes it fields-first with the same
                        // count.
                        outputBoxesFirst = true;
                        detectorBoxCount = outputShape[1];
                    } else {
                        if (outputShape.length != 3 || outputShape[0] != 1 || outputShape[1] != 6) {
                            Log.w("ReaderPerf", "panel detector unsupported output shape, keep closed");
                            // A rejected shape closes the interpreter before returning. Errors
                            // from closing are ignored.
                            try {
                                interpreter.close();
                            } catch (Throwable e) {}
                            return;
                        }
                        outputBoxesFirst = false;
                        detectorBoxCount = outputShape[2];
                    }
                    int inputSize = inputShape[1];
                    detectorBitmap = Bitmap.createBitmap(inputSize, inputSize, Bitmap.Config.ARGB_8888);
                    int pixelCount = inputSize * inputSize;
                    detectorPixels = new int[pixelCount];
                    // For example, a 640-pixel square input takes 640·640·3·4 = 4,915,200 bytes
                    // when float and 1,228,800 bytes otherwise.
                    detectorInput = ByteBuffer.allocateDirect(pixelCount * 3 * (!inputIsFloat ? 1 : 4)).order(ByteOrder.nativeOrder());
                    int boxCount = detectorBoxCount;
                    float[][] boxes = new float[boxCount][];
                    for (int box = 0; box < boxCount; box++) {
                        boxes[box] = new float[6];
                    }
                    // Both output arrays are allocated, but detectorOutput reads only the one
                    // matching outputBoxesFirst.
                    detectorBoxesOutput = new float[][][]{boxes};
                    float[][] channels = new float[6][];
                    for (int channel = 0; channel < 6; channel++) {
                        channels[channel] = new float[detectorBoxCount];
                    }
                    detectorChannelsOutput = new float[][][]{channels};
                    detector = interpreter;
                    return;
                }
                Log.w("ReaderPerf", "panel detector unsupported input shape, keep closed");
                try {
                    interpreter.close();
                } catch (Throwable e) {}
            }
        }
    }

    /**
     * For example, box 5 and field 4 read [0][5][4] when boxes come first and [0][4][5] otherwise.
     * box must be below detectorBoxCount and field below 6.
     */
    public static final float detectorOutput(int box, int field) {
        if (outputBoxesFirst) {
            float[][][] output = detectorBoxesOutput;
            return output[0][box][field];
        }
        float[][][] output = detectorChannelsOutput;
        return output[0][field][box];
    }
}
