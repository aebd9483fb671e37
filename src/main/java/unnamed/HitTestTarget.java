/*
 * Hit-testing contract used by coordinators: test a layout node, match a modifier node, report
 * depth, and say whether a node is in the target's layer.
 */
package unnamed;

public interface HitTestTarget {
    void hitTest(ConfigType layoutNode, long pointerPosition, ReadOnlyItemList hitTestResult, boolean isTouchEvent,
            boolean isExclusive);

    boolean isHitAt(BaseEventHandler modifierNode);

    int depth();

    boolean isInLayer(ConfigType layoutNode);
}
