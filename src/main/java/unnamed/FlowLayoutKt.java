/*
 * Lays out children in lines that wrap, and measures how far those lines extend. FlowRow runs
 * inside a Compose restart group. It turns its arguments into change flags, then either skips or
 * remembers three things: an overflow state, a FlowMeasurePolicy built from both arrangers'
 * spacing and the shared emptyCache, and the item content list. It then emits one layout node
 * carrying that policy, the current locals and the modifier, and runs the content into it.
 * measureFlowLines walks the items with a RouteSearch, starting a new line whenever the search
 * reports a break, to total cross size and count items. placeFlowItem measures one item and passes
 * the result to a callback.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.List;

public abstract class FlowLayoutKt {
    /**
     * Shared by every FlowMeasurePolicy created in FlowRow, so all of them see one FlowCache.
     */
    public static final FlowCache emptyCache = new FlowCache();

    /**
     * combinable is the modifier, zjVar and bkVar supply spacing, composableLambdaWrapper is the
     * item content, and i3 carries the caller's change flags. i, i2 and bangumiSubjectApi are only
     * forwarded to the restart block.
     */
    public static final void FlowRow(Combinable combinable, HorizontalArranger zjVar, VerticalArranger bkVar, int i, int i2, BangumiSubjectApi bangumiSubjectApi, ComposableLambdaWrapper composableLambdaWrapper, Composer composer, int i3) {
        composer.startRestartGroup(437853230);
        int i4;
        // A slot whose bits in i3 are zero carries no caller information, so the argument is
        // compared here. For the lowest slot, changed gives 4 and unchanged gives 2. Later slots
        // use the same pattern shifted up: 32/16, 256/128 and 1048576/524288.
        if ((i3 & 6) == 0) {
            i4 = (composer.changed(combinable) ? 4 : 2) | i3;
        } else {
            i4 = i3;
        }
        if ((i3 & 0x30) == 0) {
            i4 |= composer.changed(zjVar) ? 32 : 16;
        }
        // The constant OR fills the slots of i, i2 and bangumiSubjectApi without comparing them,
        // because none of those values feed the node.
        int i5 = ((i3 & 0x180) == 0 ? i4 | (composer.changed(bkVar) ? 256 : 128) : i4) | 0x36c00;
        int i8 = (0x180000 & i3) == 0 ? i5 | (composer.changedInstance(composableLambdaWrapper) ? 1048576 : 524288) : i5;
        BangumiSubjectApi bangumiSubjectApi2;
        // Skips the body only when the masked flags match the fixed pattern and the composer
        // allows skipping. In that case the restart keeps the passed bangumiSubjectApi, i and i2.
        if ((0x92493 & i8) == 599186 && composer.canSkip()) {
            composer.skipGroup();
            bangumiSubjectApi2 = bangumiSubjectApi;
        } else {
            // On a full run, the restart block always receives BangumiSubjectApi.kindNine, and
            // Integer.MAX_VALUE for i and i2 from the end of this branch.
            bangumiSubjectApi2 = BangumiSubjectApi.kindNine;
            int i6 = i8 & 0x70000;
            boolean zF = i6 == 131072;
            Object objK2 = composer.rememberedValue();
            EmptyMarker2 emptyMarker2 = Colors.empty;
            // rememberedValue and updateRememberedValue read and write slots in call order, so
            // these remember blocks must keep their order. Colors.empty marks a slot that has
            // never been written.
            if (zF || objK2 == emptyMarker2) {
                objK2 = new FlowLayoutOverflowState();
                composer.updateRememberedValue(objK2);
            }
            FlowLayoutOverflowState flowLayoutOverflowState = (FlowLayoutOverflowState) objK2;
            int i7 = i8 >> 3;
            // The policy is rebuilt if either arranger is reported changed (by its flag or by a
            // fresh comparison), if one of the two constant Integer.MAX_VALUE checks fires, or if
            // the overflow state is a different instance.
            boolean zF3 = ((i7 & 0xe ^ 6) > 4 && composer.changed(zjVar) || (i7 & 6) == 4)
                    | ((i7 & 0x70 ^ 0x30) > 32 && composer.changed(bkVar) || (i7 & 0x30) == 32)
                    | ((i7 & 0x380 ^ 0x180) > 256 && composer.changedValue(Integer.MAX_VALUE))
                    | ((i7 & 0x1c00 ^ 0xc00) > 2048 && composer.changedValue(Integer.MAX_VALUE)) | composer.changed(flowLayoutOverflowState);
            Object objK3 = composer.rememberedValue();
            if (zF3 || objK3 == emptyMarker2) {
                // Spacing is read only when the policy is rebuilt. A spacing change therefore
                // reaches the layout through the arranger change check, not on every
                // recomposition.
                float fA = zjVar.spacing();
                float fA2 = bkVar.spacing();
                FlowMeasurePolicy flowMeasurePolicy = new FlowMeasurePolicy(zjVar, bkVar, fA, FlowLayoutKt.emptyCache, fA2, flowLayoutOverflowState);
                composer.updateRememberedValue(flowMeasurePolicy);
                objK3 = flowMeasurePolicy;
            }
            FlowMeasurePolicy flowMeasurePolicy2 = (FlowMeasurePolicy) objK3;
            // The content list is rebuilt when changedInstance above found a new content lambda.
            // That leaves 1048576 in the 0x380000 slot.
            boolean zF4 = (i6 == 131072) | ((0x380000 & i8) == 1048576);
            Object objK = composer.rememberedValue();
            if (zF4 || objK == emptyMarker2) {
                // Holds one composable wrapping the item content. This list is what the
                // BiComparator wrapper below receives.
                ArrayList list = new ArrayList<>();
                objK = list;
                FlowItemContent flowItemContent = new FlowItemContent(composableLambdaWrapper);
                list.add(new ComposableLambdaWrapper(true, -139531073, flowItemContent));
                Lerp.record(2);
                composer.updateRememberedValue(objK);
            }
            List listC = (List) objK;
            // Created afresh on every full run; it carries the remembered list into the node's
            // content.
            ComposableLambdaWrapper composableLambdaWrapper3 = new ComposableLambdaWrapper(true, -1953651383, new BiComparator(listC, (byte) 9));
            boolean zF5 = composer.changed(flowMeasurePolicy2);
            Object objK4 = composer.rememberedValue();
            if (zF5 || objK4 == emptyMarker2) {
                // Rewrapped only when the policy instance changes, so the node sees a stable
                // MeasurePolicy between rebuilds.
                objK4 = new FlowPolicyWrapper(flowMeasurePolicy2);
                composer.updateRememberedValue(objK4);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) objK4;
            int i9 = composer.compositeKey;
            PencilSplicer pencilSplicerM = composer.currentLocals();
            Combinable combinableQ = FutureFactory.materializeModifier(composer, combinable);
            ComposeUiNode.Companion.getClass();
            ComposeApplier composeApplier = ComposeNode.factory;
            // A node is created only while the composer is inserting. On later passes the existing
            // node is reused and the setters below update it.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(composeApplier);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, ComposeNode.setMeasurePolicy, measurePolicy);
            ComposeSetter.set(composer, ComposeNode.setLocals, pencilSplicerM);
            ComposeKey composeKey = ComposeNode.setCompositeKey;
            // The composite key is written on insertion, or when the remembered value differs from
            // compositeKey, so unchanged keys are not rewritten.
            if (composer.inserting || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), Integer.valueOf(i9))) {
                Lerp.setCompositeKey(i9, composer, i9, composeKey);
            }
            ComposeSetter.set(composer, ComposeNode.setModifier, combinableQ);
            // Content runs between startNode and endNode so that its children attach to this
            // layout node.
            composableLambdaWrapper3.invoke(composer, Integer.valueOf(0));
            composer.endNode(true);
            i = Integer.MAX_VALUE;
            i2 = Integer.MAX_VALUE;
        }
        // A non-null scope means this group can be recomposed on its own. Its block repeats the
        // call with the stored arguments.
        ScopeUpdate scopeUpdateT = composer.endRestartGroup();
        if (scopeUpdateT != null) {
            scopeUpdateT.block = new FlowRowRestart(combinable, zjVar, bkVar, i, i2, bangumiSubjectApi2, composableLambdaWrapper, i3);
        }
    }

    /**
     * Returns IntPair.pack of the total cross size and the number of items walked. i is the
     * main-axis limit, i2 the gap between items and i3 the gap between lines. function32 gives an
     * item's cross size from its index and i. function3 gives its main size from its index and
     * that cross size.
     */
    public static final long measureFlowLines(List<? extends Constraints2> list, Function3 function3, Function3 function32, int i, int i2, int i3, FlowLayoutOverflowState flowLayoutOverflowState) {
        int iS;
        int iMin;
        Integer numValueOf = 0;
        // With no items the result packs zero size and zero items, and no RouteSearch is created.
        if (list.isEmpty()) {
            return IntPair.pack(0, 0);
        }
        // Each item may take up to the full main limit i and any cross size.
        long jD = CollectionUtils.makeConstraints(0, i, 0, Integer.MAX_VALUE);
        RouteSearch routeSearch = new RouteSearch(flowLayoutOverflowState, jD, i2, i3);
        Constraints2 constraints2 = (Constraints2) ListUtils.getOrNull(list, 0);
        if (constraints2 != null) {
            iS = ((Number) function32.invoke(constraints2, numValueOf, Integer.valueOf(i))).intValue();
        } else {
            iS = 0;
        }
        if (constraints2 != null) {
            iMin = ((Number) function3.invoke(constraints2, numValueOf, Integer.valueOf(iS))).intValue();
        } else {
            iMin = 0;
        }
        boolean hasMore = list.size() > 1;
        long jMain = IntPair.pack(i, Integer.MAX_VALUE);
        IntPair intPairBox = constraints2 != null ? new IntPair(IntPair.pack(iMin, iS)) : null;
        // If the search stops before the first item, only the low 32 bits of the size from
        // selectSize count, and zero items are reported.
        if (routeSearch.search(hasMore, 0, jMain, intPairBox, 0, 0, 0, false, false).stop) {
            IntPair selected = flowLayoutOverflowState.selectSize(0, 0, constraints2 != null);
            return IntPair.pack(selected != null ? (int) (selected.packed & 0xffffffffL) : 0, 0);
        }
        // Loop state: i4 is items walked, i5 is cross size so far, i6 is the index where the
        // current line starts, i7 is lines finished, i8 is the current index, i9 is main space
        // left in the line, and i10 is the largest cross size in the line.
        int i4 = 0;
        int i5 = 0;
        int i6 = 0;
        int i7 = 0;
        int i8 = 0;
        int i9 = i;
        int i10 = 0;
        while (i8 < list.size()) {
            // Charges the current item. Its size already includes the i2 gap unless it opened the
            // line.
            i9 -= iMin;
            int i11 = i8 + 1;
            i10 = Math.max(i10, iS);
            Constraints2 constraints22 = (Constraints2) ListUtils.getOrNull(list, i11);
            if (constraints22 != null) {
                iS = ((Number) function32.invoke(constraints22, Integer.valueOf(i11), Integer.valueOf(i))).intValue();
            } else {
                iS = 0;
            }
            // The next item's main size carries the i2 gap in front of it. The gap is removed
            // again if that item opens a new line.
            iMin = constraints22 != null ? ((Number) function3.invoke(constraints22, Integer.valueOf(i11), Integer.valueOf(iS))).intValue() + i2 : 0;
            boolean z = i8 + 2 < list.size();
            i8 = i11;
            int i13 = i8 - i6;
            long jV = IntPair.pack(i9, Integer.MAX_VALUE);
            IntPair intPair = constraints22 != null ? new IntPair(IntPair.pack(iMin, iS)) : null;
            LineBreakResult lineBreakResult = routeSearch.search(z, i13, jV, intPair, i7, i5, i10, false, false);
            // On a break, the finished line adds its largest cross size plus i3. For example, with
            // i10 = 30, i3 = 8 and i5 = 0, i5 becomes 38.
            if (lineBreakResult.lineBreak) {
                i5 = i10 + i3 + i5;
                OverflowPlacement overflowPlacement = routeSearch.tryPlace(lineBreakResult, constraints22 != null, i7, i5, i9, i13);
                iMin -= i2;
                i7++;
                // A stop ends the walk. An overflow placement that is not inline adds the low 32
                // bits of its size plus i3 as an extra line.
                if (lineBreakResult.stop) {
                    if (overflowPlacement != null) {
                        long size = overflowPlacement.size;
                        if (!overflowPlacement.inLine) {
                            i5 += (int) (size & 0xffffffffL) + i3;
                        }
                    }
                    i4 = i8;
                    break;
                }
                // The new line starts with the full limit i and no largest item yet.
                i9 = i;
                i6 = i8;
                i10 = 0;
            }
            i4 = i8;
        }
        // Subtracting i3 drops the gap after the last counted line. If two breaks recorded lines
        // of 30 and 20 with i3 = 8, i5 is 66 and 58 is returned.
        return IntPair.pack(i5 - i3, i4);
    }

    /**
     * When getAlphaOrZero of the item's parent data is exactly 0.0f, the item is measured with
     * constraints j and the result is handed to function1. Otherwise the item is not measured and
     * function1 is not called; only the intrinsic width for Integer.MAX_VALUE and the intrinsic
     * height at that width are queried.
     */
    public static final void placeFlowItem(Constraints2 constraints2, FlowMeasurePolicy flowMeasurePolicy, long j, Function1 function1) {
        if (AppUtils2.getAlphaOrZero(AppUtils2.parentDataOf(constraints2)) == 0.0f) {
            AppUtils2.parentDataOf(constraints2);
            AlignedBox alignedBoxV = constraints2.measure(j);
            function1.invoke(alignedBoxV);
            flowMeasurePolicy.getClass();
            alignedBoxV.getWidth();
            alignedBoxV.getHeight();
            return;
        }
        flowMeasurePolicy.getClass();
        constraints2.intrinsicHeight(constraints2.intrinsicWidth(Integer.MAX_VALUE));
    }
}
