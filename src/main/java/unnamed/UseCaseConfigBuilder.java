/*
 * Builds a mutable camera use-case configuration whose defaults depend on a byte mode, then
 * freezes it into settings objects. Both constructors store the mode first; defaults come from
 * applyUseCaseDefaults or, for mode 1, from an inline block that targets CameraTarget. A stored
 * target class that differs from the expected one is rejected, and a target name is generated only
 * when none exists. createUseCase and createOptionsConfig pass FrozenConfig.copyOf(config) to new
 * objects, and the mode again picks which settings class is built.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import java.util.UUID;

public final class UseCaseConfigBuilder implements MutableConfigHolder
{
    /**
     * Selects the defaults applied at construction and, later, the branches taken in
     * getMutableConfig and createUseCase.
     */
    public byte mode;
    public final MutableConfig config;

    /**
     * Wraps a config supplied by the caller; the field is assigned before applyUseCaseDefaults
     * because that method reads it. Any mode other than 4, 5 or 6, including 1 and 2, gets the
     * image-analysis defaults here, unlike the one-argument constructor.
     */
    public UseCaseConfigBuilder(MutableConfig config, byte mode) {
        this.mode = mode;
        this.config = config;
        applyUseCaseDefaults(mode);
    }

    /**
     * Starts from MutableConfig.create(). Mode 2 and unlisted values add no defaults, mode 3
     * reaches the image-analysis branch, 4 gets image capture and 5 gets preview; mode 6 is only
     * reachable through the other constructor.
     */
    public UseCaseConfigBuilder(byte mode) {
        this.mode = mode;
        switch (mode) {
            // Sets CameraTarget as the target class plus a generated name, but, unlike the
            // use-case branches, writes no CAPTURE_TYPE.
            case 1: {
                MutableConfig created = MutableConfig.create();
                this.config = created;
                Object targetClass = null;
                // A retrieve that throws IllegalArgumentException leaves the value null, so a
                // missing option counts as unset.
                try {
                    targetClass = created.retrieve(TargetConfig.OPTION_TARGET_CLASS);
                }
                catch (IllegalArgumentException ex) {
                }
                Class clazz = (Class) targetClass;
                if (clazz != null && !clazz.equals(CameraTarget.class)) {
                    Errors.fail("Invalid target class configuration for ", this, ": ", clazz);
                    throw null;
                }
                created.set(TargetConfig.OPTION_TARGET_CLASS, CameraTarget.class);
                Object targetName = null;
                try {
                    targetName = created.retrieve(TargetConfig.OPTION_TARGET_NAME);
                }
                catch (IllegalArgumentException ex) {
                }
                if (targetName == null) {
                    // The generated name is the canonical class name, a hyphen, then a random
                    // UUID; a name already present is kept.
                    created.set(TargetConfig.OPTION_TARGET_NAME, CameraTarget.class.getCanonicalName() + "-" + UUID.randomUUID());
                }
                return;
            }
            case 2: {
                this.config = MutableConfig.create();
                return;
            }
            case 3: {
                this.config = MutableConfig.create();
                applyUseCaseDefaults((byte) 3);
                return;
            }
            case 4: {
                this.config = MutableConfig.create();
                applyUseCaseDefaults((byte) 4);
                return;
            }
            case 5: {
                this.config = MutableConfig.create();
                applyUseCaseDefaults((byte) 5);
                return;
            }
            default: {
                this.config = MutableConfig.create();
                return;
            }
        }
    }

    // Modes 4, 5 and 6 set up image capture, preview and stream sharing; any other mode sets up image analysis.
    private void applyUseCaseDefaults(byte mode) {
        switch (mode) {
            case 4: {
                Object targetClass = null;
                try {
                    targetClass = config.retrieve(TargetConfig.OPTION_TARGET_CLASS);
                }
                catch (IllegalArgumentException ex) {
                }
                Class clazz = (Class) targetClass;
                // A target class already set to another class is rejected before any option is
                // written.
                if (clazz != null && !clazz.equals(ImageCaptureUseCase.class)) {
                    Errors.fail("Invalid target class configuration for ", this, ": ", clazz);
                    throw null;
                }
                config.set(UseCaseSettings.CAPTURE_TYPE, CaptureType.IMAGE_CAPTURE);
                config.set(TargetConfig.OPTION_TARGET_CLASS, ImageCaptureUseCase.class);
                Object targetName = null;
                try {
                    targetName = config.retrieve(TargetConfig.OPTION_TARGET_NAME);
                }
                catch (IllegalArgumentException ex) {
                }
                if (targetName == null) {
                    config.set(TargetConfig.OPTION_TARGET_NAME, ImageCaptureUseCase.class.getCanonicalName() + "-" + UUID.randomUUID());
                }
                return;
            }
            case 5: {
                Object targetClass = null;
                try {
                    targetClass = config.retrieve(TargetConfig.OPTION_TARGET_CLASS);
                }
                catch (IllegalArgumentException ex) {
                }
                Class clazz = (Class) targetClass;
                if (clazz != null && !clazz.equals(PreviewUseCase.class)) {
                    Errors.fail("Invalid target class configuration for ", this, ": ", clazz);
                    throw null;
                }
                config.set(UseCaseSettings.CAPTURE_TYPE, CaptureType.PREVIEW);
                config.set(TargetConfig.OPTION_TARGET_CLASS, PreviewUseCase.class);
                Object targetName = null;
                try {
                    targetName = config.retrieve(TargetConfig.OPTION_TARGET_NAME);
                }
                catch (IllegalArgumentException ex) {
                }
                if (targetName == null) {
                    config.set(TargetConfig.OPTION_TARGET_NAME, PreviewUseCase.class.getCanonicalName() + "-" + UUID.randomUUID());
                }
                // Starts at -1 so a missing option and an explicit -1 are treated alike. E.g.
                // nothing stored gives -1, and 2 is written; a stored 0 is left as 0.
                Object outputMode = -1;
                try {
                    outputMode = config.retrieve(ImageOutputSettings.OUTPUT_MODE);
                }
                catch (IllegalArgumentException ex) {
                }
                if (((Integer) outputMode).intValue() == -1) {
                    config.set(ImageOutputSettings.OUTPUT_MODE, 2);
                }
                return;
            }
            case 6: {
                Object targetClass = null;
                try {
                    targetClass = config.retrieve(TargetConfig.OPTION_TARGET_CLASS);
                }
                catch (IllegalArgumentException ex) {
                }
                Class clazz = (Class) targetClass;
                if (clazz != null && !clazz.equals(StreamSharingUseCase.class)) {
                    Errors.fail("Invalid target class configuration for ", this, ": ", clazz);
                    throw null;
                }
                config.set(UseCaseSettings.CAPTURE_TYPE, CaptureType.STREAM_SHARING);
                config.set(TargetConfig.OPTION_TARGET_CLASS, StreamSharingUseCase.class);
                Object targetName = null;
                try {
                    targetName = config.retrieve(TargetConfig.OPTION_TARGET_NAME);
                }
                catch (IllegalArgumentException ex) {
                }
                if (targetName == null) {
                    config.set(TargetConfig.OPTION_TARGET_NAME, StreamSharingUseCase.class.getCanonicalName() + "-" + UUID.randomUUID());
                }
                return;
            }
            default: {
                Object targetClass = null;
                try {
                    targetClass = config.retrieve(TargetConfig.OPTION_TARGET_CLASS);
                }
                catch (IllegalArgumentException ex) {
                }
                Class clazz = (Class) targetClass;
                if (clazz != null && !clazz.equals(ImageAnalysisUseCase.class)) {
                    Errors.fail("Invalid target class configuration for ", this, ": ", clazz);
                    throw null;
                }
                config.set(UseCaseSettings.CAPTURE_TYPE, CaptureType.IMAGE_ANALYSIS);
                config.set(TargetConfig.OPTION_TARGET_CLASS, ImageAnalysisUseCase.class);
                Object targetName = null;
                try {
                    targetName = config.retrieve(TargetConfig.OPTION_TARGET_NAME);
                }
                catch (IllegalArgumentException ex) {
                }
                if (targetName == null) {
                    config.set(TargetConfig.OPTION_TARGET_NAME, ImageAnalysisUseCase.class.getCanonicalName() + "-" + UUID.randomUUID());
                }
                return;
            }
        }
    }

    /**
     * Makes a mode-2 builder with an empty config and registers a CompletionTask holding both the
     * builder and the source through source.onComplete, then returns the builder.
     */
    public static UseCaseConfigBuilder create(final CompletionSource source) {
        final UseCaseConfigBuilder useCaseConfigBuilder = new UseCaseConfigBuilder((byte)2);
        source.onComplete(new CompletionTask(useCaseConfigBuilder, source, (byte)1));
        return useCaseConfigBuilder;
    }

    @Override
    public MutableConfig getMutableConfig() {
        // Modes 0 and 2 end in a throw instead of returning the config; every other mode returns
        // the config field itself, so edits through it change this builder.
        switch (this.mode) {
            case 0: {
                throw null;
            }
            case 2: {
                throw null;
            }
            default: {
                return this.config;
            }
        }
    }

    public ConfigWrapper createOptionsConfig() {
        // Wraps FrozenConfig.copyOf(config) in a ConfigWrapper tagged 14 and does not touch the
        // builder's own config.
        return new ConfigWrapper(FrozenConfig.copyOf(this.config), (byte)14);
    }

    public UseCaseSettings createUseCase() {
        // The mode picks the settings class: 3 analysis, 4 capture, 5 preview; any other mode,
        // such as 1, 2 or 6, gets StreamSharingSettings.
        switch (this.mode) {
            case 3: {
                return new ImageAnalysisSettings(FrozenConfig.copyOf(this.config));
            }
            case 4: {
                return new ImageCaptureSettings(FrozenConfig.copyOf(this.config));
            }
            case 5: {
                return new PreviewSettings(FrozenConfig.copyOf(this.config));
            }
            default: {
                return new StreamSharingSettings(FrozenConfig.copyOf(this.config));
            }
        }
    }

    public void setCaptureRequestOption(final CaptureRequest.Key key, final Object o) {
        // The camera2 key is turned into a config option and stored at REQUIRED priority, passed
        // to setWithPriority along with the value.
        final ConfigOption option = CaptureRequestOptions.createOption(key);
        this.config.setWithPriority(option, OptionPriority.REQUIRED, o);
    }
}
