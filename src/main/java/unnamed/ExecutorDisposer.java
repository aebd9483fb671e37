package unnamed;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import java.util.concurrent.ExecutorService;
import kotlin.jvm.functions.Function1;

/**
 * The scanner's dispose effect (ScannerScreen, kind 4): leaving the scanner releases the camera
 * (the provider LoadCallback published in analyzerState) and stops the frame analysis executor.
 */
public final class ExecutorDisposer implements Function1 {
    private final ExecutorService executor;
    private final MutableState analyzerState;
    private final byte kind;

    public ExecutorDisposer(ExecutorService executor, MutableState analyzerState, byte kind) {
        this.executor = executor;
        this.analyzerState = analyzerState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        return (DisposableEffectResult) () -> {
            Object provider = analyzerState.getValue();
            if (provider instanceof ProcessCameraProvider) {
                ((ProcessCameraProvider) provider).unbindAll();
            }
            executor.shutdown();
        };
    }
}
