/*
 * Placement lambda for a subcomposed layout. It places the already measured items along x at
 * multiples of spacing.step. Then it subcomposes and measures the divider slot and the indicator
 * slot, in that order, and places their results. Each divider is measured from a copy of the
 * incoming constraints and placed at the bottom edge given by maxHeight. Each indicator is
 * measured with fixed constraints of indicatorSize width and maxHeight height and placed at the
 * origin. The fields are all captured at construction and are only read when the placement scope
 * invokes this.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class ChapterListLayout extends Lambda2 implements Function1 {

    /**
     * Placeables measured before this lambda runs. They are placed here without being measured
     * again.
     */
    public final ArrayList items;
    public final MeasureScope2 measureScope;
    public final Composable2 dividerContent;
    public final Counter2 spacing;
    public final long constraints;
    /**
     * Used both as the bottom edge for dividers and as the exact height of each indicator.
     */
    public final int maxHeight;
    public final Composable2 indicatorContent;
    public final ArrayList indicatorItems;
    public final int indicatorSize;

    public ChapterListLayout(ArrayList items, MeasureScope2 measureScope, Composable2 dividerContent, Counter2 spacing, long constraints, int maxHeight, Composable2 indicatorContent, ArrayList indicatorItems, int indicatorSize) {
        super(1);
        this.items = items;
        this.measureScope = measureScope;
        this.dividerContent = dividerContent;
        this.spacing = spacing;
        this.constraints = constraints;
        this.maxHeight = maxHeight;
        this.indicatorContent = indicatorContent;
        this.indicatorItems = indicatorItems;
        this.indicatorSize = indicatorSize;
    }

    @Override
    public final Object invoke(Object obj) {
        Scope placementScope = (Scope) obj;

        // 按间距横向放置主要子项
        ArrayList childPlaceables = items;
        int childCount = childPlaceables.size();
        for (int index = 0; index < childCount; index++) {
            Placeable childPlaceable = (Placeable) childPlaceables.get(index);
            // For example, a step of 120 puts child 2 at x = 240. The y coordinate is always 0.
            Scope.place(placementScope, childPlaceable, spacing.step * index, 0);
        }

        // 测量并放置分隔线（底部对齐）
        SlotType dividerSlot = SlotType.Divider;
        Composable2 dividerSlotFn = dividerContent;
        MeasureScope2 measureScope0 = measureScope;
        List list1 = measureScope0.subcompose(dividerSlot, dividerSlotFn);
        int count = list1.size();
        for (int index = 0; index < count; index++) {
            Measurable element = (Measurable) list1.get(index);

            Placeable dividerPlaceable = element.measure(Constraints3.copy(constraints, 0, 0, 0, 0, 11));

            int heightDiff = dividerPlaceable.height;
            // For example, a maxHeight of 48 and a divider height of 2 gives y = 46. A divider
            // taller than maxHeight gets a negative y.
            int yOffset = maxHeight - heightDiff;

            Scope.place(placementScope, dividerPlaceable, 0, yOffset);
        }

        // Indicator content is wrapped with indicatorItems in a composable keyed 1621992604 and
        // subcomposed under the Indicator slot.
        Lambda3 composableWrap = new Lambda3(indicatorContent, indicatorItems, (byte) 18);
        Composable2 indicatorSlot = new Composable2(true, 1621992604, composableWrap);

        List placeables = measureScope0.subcompose(SlotType.Indicator, indicatorSlot);
        int level = 0;
        int measureCount = placeables.size();

        while (level < measureCount) {
            Measurable indicatorMeasurable =
                    (Measurable) placeables.get(level);
            int cardSize = indicatorSize;
            // A negative indicatorSize or maxHeight goes to CommonUtils.fail, with both values in
            // the message.
            if (cardSize < 0 || maxHeight < 0) {
                CommonUtils.fail("width(" + cardSize + ") and height(" + maxHeight + ") must be >= 0");
                throw null;
            }
            // Pins the width to indicatorSize and the height to maxHeight. For example, a size of
            // 40 with a maxHeight of 48 measures exactly 40 by 48.
            Placeable placeable = indicatorMeasurable.measure(ConstraintMaker.fixed(cardSize, cardSize, maxHeight, maxHeight));
            Scope.place(placementScope, placeable, 0, 0);
            level++;
        }


        return Unit.INSTANCE;
    }
}
