/*
 * Camera use case that feeds preview frames through a PreviewPipeline and hands its output to an
 * optional PreviewAnalyzer. Configuration goes from buildDefaultConfig to mergeConfig, which fixes
 * the input format to ImageFormat.PRIVATE. onStreamSpecUpdated and setAnalyzer both call
 * createPipeline, which first tears down the old pipeline with releasePipeline, then builds the
 * pipeline, its output surface and the session config. createPipeline sets pipeline, surface,
 * pipelineResult, request and resultHolder together, and releasePipeline clears all of them except
 * request, which onImplementationOptionsUpdated reuses.
 */
package unnamed;

import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Range;
import android.util.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class PreviewUseCase extends CameraUseCase {
    public static final PreviewDefaults companion = new PreviewDefaults();
    /**
     * One shared executor, given to analyzerExecutor whenever setAnalyzer receives an analyzer.
     */
    public static final ScheduledExecutorService blockingExecutor = ExecutorHelpers.scheduledExecutor();

    /**
     * When non-null, the output surface is added to the session and the analyzer is dispatched
     * each time a pipeline is built.
     */
    public PreviewAnalyzer analyzer;
    public Executor analyzerExecutor;
    /**
     * Session builder from the last createPipeline; onImplementationOptionsUpdated adds options to
     * it and rebuilds, so createPipeline must have run first.
     */
    public Camera2ConfigBuilder request;
    public DeferrableSurface surface;
    public PreviewPipeline pipeline;
    public PipelineResult pipelineResult;
    /**
     * Wraps the session error listener; it is cancelled before a replacement is installed and on
     * release.
     */
    public GuardedListener resultHolder;

    public PreviewUseCase(UseCaseOptions useCaseConfig) {
        super(useCaseConfig);
    }

    @Override
    public final UseCaseOptions buildDefaultConfig(boolean applyDefaults, ConfigFactory factory) {
        UseCaseOptions defaultConfig = PreviewDefaults.DEFAULT_CONFIG;
        // The factory's config for this capture type is the base, and the static defaults are
        // merged in only when applyDefaults is set; a null base yields a null config.
        OptionsBundle defaults = factory.getConfig(defaultConfig.getCaptureType(), 1);

        if (applyDefaults) {
            defaults = OptionsBundle.merge(defaults, defaultConfig);
        }

        if (defaults == null) {
            return null;
        }

        UseCaseConfigBuilder builder = createConfigBuilder(defaults);
        return new PreviewUseCaseConfig(OptionsBundles.copyOf(builder.options));
    }

    @Override
    public final Set getSupportedTargets() {
        Set<Integer> info = new HashSet<>();
        info.add(1);
        return info;
    }

    @Override
    public final UseCaseConfigBuilder createConfigBuilder(OptionsBundle options) {
        return new UseCaseConfigBuilder(MutableOptions.from(options), (byte) 5);
    }

    @Override
    public final UseCaseOptions mergeConfig(CameraInfo cameraInfo, UseCaseConfigBuilder builder) {
        // Overrides any input format the caller set, matching the PRIVATE format that
        // createPipeline gives PreviewPipeline.
        builder.getMutableOptions().insertOption(ImageInputConfig.OPTION_INPUT_FORMAT, ImageFormat.PRIVATE);

        return builder.buildConfig();
    }

    public final void releasePipeline() {
        // Cancels the error listener first, then closes the surface and releases the pipeline;
        // each field is nulled, so a repeated call does nothing.
        GuardedListener entryHolder = resultHolder;
        if (entryHolder != null) {
            entryHolder.cancel();
            resultHolder = null;
        }

        CloseableSurface currentSurface = surface;
        if (currentSurface != null) {
            currentSurface.close();
            surface = null;
        }
        PreviewPipeline currentPipeline = pipeline;
        if (currentPipeline != null) {
            currentPipeline.release();
            pipeline = null;
        }
        pipelineResult = null;
    }

    public final void setAnalyzer(PreviewAnalyzer pressureScope) {
        Columns.controller();

        // Null drops the analyzer and sets state to 2; analyzerExecutor keeps its value.
        if (pressureScope == null) {
            analyzer = null;
            state = 2;
            notifyState();
            return;
        }
        analyzer = pressureScope;
        analyzerExecutor = blockingExecutor;
        StreamSpec streamSpec = attachedStreamSpec;
        // The pipeline is rebuilt only when a stream spec with a resolution is already attached;
        // otherwise the analyzer takes effect at the next onStreamSpecUpdated.
        if (streamSpec != null && streamSpec.resolution != null) {
            createPipeline((PreviewUseCaseConfig) currentConfig, streamSpec);
            notifyReset();
        }
        notifyActive();
    }

    @Override
    public final StreamSpec onImplementationOptionsUpdated(OptionsBundle config) {
        // Dereferences request and attachedStreamSpec, so a prior createPipeline is required. The
        // new options go into the session config and into the returned stream spec.
        request.addImplementationOptions(config);
        List<Object> sessionConfigs = new ArrayList<>(1);
        sessionConfigs.add(Objects.requireNonNull(request.build()));
        updateSessionConfig(Collections.unmodifiableList(sessionConfigs));
        StreamSpecBuilder builder = attachedStreamSpec.toBuilder();
        builder.implementationOptions = config;
        return builder.build();
    }

    @Override
    public final String toString() {
        return "Preview:".concat(getName());
    }

    @Override
    public final StreamSpec onStreamSpecUpdated(StreamSpec suggestedStreamSpec,
                                     StreamSpec existingStreamSpec) {
        // Every suggested spec rebuilds the pipeline and is accepted unchanged.
        createPipeline((PreviewUseCaseConfig) currentConfig, suggestedStreamSpec);
        return suggestedStreamSpec;
    }

    @Override
    public final void onUnbind() {
        releasePipeline();
    }

    @Override
    public final void setCropRect(Rect cropRect) {
        // The crop rect is stored even without a camera or pipeline and is used by the next
        // createPipeline; with both present only the rotation is re-posted and the pipeline is not
        // rebuilt.
        this.viewPortCropRect = cropRect;
        CameraHandle cameraInfo = getCamera();
        PreviewPipeline currentPipeline = pipeline;
        if (cameraInfo != null && currentPipeline != null) {
            int rotationDegrees = getRelativeRotation(cameraInfo, isMirroringRequired(cameraInfo));
            int targetRotation = (Integer) ((PreviewConfig) currentConfig).retrieveOption(PreviewConfig.OPTION_TARGET_ROTATION, -1);
            Columns.post(new RotationUpdateTask(currentPipeline, rotationDegrees, targetRotation, (byte) 1));
        }
    }

    public final void createPipeline(PreviewUseCaseConfig config, StreamSpec streamSpec) {
        Integer unspecified = -1;
        Columns.controller();
        CameraHandle cameraInfo = getCamera();
        Objects.requireNonNull(cameraInfo);

        // Tearing down first keeps at most one pipeline and surface alive, and the state check
        // below relies on pipeline now being null.
        releasePipeline();

        boolean noPipeline = pipeline == null;
        Rect rect = null;
        MathUtils.checkState(null, noPipeline);

        Matrix matrix = sensorToBufferTransformMatrix;
        boolean hasTransform = cameraInfo.hasTransform();
        Size resolution = streamSpec.resolution;
        Rect cropRect = this.viewPortCropRect;
        // Without a view-port crop the whole buffer is used, e.g. a 1920×1080 resolution gives
        // Rect(0, 0, 1920, 1080); with neither crop nor resolution requireNonNull throws.
        if (cropRect == null) {
            if (resolution != null) {
                rect = new Rect(0, 0, resolution.getWidth(), resolution.getHeight());
            }
            cropRect = rect;
        }
        Objects.requireNonNull(cropRect);

        int rotationDegrees = getRelativeRotation(cameraInfo, isMirroringRequired(cameraInfo));

        ReadableConfig previewConfig = (PreviewConfig) currentConfig;
        // An unset target rotation reads as -1.
        int targetRotation = (Integer) previewConfig.retrieveOption(PreviewConfig.OPTION_TARGET_ROTATION, unspecified);
        // Mirroring is applied only when the camera reports a transform and mirroring is required
        // for it.
        boolean mirrored = cameraInfo.hasTransform() && isMirroringRequired(cameraInfo);

        PreviewPipeline pipeline = new PreviewPipeline(
                1,
                ImageFormat.PRIVATE,
                streamSpec,
                matrix, hasTransform, cropRect,
                rotationDegrees, targetRotation,
                mirrored);
        this.pipeline = pipeline;
        RelayoutTask h = new RelayoutTask(this, (byte) 1);
        Columns.controller();
        // The pipeline is opened before the relayout listener is attached.
        pipeline.ensureOpen();
        pipeline.listeners.add(h);

        // One call sets both pipelineResult and the surface taken from it.
        surface = (this.pipelineResult = this.pipeline.createOutput(cameraInfo, true)).surface;

        // With an analyzer set, the rotation is posted to the new pipeline and the analyzer gets
        // the new pipeline result on analyzerExecutor.
        if (this.analyzer != null) {
            CameraHandle cameraInfo2 = getCamera();
            PreviewPipeline currentPipeline = this.pipeline;
            if (cameraInfo2 != null && currentPipeline != null) {
                int rotationDegrees2 = getRelativeRotation(cameraInfo2, isMirroringRequired(cameraInfo2));
                int targetRotation2 = (Integer) ((PreviewConfig) currentConfig).retrieveOption(PreviewConfig.OPTION_TARGET_ROTATION, unspecified);
                Columns.post(new RotationUpdateTask(currentPipeline, rotationDegrees2, targetRotation2, (byte) 1));
            }
            PreviewAnalyzer analyzer1 = this.analyzer;
            PipelineResult pipelineResult1 = this.pipelineResult;
            analyzerExecutor.execute(new DispatchTask2(analyzer1, pipelineResult1, (byte) 22));
        }

        Camera2ConfigBuilder sessionBuilder = Camera2ConfigBuilder.fromOptions(config, streamSpec.resolution);

        CaptureConfigBuilder builder = sessionBuilder.captureBuilder;
        // The stream spec's frame-rate range always goes into the capture options.
        Range sdrTargetFps = streamSpec.frameRateRange;
        ((MutableOptions) builder.options).insertOption(CaptureOptions.OPTION_FRAME_RATE_RANGE, sdrTargetFps);
        int dynamicRangeProfile = config.getDynamicRangeProfile();
        // A profile of 0 adds no option.
        if (dynamicRangeProfile != 0) {
            if (dynamicRangeProfile != 0) {
                ConfigKey profile = UseCaseOptions.OPTION_DYNAMIC_RANGE_PROFILE;
                ((MutableOptions) builder.options).insertOption(profile, Integer.valueOf(dynamicRangeProfile));
            }
        }

        OptionsBundle implementationOptions = streamSpec.implementationOptions;
        if (implementationOptions != null) {
            builder.addOptions(implementationOptions);
        }

        // Without an analyzer the pipeline surface is not added to the session config.
        if (this.analyzer != null) {
            sessionBuilder.addSurface(surface, streamSpec.dynamicRange, (Integer) ((PreviewConfig) currentConfig).retrieveOption(PreviewConfig.OPTION_MIRROR_MODE, unspecified));
        }

        if (this.resultHolder != null) {
            this.resultHolder.cancel();
        }

        // A new guarded listener replaces any earlier one and becomes the session error listener,
        // while request keeps the builder for later option updates.
        SwitchTask sessionConfigErrorListener = new SwitchTask(this, (byte) 3);
        this.resultHolder = new GuardedListener(sessionConfigErrorListener);
        sessionBuilder.errorListener = this.resultHolder;
        this.request = sessionBuilder;
        List<Object> sessionConfigs = new ArrayList<>(1);
        // The session config is published as a one-element unmodifiable list.
        sessionConfigs.add(Objects.requireNonNull(sessionBuilder.build()));
        updateSessionConfig(Collections.unmodifiableList(sessionConfigs));
    }

}
