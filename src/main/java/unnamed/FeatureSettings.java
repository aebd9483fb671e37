/*
 * A value object that bundles a camera mode, a required maximum bit depth and two on/off flags,
 * for preview stabilization and Ultra HDR. equals compares all four fields. hashCode mixes the
 * same four fields, so equal objects always hash alike.
 */
package unnamed;

public final class FeatureSettings {
    public final int cameraMode;

    public final int requiredMaxBitDepth;

    public final boolean previewStabilizationOn;
    public final boolean ultraHdrOn;

    public FeatureSettings(int cameraMode, int requiredMaxBitDepth, boolean previewStabilizationOn, boolean ultraHdrOn) {
        this.cameraMode = cameraMode;
        this.requiredMaxBitDepth = requiredMaxBitDepth;
        this.previewStabilizationOn = previewStabilizationOn;
        this.ultraHdrOn = ultraHdrOn;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FeatureSettings) {
            FeatureSettings other = (FeatureSettings) o;
            return this.cameraMode == other.cameraMode
                    && this.requiredMaxBitDepth == other.requiredMaxBitDepth
                    && this.previewStabilizationOn == other.previewStabilizationOn
                    && this.ultraHdrOn == other.ultraHdrOn;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Before each field is XOR-ed in, the running value is multiplied by 1000003, so field
        // order matters. Booleans become 1231 or 1237, the same values Boolean.hashCode uses. Int
        // fields are mixed as their raw value with no range check. Overflow simply wraps around.
        int result = 1;
        result = result * 1000003;
        result ^= this.cameraMode;
        result = result * 1000003;
        result ^= this.requiredMaxBitDepth;
        result = result * 1000003;
        result ^= this.previewStabilizationOn ? 1231 : 1237;
        result = result * 1000003;
        result ^= this.ultraHdrOn ? 1231 : 1237;
        return result;
    }

    @Override
    public String toString() {
        return "FeatureSettings{"
                + "cameraMode=" + cameraMode
                + ", requiredMaxBitDepth=" + requiredMaxBitDepth
                + ", previewStabilizationOn=" + previewStabilizationOn
                + ", ultraHdrOn=" + ultraHdrOn
                + "}";
    }
}
