/*
 * Innermost coordinator of a layout node. measure runs the node's measure policy over its
 * children, and placeAt places the coordinator and notifies the measure pass. Intrinsic sizes go
 * through the intrinsics policy, and hit tests are forwarded to placed children from the top of
 * the z order down. When a lookahead delegate exists it answers alignment-line queries. That
 * delegate is created at construction if the node has a lookahead root, or later by
 * ensureDelegate.
 */
package unnamed;

public final class InnerCoordinator extends Coordinates {
    /**
     * Shared paint built once in the static block: highlight colour, stroke width 1, style 1.
     */
    public static final GraphicsPaint defaultPaint;
    public final TailNode layoutNode;
    public InnerLookahead delegate;

    static {
        GraphicsPaint paint = PageTurnUtils.createPaint();
        int i = Color2.stable;
        paint.setColor(Color2.highlightColor);
        paint.setStrokeWidth(1.0f);
        paint.setStyle(1);
        defaultPaint = paint;
    }

    public InnerCoordinator(ConfigType configType) {
        super(configType);
        TailNode tail = new TailNode();
        tail.flags = 0;
        this.layoutNode = tail;
        // The tail node keeps a back reference to this coordinator, and getTail returns it.
        tail.coordinator = this;
        this.delegate = configType.lookaheadRoot != null ? new InnerLookahead(this) : null;
    }

    @Override
    public final int calculateAlignmentLine(ActionHolder line) {
        InnerLookahead lookahead = this.delegate;
        if (lookahead != null) {
            // Delegating here means none of the measure-pass flags below are touched.
            return lookahead.calculateAlignmentLine(line);
        }
        MeasurePass pass = this.node.layoutDelegate.measurePass;
        AlignmentLinesState lines = pass.alignmentLines;
        // Usage is recorded only outside an ongoing alignment query. While layoutState is 1, a
        // dirty line set also marks layout and lookahead layout as pending.
        if (!pass.queryingAlignmentLines) {
            LayoutDelegate layoutDelegate = pass.layoutDelegate;
            if (layoutDelegate.layoutState == 1) {
                lines.usedDuringMeasure = true;
                if (lines.dirty) {
                    layoutDelegate.layoutPending = true;
                    layoutDelegate.lookaheadLayoutPending = true;
                }
            } else {
                lines.usedDuringLayout = true;
            }
        }
        // The flag brackets layoutChildren only, so children see it set just while they are placed
        // for this query.
        pass.getInnerCoordinator().placingForAlignment = true;
        pass.layoutChildren();
        pass.getInnerCoordinator().placingForAlignment = false;
        Integer num = (Integer) lines.values.get(line);
        // A line that the children did not report yields Integer.MIN_VALUE instead of failing.
        return num != null ? num.intValue() : Integer.MIN_VALUE;
    }

    @Override
    public final void ensureDelegate() {
        if (this.delegate == null) {
            this.delegate = new InnerLookahead(this);
        }
    }

    @Override
    public final int minIntrinsicWidth(int height) {
        // Uses the inner coordinator and child measurables of the policy's layoutNode. The other
        // three intrinsic methods follow the same path.
        PointerInputEvent policy = node.getIntrinsicsPolicy();
        LayoutPolicy measurePolicy = policy.getMeasurePolicy();
        ConfigType owner = (ConfigType) policy.layoutNode;
        return measurePolicy.minIntrinsicWidth((Coordinates) owner.nodes.innerCoordinator,
                owner.getChildMeasurables(), height);
    }

    @Override
    public final Lookahead getLookaheadDelegate() {
        return this.delegate;
    }

    @Override
    public final BaseEventHandler getTail() {
        return this.layoutNode;
    }

    @Override
    public final int minIntrinsicHeight(int width) {
        PointerInputEvent policy = node.getIntrinsicsPolicy();
        LayoutPolicy measurePolicy = policy.getMeasurePolicy();
        ConfigType owner = (ConfigType) policy.layoutNode;
        return measurePolicy.minIntrinsicHeight((Coordinates) owner.nodes.innerCoordinator,
                owner.getChildMeasurables(), width);
    }

    @Override
    public final void hitTestChildren(HitTestTarget target, long pointerPosition, ReadOnlyItemList result,
            boolean isTouchEvent, boolean isExclusive) {
        ConfigType owner = this.node;
        boolean inLayer = target.isInLayer(owner);
        int hit = 0;
        check: {
            if (inLayer) {
                // A hit here needs isNaNPacked to hold for the position and then one of three
                // things: no layer, no clipping, or a layer that contains the point.
                if (FloatMath.isNaNPacked(pointerPosition)) {
                    DrawLayer layer = this.layer;
                    if (layer == null || !this.clipToLayer || layer.contains(pointerPosition)) {
                        hit = 1;
                        break check;
                    }
                }
                // For touch, a finite distance into the extended touch target also counts as a
                // hit, but it clears isExclusive for the children.
                if (isTouchEvent) {
                    float distance = distanceInTouchTarget(pointerPosition, getTouchTargetSize());
                    if (!Float.isInfinite(distance) && !Float.isNaN(distance)) {
                        isExclusive = false;
                        hit = 1;
                    }
                }
            }
        }
        if (hit != 0) {
            // The saved topIndex is restored after the loop, so changes made while walking the
            // children do not reach the caller.
            int topIndex = result.topIndex;
            NodeVector children = owner.getZSortedChildren();
            int size = children.size;
            if (size > 0) {
                int index = size - 1;
                Object[] content = children.content;
                do {
                    ConfigType child = (ConfigType) content[index];
                    if (child.isPlaced()) {
                        target.hitTest(child, pointerPosition, result, isTouchEvent, isExclusive);
                        long best = result.findMinimum();
                        // The high 32 bits of findMinimum are read as a float and the low 32 bits
                        // as an int. A negative float with a non-zero int stops the loop, unless
                        // the result is dirty; then topIndex moves to the last entry and the loop
                        // continues.
                        if (Float.intBitsToFloat((int) (best >> 32)) < 0.0f && ((int) (best & 4294967295L)) != 0) {
                            if (!result.isDirty) {
                                break;
                            }
                            result.topIndex = result.size - 1;
                        }
                    }
                } while (--index >= 0);
            }
            result.topIndex = topIndex;
        }
    }

    @Override
    public final int maxIntrinsicWidth(int height) {
        PointerInputEvent policy = node.getIntrinsicsPolicy();
        LayoutPolicy measurePolicy = policy.getMeasurePolicy();
        ConfigType owner = (ConfigType) policy.layoutNode;
        return measurePolicy.maxIntrinsicWidth((Coordinates) owner.nodes.innerCoordinator,
                owner.getChildMeasurables(), height);
    }

    @Override
    public final int maxIntrinsicHeight(int width) {
        PointerInputEvent policy = node.getIntrinsicsPolicy();
        LayoutPolicy measurePolicy = policy.getMeasurePolicy();
        ConfigType owner = (ConfigType) policy.layoutNode;
        return measurePolicy.maxIntrinsicHeight((Coordinates) owner.nodes.innerCoordinator,
                owner.getChildMeasurables(), width);
    }

    @Override
    public final void placeAt(long position, float zIndex, LayerBlock layerBlock) {
        placeSelf(position, zIndex, layerBlock, null);
        // A shallow placement stops after placeSelf; only a full one runs onPlaced and
        // notifyPlaced.
        if (!this.shallowPlacing) {
            onPlaced();
            this.node.layoutDelegate.measurePass.notifyPlaced();
        }
    }

    @Override
    public final AlignedBox measure(long constraints) {
        setMeasurementConstraints(constraints);
        ConfigType owner = this.node;
        NodeVector children = owner.getChildrenVector();
        int count = children.size;
        // The guard keeps the do-while from reading content[0] of an empty child list.
        if (count > 0) {
            Object[] content = children.content;
            int i = 0;
            do {
                ((ConfigType) content[i]).layoutDelegate.measurePass.measuredByParent = 3;
            } while (++i < count);
        }
        // Every child already has measuredByParent set to 3 when the policy runs. The result is
        // stored and onMeasured is called before this is returned.
        setMeasureResult(owner.measurePolicy.measure(this, owner.getChildMeasurables(), constraints));
        onMeasured();
        return this;
    }
}
