package unnamed;

import android.content.Context;
import android.util.Log;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ExecutorService;
import kotlin.jvm.functions.Function1;

/**
 * The QR scanner's camera start (ActionLambda kind 4 hands it the provider future, run on the main
 * thread once the future completes): binds the back camera's preview to the scanner's PreviewView
 * and an image analysis whose frames QrCodeAnalyzer decodes on the scanner's executor. The provider
 * is published through scanState (ScannerScreen's analyzerState, which ExecutorDisposer unbinds
 * when the screen goes; a guess: the first commit keeps no body of either).
 */
public final class LoadCallback implements Runnable {
    private final ListenableFuture<ProcessCameraProvider> providerFuture;
    private final PreviewView previewView;
    private final MutableState scanState;
    private final ExecutorService executor;
    private final MutableState resultState;
    private final Context context;
    private final Function1 onResult;
    private final LifecycleOwner lifecycleOwner;

    public LoadCallback(ListenableFuture<ProcessCameraProvider> providerFuture, PreviewView previewView, MutableState scanState,
            ExecutorService executor, MutableState resultState, Context context, Function1 onResult, LifecycleOwner lifecycleOwner) {
        this.providerFuture = providerFuture;
        this.previewView = previewView;
        this.scanState = scanState;
        this.executor = executor;
        this.resultState = resultState;
        this.context = context;
        this.onResult = onResult;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public void run() {
        try {
            ProcessCameraProvider provider = providerFuture.get();
            scanState.setValue(provider);
            Preview preview = new Preview.Builder().build();
            preview.setSurfaceProvider(previewView.getSurfaceProvider());
            ImageAnalysis analysis = new ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build();
            analysis.setAnalyzer(executor, new QrCodeAnalyzer(resultState, context, onResult));
            provider.unbindAll();
            provider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis);
        } catch (Exception e) {
            Log.e("QrScanner", "camera start failed", e);
        }
    }
}
