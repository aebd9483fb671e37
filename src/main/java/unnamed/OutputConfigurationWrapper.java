/*
 * Applies dynamic range, mirror mode and stream use case settings to a wrapped camera2
 * OutputConfiguration. The type of the stored object is checked on every access.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;

public final class OutputConfigurationWrapper extends OutputWrapperBase {
    @Override // unnamed.OutputWrapperBase
    public final Object getOutput() {
        Object obj = this.output;
        // checkArgument rejects a stored object that is not an OutputConfiguration before any
        // caller casts it.
        MathUtils.checkArgument(obj instanceof OutputConfiguration);
        return obj;
    }

    @Override // unnamed.OutputWrapperBase
    public final void setDynamicRange(long j) {
        ((OutputConfiguration) getOutput()).setDynamicRangeProfile(j);
    }

    @Override // unnamed.OutputWrapperBase
    public final void setMirrorMode2(int i) {
        ((OutputConfiguration) getOutput()).setMirrorMode(i);
    }

    @Override // unnamed.OutputWrapperBase
    public final void setStreamUseCase2(long j) {
        // With -1 the method returns at once and the configuration keeps its current stream use
        // case.
        if (j == -1) {
            return;
        }
        ((OutputConfiguration) getOutput()).setStreamUseCase(j);
    }

    public OutputConfigurationWrapper(Object obj) {
        super(obj);
    }
}
