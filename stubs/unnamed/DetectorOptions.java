package unnamed;

/**
 * STAND-IN for TensorFlow Lite's {@code Interpreter.Options} under the shrunk build's name (see
 * {@link org.tensorflow.lite.a}, the interpreter stand-in): only the thread count that
 * PanelSupport.initPanelDetector sets. The kind byte is the shrunk build's merged-class tag.
 */
public final class DetectorOptions {
    public int threadCount;

    public DetectorOptions(byte kind) {
    }
}
