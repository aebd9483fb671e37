package org.tensorflow.lite;

import java.nio.ByteBuffer;
import java.util.Map;

import unnamed.DetectorOptions;

/**
 * STAND-IN for TensorFlow Lite's {@code Interpreter} under the shrunk build's name {@code a}
 * (PanelSupport.initPanelDetector, UiHelpersPanels.detectPanels): TensorFlow Lite is not served by
 * the registry and its native runtime can't be had here, so no model can be loaded: the
 * constructor always fails, and the panel reader keeps every page whole (no detector).
 * Members as the callers name them: {@code r()} = getInputTensor(0), {@code H(i)} =
 * getOutputTensor(i), {@code P(inputs, outputs)} = runForMultipleInputsOutputs, and a tensor's
 * {@code b()} = shape(), {@code a()} = its data type code.
 */
public class a implements AutoCloseable {
    public a(ByteBuffer model, DetectorOptions options) {
        throw new IllegalStateException("TensorFlow Lite runtime not available: no panel model can be loaded");
    }

    public Tensor r() {
        throw new IllegalStateException("no model loaded");
    }

    public Tensor H(int outputIndex) {
        throw new IllegalStateException("no model loaded");
    }

    public void P(Object[] inputs, Map<Integer, Object> outputs) {
        throw new IllegalStateException("no model loaded");
    }

    @Override
    public void close() {
    }

    /** A model tensor: {@code b()} its shape, {@code a()} its data type code (1 = float32). */
    public interface Tensor {
        int[] b();

        int a();
    }
}
