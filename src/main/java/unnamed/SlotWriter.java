/*
 * Moves one group, meaning its run of five-int node records and its item slots, from one Input to
 * another. The records and items are copied to the destination's cursors, then each record's
 * fields 2 and 4 are rebased, and the key entries in the group's range are moved along with their
 * key-map entries. The source is then optionally removed, and the destination's node count and
 * cursors are updated. The moved key entries are returned.
 */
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

/**
 * Copy of compose-runtime's SlotWriter.Companion.moveGroup (androidx.compose.runtime.SlotWriter), moved unchanged out of UiHelpers; out of the build, the real library is used.
 */
public abstract class SlotWriter {
    public static List moveNodes(Input from, int index, Input to, boolean moveByAnchor, boolean updateToCursor,
            boolean removeSource) {
        // The group spans records index to groupEnd - 1, and its items span dataStart to dataEnd;
        // dataCount is the number of items copied.
        int groupSize = from.sizeOf(index);
        int groupEnd = index + groupSize;
        int[] startNodes = from.nodes;
        int dataStart = from.offsetOf(from.dataOf(index), startNodes);
        int[] endNodes = from.nodes;
        int dataEnd = from.offsetOf(from.dataOf(groupEnd), endNodes);
        int dataCount = dataEnd - dataStart;
        // Bits 26 and 27 of field 1 mark a group that needs updateAnchorOffset after the copy.
        boolean hasMarks = index >= 0 && (from.nodes[from.dataOf(index) * 5 + 1] & 0xc000000) != 0;
        // Room is reserved in the destination before copying, so the copies below write into
        // allocated space at groupCursor and dataCursor.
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
        int nodeOffset = cursor * 5;
        ArrayOps.copyNodeRange(nodeOffset, sourceNodes, index * 5, groupEnd * 5, toNodes);
        Object[] toItems = to.items;
        int dataCursor = to.dataCursor;
        ArrayOps.copyObjectRange(from.items, toItems, dataCursor, dataStart, dataEnd);
        int anchor = to.anchorCursor;
        // The moved root's field 2 takes the destination's anchorCursor, while every other
        // record's field 2 is shifted. For example, with index 10 and cursor 4, shift is -6 and a
        // stored 10 becomes 4.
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
            // Field 4 is recomputed from the record's new item offset. Records up to pendingIndex
            // get the destination's itemLimit and later ones get 0; pendingIndex advances through
            // a contiguous run starting at it.
            int newOffset = to.offsetOf(node, toNodes) + dataShift;
            int limit;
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
        // The key entries are found by binary search between the insertion points of index and
        // groupEnd, with effectiveSize passed for entries stored as negative values.
        int firstKey = AppUtils.insertionPoint(from.keys, index, from.effectiveSize());
        int lastKey = AppUtils.insertionPoint(from.keys, groupEnd, from.effectiveSize());
        List moved;
        if (firstKey < lastKey) {
            ArrayList fromKeys = from.keys;
            ArrayList movedKeys = new ArrayList<>(lastKey - firstKey);
            moved = movedKeys;
            for (int key = firstKey; key < lastKey; key++) {
                NodeItem nodeItem = (NodeItem) fromKeys.get(key);
                // Each moved entry's offset is rebased by the same shift as the records before it
                // is inserted at the destination cursor's insertion point and cleared from the
                // source list.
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
            // A key's map entry moves only when both sides have a key map; otherwise it stays
            // behind.
            if (fromKeyMap != null && toKeyMap != null) {
                int size = moved.size();
                for (int key = 0; key < size; key++) {
                    NodeItem movedItem = (NodeItem) moved.get(key);
                    ListOps listOps = (ListOps) fromKeyMap.remove(movedItem);
                    if (listOps != null) {
                        toKeyMap.put(movedItem, listOps);
                    }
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
        // When the source is kept, nothing is removed there. When moveByAnchor is set, the
        // saveState and restoreState pairs bracket the cursor shifts used for removal. Otherwise
        // the record range and its item offsets are removed directly.
        if (!removeSource) {
            removedAnchors = false;
        } else if (moveByAnchor) {
            boolean hasAnchor = anchorIndex >= 0;
            if (hasAnchor) {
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
        // A record with bit 30 set counts as one node; otherwise its stored node count is added.
        to.nodeCount += AppUtils.hasNodeFlag30(cursor, toNodes) ? 1 : AppUtils.nodeCountOf(cursor, toNodes);
        // The destination's cursors are moved past the group only on request, so a caller can keep
        // inserting before it.
        if (updateToCursor) {
            to.groupCursor = moveEnd;
            to.dataCursor = dataCursor + dataCount;
        }
        if (hasMarks) {
            to.updateAnchorOffset(anchor);
        }
        return moved;
    }
}
