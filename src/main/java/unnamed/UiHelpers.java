package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import kotlin.Unit;

/**
 * Static helpers for two-dimensional focus search, panel detection and reading order, composable
 * sheets and dialogs, text span styling, slot-table node moves and a few cached vector icons.
 */
public abstract class UiHelpers {
    public static VectorIcon cachedIcon;
    public static VectorIcon vibrationIcon;
    public static VectorIcon volumeUpIcon;

    /**
     * Going by the edge tests, direction 3 accepts a rect lying toward smaller x than source, 4
     * toward larger x, 5 toward smaller y and 6 toward larger y. A rect that only partly overlaps
     * still counts if source's far edge is beyond it.
     */
    public static final boolean isInDirection(int direction, Rect2 rect, Rect2 source) {
        float top = rect.top;
        float bottom = rect.bottom;
        float left = rect.left;
        float right = rect.right;
        if (direction == 3) {
            float sourceRight = source.right;
            float sourceLeft = source.left;
            if ((sourceRight > right || sourceLeft >= right) && sourceLeft > left) {
                return true;
            }
        } else if (direction == 4) {
            float sourceLeft = source.left;
            float sourceRight = source.right;
            if ((sourceLeft < left || sourceRight <= left) && sourceRight < right) {
                return true;
            }
        } else if (direction == 5) {
            float sourceBottom = source.bottom;
            float sourceTop = source.top;
            if ((sourceBottom > bottom || sourceTop >= bottom) && sourceTop > top) {
                return true;
            }
        } else {
            if (direction != 6) {
                Checks.fail("This function should only be used for 2-D focus search");
                return false;
            }
            float sourceTop = source.top;
            float sourceBottom = source.bottom;
            if ((sourceTop < top || sourceBottom <= top) && sourceBottom < bottom) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lower scores are closer. The major distance is the gap along the search axis, clamped to 0
     * when the rects overlap. The minor distance is between centers on the other axis. For
     * example, a gap of 10 and a center offset of 20 give 20*20 + 13*10*10 = 1700.
     */
    public static final long getDirectionalScore(int direction, Rect2 source, Rect2 candidate) {
        float candidateTop = candidate.top;
        float candidateLeft = candidate.left;
        float distance;
        if (direction == 3) {
            distance = source.left - candidate.right;
        } else if (direction == 4) {
            distance = candidateLeft - source.right;
        } else if (direction != 5) {
            if (direction != 6) {
                Checks.fail("This function should only be used for 2-D focus search");
                return 0L;
            }
            distance = candidateTop - source.bottom;
        } else {
            distance = source.top - candidate.bottom;
        }
        // Both distances are truncated to long before squaring, so a gap of 2.9 counts as 2.
        long majorDistance = (long) Math.abs(Math.max(0.0F, distance));
        float sourceCenter;
        float candidateCenter;
        if (direction == 3 || direction == 4) {
            float sourceTop = source.top;
            sourceCenter = source.height() / 2.0F + sourceTop;
            candidateCenter = candidate.height() / 2.0F + candidateTop;
        } else {
            if (direction != 5 && direction != 6) {
                Checks.fail("This function should only be used for 2-D focus search");
                return 0L;
            }
            float sourceLeft = source.left;
            sourceCenter = source.width() / 2.0F + sourceLeft;
            candidateCenter = candidate.width() / 2.0F + candidateLeft;
        }
        long minorDistance = (long) Math.abs(sourceCenter - candidateCenter);
        return minorDistance * minorDistance + 13L * majorDistance * majorDistance;
    }

    /**
     * Merges only neighbours in list order whose top and bottom both stay within tolerance * 0.01
     * of the run's first step. For example, a tolerance of 5 allows 0.05. Comparing against the
     * first step stops small differences from chaining across a long run.
     */
    public static final List mergeCloseBounds(int width, List list, int tolerance) {
        list.getClass();
        // Lists of fewer than two steps, or a non-positive width or tolerance, are returned as the
        // same list object.
        if (list.size() >= 2 && width > 0 && tolerance > 0) {
            float maxDelta = tolerance * 0.01F;
            ArrayList merged = new ArrayList<>(list.size());
            int end;
            for (int start = 0; start < list.size(); start = end) {
                // extend the run while top and bottom stay within the tolerance of the first step
                for (end = start + 1; end < list.size()
                        && Math.abs(((PanelStep) list.get(end)).top - ((PanelStep) list.get(start)).top) <= maxDelta
                        && Math.abs(((PanelStep) list.get(end)).bottom - ((PanelStep) list.get(start)).bottom) <= maxDelta; end++) {}
                if (end - start == 1) {
                    merged.add(list.get(start));
                } else {
                    float left = Float.MAX_VALUE;
                    float right = -3.4028235E38F;
                    float bottom = -3.4028235E38F;
                    float top = Float.MAX_VALUE;
                    for (; start < end; start++) {
                        PanelStep step = (PanelStep) list.get(start);
                        left = Math.min(left, step.left);
                        top = Math.min(top, step.top);
                        right = Math.max(right, step.right);
                        bottom = Math.max(bottom, step.bottom);
                    }
                    // The last value is the union's share of width. For example, left 100 and
                    // right 400 with a width of 1000 give 0.3.
                    merged.add(new PanelStep(left, top, right, bottom, (right - left) / width));
                }
            }
            return merged;
        }
        return list;
    }

    /**
     * NaN or a fraction of 1 or more returns the color unchanged. Otherwise the alpha is
     * multiplied, so 0.8 alpha at 0.5 becomes 0.4.
     */
    public static final long scaleByFraction(float fraction, long color) {
        if (!Float.isNaN(fraction) && !(fraction >= 1.0F)) {
            return Color2.withAlpha(Color2.alphaOf(color) * fraction, color);
        }
        return color;
    }

    /**
     * Copies the group at index, with its nodes and data items, into to at its cursors. With
     * removeSource it then removes the group from from. Returns the keyed items that moved, with
     * their offsets rebased to the destination.
     */
    public static List moveNodes(Input from, int index, Input to, boolean moveByAnchor, boolean updateToCursor,
            boolean removeSource) {
        int groupSize = from.sizeOf(index);
        int groupEnd = index + groupSize;
        int[] startNodes = from.nodes;
        int dataStart = from.offsetOf(from.dataOf(index), startNodes);
        int[] endNodes = from.nodes;
        int dataEnd = from.offsetOf(from.dataOf(groupEnd), endNodes);
        int dataCount = dataEnd - dataStart;
        // The mark bits of the group header are read before the source is changed. After removal
        // the header no longer belongs to this group.
        boolean hasMarks = index >= 0 && (from.nodes[from.dataOf(index) * 5 + 1] & 0xc000000) != 0;
        // Room is reserved in to before anything is copied. The copies below write directly at
        // to.groupCursor and to.dataCursor.
        to.reserve(groupSize);
        to.allocate(dataCount, to.groupCursor);
        if (from.nodeLimit < groupEnd) {
            from.ensureNodeCapacity(groupEnd);
        }
        if (from.itemLimit < dataEnd) {
            from.ensureItemCapacity(dataEnd, groupEnd);
        }
        int[] toNodes = to.nodes;
        int cursor = to.groupCursor;
        int[] sourceNodes = from.nodes;
        // Each node occupies five ints. Node n's fields start at n * 5, with field 2 holding the
        // parent index and field 4 an encoded data offset.
        int nodeOffset = cursor * 5;
        ArrayOps.copyNodeRange(nodeOffset, sourceNodes, index * 5, groupEnd * 5, toNodes);
        Object[] toItems = to.items;
        int dataCursor = to.dataCursor;
        ArrayOps.copyObjectRange(from.items, toItems, dataCursor, dataStart, dataEnd);
        int anchor = to.anchorCursor;
        // The first moved node is re-parented to the destination anchor. Every other moved node
        // keeps its relative parent by shifting. For example, index 10 moved to cursor 4 gives a
        // shift of -6, so a parent of 12 becomes 6.
        toNodes[nodeOffset + 2] = anchor;
        int shift = cursor - index;
        int moveEnd = cursor + groupSize;
        int dataShift = dataCursor - to.offsetOf(cursor, toNodes);
        int pendingIndex = to.pendingIndex;
        int lastCapacity = to.lastCapacity;
        int length = toItems.length;
        for (int node = cursor; node < moveEnd; node++) {
            if (node != cursor) {
                toNodes[node * 5 + 2] += shift;
            }
            // Data items land at dataCursor rather than at their old offset. Each node's data
            // offset is therefore rebased by dataShift before it is re-encoded.
            int newOffset = to.offsetOf(node, toNodes) + dataShift;
            int limit;
            // Nodes past pendingIndex are encoded with a limit of 0. The index advances while it
            // matches consecutive moved nodes, and the advanced value is written back afterwards.
            if (pendingIndex < node) {
                limit = 0;
            } else {
                limit = to.itemLimit;
            }
            toNodes[node * 5 + 4] = Input.hashFor(newOffset, limit, lastCapacity, length);
            if (node == pendingIndex) {
                pendingIndex++;
            }
        }
        to.pendingIndex = pendingIndex;
        // Keys whose offsets fall inside [index, groupEnd) are the ones that move. Their offsets
        // are rebased by the same shift and inserted into to.keys at the destination cursor before
        // being removed from from.keys.
        int firstKey = AppUtils.insertionPoint(from.keys, index, from.effectiveSize());
        int lastKey = AppUtils.insertionPoint(from.keys, groupEnd, from.effectiveSize());
        List moved;
        if (firstKey < lastKey) {
            ArrayList fromKeys = from.keys;
            ArrayList movedKeys = new ArrayList<>(lastKey - firstKey);
            moved = movedKeys;
            for (int key = firstKey; key < lastKey; key++) {
                NodeItem nodeItem = (NodeItem) fromKeys.get(key);
                nodeItem.offset += shift;
                movedKeys.add(nodeItem);
            }
            int insertAt = AppUtils.insertionPoint(to.keys, to.groupCursor, to.effectiveSize());
            to.keys.addAll(insertAt, moved);
            fromKeys.subList(firstKey, lastKey).clear();
        } else {
            moved = Lists.EMPTY;
        }
        if (!moved.isEmpty()) {
            HashMap fromKeyMap = from.keyMap;
            HashMap toKeyMap = to.keyMap;
            if (fromKeyMap != null && toKeyMap != null) {
                int size = moved.size();
                for (int key = 0; key < size; key++) {
                    ListOps listOps = (ListOps) fromKeyMap.get((NodeItem) moved.get(key));
                }
            }
        }
        int anchorAfter = to.anchorCursor;
        HashMap toKeyMap = to.keyMap;
        if (toKeyMap != null) {
            NodeItem keyAt = to.keyAt(anchor);
            if (keyAt != null) {
                ListOps listOps = (ListOps) toKeyMap.get(keyAt);
            }
        }
        int anchorIndex = from.findAnchor(index, from.nodes);
        boolean removedAnchors;
        // Without removeSource the source is left unchanged, so the call acts as a copy.
        if (!removeSource) {
            removedAnchors = false;
        } else if (moveByAnchor) {
            boolean hasAnchor = anchorIndex >= 0;
            if (hasAnchor) {
                // The state is saved twice and restored twice in matching order, so from's cursor
                // ends where it started after the shift to the anchor.
                from.saveState();
                from.shift(anchorIndex - from.groupCursor);
                from.saveState();
            }
            from.shift(index - from.groupCursor);
            removedAnchors = from.consumeRemoved();
            if (hasAnchor) {
                from.restoreState();
                from.clearScratch();
                from.restoreState();
                from.clearScratch();
            }
        } else {
            removedAnchors = from.removeRange(index, groupSize);
            from.removeOffsets(dataStart, dataCount, index - 1);
        }
        if (removedAnchors) {
            CollectionUtils.reportError("Unexpectedly removed anchors");
            throw null;
        }
        // Depending on the header flag, the destination count grows either by one or by the moved
        // group's node count.
        to.nodeCount += AppUtils.hasNodeFlag30(cursor, toNodes) ? 1 : AppUtils.nodeCountOf(cursor, toNodes);
        // Only with updateToCursor do the destination cursors advance past the moved nodes and
        // data. Otherwise a later insert at the same cursor lands before them.
        if (updateToCursor) {
            to.groupCursor = moveEnd;
            to.dataCursor = dataCursor + dataCount;
        }
        if (hasMarks) {
            to.updateAnchorOffset(anchor);
        }
        return moved;
    }

    /**
     * Boxes are scaled from source size to view size on each axis. For example, 1000 x 2000 into
     * 500 x 1000 halves both. The boxes are then grouped in reading order, and each group becomes
     * one step enclosing its boxes. Empty input or any non-positive size gives an empty list.
     */
    public static final List searchListFlow(List list, int sourceWidth, int sourceHeight, int viewWidth, int viewHeight,
            boolean rightToLeft, boolean twoPage) {
        list.getClass();
        if (viewWidth > 0 && viewHeight > 0 && sourceWidth > 0 && sourceHeight > 0 && !list.isEmpty()) {
            float width = viewWidth;
            float scaleX = width / sourceWidth;
            float scaleY = (float) viewHeight / sourceHeight;
            PageLayout pageLayout = twoPage ? PageLayout.TwoPage : PageLayout.OnePage;
            ConfigUtils configUtils = new ConfigUtils();
            ArrayList regions = new ArrayList<>(CollectionUtils.sizeOrDefault(list, 10));
            for (PanelBox panelBox : (List<PanelBox>) list) {
                regions.add(new PanelRegion(panelBox.left * scaleX, panelBox.top * scaleY, panelBox.right * scaleX,
                        panelBox.bottom * scaleY));
            }
            Iterable groups = configUtils.groupRegions(regions, width, rightToLeft, pageLayout);
            ArrayList steps = new ArrayList<>(CollectionUtils.sizeOrDefault(groups, 10));
            Iterator iterator = groups.iterator();
            while (iterator.hasNext()) {
                float right = -3.4028235E38F;
                float bottom = -3.4028235E38F;
                float left = Float.MAX_VALUE;
                float top = Float.MAX_VALUE;
                for (PanelRegion panelRegion : (List<PanelRegion>) iterator.next()) {
                    left = Math.min(left, panelRegion.left);
                    top = Math.min(top, panelRegion.top);
                    right = Math.max(right, panelRegion.right);
                    bottom = Math.max(bottom, panelRegion.bottom);
                }
                steps.add(new PanelStep(left, top, right, bottom, (right - left) / width));
            }
            return steps;
        }
        return Lists.EMPTY;
    }

    /**
     * The unit type converted by spToPx becomes pixels directly unless the font scale exceeds
     * 1.05. In that case it is taken relative to fontSize. For example, 12 against a fontSize
     * equal to 16 gives 0.75, so 32 px yields 24 px. The other known type is a plain multiplier of
     * fontSize. Any other type gives NaN.
     */
    public static final float toFloatPx(long textUnit, float fontSize, DensityScope densityScope) {
        long type = TextUnitAccessors.typeOf(textUnit);
        float factor;
        if (TextUnitTypes.isType(type, 4294967296L)) {
            if (!(densityScope.getFontScale() > 1.05)) {
                return densityScope.spToPx(textUnit);
            }
            long baseSize = densityScope.pxToPackedSp(fontSize);
            factor = TextUnitAccessors.valueOf(textUnit) / TextUnitAccessors.valueOf(baseSize);
        } else {
            if (!TextUnitTypes.isType(type, 8589934592L)) {
                return Float.NaN;
            }
            factor = TextUnitAccessors.valueOf(textUnit);
        }
        return factor * fontSize;
    }

    public static final UiModifier applyScrollable(UiModifier modifier, ScrollTarget scrollTarget, ScrollAxis orientation,
            boolean enabled, ValueTransformer2 valueTransformer2, PageEventBus pageEventBus,
            SnappingOffsetProvider snappingOffsetProvider, UiComposer composer, int defaults) {
        // Bit 0x40 of defaults marks the snapping provider as not supplied, so null is passed on
        // instead.
        SnappingOffsetProvider snappingOffsetProvider2 = (defaults & 0x40) != 0 ? null : snappingOffsetProvider;
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
        OverscrollSettings overscrollSettings = (OverscrollSettings) composer.consume(OverscrollLocals.local);
        OverscrollHandler overscrollHandler;
        if (overscrollSettings != null) {
            // Each branch uses its own group key so that the remembered factory slot is not reused
            // when settings switch between present and absent.
            composer.startReplaceableGroup(1586021609);
            boolean changed = composer.changed(context) | composer.changed(overscrollSettings);
            Object rememberedValue = composer.rememberedValue();
            // The overscroll factory is rebuilt when the context or the settings change.
            if (changed || rememberedValue == ComposerConstants.EMPTY) {
                rememberedValue = new OverscrollFactory(context, overscrollSettings);
                composer.updateRememberedValue(rememberedValue);
            }
            overscrollHandler = (OverscrollFactory) rememberedValue;
            composer.endReplaceableGroup(false);
        } else {
            composer.startReplaceableGroup(1586120933);
            composer.endReplaceableGroup(false);
            overscrollHandler = ComposeUtils.noOverscroll;
        }
        ScrollAxis vertical = ScrollAxis.Vertical;
        UiModifier clipped = modifier
                .then(orientation == vertical ? ModifierConstants.verticalScrollClip : ModifierConstants.horizontalScrollClip)
                .then(overscrollHandler.effectModifier());
        boolean reverseDirection;
        if ((LayoutDir) composer.consume(CompositionLocals.localLayoutDirection) == LayoutDir.Rtl && orientation != vertical) {
            reverseDirection = false;
        } else {
            reverseDirection = true;
        }
        return androidx.compose.foundation.gestures.a.a(clipped, scrollTarget, orientation, overscrollHandler, enabled,
                reverseDirection, valueTransformer2, pageEventBus, snappingOffsetProvider2);
    }

    /**
     * Collects only the nearest attached focus nodes below focusNode, without descending into
     * them. It then tries them from nearest to farthest: a focusable one is handed to the visitor,
     * and a non-focusable one is searched inside. A candidate is removed only after both attempts
     * fail.
     */
    public static final boolean searchFocusableChildren(int direction, FocusVisitor focusVisitor, FocusNode focusNode,
            Rect2 focusedRect) {
        NodeVector candidates = new NodeVector(new FocusNode[16]);
        ModifierNode root = focusNode.node;
        if (root.attached) {
            NodeVector stack = new NodeVector(new ModifierNode[16]);
            ModifierNode child = root.child;
            if (child == null) {
                ComposeUtils2.collectChildren(stack, root);
            } else {
                stack.add(child);
            }
            while (stack.isNotEmpty()) {
                ModifierNode modifierNode = (ModifierNode) stack.removeAt(stack.size - 1);
                // Subtrees whose aggregate mask lacks the focus kind bit are skipped down to their
                // children without scanning their chain.
                if ((modifierNode.aggregateMask & 0x400) == 0) {
                    ComposeUtils2.collectChildren(stack, modifierNode);
                    continue;
                }
                for (; modifierNode != null; modifierNode = modifierNode.child) {
                    if ((modifierNode.kindSet & 0x400) != 0) {
                        NodeVector pending = null;
                        while (modifierNode != null) {
                            if (modifierNode instanceof FocusNode) {
                                ModifierNode target = (FocusNode) modifierNode;
                                if (target.attached) {
                                    candidates.add(target);
                                }
                            } else if ((modifierNode.kindSet & 0x400) != 0 && modifierNode instanceof DelegateNode) {
                                ModifierNode delegate = ((DelegateNode) modifierNode).delegate;
                                int found = 0;
                                // A single matching delegate is followed directly without
                                // allocating. When there are several, all of them are queued in
                                // pending, including the one taken first.
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x400) != 0) {
                                        if (++found == 1) {
                                            modifierNode = delegate;
                                        } else {
                                            if (pending == null) {
                                                pending = new NodeVector(new ModifierNode[16]);
                                            }
                                            if (modifierNode != null) {
                                                pending.add(modifierNode);
                                                modifierNode = null;
                                            }
                                            pending.add(delegate);
                                        }
                                    }
                                }
                                if (found == 1) {
                                    continue;
                                }
                            }
                            modifierNode = ComposeUtils2.peekLast(pending);
                        }
                        break;
                    }
                }
            }
            while (candidates.isNotEmpty()) {
                FocusNode nearest = findNearestFocus(candidates, focusedRect, direction);
                if (nearest == null) {
                    break;
                }
                if (nearest.getFocusProperties().canFocus) {
                    return (Boolean) focusVisitor.invoke(nearest);
                }
                if (searchFocusRecursive(direction, focusVisitor, nearest, focusedRect)) {
                    return true;
                }
                candidates.remove(nearest);
            }
            return false;
        }
        Checks.fail("visitChildren called on an unattached node");
        return false;
    }

    /**
     * 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end of the range is not
     * colored. A color equal to 16L adds no span.
     */
    public static final void applyColorSpan(Spannable spannable, long color, int start, int end) {
        if (color != 16L) {
            spannable.setSpan(new ForegroundColorSpan(SharedUtils.colorIdOf(color)), start, end, 33);
        }
    }

    public static final void applySizeSpan(Spannable spannable, long size, DensityScope densityScope, int start, int end) {
        long type = TextUnitAccessors.typeOf(size);
        if (TextUnitTypes.isType(type, 4294967296L)) {
            // With dip set to false, AbsoluteSizeSpan takes pixels, so the converted size is
            // rounded to whole pixels. Unit types other than the two handled add no span.
            spannable.setSpan(new AbsoluteSizeSpan(FlagFactory.toRoundedInt(densityScope.spToPx(size)), false), start, end, 33);
            return;
        }
        if (TextUnitTypes.isType(type, 8589934592L)) {
            spannable.setSpan(new RelativeSizeSpan(TextUnitAccessors.valueOf(size)), start, end, 33);
        }
    }

    /**
     * Going by the checks, state ordinal 1 is the parent of the active node and 3 is a node
     * without focus. Ordinals 0 and 2 fall back to a search from focusNode. A null result means
     * the hierarchy was inconsistent.
     */
    public static final Boolean findFocusCandidate(int direction, FocusVisitor focusVisitor, FocusNode focusNode,
            Rect2 focusedRect) {
        int ordinal = focusNode.getFocusState().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                FocusNode activeChild = StreamsKt.activeChild(focusNode);
                if (activeChild != null) {
                    int childOrdinal = activeChild.getFocusState().ordinal();
                    if (childOrdinal != 0) {
                        if (childOrdinal == 1) {
                            Boolean result = findFocusCandidate(direction, focusVisitor, activeChild, focusedRect);
                            // A TRUE or null result from the child is passed up unchanged. Only
                            // FALSE continues the search at this level.
                            if (!SharedUtils.objectsEqualNullSafe(result, Boolean.FALSE)) {
                                return result;
                            }
                            // Without a focused rect, the rect of the focused grandchild is used
                            // as the search origin.
                            if (focusedRect == null) {
                                if (activeChild.getFocusState() != FocusMode.ActiveParent) {
                                    Checks.fail("Searching for active node in inactive hierarchy");
                                    return null;
                                }
                                FocusNode focusedChild = StreamsKt.focusedChild(activeChild);
                                if (focusedChild == null) {
                                    Checks.fail("ActiveParent must have a focusedChild");
                                    return null;
                                }
                                focusedRect = StreamsKt.focusRect(focusedChild);
                            }
                            return searchFocusRecursive(direction, focusVisitor, focusNode, focusedRect);
                        }
                        if (childOrdinal != 2) {
                            if (childOrdinal != 3) {
                                Checks.unreachable();
                                return null;
                            }
                            Checks.fail("ActiveParent must have a focusedChild");
                            return null;
                        }
                    }
                    return searchFocusRecursive(direction, focusVisitor, focusNode,
                            focusedRect == null ? StreamsKt.focusRect(activeChild) : focusedRect);
                }
                Checks.fail("ActiveParent must have a focusedChild");
                return null;
            }
            if (ordinal != 2) {
                if (ordinal == 3) {
                    if (focusNode.getFocusProperties().canFocus) {
                        return (Boolean) focusVisitor.invoke(focusNode);
                    }
                    if (focusedRect == null) {
                        return focusSearch(focusNode, direction, focusVisitor);
                    }
                    return searchFocusableChildren(direction, focusVisitor, focusNode, focusedRect);
                }
                Checks.unreachable();
                return null;
            }
        }
        return focusSearch(focusNode, direction, focusVisitor);
    }

    /**
     * Works on each 3-bit group independently. The lowest bit is kept, the middle bit becomes
     * middle OR high, and the high bit becomes middle AND high. For example, binary 100 becomes
     * 010, while 110 and 010 stay as they are. The top two bits of the int are kept as they are.
     */
    public static final int interleaveBits(int i) {
        int middleBits = 0x12492492 & i;
        int highBits = 0x24924924 & i;
        return i & 0xc9249249 | (highBits >> 1 | middleBits) | middleBits << 1 & highBits;
    }

    /**
     * Remembered slots are read in a fixed order (input, result, code). Reordering or adding one
     * conditionally would hand a slot the wrong value on recomposition.
     */
    public static final void showMachineCode(NoArgAction onDismiss, UiComposer composer, int changed) {
        ComposeUtils policy = ComposeUtils.structuralPolicy;
        onDismiss.getClass();
        composer.startRestartGroup(-2009302269);
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            FontResolver fontResolver = (FontResolver) composer.consume(CompositionLocals.localFontResolver);
            Object rememberedValue = composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (rememberedValue == empty) {
                rememberedValue = AppUtils2.mutableStateOf("", policy);
                composer.updateRememberedValue(rememberedValue);
            }
            StateHolder inputState = (StateHolder) rememberedValue;
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = AppUtils2.mutableStateOf(null, policy);
                composer.updateRememberedValue(rememberedValue2);
            }
            StateHolder resultState = (StateHolder) rememberedValue2;
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == empty) {
                byte[] digest = BaseBarcodeResult.machineDigest;
                if (digest == null) {
                    SharedUtils.throwUninitialized("machineDigest");
                    throw null;
                }
                // The encoded code assumes exactly 10 bytes: 80 bits give 16 characters with no
                // leftover bits, so the padding branch below does not run for this length.
                if (digest.length != 10) {
                    Checks.require("机器码摘要须为 10 字节");
                    return;
                }
                // base32 encoding with the Crockford alphabet
                StringBuilder builder = new StringBuilder((digest.length * 8 + 4) / 5);
                int length = digest.length;
                long bits = 0L;
                int bitCount = 0;
                for (int index = 0; index < length; index++) {
                    // Bits already emitted shift out of the top of the long. Only the lowest
                    // bitCount bits are read afterwards.
                    bits = bits << 8 | digest[index] & 0xff;
                    bitCount += 8;
                    while (bitCount >= 5) {
                        bitCount -= 5;
                        builder.append("0123456789ABCDEFGHJKMNPQRSTVWXYZ".charAt((int) (bits >> bitCount & 0x1fL)));
                    }
                }
                if (bitCount > 0) {
                    // Leftover bits are padded with zeros on the right to fill one last 5-bit
                    // character. For example, 3 leftover bits are shifted left by 2.
                    builder.append("0123456789ABCDEFGHJKMNPQRSTVWXYZ".charAt((int) (bits << 5 - bitCount & 0x1fL)));
                }
                String encoded = builder.toString();
                MathUtils.checkWindowSize(4, 4);
                int encodedLength = encoded.length();
                int fullChunks = encodedLength / 4;
                int partialChunk = encodedLength % 4 == 0 ? 0 : 1;
                ArrayList chunks = new ArrayList<>(fullChunks + partialChunk);
                int chunkEnd;
                // The code is split into groups of 4, with a shorter last group if needed, and
                // joined with "-". 16 characters give four groups, or 19 characters in all.
                for (int chunkStart = 0; chunkStart >= 0 && chunkStart < encodedLength; chunkStart = chunkEnd) {
                    chunkEnd = chunkStart + 4;
                    CharSequence chunk = encoded.subSequence(chunkStart,
                            chunkEnd >= 0 && chunkEnd <= encodedLength ? chunkEnd : encodedLength);
                    chunk.getClass();
                    chunks.add(chunk.toString());
                }
                rememberedValue3 = ListUtils.joinToString(chunks, "-", null, null, null, 62);
                composer.updateRememberedValue(rememberedValue3);
            }
            // The code is computed once per composition slot and reused on every later
            // recomposition.
            String machineCode = (String) rememberedValue3;
            StreamsKt.showSheet(onDismiss, null, ComposableLambdas.composableLambda(179842458,
                    new MachineCodeContent(machineCode, fontResolver, context, inputState, resultState, onDismiss, (byte) 0),
                    composer), composer, 390, 2);
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new GroupCallback(onDismiss, changed, (byte) 15);
        }
    }

    public static final void showDrawableIcon(IconType iconType, UiModifier modifier, UiComposer composer, int changed) {
        iconType.getClass();
        composer.startRestartGroup(2061129204);
        // Bit 4 marks iconType as changed. When nothing changed and the composer can skip, the
        // whole body is skipped.
        int dirty = (composer.changed(iconType.ordinal()) ? 4 : 2) | changed;
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            boolean iconChanged = (dirty & 0xe) == 4;
            Object rememberedValue = composer.rememberedValue();
            // The drawable is rendered once into a 144 x 144 bitmap and reused until iconType
            // changes. A missing drawable or a failed render remembers null, which shows the
            // placeholder without retrying.
            if (iconChanged || rememberedValue == ComposerConstants.EMPTY) {
                Object result;
                try {
                    Drawable drawable = context.getDrawable(iconType.drawableRes);
                    if (drawable == null) {
                        result = null;
                    } else {
                        Bitmap bitmap = Bitmap.createBitmap(144, 144, Bitmap.Config.ARGB_8888);
                        result = bitmap;
                        Canvas canvas = new Canvas(bitmap);
                        drawable.setBounds(0, 0, 144, 144);
                        drawable.draw(canvas);
                    }
                } catch (Throwable th) {
                    result = new FailureResult(th);
                }
                rememberedValue = (Bitmap) (!(result instanceof FailureResult) ? result : null);
                composer.updateRememberedValue(rememberedValue);
            }
            Bitmap bitmap = (Bitmap) rememberedValue;
            if (bitmap != null) {
                composer.startReplaceableGroup(-2046746936);
                FlagFactory.image(new BitmapIcon(bitmap), null, ComparisonUtil.clip(modifier, SizeUnits.cornerShape(9.0F)),
                        ContentScales.defaultScale, null, composer, 24624, 232);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-2046542212);
                IconHelper.placeholder(androidx.compose.foundation.a.b(modifier,
                        ((AppColors) composer.consume(ColorSchemeLocals.local)).placeholderColor,
                        ComposeHelpersKt.placeholderShape), composer, 0);
                composer.endReplaceableGroup(false);
            }
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new ComposableCallback(iconType, modifier, changed, (byte) 17);
        }
    }

    public static final void showStatusItem(IconType iconType, boolean selected, NoArgAction onDismiss,
            Callback1 onSelect, UiComposer composer, int changed) {
        iconType.getClass();
        onDismiss.getClass();
        onSelect.getClass();
        composer.startRestartGroup(-184896940);
        // Only iconType, selected and onSelect feed the changed bits. onDismiss does not affect
        // skipping.
        if (((changed | (composer.changed(iconType.ordinal()) ? 4 : 2) | (composer.changed(selected) ? 32 : 16)
                | (composer.changedInstance(onSelect) ? 2048 : 1024)) & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SheetController sheetController = BottomSheetHost.rememberSheetController(6, 2, composer);
            long sheetColor = ((AppColors) composer.consume(ColorSchemeLocals.local)).sheetColor;
            BottomSheetHost.show(onDismiss, null, sheetController, 0.0F, SizeUnits.cornerShapeOf(20.0F, 0.0F, 12),
                    sheetColor, 0L, 0L, null, null, null,
                    ComposableLambdas.composableLambda(610459223, new WeakHashSet((byte) 3, onSelect, iconType, selected),
                            composer), composer, 6, 4042);
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new StatusItemCallback(iconType, selected, onDismiss, onSelect, changed, (byte) 5);
        }
    }

    public static final void showContentPage(NoArgAction onDismiss, UiComposer composer, int changed) {
        composer.startRestartGroup(583158229);
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            FontResolver fontResolver = (FontResolver) composer.consume(CompositionLocals.localFontResolver);
            StreamsKt.showSheet(onDismiss, new SheetOptions(3), ComposableLambdas.composableLambda(1755477662,
                    new VpnEntryContent(fontResolver, context, (byte) 1), composer), composer, 438, 0);
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new GroupCallback(onDismiss, changed, (byte) 16);
        }
    }

    /**
     * Non-positive spans fail the requirement. 0 is returned only if that returns.
     */
    public static final long validateSpan(int span) {
        if (span > 0) {
            return span;
        }
        Checks.require("The span value should be higher than 0");
        return 0L;
    }

    public static final void showMainScreen(int changed, UiComposer composer) {
        composer.startRestartGroup(1472754978);
        ScopeUpdate endRestartGroup;
        IntCallback callback;
        // Skipping happens only when changed is 0, that is, when the caller supplied no change
        // information.
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ReadableState sourcesState = ModelStore.collectAsState(FlowSources.sources, composer);
            SourceItem sourceItem = (SourceItem) ListUtils.firstOrNull((List) sourcesState.getValue());
            // With no source yet, nothing is shown. The restart group is still ended and its
            // update block set, so the screen recomposes when the flow emits.
            if (sourceItem == null) {
                endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup != null) {
                    callback = new IntCallback(changed, (byte) 13);
                    endRestartGroup.updateBlock = callback;
                    return;
                }
                return;
            }
            FontResolver fontResolver = (FontResolver) composer.consume(CompositionLocals.localFontResolver);
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == ComposerConstants.EMPTY) {
                rememberedValue = new ImageRequests((byte) 15);
                composer.updateRememberedValue(rememberedValue);
            }
            SharedUtils.alertDialog((NoArgAction) rememberedValue,
                    ComposableLambdas.composableLambda(-618854038, new ComposableCallback(fontResolver, sourcesState, (byte) 15),
                            composer), null, CollectionUtils.mainDismissButton, CollectionUtils.mainDialogIcon,
                    ComposableLambdas.composableLambda(468945711, new ImagePageContent(sourceItem, (byte) 13), composer),
                    null, 0L, 0L, 0L, 0L, null, composer, 1772598, 0, 16276);
        }
        endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        callback = new IntCallback(changed, (byte) 14);
        endRestartGroup.updateBlock = callback;
    }

    /**
     * Three visibility flags are remembered in a fixed order. The scaffold body sets them, and
     * each flag shows its sheet or dialog below.
     */
    public static final void showOverlays(List sources, NoArgAction onBack, NoArgAction onSecond, NoArgAction onThird,
            NoArgAction onFourth, NoArgAction onFifth, NoArgAction onSixth, NoArgAction onSeventh, NoArgAction onEighth,
            UiComposer composer, int changed) {
        ComposeUtils policy = ComposeUtils.structuralPolicy;
        sources.getClass();
        onBack.getClass();
        composer.startRestartGroup(-119007658);
        if (((changed | (composer.changed(sources) ? 4 : 2)) & 0x2492493) == 38347922 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            BackHandlers.handleBack(false, onBack, composer, 48);
            Object rememberedValue = composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (rememberedValue == empty) {
                rememberedValue = AppUtils2.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(rememberedValue);
            }
            StateHolder contentPageVisible = (StateHolder) rememberedValue;
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = AppUtils2.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(rememberedValue2);
            }
            StateHolder machineCodeVisible = (StateHolder) rememberedValue2;
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == empty) {
                rememberedValue3 = AppUtils2.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(rememberedValue3);
            }
            StateHolder dialogVisible = (StateHolder) rememberedValue3;
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            ScaffoldHelper.scaffold(androidx.compose.foundation.layout.d.c, 0L, 0.0F, 0.0F, 100.0F, false, false,
                    ComposableLambdas.composableLambda(612340791, new GroupCallback(onBack, (byte) 17), composer),
                    ComposableLambdas.composableLambda(1150727500, new OverlayBody(context, onSeventh, onEighth, onFifth,
                            sources, onSixth, onFourth, onSecond, onThird, machineCodeVisible, dialogVisible,
                            contentPageVisible), composer), composer,
                    905994246, 238);
            // Each branch uses its own group key. The dismiss action is remembered once, so its
            // identity stays stable across recompositions.
            if ((Boolean) contentPageVisible.getValue()) {
                composer.startReplaceableGroup(-2000238838);
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new StateReset(contentPageVisible, (byte) 6);
                    composer.updateRememberedValue(dismiss);
                }
                showContentPage((NoArgAction) dismiss, composer, 6);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-2000175412);
                composer.endReplaceableGroup(false);
            }
            if ((Boolean) machineCodeVisible.getValue()) {
                composer.startReplaceableGroup(-2000121596);
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new StateReset(machineCodeVisible, (byte) 1);
                    composer.updateRememberedValue(dismiss);
                }
                showMachineCode((NoArgAction) dismiss, composer, 6);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-2000052404);
                composer.endReplaceableGroup(false);
            }
            if ((Boolean) dialogVisible.getValue()) {
                composer.startReplaceableGroup(-1999974501);
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new StateReset(dialogVisible, (byte) 2);
                    composer.updateRememberedValue(dismiss);
                }
                SharedUtils.alertDialog((NoArgAction) dismiss,
                        ComposableLambdas.composableLambda(-1677186581, new OverlayConfirmButton(context, dialogVisible, (byte) 5),
                                composer), null,
                        ComposableLambdas.composableLambda(892938477, new OverlayDismissButton(dialogVisible, (byte) 13), composer),
                        SharedUtils.overlayDialogIcon, SharedUtils.overlayDialogTitle, null, 0L, 0L, 0L, 0L, null, composer,
                        1772598, 0, 16276);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-1999158612);
                composer.endReplaceableGroup(false);
            }
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new OverlaysCallback(sources, onBack, onSecond, onThird, onFourth, onFifth, onSixth,
                    onSeventh, onEighth, changed);
        }
    }

    /**
     * The transform, when given, takes precedence. A null value is appended through Appendable,
     * which writes "null".
     */
    public static void appendValue(StringBuilder builder, Object value, Callback1 transform) throws IOException {
        if (transform != null) {
            ((Appendable) builder).append((CharSequence) transform.invoke(value));
            return;
        }
        if (value == null ? true : value instanceof CharSequence) {
            ((Appendable) builder).append((CharSequence) value);
            return;
        }
        if (value instanceof Character) {
            ((Appendable) builder).append(((Character) value).charValue());
            return;
        }
        ((Appendable) builder).append((CharSequence) value.toString());
    }

    /**
     * Attaches only once per holder. In a lifecycle state other than INITIALIZED that is below
     * STARTED, the pending work waits for an observer; otherwise it runs at once.
     */
    public static final void attachObserver(Disposable disposable, LifecycleCallback lifecycleCallback,
            LifecycleObserverRegistry lifecycleObserverRegistry) {
        lifecycleCallback.getClass();
        lifecycleObserverRegistry.getClass();
        TagStore store = disposable.store;
        AutoCloseable closeable;
        synchronized (store.lock) {
            closeable = (AutoCloseable) store.tags.get("androidx.lifecycle.savedstate.vm.tag");
        }
        ControllerHolder controllerHolder = (ControllerHolder) closeable;
        if (controllerHolder != null && !controllerHolder.attached) {
            controllerHolder.attach(lifecycleCallback, lifecycleObserverRegistry);
            LifecycleState state = lifecycleObserverRegistry.getCurrentState();
            if (state != LifecycleState.INITIALIZED && state.compareTo(LifecycleState.STARTED) < 0) {
                lifecycleObserverRegistry.addObserver(new LifecycleEventAdapter(lifecycleObserverRegistry, lifecycleCallback, (byte) 1));
                return;
            }
            lifecycleCallback.runPending();
        }
    }

    /**
     * Returns true when rect1 overlaps source across the search axis and rect2 does not, unless
     * rect2 already lies adjacent on the search axis. A false result does not mean rect2 is
     * better.
     */
    public static final boolean isBetterCandidate(Rect2 source, Rect2 rect1, Rect2 rect2, int direction) {
        boolean rect2Overlaps = isOverlapping(direction, rect2, source);
        float top2 = rect2.top;
        float bottom2 = rect2.bottom;
        float left2 = rect2.left;
        float right2 = rect2.right;
        float sourceBottom = source.bottom;
        float sourceTop = source.top;
        float sourceRight = source.right;
        float sourceLeft = source.left;
        if (!rect2Overlaps && isOverlapping(direction, rect1, source)) {
            if (direction == 3) {
                if (!(sourceLeft >= right2)) {
                    return true;
                }
            } else if (direction == 4) {
                if (!(sourceRight <= left2)) {
                    return true;
                }
            } else if (direction == 5) {
                if (!(sourceTop >= bottom2)) {
                    return true;
                }
            } else {
                if (direction != 6) {
                    Checks.fail("This function should only be used for 2-D focus search");
                    return false;
                }
                if (!(sourceBottom <= top2)) {
                    return true;
                }
            }
            if (direction != 3 && direction != 4) {
                float distance1;
                if (direction == 3) {
                    distance1 = sourceLeft - rect1.right;
                } else if (direction == 4) {
                    distance1 = rect1.left - sourceRight;
                } else if (direction == 5) {
                    distance1 = sourceTop - rect1.bottom;
                } else {
                    if (direction != 6) {
                        Checks.fail("This function should only be used for 2-D focus search");
                        return false;
                    }
                    distance1 = rect1.top - sourceBottom;
                }
                // In the vertical directions, rect1 wins only if its gap is smaller than rect2's
                // far-edge distance, with that distance taken as at least 1.
                float majorDistance = Math.max(0.0F, distance1);
                float farEdgeDistance;
                if (direction == 3) {
                    farEdgeDistance = sourceLeft - left2;
                } else if (direction == 4) {
                    farEdgeDistance = right2 - sourceRight;
                } else if (direction == 5) {
                    farEdgeDistance = sourceTop - top2;
                } else {
                    if (direction != 6) {
                        Checks.fail("This function should only be used for 2-D focus search");
                        return false;
                    }
                    farEdgeDistance = bottom2 - sourceBottom;
                }
                if (!(majorDistance < Math.max(1.0F, farEdgeDistance))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Checks overlap on the axis across the search direction. The inequalities are strict, so
     * rects that only touch at an edge do not overlap.
     */
    public static final boolean isOverlapping(int direction, Rect2 rect, Rect2 source) {
        if (direction == 3 || direction == 4) {
            if (!(rect.bottom > source.top) || !(rect.top < source.bottom)) {
                return false;
            }
        } else {
            if (direction != 5 && direction != 6) {
                Checks.fail("This function should only be used for 2-D focus search");
                return false;
            }
            if (!(rect.right > source.left) || !(rect.left < source.right)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Unlike the search above, this descends into non-focusable focus nodes, so their focusable
     * children are collected in place of the node.
     */
    public static final void collectFocusables(FocusNode focusNode, NodeVector result) {
        ModifierNode root = focusNode.node;
        if (root.attached) {
            NodeVector stack = new NodeVector(new ModifierNode[16]);
            ModifierNode child = root.child;
            if (child == null) {
                ComposeUtils2.collectChildren(stack, root);
            } else {
                stack.add(child);
            }
            while (stack.isNotEmpty()) {
                ModifierNode modifierNode = (ModifierNode) stack.removeAt(stack.size - 1);
                if ((modifierNode.aggregateMask & 0x400) == 0) {
                    ComposeUtils2.collectChildren(stack, modifierNode);
                    continue;
                }
                for (; modifierNode != null; modifierNode = modifierNode.child) {
                    if ((modifierNode.kindSet & 0x400) != 0) {
                        NodeVector pending = null;
                        while (modifierNode != null) {
                            if (modifierNode instanceof FocusNode) {
                                FocusNode target = (FocusNode) modifierNode;
                                if (target.attached && !ComposeUtils2.requireLayoutNode(target).isValid) {
                                    if (target.getFocusProperties().canFocus) {
                                        result.add(target);
                                    } else {
                                        collectFocusables(target, result);
                                    }
                                }
                            } else if ((modifierNode.kindSet & 0x400) != 0 && modifierNode instanceof DelegateNode) {
                                ModifierNode delegate = ((DelegateNode) modifierNode).delegate;
                                int found = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x400) != 0) {
                                        if (++found == 1) {
                                            modifierNode = delegate;
                                        } else {
                                            if (pending == null) {
                                                pending = new NodeVector(new ModifierNode[16]);
                                            }
                                            if (modifierNode != null) {
                                                pending.add(modifierNode);
                                                modifierNode = null;
                                            }
                                            pending.add(delegate);
                                        }
                                    }
                                }
                                if (found == 1) {
                                    continue;
                                }
                            }
                            modifierNode = ComposeUtils2.peekLast(pending);
                        }
                        break;
                    }
                }
            }
            return;
        }
        Checks.fail("visitChildren called on an unattached node");
    }

    /**
     * The event handler is remembered once, while the effect is keyed on pageEventBus.
     */
    public static final StateHolder rememberFlagState(PageEventBus pageEventBus, UiComposer composer) {
        Object rememberedValue = composer.rememberedValue();
        EmptyMarker empty = ComposerConstants.EMPTY;
        if (rememberedValue == empty) {
            rememberedValue = AppUtils2.mutableStateOf(Boolean.FALSE, ComposeUtils.structuralPolicy);
            composer.updateRememberedValue(rememberedValue);
        }
        StateHolder state = (StateHolder) rememberedValue;
        Object rememberedValue2 = composer.rememberedValue();
        if (rememberedValue2 == empty) {
            rememberedValue2 = new EventHandlerLambda(pageEventBus, state, null, (byte) 1);
            composer.updateRememberedValue(rememberedValue2);
        }
        Constants.launchedEffect(composer, (Callback2) rememberedValue2, pageEventBus);
        return state;
    }

    public static StateHolder createStateHolder() {
        return AppUtils2.mutableStateOf(Unit.INSTANCE, RemotePdfLoader.NEVER_EQUAL);
    }

    public static final long getThreadId() {
        return Thread.currentThread().getId();
    }

    /**
     * A suspension marker is passed through so that the caller suspends. Any other completion maps
     * to the unit value.
     */
    public static final Object runInCoroutine(ReaderScope readerScope, ChapterLoader chapterLoader, SuspendContext context) {
        Object result = CoroutineBuilders.coroutineScope(new ReaderTask(readerScope, chapterLoader, null, (byte) 4), context);
        if (result == CoroutineMarkers.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns null when no mapper could be built or inference did not run or failed, and a list
     * (possibly empty) when it ran. Callers can tell "no result" apart from "no panels".
     */
    public static final ArrayList detectPanels(Bitmap bitmap) {
        bitmap.getClass();
        Integer outputIndex = 0;
        Bitmap modelBitmap = ReaderUtils.inputBitmap;
        // Without a prepared input bitmap the side falls back to 640. The interpreter is normally
        // null in that case, so nothing runs.
        int inputSize = modelBitmap != null ? modelBitmap.getWidth() : 640;
        AxisMapper mapper = Columns.createMapper(bitmap.getWidth(), bitmap.getHeight(), inputSize);
        ArrayList detected = null;
        if (mapper != null) {
            boolean succeeded = false;
            // The interpreter, input bitmap, pixel array and input buffer are shared statics. The
            // lock is held from filling the buffer through reading the output so that concurrent
            // calls cannot interleave.
            synchronized (ReaderUtils.lock) {
                org.tensorflow.lite.a interpreter = ReaderUtils.interpreter;
                if (interpreter != null) {
                    try {
                        Bitmap scaled = ReaderUtils.inputBitmap;
                        scaled.getClass();
                        int[] pixels = ReaderUtils.pixels;
                        pixels.getClass();
                        ByteBuffer buffer = ReaderUtils.inputBuffer;
                        buffer.getClass();
                        Columns.drawScaled(bitmap, mapper, scaled);
                        scaled.getPixels(pixels, 0, inputSize, 0, 0, inputSize, inputSize);
                        ((Buffer) buffer).rewind();
                        // Float models get each RGB channel scaled to 0..1 (a channel of 255
                        // becomes 1.0). Byte models get the raw channel. Alpha is dropped in both
                        // cases, so the buffer holds three values per pixel.
                        if (ReaderUtils.floatInput) {
                            for (int pixel : pixels) {
                                buffer.putFloat((pixel >> 16 & 0xff) / 255.0F);
                                buffer.putFloat((pixel >> 8 & 0xff) / 255.0F);
                                buffer.putFloat((pixel & 0xff) / 255.0F);
                            }
                        } else {
                            for (int pixel : pixels) {
                                buffer.put((byte) (pixel >> 16 & 0xff));
                                buffer.put((byte) (pixel >> 8 & 0xff));
                                buffer.put((byte) (pixel & 0xff));
                            }
                        }
                        ((Buffer) buffer).rewind();
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        if (ReaderUtils.useFirstOutput) {
                            float[][][] output = ReaderUtils.firstOutput;
                            Object[] inputs = {buffer};
                            HashMap outputs = new HashMap<>();
                            outputs.put(outputIndex, output);
                            interpreter.P(inputs, outputs);
                        } else {
                            float[][][] output = ReaderUtils.secondOutput;
                            Object[] inputs = {buffer};
                            HashMap outputs = new HashMap<>();
                            outputs.put(outputIndex, output);
                            interpreter.P(inputs, outputs);
                        }
                        ReaderUtils.lastInferenceMs = SystemClock.elapsedRealtime() - elapsedRealtime;
                        succeeded = true;
                    } catch (Exception e) {
                        Log.w("ReaderPerf", "panel detect failed: " + e.getMessage());
                        succeeded = false;
                    }
                }
            }
            // Each output row is read as four box coordinates in columns 0 to 3, a confidence in
            // column 4 and a label in column 5. Rows under 0.25 confidence are ignored throughout.
            if (succeeded) {
                int count = ReaderUtils.detectionCount;
                float maxCoordinate = 0.0F;
                for (int row = 0; row < count; row++) {
                    if (!(ReaderUtils.getMatrixValue(row, 4) < 0.25F)) {
                        float[] coordinates = {ReaderUtils.getMatrixValue(row, 0), ReaderUtils.getMatrixValue(row, 1),
                                ReaderUtils.getMatrixValue(row, 2), ReaderUtils.getMatrixValue(row, 3)};
                        for (int k = 0; k < 4; k++) {
                            maxCoordinate = Math.max(maxCoordinate, coordinates[k]);
                        }
                    }
                }
                // normalized output coordinates are scaled up to the model input size
                float coordScale;
                // If every confident coordinate is at most 1.5, the output is taken as normalized.
                // For example, 0.5 with a 640 input becomes 320. Larger values are used as they
                // are. With no confident rows the maximum stays 0, which also selects scaling.
                if (0.0F <= maxCoordinate && maxCoordinate <= 1.5F) {
                    coordScale = inputSize;
                } else {
                    coordScale = 1.0F;
                }
                float imageArea = (float) bitmap.getWidth() * bitmap.getHeight();
                float width = bitmap.getWidth();
                float height = bitmap.getHeight();
                // The raw output is logged only once per process, on the first successful
                // detection.
                if (!ReaderUtils.loggedRawOutput) {
                    ReaderUtils.loggedRawOutput = true;
                    String top = ListUtils.joinToString(ListUtils.takeFirst(ListUtils.mapAll(MathUtils.until(0,
                            ReaderUtils.detectionCount), new DetectionMapper((byte) 27)), 5), "; ", null, null,
                            new DetectionFormatter((byte) 14), 30);
                    IntRange2 range = MathUtils.until(0, ReaderUtils.detectionCount);
                    int confident;
                    if (range instanceof Collection && ((Collection) range).isEmpty()) {
                        confident = 0;
                    } else {
                        IntCursor cursor = range.iterator();
                        confident = 0;
                        while (cursor.hasNext) {
                            if (ReaderUtils.getMatrixValue(cursor.nextInt(), 4) >= 0.25F && ++confident < 0) {
                                CollectionUtils.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    Log.i("ReaderPerf",
                            StringFormats.concat("panel raw out: confAbove=", "/", confident, " coordScale=",
                                    ReaderUtils.detectionCount).append(coordScale)
                            .append(" top: ").append(top).toString());
                }
                IntRange2 indices = MathUtils.until(0, ReaderUtils.detectionCount);
                detected = new ArrayList<>();
                IntCursor cursor = indices.iterator();
                while (cursor.hasNext) {
                    int index = cursor.nextInt();
                    float confidence = ReaderUtils.getMatrixValue(index, 4);
                    int label = (int) ReaderUtils.getMatrixValue(index, 5);
                    PanelBox box;
                    // Only label 0 is kept. Right and bottom are forced to be no smaller than left
                    // and top after clamping to the image, so a box can collapse to zero size but
                    // never turn negative.
                    if (!(confidence < 0.25F) && label == 0) {
                        float left = MathUtils.clampFloat(mapper.mapX(ReaderUtils.getMatrixValue(index, 0) * coordScale), 0.0F, width);
                        float boxTop = MathUtils.clampFloat(mapper.mapY(ReaderUtils.getMatrixValue(index, 1) * coordScale), 0.0F, height);
                        float right = MathUtils.clampFloat(mapper.mapX(ReaderUtils.getMatrixValue(index, 2) * coordScale), 0.0F, width);
                        float bottom = MathUtils.clampFloat(mapper.mapY(ReaderUtils.getMatrixValue(index, 3) * coordScale), 0.0F, height);
                        float boxRight = Math.max(right, left);
                        float boxBottom = Math.max(bottom, boxTop);
                        box = new PanelBox(left, boxTop, boxRight, boxBottom, confidence);
                        float boxWidth = boxRight - left;
                        float boxHeight = boxBottom - boxTop;
                        // Boxes under 1% of the image area are dropped. On a 1000 x 1500 image the
                        // threshold is 15000, so a 100 x 100 box (10000) is discarded.
                        if ((boxWidth < 0.0F ? 0.0F : boxWidth) * (boxHeight < 0.0F ? 0.0F : boxHeight) < imageArea * 0.01F) {
                            box = null;
                        }
                    } else {
                        box = null;
                    }
                    if (box != null) {
                        detected.add(box);
                    }
                }
            }
        }
        if (detected == null) {
            return null;
        }
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        ArrayList withGaps;
        if (bitmapWidth > 0 && bitmapHeight > 0 && !detected.isEmpty()) {
            withGaps = new ArrayList<>(detected);
            // At most two gap boxes are added. Each pass sees the gaps added by earlier passes as
            // covered cells, so a second pass finds a different empty region.
            for (int pass = 0; pass < 2; pass++) {
                // mark the cells of a 24x24 grid that are covered by panels
                boolean[] covered = new boolean[576];
                float cellWidth = bitmapWidth / 24.0F;
                float cellHeight = bitmapHeight / 24.0F;
                int size = withGaps.size();
                int position = 0;
                while (position < size) {
                    Object item = withGaps.get(position);
                    position++;
                    PanelBox box = (PanelBox) item;
                    int startColumn = MathUtils.clampInt((int) (box.left / cellWidth), 0, 23);
                    // Subtracting 0.01 keeps a box that ends exactly on a cell boundary out of the
                    // next cell. With cells 100 px wide, a right edge of 300 gives column 2, not
                    // 3.
                    int endColumn = MathUtils.clampInt((int) ((box.right - 0.01F) / cellWidth), 0, 23);
                    int startRow = MathUtils.clampInt((int) (box.top / cellHeight), 0, 23);
                    int endRow = MathUtils.clampInt((int) ((box.bottom - 0.01F) / cellHeight), 0, 23);
                    if (startRow <= endRow) {
                        while (true) {
                            if (startColumn <= endColumn) {
                                int column = startColumn;
                                while (true) {
                                    covered[startRow * 24 + column] = true;
                                    if (column == endColumn) {
                                        break;
                                    }
                                    column++;
                                }
                            }
                            if (startRow == endRow) {
                                break;
                            }
                            startRow++;
                        }
                    }
                }
                // largest empty rectangle via the histogram stack method, row by row
                int[] heights = new int[24];
                MaxRect best = null;
                int bestArea = 0;
                for (int row = 0; row < 24; row++) {
                    for (int column = 0; column < 24; column++) {
                        heights[column] = covered[row * 24 + column] ? 0 : heights[column] + 1;
                    }
                    int[] stack = new int[25];
                    int x = 0;
                    int stackSize = 0;
                    while (x < 25) {
                        int current = x == 24 ? 0 : heights[x];
                        while (stackSize > 0 && heights[stack[stackSize - 1]] >= current) {
                            int topIndex = stackSize - 1;
                            int barHeight = heights[stack[topIndex]];
                            int leftBound;
                            if (topIndex > 0) {
                                stackSize -= 2;
                                leftBound = stack[stackSize] + 1;
                            } else {
                                leftBound = 0;
                            }
                            int area = (x - leftBound) * barHeight;
                            if (area > bestArea) {
                                best = new MaxRect(leftBound, row - barHeight + 1, x - 1, row);
                                stackSize = topIndex;
                                bestArea = area;
                                continue;
                            }
                            stackSize = topIndex;
                        }
                        int next = stackSize + 1;
                        stack[stackSize] = x;
                        x++;
                        stackSize = next;
                    }
                }
                if (best == null) {
                    break;
                }
                int right = best.right;
                int left = best.left;
                int bottom = best.bottom;
                int top = best.top;
                // The area uses inclusive cell indices as differences, so a rectangle over cells
                // 0..8 by 0..8 scores 64. 64/576 is about 0.111, which is under 0.12 and ends the
                // search.
                if ((bottom - top) * (right - left) / 576.0F < 0.12F) {
                    break;
                }
                float gapLeft;
                float gapTop;
                float gapRight;
                float gapBottom;
                // Gap boxes carry confidence 0. The filter below relies on this to tell them apart
                // from detections, which are always at least 0.25.
                PanelBox gap = new PanelBox(gapLeft = left * bitmapWidth / 24.0F, gapTop = top * bitmapHeight / 24.0F,
                        gapRight = right * bitmapWidth / 24.0F, gapBottom = bottom * bitmapHeight / 24.0F, 0.0F);
                if (gapRight - gapLeft < 2.0F || gapBottom - gapTop < 2.0F) {
                    break;
                }
                withGaps.add(gap);
            }
        } else {
            withGaps = detected;
        }
        // If no gap was added, the detected list itself is returned without filtering.
        if (withGaps.size() == detected.size()) {
            return detected;
        }
        // keep added gap boxes only if enough of their sampled pixels are dark
        ArrayList result = new ArrayList<>();
        int size = withGaps.size();
        int position = 0;
        while (position < size) {
            Object item = withGaps.get(position);
            position++;
            PanelBox box = (PanelBox) item;
            // Only gap boxes are tested. A gap is kept when at least 0.5% of its sampled pixels
            // have a luma under 235, using the Rec. 601 weights 299/587/114 per mille.
            if (!(box.confidence > 0.0F)) {
                // Clamping guarantees at least one pixel column and row, so sampled is never 0 for
                // a gap inside the bitmap.
                int left = MathUtils.clampInt((int) box.left, 0, bitmap.getWidth() - 1);
                int right = MathUtils.clampInt((int) box.right, left + 1, bitmap.getWidth());
                int top = MathUtils.clampInt((int) box.top, 0, bitmap.getHeight() - 1);
                int bottom = MathUtils.clampInt((int) box.bottom, top + 1, bitmap.getHeight());
                // Sampling is capped at about 64 steps per axis. A 640 px wide gap is sampled
                // every 10 px, and anything under 128 px wide is sampled every pixel.
                int stepX = Math.max(1, (right - left) / 64);
                int stepY = Math.max(1, (bottom - top) / 64);
                int dark = 0;
                int sampled = 0;
                for (int y = top; y < bottom; y += stepY) {
                    for (int x = left; x < right; x += stepX) {
                        int pixel = bitmap.getPixel(x, y);
                        int red = Color.red(pixel) * 299;
                        int redGreen = Color.green(pixel) * 587 + red;
                        if ((Color.blue(pixel) * 114 + redGreen) / 1000 < 235) {
                            dark++;
                        }
                        sampled++;
                    }
                }
                if (sampled <= 0 || !((float) dark / sampled >= 0.005F)) {
                    continue;
                }
            }
            result.add(item);
        }
        return result;
    }

    /**
     * bestRect starts one width or height past focusedRect on the opposite side, so it never
     * counts as lying in the direction. The first eligible candidate in direction therefore always
     * replaces it. Returns null when no candidate lies in the direction.
     */
    public static final FocusNode findNearestFocus(NodeVector candidates, Rect2 focusedRect, int direction) {
        FocusNode best = null;
        Rect2 bestRect;
        if (direction == 3) {
            bestRect = focusedRect.translate(focusedRect.width() + 1.0F, 0.0F);
        } else if (direction == 4) {
            bestRect = focusedRect.translate(-(focusedRect.width() + 1.0F), 0.0F);
        } else if (direction == 5) {
            bestRect = focusedRect.translate(0.0F, focusedRect.height() + 1.0F);
        } else {
            if (direction != 6) {
                Checks.fail("This function should only be used for 2-D focus search");
                return null;
            }
            bestRect = focusedRect.translate(0.0F, -(focusedRect.height() + 1.0F));
        }
        int size = candidates.size;
        if (size > 0) {
            Object[] elements = candidates.elements;
            int index = 0;
            do {
                FocusNode candidate = (FocusNode) elements[index];
                if (StreamsKt.isEligible(candidate)) {
                    Rect2 candidateRect = StreamsKt.focusRect(candidate);
                    // A candidate replaces the current best when the best is not in the direction,
                    // when the candidate beats it by overlap, or when neither wins by overlap and
                    // the candidate has a lower directional score.
                    if (isInDirection(direction, candidateRect, focusedRect)
                            && (!isInDirection(direction, bestRect, focusedRect)
                            || isBetterCandidate(focusedRect, candidateRect, bestRect, direction)
                            || !isBetterCandidate(focusedRect, bestRect, candidateRect, direction)
                            && getDirectionalScore(direction, focusedRect, candidateRect)
                            < getDirectionalScore(direction, focusedRect, bestRect))) {
                        best = candidate;
                        bestRect = candidateRect;
                    }
                }
            } while (++index < size);
        }
        return best;
    }

    /**
     * With one candidate, it is visited regardless of direction. With none, the result is false.
     */
    public static final boolean focusSearch(FocusNode focusNode, int direction, Callback1 onFound) {
        NodeVector candidates = new NodeVector(new FocusNode[16]);
        collectFocusables(focusNode, candidates);
        if (candidates.size <= 1) {
            FocusNode only = (FocusNode) (candidates.isEmpty() ? null : candidates.elements[0]);
            if (only != null) {
                return (Boolean) onFound.invoke(only);
            }
        } else {
            if (direction == 7) {
                direction = 4;
            }
            Rect2 startRect;
            // The search starts from a zero-size rect at the container's top-left corner for
            // directions 4 and 6, and at its bottom-right corner for 3 and 5. Every child then
            // lies ahead of the start.
            if (direction == 4 || direction == 6) {
                Rect2 bounds = StreamsKt.focusRect(focusNode);
                float left;
                float top;
                startRect = new Rect2(left = bounds.left, top = bounds.top, left, top);
            } else {
                if (direction != 3 && direction != 5) {
                    Checks.fail("This function should only be used for 2-D focus search");
                    return false;
                }
                Rect2 bounds = StreamsKt.focusRect(focusNode);
                float right;
                float bottom;
                startRect = new Rect2(right = bounds.right, bottom = bounds.bottom, right, bottom);
            }
            FocusNode nearest = findNearestFocus(candidates, startRect, direction);
            if (nearest != null) {
                return (Boolean) onFound.invoke(nearest);
            }
        }
        return false;
    }

    public static final boolean searchFocusRecursive(int direction, FocusVisitor focusVisitor, FocusNode focusNode,
            Rect2 focusedRect) {
        if (searchFocusableChildren(direction, focusVisitor, focusNode, focusedRect)) {
            return true;
        }
        Boolean result = (Boolean) FocusSearchUtils.searchBeyondBounds(focusNode, direction,
                new PlacementLambda2(direction, focusVisitor, focusNode, focusedRect));
        if (result != null) {
            return result;
        }
        return false;
    }

    /**
     * Each parameter match must start exactly where the previous one ended. Any unmatched text
     * throws with the remaining input in the message. Parameters are stored as flat name, value
     * pairs.
     */
    public static UrlMediaType parseMediaType(String value) {
        value.getClass();
        Matcher matcher = UrlMediaType.typePattern.matcher(value);
        if (matcher.lookingAt()) {
            String type = matcher.group(1);
            type.getClass();
            Locale locale = Locale.US;
            locale.getClass();
            type.toLowerCase(locale).getClass();
            String subtype = matcher.group(2);
            subtype.getClass();
            subtype.toLowerCase(locale).getClass();
            ArrayList parameters = new ArrayList<>();
            Matcher parameterMatcher = UrlMediaType.parameterPattern.matcher(value);
            int end = matcher.end();
            while (end < value.length()) {
                parameterMatcher.region(end, value.length());
                if (!parameterMatcher.lookingAt()) {
                    String message = "Parameter is not formatted correctly: \"" + value.substring(end) + "\" for: \"" + value + "\"";
                    throw new IllegalArgumentException(message.toString());
                }
                String name = parameterMatcher.group(1);
                // A match without a name consumes text but adds no parameter.
                if (name == null) {
                    end = parameterMatcher.end();
                    continue;
                }
                String parameterValue = parameterMatcher.group(2);
                if (parameterValue == null) {
                    parameterValue = parameterMatcher.group(3);
                } else if (RegexUtils.startsWith(parameterValue, "'", false) && RegexUtils.endsWith(parameterValue, "'", false)
                        && parameterValue.length() > 2) {
                    parameterValue = parameterValue.substring(1, parameterValue.length() - 1);
                }
                parameters.add(name);
                parameters.add(parameterValue);
                end = parameterMatcher.end();
            }
            return new UrlMediaType(value, (String[]) parameters.toArray(new String[0]));
        }
        // No type/subtype prefix fails here. The null return is reached only if failWith returns.
        ErrorHelpers.failWith(value, "No subtype found for: \"");
        return null;
    }

    /**
     * The statement is closed on both the normal and the failing path. The count is narrowed to
     * int.
     */
    public static final int getChangedRowCount(DbConnection connection) {
        connection.getClass();
        BitReader statement = connection.prepare("SELECT changes()");
        long changes;
        try {
            statement.step();
            changes = statement.getLong(0);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                FutureFactory.closeFinally(statement, e);
            }
        }
        FutureFactory.closeFinally(statement, null);
        return (int) changes;
    }

    /**
     * The icon is built on first use and cached in the static field. Later calls return the cached
     * instance. Path coordinates are in a 24 x 24 viewport.
     */
    public static final VectorIcon getVibrationIcon() {
        VectorIcon icon = UiHelpers.vibrationIcon;
        if (icon != null) {
            return icon;
        }
        VectorIconBuilder builder = new VectorIconBuilder("Filled.Vibration", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int defaultBlend = BlendModes.defaultMode;
        SolidFill fill = new SolidFill(Color2.black);
        PathSteps path = new PathSteps((byte) 1);
        path.moveTo(0.0F, 15.0F);
        path.horizontalLineToRelative(2.0F);
        path.lineTo(2.0F, 9.0F);
        path.lineTo(0.0F, 9.0F);
        path.verticalLineToRelative(6.0F);
        path.close();
        path.moveTo(3.0F, 17.0F);
        path.horizontalLineToRelative(2.0F);
        path.lineTo(5.0F, 7.0F);
        path.lineTo(3.0F, 7.0F);
        path.verticalLineToRelative(10.0F);
        path.close();
        path.moveTo(22.0F, 9.0F);
        path.verticalLineToRelative(6.0F);
        path.horizontalLineToRelative(2.0F);
        path.lineTo(24.0F, 9.0F);
        path.horizontalLineToRelative(-2.0F);
        path.close();
        path.moveTo(19.0F, 17.0F);
        path.horizontalLineToRelative(2.0F);
        path.lineTo(21.0F, 7.0F);
        path.horizontalLineToRelative(-2.0F);
        path.verticalLineToRelative(10.0F);
        path.close();
        path.moveTo(16.5F, 3.0F);
        path.horizontalLineToRelative(-9.0F);
        path.curveTo(6.67F, 3.0F, 6.0F, 3.67F, 6.0F, 4.5F);
        path.verticalLineToRelative(15.0F);
        path.curveToRelative(0.0F, 0.83F, 0.67F, 1.5F, 1.5F, 1.5F);
        path.horizontalLineToRelative(9.0F);
        path.curveToRelative(0.83F, 0.0F, 1.5F, -0.67F, 1.5F, -1.5F);
        path.verticalLineToRelative(-15.0F);
        path.curveToRelative(0.0F, -0.83F, -0.67F, -1.5F, -1.5F, -1.5F);
        path.close();
        path.moveTo(16.0F, 19.0F);
        path.lineTo(8.0F, 19.0F);
        path.lineTo(8.0F, 5.0F);
        path.horizontalLineToRelative(8.0F);
        path.verticalLineToRelative(14.0F);
        path.close();
        VectorIconBuilder.addPath(builder, path.nodes, 0, fill);
        return UiHelpers.vibrationIcon = builder.build();
    }

    /**
     * The icon is built on first use and cached like the vibration icon.
     */
    public static final VectorIcon getVolumeUpIcon() {
        VectorIcon icon = UiHelpers.volumeUpIcon;
        if (icon != null) {
            return icon;
        }
        VectorIconBuilder builder = new VectorIconBuilder("AutoMirrored.Filled.VolumeUp", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
        int defaultBlend = BlendModes.defaultMode;
        SolidFill fill = new SolidFill(Color2.black);
        PathSteps path = new PathSteps((byte) 1);
        path.moveTo(3.0F, 9.0F);
        path.verticalLineToRelative(6.0F);
        path.horizontalLineToRelative(4.0F);
        path.lineToRelative(5.0F, 5.0F);
        path.lineTo(12.0F, 4.0F);
        path.lineTo(7.0F, 9.0F);
        path.lineTo(3.0F, 9.0F);
        path.close();
        path.moveTo(16.5F, 12.0F);
        path.curveToRelative(0.0F, -1.77F, -1.02F, -3.29F, -2.5F, -4.03F);
        path.verticalLineToRelative(8.05F);
        path.curveToRelative(1.48F, -0.73F, 2.5F, -2.25F, 2.5F, -4.02F);
        path.close();
        path.moveTo(14.0F, 3.23F);
        path.verticalLineToRelative(2.06F);
        path.curveToRelative(2.89F, 0.86F, 5.0F, 3.54F, 5.0F, 6.71F);
        path.reflectiveCurveToRelative(-2.11F, 5.85F, -5.0F, 6.71F);
        path.verticalLineToRelative(2.06F);
        path.curveToRelative(4.01F, -0.91F, 7.0F, -4.49F, 7.0F, -8.77F);
        path.reflectiveCurveToRelative(-2.99F, -7.86F, -7.0F, -8.77F);
        path.close();
        VectorIconBuilder.addPath(builder, path.nodes, 0, fill);
        return UiHelpers.volumeUpIcon = builder.build();
    }

    /**
     * Maps a single flag from 1 to 256 to its bit index. For example, 32 gives 5. Any other value
     * fails the requirement, and 0 is returned if that returns.
     */
    public static int flagToIndex(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 4) {
                    if (i != 8) {
                        if (i != 16) {
                            if (i != 32) {
                                if (i != 64) {
                                    if (i != 128) {
                                        if (i == 256) {
                                            return 8;
                                        }
                                        Checks.require(ObjectUtils.concatIntString(i, "type needs to be >= FIRST and <= LAST, type="));
                                        return 0;
                                    }
                                    return 7;
                                }
                                return 6;
                            }
                            return 5;
                        }
                        return 4;
                    }
                    return 3;
                }
                return 2;
            }
            return 1;
        }
        return 0;
    }

    public static final void clearState(StateHolder state) {
        state.setValue(Unit.INSTANCE);
    }
}
