/*
 * Session error listener whose type chooses which object in source is rebuilt after an error.
 * Types 0, 1 and 3 recreate a use case's pipeline only while it still has a camera. Type 2
 * regenerates a helper's settings and, if metering repeating is attached, submits a metering
 * session task to the controller's executor. Every other type forwards the error to the listeners
 * held by a SessionSettingsBuilder. Cases 0 and 1 share one order of steps: tear down, call
 * createPipeline with the current config and attached spec, build, pass the result as a
 * one-element unmodifiable list to updateSessionConfig, then notifyReset.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

public final class SwitchTask implements SessionErrorListener {
    public final byte type;
    public final Object source;

    public SwitchTask(Object source, byte type) {
        this.type = type;
        this.source = source;
    }

    @Override
    public final void onError(SessionSettings settings) {
        byte type = this.type;
        int i = 0;
        Object src = this.source;
        switch (type) {
            case 0: {
                FrameAnalysisUseCase useCase = (FrameAnalysisUseCase) src;
                // When the use case has no camera, nothing is done.
                if (useCase.getCamera() != null) {
                    ThreadChecks.checkMainThread();
                    // The old error listener is cancelled and the old surface closed, and both
                    // fields are cleared, before the new pipeline is built.
                    GuardedListener listener = useCase.errorListenerHandle;
                    if (listener != null) {
                        listener.cancel();
                        useCase.errorListenerHandle = null;
                    }
                    SurfaceHandle surface = useCase.deferrableSurface;
                    if (surface != null) {
                        surface.close();
                        useCase.deferrableSurface = null;
                    }
                    useCase.analyzer.clear();
                    useCase.getCameraId();
                    Object[] built = new Object[1];
                    AnalysisConfig config = (AnalysisConfig) useCase.currentConfig;
                    AttachedStreamSpec spec = useCase.attachedSpec;
                    // attachedSpec must be non-null here, or requireNonNull throws.
                    Objects.requireNonNull(spec);
                    // The new pipeline replaces sessionBuilder, and its build() result is the only
                    // entry handed to updateSessionConfig.
                    built[0] = (useCase.sessionBuilder = useCase.createPipeline(config, spec)).build();
                    ArrayList list = new ArrayList<>(1);
                    Object first = built[0];
                    Objects.requireNonNull(first);
                    list.add(first);
                    useCase.updateSessionConfig(Collections.unmodifiableList(list));
                    useCase.notifyReset();
                }
                return;
            }
            case 1: {
                StillCaptureUseCase useCase = (StillCaptureUseCase) src;
                if (useCase.getCamera() != null) {
                    PictureRequestQueue queue = useCase.requestQueue;
                    Objects.requireNonNull(queue);
                    ThreadChecks.checkMainThread();
                    // The request queue is paused before the pipeline is cleared and rebuilt, and
                    // is only unpaused and told to issue its next request after notifyReset, so no
                    // request is issued during the rebuild.
                    queue.paused = true;
                    useCase.clearPipeline(true);
                    Object[] built = new Object[1];
                    String cameraId = useCase.getCameraId();
                    CaptureConfig config = (CaptureConfig) useCase.currentConfig;
                    AttachedStreamSpec spec = useCase.attachedSpec;
                    Objects.requireNonNull(spec);
                    built[0] = (useCase.sessionBuilder = useCase.createPipeline(cameraId, config, spec)).build();
                    ArrayList list = new ArrayList<>(1);
                    Object first = built[0];
                    Objects.requireNonNull(first);
                    list.add(first);
                    useCase.updateSessionConfig(Collections.unmodifiableList(list));
                    useCase.notifyReset();
                    PictureRequestQueue resumedQueue = useCase.requestQueue;
                    Objects.requireNonNull(resumedQueue);
                    ThreadChecks.checkMainThread();
                    resumedQueue.paused = false;
                    resumedQueue.issueNextRequest();
                }
                return;
            }
            case 2: {
                ResourceTintHelper holder = (ResourceTintHelper) src;
                // Settings are regenerated first, whether or not an owner is attached.
                holder.settings = holder.createSettings();
                CameraTask attachment = (CameraTask) holder.owner;
                if (attachment != null) {
                    CameraController controller = attachment.camera;
                    try {
                        // Blocks on the future until the attachment check completes. A false
                        // result returns without resubmitting, and an interruption or execution
                        // failure is logged and also returns.
                        if (!(Boolean) FutureFactory.getFuture(new CameraTask(controller, (byte) 2)).future.get()) {
                            return;
                        }
                    } catch (InterruptedException | ExecutionException e) {
                        CameraLog.logError("Unable to check if MeteringRepeating is attached.", e);
                        return;
                    }
                    ResourceTintHelper metering = controller.meteringHolder;
                    SessionSettings meteringSettings = (SessionSettings) metering.settings;
                    MeteringConfigProvider meteringConfig = (MeteringConfigProvider) metering.meteringConfig;
                    String id = CameraController.meteringRepeatingId(metering);
                    List list = Collections.singletonList(UseCaseKind.METERING_REPEATING);
                    // The task carries the metering id, settings, config and a one-element list
                    // naming METERING_REPEATING, and runs on the controller's executor.
                    controller.executor.execute(new CameraSessionTask(controller, id, meteringSettings, meteringConfig, null, list, (byte) 2));
                }
                return;
            }
            case 3: {
                PreviewUseCase useCase = (PreviewUseCase) src;
                if (useCase.getCamera() != null) {
                    // The preview case only calls createPipeline with the current config and
                    // attached spec, then notifyReset.
                    useCase.createPipeline((PreviewSettings) useCase.currentConfig, useCase.attachedSpec);
                    useCase.notifyReset();
                }
                return;
            }
            default: {
                // forwards the error to every registered listener
                ArrayList listeners = ((SessionSettingsBuilder) src).errorListeners;
                // The size is read once, so listeners appended during dispatch are not called in
                // this pass.
                int size = listeners.size();
                while (i < size) {
                    Object listener = listeners.get(i);
                    i++;
                    ((SessionErrorListener) listener).onError(settings);
                }
                return;
            }
        }
    }

}
