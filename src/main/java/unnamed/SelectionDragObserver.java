/*
 * Drives text selection from drag gestures, with the mode byte choosing between two behaviours on
 * one shared ChapterListener. In mode 0, onStart anchors the drag at the cursor handle, onDrag
 * adds each delta and pushes a new collapsed selection, and onUp or onStop clear the drag. In any
 * other mode, onStart places or selects at the pointer and may record a begin offset, onDrag
 * extends the selection through updateSelection, and onUp or onCancel reset handles and toolbar
 * through updateSelectionHandles. Both modes keep dragBeginPosition plus dragTotalDistance as the
 * current drag position, so onStart resets the total to zero before any deltas arrive.
 */
package unnamed;

public final class SelectionDragObserver implements ChapterLoader {

    /**
     * 0 selects cursor-handle dragging; every other value selects the selection-drag branch of
     * each method.
     */
    public final byte mode;
    /**
     * Holds all drag state; this observer keeps none of its own between calls.
     */
    public final ChapterListener state;

    public SelectionDragObserver(ChapterListener chapterListener, byte mode) {
        this.mode = mode;
        this.state = chapterListener;
    }

    @Override
    public final void onDown() {
    }

    private final void clearPendingDrag() {
    }

    @Override
    public final void onDrag(long delta) {
        switch (this.mode) {
            case 0: {
                ChapterListener listener = this.state;
                // Deltas accumulate rather than replace: from a begin of (100, 40), deltas (5, 0)
                // then (3, 0) give a total of (8, 0) and a drag position of (108, 40).
                listener.dragTotalDistance = Offset.plus(listener.dragTotalDistance, delta);
                TextLayoutHolder layoutHolder = listener.layoutState;
                // Without a layout holder or layout result the total still grows but nothing else
                // happens, so a later drag that has a result jumps to the full distance.
                if (layoutHolder != null) {
                    TextLayoutResult2 result = layoutHolder.getLayoutResult();
                    if (result != null) {
                        long dragPosition = Offset.plus(listener.dragBeginPosition, listener.dragTotalDistance);
                        listener.setCurrentDragPosition(new Offset(dragPosition));
                        TextMapper textMapper = listener.offsetMapping;
                        Offset currentDragOffset = listener.getCurrentDragPosition();
                        currentDragOffset.getClass();
                        // The position becomes a layout offset, is mapped through offsetMapping,
                        // and that one offset is used for both ends, so the cursor stays
                        // collapsed.
                        int offsetForPos = result.getOffsetForPosition(currentDragOffset.packedValue, true);
                        int mappedOffset = textMapper.mapOffset(offsetForPos);
                        long range = ArchiveNames.textRange(mappedOffset, mappedOffset);
                        // Only an actual move emits a value change and feedback, so drags that
                        // stay within one offset change nothing.
                        if (!TextRangeUtils.equalsRange(range, listener.getValue().selection)) {
                            TextLayoutHolder currentHolder = listener.layoutState;
                            // Feedback fires only when the field reports focus, or when no holder
                            // is present.
                            if (currentHolder == null || ((Boolean) currentHolder.isFocused.getValue()).booleanValue()) {
                                ClipboardCallback feedback = listener.hapticFeedback;
                                if (feedback != null) {
                                    ((HapticFeedback) feedback).perform(9);
                                }
                            }
                            // The text is kept, and only the selection is replaced with the
                            // collapsed range.
                            listener.onValueChange.invoke(ChapterListener.withSelection(listener.getValue().annotatedText, range));
                        }
                    }
                }
                break;
            }
            default: {
                AdjustmentMode defaultAdjustment = AdjustmentModes.defaultAdjustment;
                ChapterListener listener = this.state;
                // Selection drags need an enabled field and non-empty text; otherwise the delta is
                // dropped and dragTotalDistance does not change.
                if (listener.isEnabled() && listener.getValue().annotatedText.text.length() != 0) {
                    listener.dragTotalDistance = Offset.plus(listener.dragTotalDistance, delta);
                    TextLayoutHolder layoutHolder = listener.layoutState;
                    if (layoutHolder != null) {
                        TextLayoutResult2 result = layoutHolder.getLayoutResult();
                        if (result != null) {
                            long dragPosition = Offset.plus(listener.dragBeginPosition, listener.dragTotalDistance);
                            listener.setCurrentDragPosition(new Offset(dragPosition));
                            update: {
                                // A null dragBeginOffset together with a pointer that is off the
                                // text sends the update through mapped offsets alone.
                                if (listener.dragBeginOffset == null) {
                                    Offset currentDragOffset = listener.getCurrentDragPosition();
                                    currentDragOffset.getClass();
                                    if (!result.isPositionOnText(currentDragOffset.packedValue)) {
                                        int beginOffset = listener.offsetMapping.mapOffset(result.getOffsetForPosition(listener.dragBeginPosition, true));
                                        TextMapper textMapper = listener.offsetMapping;
                                        Offset endDragOffset = listener.getCurrentDragPosition();
                                        endDragOffset.getClass();
                                        // Same mapped offset at both ends of the drag picks the other adjustment.
                                        AdjustmentMode adjustment = beginOffset == textMapper.mapOffset(result.getOffsetForPosition(endDragOffset.packedValue, true)) ? AdjustmentModes.sameBoundaryAdjustment : defaultAdjustment;
                                        TextFieldValue value = listener.getValue();
                                        Offset updateOffset = listener.getCurrentDragPosition();
                                        updateOffset.getClass();
                                        // Breaking out of the labelled block skips the on-text
                                        // path below but still reaches
                                        // updateFloatingToolbar(false).
                                        listener.updateSelection(value, updateOffset.packedValue, false, false, adjustment, true);
                                        break update;
                                    }
                                }
                                Integer storedBeginOffset = listener.dragBeginOffset;
                                // A begin offset stored by onStart wins; otherwise the raw offset
                                // at the begin position is used, here without offsetMapping.
                                int startOffset = storedBeginOffset != null ? storedBeginOffset.intValue() : result.getOffsetForPosition(listener.dragBeginPosition, false);
                                Offset currentDragOffset = listener.getCurrentDragPosition();
                                currentDragOffset.getClass();
                                int endOffset = result.getOffsetForPosition(currentDragOffset.packedValue, false);
                                // When the drag has no stored begin offset and both ends resolve
                                // to the same offset, the method returns early, leaving the
                                // selection unchanged and skipping the toolbar call below.
                                if (listener.dragBeginOffset == null && startOffset == endOffset) {
                                    return;
                                }
                                TextFieldValue value = listener.getValue();
                                Offset updateOffset = listener.getCurrentDragPosition();
                                updateOffset.getClass();
                                listener.updateSelection(value, updateOffset.packedValue, false, false, defaultAdjustment, true);
                            }
                        }
                    }
                    // Runs after any selection update, and also when the layout result is missing.
                    listener.updateFloatingToolbar(false);
                }
                break;
            }
        }
    }

    private final void resetGestureState() {
    }

    @Override
    public final void onCancel() {
        switch (this.mode) {
            case 0:
                break;
            default:
                updateSelectionHandles();
                break;
        }
    }

    @Override
    public final void onStart(long position) {
        switch (this.mode) {
            case 0: {
                ChapterListener listener = this.state;
                // The anchor is the cursor handle's position rather than the touch point, so the
                // cursor moves relative to where its handle sat.
                long handlePosition = SelectionHandleDefaults.adjustPosition(listener.getHandlePosition(true));
                TextLayoutHolder layoutHolder = listener.layoutState;
                if (layoutHolder != null) {
                    TextLayoutResult2 result = layoutHolder.getLayoutResult();
                    if (result != null) {
                        // Converted to layout-local coordinates before being stored as the begin
                        // position that onDrag adds deltas to.
                        long localPosition = listener.dragBeginPosition = result.toLocalPosition(handlePosition);
                        listener.setCurrentDragPosition(new Offset(localPosition));
                        listener.dragTotalDistance = 0L;
                        listener.setDraggingHandle(HandleType.Cursor);
                        listener.updateFloatingToolbar(false);
                    }
                }
                break;
            }
            default: {
                ChapterListener listener = this.state;
                // Ignored while the field is disabled or while a handle drag is already in
                // progress.
                if (listener.isEnabled() && ((HandleType) listener.draggingHandleState.getValue()) == null) {
                    listener.setDraggingHandle(HandleType.SelectionEnd);
                    listener.previousOffset = -1;
                    listener.requestFocus();
                    TextLayoutHolder layoutHolder = listener.layoutState;
                    TextLayoutResult2 result = layoutHolder != null ? layoutHolder.getLayoutResult() : null;
                    // A touch off the text, or with no layout, collapses the selection at the
                    // nearest mapped offset and does not set dragBeginOffset.
                    if (result == null || !result.isPositionOnText(position)) {
                        TextLayoutHolder fallbackHolder = listener.layoutState;
                        TextLayoutResult2 fallbackResult = fallbackHolder != null ? fallbackHolder.getLayoutResult() : null;
                        if (fallbackResult != null) {
                            int closestOffset = fallbackResult.getOffsetForPosition(position, true);
                            int boundaryStart = listener.offsetMapping.mapOffset(closestOffset);
                            TextFieldValue textFieldValue = ChapterListener.withSelection(listener.getValue().annotatedText, ArchiveNames.textRange(boundaryStart, boundaryStart));
                            listener.enterSelectionMode(false);
                            ClipboardCallback feedback = listener.hapticFeedback;
                            if (feedback != null) {
                                ((HapticFeedback) feedback).perform(9);
                            }
                            listener.onValueChange.invoke(textFieldValue);
                        }
                    } else {
                        // Empty text exits before the handle state, begin position and total are
                        // reset, so the previous gesture's values remain.
                        if (listener.getValue().annotatedText.text.length() == 0) {
                            break;
                        } else {
                            listener.enterSelectionMode(false);
                            // The selection is reset to TextRangeUtils.zero before updateSelection
                            // picks the range at the touch; the upper 32 bits of the returned
                            // packed range become dragBeginOffset.
                            long positionOffsetRange = listener.updateSelection(TextFieldValue.copy(listener.getValue(), null, TextRangeUtils.zero, 5), position, true, false, AdjustmentModes.defaultAdjustment, true);
                            listener.dragBeginOffset = (int) (positionOffsetRange >> 32);
                        }
                    }
                    // Both remaining paths end here, recording the touch as the begin position
                    // with a zero total for onDrag.
                    listener.setHandleState(SelectionMode.None);
                    listener.dragBeginPosition = position;
                    listener.setCurrentDragPosition(new Offset(position));
                    listener.dragTotalDistance = 0L;
                }
                break;
            }
        }
    }

    @Override
    public final void onStop() {
        switch (this.mode) {
            case 0: {
                ChapterListener listener = this.state;
                // Clears only the dragged handle and the drag position; the selection set during
                // the drag stays.
                listener.setDraggingHandle(null);
                listener.setCurrentDragPosition(null);
                break;
            }
            default:
                // Selection drags do nothing on stop; their cleanup runs from onUp or onCancel.
                break;
        }
    }

    @Override
    public final void onUp() {
        switch (this.mode) {
            case 0: {
                ChapterListener listener = this.state;
                listener.setDraggingHandle(null);
                listener.setCurrentDragPosition(null);
                break;
            }
            default:
                updateSelectionHandles();
                break;
        }
    }

    /**
     * Final step of a selection drag: it clears the drag fields, including dragBeginOffset so the
     * next onStart starts without one, and sets handle visibility from the current selection.
     */
    public void updateSelectionHandles() {
        this.state.setDraggingHandle(null);
        this.state.setCurrentDragPosition(null);
        this.state.updateFloatingToolbar(true);
        this.state.dragBeginOffset = null;
        ChapterListener listener = this.state;
        // A collapsed selection such as 5..5 means cursor mode, with only the cursor handle
        // eligible; a range such as 2..7 makes the start and end handles eligible instead.
        boolean emptySelection = TextRangeUtils.isCollapsed(listener.getValue().selection);
        listener.setHandleState(emptySelection ? SelectionMode.Cursor : SelectionMode.Selection);
        TextLayoutHolder layoutHolder = listener.layoutState;
        // Each handle is shown only if isHandleVisible also agrees; every holder read is
        // null-checked, and a missing holder returns before the cursor handle is set.
        if (layoutHolder != null) {
            boolean showStartHandle = !emptySelection && SelectionHandles.isHandleVisible(listener, true);
            layoutHolder.startHandleVisible.setValue(showStartHandle);
        }
        TextLayoutHolder endHolder = listener.layoutState;
        if (endHolder != null) {
            boolean showEndHandle = !emptySelection && SelectionHandles.isHandleVisible(listener, false);
            endHolder.endHandleVisible.setValue(showEndHandle);
        }
        TextLayoutHolder cursorHolder = listener.layoutState;
        if (cursorHolder == null) {
            return;
        }
        boolean showCursorHandle = emptySelection && SelectionHandles.isHandleVisible(listener, true);
        cursorHolder.cursorHandleVisible.setValue(showCursorHandle);
    }
}
