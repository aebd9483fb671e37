/*
 * Maps touch positions and selection endpoints to text offsets and anchors. getOffsetForPosition
 * pins positions above or below the text to its ends and asks the paragraph for anything inside.
 * resolveSelectionState picks the anchor for the end being resolved. It reuses the previous anchor
 * when the offset is unchanged, and builds the line and adjusted-anchor values lazily, only on the
 * paths that need them. resolveSelectionHandles resolves both ends through resolveHandleOffset,
 * which takes one half of the packed range a BoundaryResolver returns. compareToAnchor orders
 * anchors and withOffset moves one.
 */
package unnamed

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.geometry.Offset

// copy of compose-foundation text selection internals (foundation 1.7.6: TextLayoutResult offset lookup of
// MultiWidgetSelectionDelegate, SelectionAdjustmentKt updateSelectionBoundary / adjustToBoundaries and its
// per-handle helper, SelectionLayout's cross-status compare, anchor-at-offset); companion members of the merged
// FloatMath, moved unchanged out of FloatMath.kt. Stays out of the build. Callers are copies themselves.

object SelectionAdjustmentCopy {
        @JvmStatic
        fun getOffsetForPosition(position: Long, result: TextLayoutResult): Int {
            // A position at or above the top edge maps to offset 0, and one at or below the
            // paragraph's height maps to the text length, so drags past either edge pin to the
            // text's ends.
            if (Offset.getY(position) <= 0.0f) {
                return 0
            }
            val y = Offset.getY(position)
            val paragraph = result.multiParagraph
            if (y >= paragraph.height) {
                return result.layoutInput.text.text.length
            }
            return paragraph.getOffsetForPosition(position)
        }

        @JvmStatic
        fun resolveSelectionState(
            layout: TreeNode,
            info: SelectionInfo,
            previous: AnchorInfo
        ): AnchorInfo {
            // When layout.isEmpty() the anchor is the end resolved here and the focus is the other
            // end (offsetValue); otherwise the two swap, and the slot compared with info.flags is
            // depth() or count() to match.
            val offset = if (layout.isEmpty()) info.anchor else info.focus
            val initialPosition = if (layout.isEmpty()) layout.depth() else layout.count()
            val flags = info.flags
            val text = info.text
            val start = info.prevOffset
            // If this selectable is not in the slot, the raw offset is used with no adjustment.
            if (initialPosition != flags) {
                return info.positionAt(offset)
            }
            // Building these lazily lets the early returns skip them; lazyPosition reads
            // lazyOffset, so each is computed at most once.
            val lazyOffset = lazy(LazyThreadSafetyMode.NONE, OffsetLineInitializer(info, offset))
            val offsetValue = if (layout.isEmpty()) info.focus else info.anchor
            val lazyPosition = lazy(
                LazyThreadSafetyMode.NONE,
                AdjustedAnchorInitializer(info, offset, offsetValue, layout, lazyOffset)
            )
            // A selectable other than the previous one always takes the adjusted anchor.
            if (info.id != previous.selectableId) {
                return lazyPosition.value as AnchorInfo
            }
            if (offset == start) {
                return previous
            }
            val nextOffset = text.getLineForOffset(start)
            // Moving onto a different line from the previous offset's line also takes the adjusted
            // anchor.
            if ((lazyOffset.value as Number).toInt() != nextOffset) {
                return lazyPosition.value as AnchorInfo
            }
            val previousOffset = previous.offset
            val rect = text.getWordBoundary(previousOffset)
            val direction = layout.isEmpty()
            // With no previous offset (-1), or when the offset moved past start in the direction
            // set by isEmpty() xor direction() == 1 (both false: offset > start), the previous
            // anchor's place decides: off both word edges keeps the raw offset, and on an edge
            // takes the adjusted anchor.
            if (start == -1 || offset != start && (if (direction xor (info.direction() == 1)) offset < start else offset > start)) {
                if (previousOffset != (rect shr 32).toInt() && previousOffset != (rect and 4294967295L).toInt()) {
                    return info.positionAt(offset)
                }
                return lazyPosition.value as AnchorInfo
            }
            // Any other move keeps the raw offset.
            return info.positionAt(offset)
        }

        @JvmStatic
        fun resolveSelectionHandles(
            layout: TreeNode,
            resolver: BoundaryResolver
        ): HandleRange {
            // crossStatus 1 marks the ends as crossed, which picks the half of each boundary range
            // a handle takes and is kept in the HandleRange.
            val isLayoutRtl = layout.crossStatus() == 1
            val startPos = resolveHandleOffset(layout.startInfo(), isLayoutRtl, true, layout.depth(), resolver)
            val endPos = resolveHandleOffset(layout.endInfo(), isLayoutRtl, false, layout.count(), resolver)
            return HandleRange(startPos, endPos, isLayoutRtl)
        }

        @JvmStatic
        fun resolveHandleOffset(
            info: SelectionInfo,
            crossed: Boolean,
            isStartHandle: Boolean,
            slot: Int,
            resolver: BoundaryResolver
        ): AnchorInfo {
            val i2 = if (isStartHandle) info.anchor else info.focus
            // A selectable not in this handle's slot keeps its raw offset.
            if (slot != info.flags) {
                return info.positionAt(i2)
            }
            val offset = resolver.getOffset(info, i2)
            // Uncrossed, the start handle takes the high 32 bits and the end handle the low 32
            // bits; crossing swaps them.
            val position = if (crossed xor isStartHandle) offset shr 32 else offset and 4294967295L
            return info.positionAt(position.toInt())
        }

        @JvmStatic
        fun compareToAnchor(
            i: Int,
            i2: Int,
            resolver: PageIndexResolver,
            l: Long,
            anchor: AnchorInfo?
        ): Int {
            // With an anchor, the result is 1, 2 or 3 as its selectable id orders before, equal to
            // or after l by the resolver's comparator; without one, i and i2 are compared instead.
            return if (anchor != null) {
                val selectableId = anchor.selectableId
                val compared = resolver.comparator.compare(selectableId, l)
                when {
                    compared < 0 -> 1
                    compared > 0 -> 3
                    else -> 2
                }
            } else {
                ComparisonUtil.compareInts(i, i2)
            }
        }

        @JvmStatic
        fun withOffset(
            anchor: AnchorInfo,
            info: SelectionInfo,
            offset: Int
        ): AnchorInfo {
            // The new anchor keeps the old selectable id but takes the bidi run direction at the
            // new offset.
            val direction = info.text.getBidiRunDirection(offset)
            val selectableId = anchor.selectableId
            return AnchorInfo(direction, offset, selectableId)
        }
}
