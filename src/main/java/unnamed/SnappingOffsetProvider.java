/*
 * Wraps another ScrollOffsetSpec, reusing its spring spec and snapping its clamped offset to steps
 * of the container's item size.
 */
package unnamed;

public final class SnappingOffsetProvider implements ScrollOffsetSpec {
    public final ScrollOffsetSpec delegate;
    public final DecayAnimation decay;
    public final ContainerShape state;

    public SnappingOffsetProvider(ContainerShape pagerState, ScrollOffsetSpec scrollOffsetSpec) {
        this.state = pagerState;
        this.delegate = scrollOffsetSpec;
        this.decay = scrollOffsetSpec.springSpec();
    }

    public final float clampOffset(float f, float f2, float f3) {
        float clampOffset = this.delegate.clampOffset(f, f2, f3);
        // A zero delegate result gives minus the container size, plus one item size when reversed,
        // clamped to [-f3, f3]; a size of 0 gives 0.
        if (clampOffset == 0.0f) {
            int value = this.state.size;
            if (value == 0) {
                return 0.0f;
            }
            float reversed = (-1.0f) * value;
            ContainerShape down = this.state;
            return MathUtils.clamp(((Boolean) down.reversedState.getValue()).booleanValue() ? reversed + down.getItemSize() : reversed, -f3, f3);
        }
        // Steps from minus the size by item size toward the offset: size 100, item 40, offset 30
        // gives 60, and offset -150 gives -180.
        float size = (float) this.state.size * -1.0f;
        while (true) {
            float closest = clampOffset;
            if (closest <= 0.0f || size >= closest) {
                while (closest < 0.0f && size > closest) {
                    size -= (float) this.state.getItemSize();
                }
                return size;
            }
            size += (float) this.state.getItemSize();
            clampOffset = closest;
        }
    }

    public final DecayAnimation springSpec() {
        return this.decay;
    }
}
