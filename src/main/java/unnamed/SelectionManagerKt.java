/*
 * Finds the container-space point that follows a dragged selection anchor. It looks up the
 * anchor's selectable, needs both the container and the selectable's coordinates, and goes on only
 * while the anchor offset is within the last visible offset. The drag position, taken into the
 * selectable's coordinates, gives x, which is clamped between the left and right edges of the
 * anchor's line. The line's vertical middle gives y, and the point is mapped back to the
 * container. Any failed step falls through to the unspecified offset.
 */
package unnamed;

/**
 * Copy of compose-foundation internals: androidx.compose.foundation.text.selection.SelectionManagerKt
 * (the selection magnifier centre for a dragged handle: line centre, x clamped to the line),
 * as computeAnchorPosition, moved unchanged out of PageTurnUtils, where no app code called it. The
 * real library is used; this file stays out of the build.
 */
public final class SelectionManagerKt {
    public static final long computeAnchorPosition(LayoutState state, long size, AnchorInfo anchor) {
        CursorAnchor selectable = (CursorAnchor) state.registrar.selectables.get(anchor.selectableId);
        if (selectable != null) {
            LayoutSupplier layoutSupplier = selectable.layoutProvider;
            DensityContext container = state.containerCoordinates;
            if (container != null) {
                DensityContext coordinates = selectable.coordinates();
                if (coordinates != null) {
                    int offset = anchor.offset;
                    TextLayoutResult layout = (TextLayoutResult) layoutSupplier.invoke();
                    // An anchor past the last visible offset gets no position; with no layout the
                    // limit is 0.
                    if (offset <= (layout == null ? 0 : selectable.lastVisibleOffset(layout))) {
                        Object dragPosition = state.dragPosition.getValue();
                        float dragX = DimensionValue.getX(coordinates.transformOffset(container, DimensionValue.unbox(dragPosition)));
                        TextLayoutResult rangeLayout = (TextLayoutResult) layoutSupplier.invoke();
                        long lineRange;
                        if (rangeLayout == null) {
                            lineRange = KeyCompare.emptyRange;
                        } else {
                            int lastOffset = selectable.lastVisibleOffset(rangeLayout);
                            if (lastOffset < 1) {
                                lineRange = KeyCompare.emptyRange;
                            } else {
                                // Clamping to lastOffset - 1 lets an anchor at the very end still
                                // find the last visible line: offset 10 with lastOffset 10 looks
                                // up the line of offset 9. lineRange packs that line's start high
                                // and its visible end low.
                                int line = rangeLayout.getLineForOffset(MathUtils.clampInt(offset, 0, lastOffset - 1));
                                lineRange = ArchiveNames.packRange(rangeLayout.getLineStart(line), rangeLayout.getLineEnd(line, true));
                            }
                        }
                        float anchorX;
                        // A collapsed line range has no span to clamp into, so x is the line's
                        // left edge, and -1 marks that no line was found.
                        if (KeyCompare.isCollapsed(lineRange)) {
                            TextLayoutResult lineLayout = (TextLayoutResult) layoutSupplier.invoke();
                            if (lineLayout != null) {
                                int line = lineLayout.getLineForOffset(offset);
                                if (line < lineLayout.paragraphs.lineCount) {
                                    anchorX = lineLayout.getLineLeft(line);
                                } else {
                                    anchorX = -1.0F;
                                }
                            } else {
                                anchorX = -1.0F;
                            }
                        } else {
                            TextLayoutResult startLayout = (TextLayoutResult) layoutSupplier.invoke();
                            int startLine;
                            float lineLeft;
                            if (startLayout != null && (startLine = startLayout.getLineForOffset((int) (lineRange >> 32))) < startLayout.paragraphs.lineCount) {
                                lineLeft = startLayout.getLineLeft(startLine);
                            } else {
                                lineLeft = -1.0F;
                            }
                            TextLayoutResult endLayout = (TextLayoutResult) layoutSupplier.invoke();
                            float lineRight;
                            int endLine;
                            // The range end is exclusive, so the line of end - 1, its last
                            // character, gives the right edge.
                            if (endLayout != null && (endLine = endLayout.getLineForOffset((int) (lineRange & 0xffffffffL) - 1)) < endLayout.paragraphs.lineCount) {
                                lineRight = endLayout.getLineRight(endLine);
                            } else {
                                lineRight = -1.0F;
                            }
                            // min and max keep the clamp bounds ordered whichever edge comes out
                            // larger.
                            anchorX = MathUtils.clamp(dragX, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight));
                        }
                        // No position is given when x was not found or when the drag lies more
                        // than half the width (the high half of size) away from it; a zero size
                        // skips the distance test. With width 200, dragX 350 against anchorX 200
                        // differs by 150 > 100, so nothing is returned.
                        if (anchorX != -1.0F && (PackedSize.areEqual(size, 0L) || !(Math.abs(dragX - anchorX) > (int) (size >> 32) / 2))) {
                            TextLayoutResult centerLayout = (TextLayoutResult) layoutSupplier.invoke();
                            float centerY;
                            if (centerLayout != null) {
                                ParagraphLayout paragraphs = centerLayout.paragraphs;
                                int line = centerLayout.getLineForOffset(offset);
                                if (line < paragraphs.lineCount) {
                                    // centerY = top + (bottom - top) / 2, so top 40 and bottom 64
                                    // give 52.
                                    float top = paragraphs.getLineTop(line);
                                    centerY = (paragraphs.getLineBottom(line) - top) / 2.0F + top;
                                } else {
                                    centerY = -1.0F;
                                }
                            } else {
                                centerY = -1.0F;
                            }
                            // (anchorX, centerY) is in the selectable's coordinates and is mapped
                            // back into the container's.
                            if (centerY != -1.0F) {
                                return container.transformOffset(coordinates, ComposeUtils3.packOffset(anchorX, centerY));
                            }
                        }
                    }
                }
            }
        }
        // Unspecified offset
        return 9205357640488583168L;
    }
}
