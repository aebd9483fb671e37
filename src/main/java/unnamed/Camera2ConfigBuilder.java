/*
 * Turns a use case's option bundle into a camera session configuration, then collects surfaces and
 * extra options until build produces a SessionConfig. fromOptions first seeds the builder from the
 * use case's default session config: its template type, device and session callbacks, capture
 * callbacks and implementation options. It then layers values read from the use case on top:
 * template type, state and capture callbacks, stabilization modes, physical camera id, stream use
 * case and capture request options. Each callback list is checked before every add, so it holds no
 * duplicates. build hands out fresh list copies, so later changes to this builder do not reach a
 * config already built.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.util.Rational;
import android.util.Size;

import androidx.camera.camera2.internal.compat.quirk.PreviewPixelHDRnetQuirk;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class Camera2ConfigBuilder extends BaseSessionBuilder {
    public static Camera2ConfigBuilder fromOptions(UseCaseConfig options, Size size) {
        // Only the presence of an unpacker is tested; without one the method skips all setup and
        // ends in the report below.
        SessionOptionUnpacker unpacker = (SessionOptionUnpacker) options.retrieveOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, null);
        if (unpacker != null) {
            Camera2ConfigBuilder camera2ConfigBuilder = new Camera2ConfigBuilder();
            SessionConfig defaultConfig = (SessionConfig) options.retrieveOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, null);
            OptionsBundle actualCaptureConfig = OptionsBundle.EMPTY;
            // Template type falls back in three steps: an empty session config's type, then the
            // default config's, then the use case's own template option read further down.
            int templateType = SessionConfig.defaultEmpty().repeatingCaptureConfig.templateType;
            if (defaultConfig != null) {
                templateType = defaultConfig.repeatingCaptureConfig.templateType;
                // The contains check keeps first-seen order and drops a callback already present,
                // so the same instance is not registered twice.
                for (CameraDevice.StateCallback stateCallback : (List<CameraDevice.StateCallback>) defaultConfig.deviceStateCallbacks) {
                    ArrayList arrayList = camera2ConfigBuilder.deviceStateCallbacks;
                    if (!arrayList.contains(stateCallback)) {
                        arrayList.add(stateCallback);
                    }
                }
                for (CameraCaptureSession.StateCallback stateCallback2 : (List<CameraCaptureSession.StateCallback>) defaultConfig.sessionStateCallbacks) {
                    ArrayList arrayList2 = camera2ConfigBuilder.sessionStateCallbacks;
                    if (!arrayList2.contains(stateCallback2)) {
                        arrayList2.add(stateCallback2);
                    }
                }
                List list = defaultConfig.repeatingCaptureConfig.cameraCaptureCallbacks;
                camera2ConfigBuilder.captureConfigBuilder.addAllCameraCaptureCallbacks(list);
                actualCaptureConfig = defaultConfig.repeatingCaptureConfig.implementationOptions;
            }
            // The base bundle is either empty or the default config's implementation options; it
            // is made mutable because the stabilization steps below cast it and insert into it.
            camera2ConfigBuilder.captureConfigBuilder.implementationOptions = MutableOptionsBundle.from(actualCaptureConfig);
            // For previews only: when the HDRnet quirk is registered and the output size's ratio
            // differs from the supported one, a tonemap mode option is added. Rational reduces its
            // parts, so 1920x1080 compares as 16/9.
            if (options instanceof PreviewConfig) {
                Rational rational = PreviewHdrnetSupport.ASPECT_RATIO;
                if (((PreviewPixelHDRnetQuirk) ServiceInit.serviceRegistry.get(PreviewPixelHDRnetQuirk.class)) != null) {
                    Rational rational2 = PreviewHdrnetSupport.ASPECT_RATIO;
                    if (!rational2.equals(new Rational(size.getWidth(), size.getHeight()))) {
                        MutableOptionsBundle tonemapOptions = MutableOptionsBundle.create();
                        tonemapOptions.insertOption(Camera2ImplConfig.createCaptureRequestOption(CaptureRequest.TONEMAP_MODE), 2);
                        camera2ConfigBuilder.captureConfigBuilder.addImplementationOptions(new Camera2ImplConfig(OptionsBundle.from(tonemapOptions), (byte) 14));
                    }
                }
            }
            Object obj = Camera2ImplConfig.TEMPLATE_TYPE_OPTION;
            camera2ConfigBuilder.captureConfigBuilder.templateType = ((Integer) options.retrieveOption(Camera2ImplConfig.TEMPLATE_TYPE_OPTION, templateType)).intValue();
            // When the option is absent, a new default callback is created here and appended after
            // any callbacks taken from the default config.
            CameraDevice.StateCallback deviceCallback = (CameraDevice.StateCallback) options.retrieveOption(Camera2ImplConfig.DEVICE_STATE_CALLBACK_OPTION, new DefaultDeviceStateCallback());
            ArrayList deviceCallbacks = camera2ConfigBuilder.deviceStateCallbacks;
            if (!deviceCallbacks.contains(deviceCallback)) {
                deviceCallbacks.add(deviceCallback);
            }
            CameraCaptureSession.StateCallback sessionCallback = (CameraCaptureSession.StateCallback) options.retrieveOption(Camera2ImplConfig.SESSION_STATE_CALLBACK_OPTION, new DefaultSessionStateCallback());
            ArrayList sessionCallbacks = camera2ConfigBuilder.sessionStateCallbacks;
            if (!sessionCallbacks.contains(sessionCallback)) {
                sessionCallbacks.add(sessionCallback);
            }
            // The wrapped capture callback is registered twice: on the repeating capture config,
            // and in the session-level capture callback list that build copies into the
            // SessionConfig.
            CaptureCallbackAdapter captureCallback = new CaptureCallbackAdapter((CameraCaptureSession.CaptureCallback) options.retrieveOption(Camera2ImplConfig.SESSION_CAPTURE_CALLBACK_OPTION, new DefaultCaptureCallback()));
            camera2ConfigBuilder.captureConfigBuilder.addCameraCaptureCallback(captureCallback);
            ArrayList captureCallbacks = camera2ConfigBuilder.cameraCaptureCallbacks;
            if (!captureCallbacks.contains(captureCallback)) {
                captureCallbacks.add(captureCallback);
            }
            // A mode of 0 counts as unset and is not written; any other value goes into the
            // mutable implementation options under the same option key.
            ConfigOption stabilizationOption = UseCaseConfig.OPTION_VIDEO_STABILIZATION_MODE;
            Integer stabilizationMode = (Integer) options.retrieveOption(stabilizationOption, 0);
            int stabilizationValue = stabilizationMode;
            if (stabilizationValue != 0) {
                CaptureConfigBuilder builder = camera2ConfigBuilder.captureConfigBuilder;
                if (stabilizationValue != 0) {
                    ((MutableOptionsBundle) builder.implementationOptions).insertOption(stabilizationOption, stabilizationMode);
                }
            }
            // Preview stabilization follows the same rule, so 0 leaves the options untouched.
            int previewStabilizationMode = options.getPreviewStabilizationMode();
            if (previewStabilizationMode != 0) {
                CaptureConfigBuilder builder = camera2ConfigBuilder.captureConfigBuilder;
                if (previewStabilizationMode != 0) {
                    ((MutableOptionsBundle) builder.implementationOptions).insertOption(UseCaseConfig.OPTION_PREVIEW_STABILIZATION_MODE, Integer.valueOf(previewStabilizationMode));
                }
            }
            // The physical camera id is inserted even when absent, so the bundle then holds a null
            // value; the stream use case defaults to -1.
            MutableOptionsBundle extraOptions = MutableOptionsBundle.create();
            ConfigOption physicalCameraIdOption = Camera2ImplConfig.PHYSICAL_CAMERA_ID_OPTION;
            extraOptions.insertOption(physicalCameraIdOption, (String) options.retrieveOption(physicalCameraIdOption, null));
            ConfigOption streamUseCaseOption = Camera2ImplConfig.STREAM_USE_CASE_OPTION;
            Long l = (Long) options.retrieveOption(streamUseCaseOption, -1L);
            // getClass throws NullPointerException if the option was stored with a null value,
            // before that value reaches the bundle.
            l.getClass();
            extraOptions.insertOption(streamUseCaseOption, l);
            camera2ConfigBuilder.captureConfigBuilder.addImplementationOptions(extraOptions);
            CaptureRequestOptions requestOptions = CaptureRequestOptionsBuilder.from(options).build();
            camera2ConfigBuilder.captureConfigBuilder.addImplementationOptions(requestOptions);
            return camera2ConfigBuilder;
        }
        // Reports the missing unpacker by target name, or by the options' string form when no name
        // is set; the null return is reached only if the report returns.
        String str = options.toString();
        Checks.reportMissing((String) options.retrieveOption(TargetConfig.OPTION_TARGET_NAME, str), "Implementation is missing option unpacker for ");
        return null;
    }

    public final void addImplementationOptions(Config config) {
        captureConfigBuilder.addImplementationOptions(config);
    }

    /**
     * Adds a surface as a session output with the given dynamic range and surface group id, and
     * also as a target of the repeating capture request. A null dynamicRange is reported and
     * nothing is added.
     */
    public final void addSurface(DeferrableSurface surface, DynamicRange dynamicRange, int i) {
        BitmapLoader configBuilder = OutputConfig.builder(surface);
        if (dynamicRange != null) {
            configBuilder.dynamicRange = dynamicRange;
            configBuilder.surfaceGroupId = i;
            OutputConfig outputConfig = configBuilder.build();
            outputConfigs.add(outputConfig);
            ((HashSet) captureConfigBuilder.surfaces).add(surface);
            return;
        }
        Checks.reportNull("Null dynamicRange");
    }

    /**
     * Copies each list so the built config is detached from this builder;
     * captureConfigBuilder.build supplies the repeating capture config.
     */
    public final SessionConfig build() {
        return new SessionConfig(new ArrayList(outputConfigs), new ArrayList(deviceStateCallbacks), new ArrayList(sessionStateCallbacks), new ArrayList(cameraCaptureCallbacks), captureConfigBuilder.build(), errorListener, inputConfiguration, sessionType);
    }
}
