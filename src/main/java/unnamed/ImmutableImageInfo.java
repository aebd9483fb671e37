/*
 * An immutable value holding a tag bundle, a timestamp, a rotation in degrees and a
 * sensor-to-buffer transform Matrix. The bundle and timestamp are exposed through the TimedSource
 * getters, and equality is defined over all four fields.
 */
package unnamed;

import android.graphics.Matrix;

public final class ImmutableImageInfo implements TimedSource {

    public final SourceSnapshot tagBundle;
    public final long timestamp;
    public final int rotationDegrees;
    public final Matrix sensorToBufferTransformMatrix;

    public ImmutableImageInfo(SourceSnapshot sourceSnapshot, long j, int i, Matrix matrix) {
        // A null tag bundle is rejected at construction, so equals and hashCode can call its
        // methods without a check.
        if (sourceSnapshot == null) {
            Errors.nullPointer("Null tagBundle");
            throw null;
        }
        this.tagBundle = sourceSnapshot;
        this.timestamp = j;
        this.rotationDegrees = i;
        this.sensorToBufferTransformMatrix = matrix;
    }

    @Override
    public final SourceSnapshot getTagBundle() {
        return this.tagBundle;
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ImmutableImageInfo)) {
            return false;
        }
        ImmutableImageInfo o = (ImmutableImageInfo) obj;
        // Fields are compared in declaration order, and the first mismatch returns false. The
        // matrix uses Matrix.equals.
        if (!this.tagBundle.equals(o.tagBundle) || this.timestamp != o.timestamp || this.rotationDegrees != o.rotationDegrees || !this.sensorToBufferTransformMatrix.equals(o.sensorToBufferTransformMatrix)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is XOR-ed in and multiplied by 1000003. The long timestamp is folded to an
        // int by XOR-ing its high and low halves, so 0x0000000100000002 contributes 3.
        int hash = (this.tagBundle.hashCode() ^ 1000003) * 1000003;
        long j = this.timestamp;
        int combined = ((hash ^ (int) (j >>> 32 ^ j)) * 1000003 ^ this.rotationDegrees) * 1000003;
        return this.sensorToBufferTransformMatrix.hashCode() ^ combined;
    }

    @Override
    public final String toString() {
        return "ImmutableImageInfo{tagBundle=" + this.tagBundle + ", timestamp=" + this.timestamp + ", rotationDegrees=" + this.rotationDegrees + ", sensorToBufferTransformMatrix=" + this.sensorToBufferTransformMatrix + "}";
    }
}
