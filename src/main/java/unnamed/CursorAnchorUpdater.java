/*
 * Builds a CursorAnchorInfo for a text field and sends it to the input method. Callers fill the
 * value, offset mapping, layout, clip and scroll rectangles and the four inclusion flags, then
 * call updateAnchorInfo. It sets a local-to-screen matrix shifted by the scroll rectangle, the
 * selection, an optional insertion marker and composing character bounds, plus editor and
 * visible-line bounds on newer SDKs. The builder, float array and Matrix are reused between calls.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

public final class CursorAnchorUpdater {
    public final LocalToScreenFunction textFieldStore;
    public final BitmapRegion hostView;
    public final Object lock = new Object();
    public final CursorAnchorInfo.Builder anchorInfoBuilder = new CursorAnchorInfo.Builder();
    public TextFieldValue textState;
    public TextMapper offsetMapping;
    public TextLayoutResult textLayoutResult;
    public Rect2 clipRect;
    public Rect2 scrollOffset;
    public boolean showInsertionMarker;
    public boolean showComposing;
    public boolean includeCharacterBounds;
    public boolean includeVisibleLines;
    public boolean needsUpdate;
    public boolean isEnabled;
    public final float[] matrixValues = MatrixUtils.create();
    public final Matrix transformMatrix = new Matrix();

    public final void updateAnchorInfo() {
        InputMethodManager imm = this.hostView.getInputMethodManager();

        View view = (View) this.hostView.view;
        // Nothing is sent while the input method is inactive for the view or any of the five state
        // fields is null, and needsUpdate then stays as it was.
        if (!imm.isActive(view) || (this.textState == null || this.offsetMapping == null || this.textLayoutResult == null || this.clipRect == null || this.scrollOffset == null)) {
            return;
        } else {
            float[] matrix = this.matrixValues;
            // The array is reset first, so with missing or detached coordinates only the scroll
            // translation goes into it.
            MatrixUtils.reset(matrix);
            LayoutCoordinates layoutCoordinates = (LayoutCoordinates) ((TextFieldState) this.textFieldStore.node).coordinates.getValue();
            if (layoutCoordinates != null) {
                if (!layoutCoordinates.isAttached()) {
                    layoutCoordinates = null;
                }

                if (layoutCoordinates != null) {
                    layoutCoordinates.transformToScreen(matrix);
                }
            }

            Rect2 bounds = this.scrollOffset;
            // The shift is minus the scroll rectangle's left and top; for example left 0 and top
            // 120 gives a translation of (0, -120).
            final float dx = -bounds.left;
            bounds = this.scrollOffset;
            final float dy = -bounds.top;
            MatrixUtils.translate(matrix, dx, dy);
            Matrix matrixObj = this.transformMatrix;
            FutureFactory.copyValues(matrixObj, matrix);
            TextFieldValue curValue = this.textState;
            long value = curValue.selection;
            TextMapper mapping = this.offsetMapping;
            TextLayoutResult layout = this.textLayoutResult;
            Rect2 clip = this.clipRect;
            bounds = this.scrollOffset;
            boolean insertionMarker = this.showInsertionMarker;
            boolean composing = this.showComposing;
            boolean editorBounds = this.includeCharacterBounds;
            boolean lineBounds = this.includeVisibleLines;
            CursorAnchorInfo.Builder builder = this.anchorInfoBuilder;
            builder.reset();
            builder.setMatrix(matrixObj);
            TextRange composition = curValue.composition;
            int selectionStart = TextRange.min(value);
            builder.setSelectionRange(selectionStart, TextRange.max(value));
            // flags: 1 = has visible region, 2 = has invisible region, 4 = right-to-left
            if (insertionMarker && selectionStart >= 0) {
                // The selection start is mapped backward before any layout lookup, since the
                // layout is indexed in the mapped offsets.
                int cursorOffset = mapping.mapBackward(selectionStart);
                Rect2 cursorRect = layout.getCursorRect(cursorOffset);
                // The cursor x is clamped to 0 through the layout width, taken from the high 32
                // bits of the packed size; with width 300, a left of 310 becomes 300.
                float cursorLeft = MathUtils.clamp(cursorRect.left, 0.0F, (int) (layout.size >> 32));
                boolean case_1 = AppUtils.containsPoint(clip, cursorLeft, cursorRect.top);
                boolean case_2 = AppUtils.containsPoint(clip, cursorLeft, cursorRect.bottom);
                boolean isRtl = layout.getBidiRunDirection(cursorOffset) == LayoutDirection.Rtl;
                // A marker with its top inside the clip and its bottom outside gets 1 | 2 = 3; one
                // with both ends inside gets 1.
                int flags = (case_1 || case_2) ? 1 : 0;
                if (!case_1 || !case_2) {
                    flags |= 2;
                }

                if (isRtl) {
                    flags |= 4;
                }

                builder.setInsertionMarkerLocation(cursorLeft, cursorRect.top, cursorRect.bottom, cursorRect.bottom, flags);
            }

            if (composing) {
                // A missing composition gives -1 for both ends, which the range check rejects, as
                // it does an empty range.
                int compositionStart = composition != null ? TextRange.min(composition.value) : -1;
                int compositionEnd = composition != null ? TextRange.max(composition.value) : -1;
                if (compositionStart >= 0 && compositionStart < compositionEnd) {
                    builder.setComposingText(compositionStart, curValue.annotatedString.text.subSequence(compositionStart, compositionEnd));
                    int startMapped = mapping.mapBackward(compositionStart);
                    int endMapped = mapping.mapBackward(compositionEnd);
                    // Four floats per mapped character; mapped range 5..8 needs 12 floats, all
                    // filled in one call.
                    float[] charBounds = new float[(endMapped - startMapped) * 4];
                    layout.multiParagraph.fillBoundingBoxes(ComposeSetter.packRange(startMapped, endMapped), charBounds);

                    for (int k = compositionStart; k < compositionEnd; ++k) {
                        int mapped = mapping.mapBackward(k);
                        // Each original offset is mapped, and its box is read at four times its
                        // distance from the mapped start.
                        int base = (mapped - startMapped) * 4;
                        float left = charBounds[base];
                        float top = charBounds[base + 1];
                        float right = charBounds[base + 2];
                        float bottom = charBounds[base + 3];

                        // Visible means the box overlaps the clip at all. Invisible means a corner
                        // lies outside it, so a partly clipped box gets both flags.
                        boolean case_1 = !(((clip.right <= left)) || right <= clip.left || (clip.bottom <= top || bottom <= clip.top));
                        boolean case_2 = !AppUtils.containsPoint(clip, left, top) || !AppUtils.containsPoint(clip, right, bottom);


                        boolean isRtl = layout.getBidiRunDirection(mapped) == LayoutDirection.Rtl;
                        int flags = (case_1 ? 1 : 0);

                        if(case_2)
                            flags = flags| 2;

                        if(isRtl)
                            flags = flags| 4;

                        builder.addCharacterBounds(k, left, top, right, bottom, flags);
                    }
                }


            }

            // Editor bounds need SDK 33 and visible line bounds SDK 34. On older releases the
            // flags that request them have no effect.
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 33 && editorBounds) {
                EditorBoundsHelper.withEditorBounds(builder, bounds);
            }

            if (sdk >= 34 && lineBounds) {
                LineBoundsHelper.addVisibleLineBounds(builder, layout, clip);
            }

            CursorAnchorInfo info = builder.build();
            this.hostView.getInputMethodManager().updateCursorAnchorInfo(view, info);
            // needsUpdate is cleared only after a send has actually gone out.
            this.needsUpdate = false;
        }

    }

    public CursorAnchorUpdater(LocalToScreenFunction textFieldStore, BitmapRegion hostView) {
        this.textFieldStore = textFieldStore;
        this.hostView = hostView;
    }
}
