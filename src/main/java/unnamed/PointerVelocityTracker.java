/*
 * Tracks pointer velocity with one tracker per axis: positions are split into x and y samples, and
 * velocity is computed per axis and packed into one long.
 */
package unnamed;

import java.util.Arrays;

public final class PointerVelocityTracker {
    public long lastTimestamp;
    public final AxisVelocityTracker xTracker = new AxisVelocityTracker();
    public final AxisVelocityTracker yTracker = new AxisVelocityTracker();

    public final void addPosition(long j, long j2) {
        this.xTracker.addDataPoint(DimensionValue.getX(j2), j);
        this.yTracker.addDataPoint(DimensionValue.getY(j2), j);
    }

    public final long calculateVelocity(long j) {
        // Both limits must be above zero; zero, negative or NaN components fail, since NaN > 0 is
        // false.
        if (!(PackedOffsetKt.getX(j) > 0.0f) || !(PackedOffsetKt.getY(j) > 0.0f)) {
            ExceptionHelpers.illegalArgument("maximumVelocity should be a positive value. You specified=" + PackedOffsetKt.format(j));
            throw null;
        }
        return VelocityPacking.pack(this.xTracker.calculateVelocity(PackedOffsetKt.getX(j)), this.yTracker.calculateVelocity(PackedOffsetKt.getY(j)));
    }

    public final void resetTracking() {
        AxisVelocityTracker xAxis = this.xTracker;
        // Clearing the sample slots and the write index keeps old samples out of the next
        // calculation.
        Arrays.fill((DataPointAtTime[]) xAxis.samples, 0, ((DataPointAtTime[]) xAxis.samples).length, (Object) null);
        xAxis.index = 0;
        AxisVelocityTracker yAxis = this.yTracker;
        Arrays.fill((DataPointAtTime[]) yAxis.samples, 0, ((DataPointAtTime[]) yAxis.samples).length, (Object) null);
        yAxis.index = 0;
        this.lastTimestamp = 0L;
    }
}
