/*
 * Four-argument lambda whose kind picks one of two jobs. Kind 0 resolves a font family, weight,
 * style and synthesis to a Typeface through the captured TypefaceLoader. Kind 1 starts a selection
 * for the captured SelectionController: it clamps the pointer into the layout, converts the point
 * and updates the selection. The data field is cast to whichever owner the kind expects.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;

import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.ui.text.font.FontFamily;

public final class ResultRenderer extends Lambda implements FourArgFunction {
    public final Object data;
    public final byte kind;

    public ResultRenderer(Object obj, byte b) {
        super(4);
        this.kind = b;
        this.data = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0: {
                FontFamily fontFamilies = (FontFamily) obj;
                FontWeight fontWeight = (FontWeight) obj2;
                int style = ((Source) obj3).value;
                int synthesis = ((FilterMode) obj4).value;
                TypefaceLoader loader = (TypefaceLoader) this.data;
                ResolveResult result = ((TypefaceResolver) loader.resolver).resolve(fontFamilies, fontWeight, style, synthesis);
                Typeface typeface;
                // A result that is not a FixedResult is pushed as a new head node onto the
                // loader's resultChain, and the typeface is read from that node's value. A
                // FixedResult supplies its stored value directly.
                if (!(result instanceof FixedResult)) {
                    ResultNode previous = loader.resultChain;
                    Object value = (loader.resultChain = new ResultNode(result, previous)).value;
                    typeface = (Typeface) value;
                } else {
                    Object value = ((FixedResult) result).value;
                    typeface = (Typeface) value;
                }
                return typeface;
            }
            case 1: {
                boolean touchMode = ((Boolean) obj).booleanValue();
                PositionedLayout layout = (PositionedLayout) obj2;
                long position = DimensionValue.unbox(obj3);
                SelectionAdjust adjustment = (SelectionAdjust) obj4;
                SelectionController controller = (SelectionController) this.data;

                long size = layout.getSize();
                // Width comes from the upper 32 bits and height from the lower 32. For example,
                // 0x0000006400000032 gives width 100 and height 50.
                float width = (int) (size >> 32);
                float height = (int) (size & 4294967295L);
                long value;
                // A position inside the layout, edges included, is used unchanged.
                if (0.0f <= DimensionValue.getX(position)
                        && DimensionValue.getX(position) <= width
                        && 0.0f <= DimensionValue.getY(position)
                        && DimensionValue.getY(position) <= height) {
                    value = position;
                } else {
                    // Clamp the position into the layout bounds
                    if (DimensionValue.getX(position) < 0.0f) {
                        // A coordinate below zero snaps to 0, and one above the size keeps the
                        // width or height. For example, (-5, 70) in a 100 by 50 layout becomes (0,
                        // 50).
                        width = 0.0f;
                    } else if (!(DimensionValue.getX(position) > width)) {
                        width = DimensionValue.getX(position);
                    }
                    if (DimensionValue.getY(position) < 0.0f) {
                        height = 0.0f;
                    } else if (!(DimensionValue.getY(position) > height)) {
                        height = DimensionValue.getY(position);
                    }
                    value = OffsetMath.pack(width, height);
                }
                // Converts the clamped point through the controller, and state changes only when
                // the result is finite.
                long converted = controller.convertPosition(layout, value);
                if (ComposeUtils3.isFinite(converted)) {
                    // The steps run in this order: touch mode is set and the previous position
                    // cleared before updateSelection, then focus is requested and dragging cleared
                    // before updateState.
                    controller.setTouchMode(touchMode);
                    controller.previousPosition = null;
                    controller.updateSelection(converted, 9205357640488583168L, false, adjustment);
                    controller.focusRequester.requestFocus();
                    controller.isDragging = false;
                    controller.updateState();
                }
                return Unit.INSTANCE;
            }
            // The default kind (one row of the zip timing report's 明细 tab) is moved unchanged into
            // PageSampleRow.java.
            default:
                // Any kind other than 0 or 1 throws, and the message names the kind.
                throw new IllegalStateException("ResultRenderer kind " + kind);
        }
    }
}
