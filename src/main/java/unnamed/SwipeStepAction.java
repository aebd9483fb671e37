/*
 * Layout callback that reacts to each new TextLayoutResult by stepping fadeValue down while the
 * text overflows and by recording the first line's width in rangeValue. Both values of
 * switching_field run the same steps.
 */
package unnamed;

import androidx.compose.ui.text.TextLayoutResult;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SwipeStepAction implements Function1 {
    public final byte switching_field;
    public final Color2 guard;
    public final FloatAnimation fadeValue;
    public final FloatAnimation rangeValue;

    public SwipeStepAction(Color2 color2, FloatAnimation floatAnimation, FloatAnimation floatAnimation2, byte b) {
        this.switching_field = b;
        this.guard = color2;
        this.fadeValue = floatAnimation;
        this.rangeValue = floatAnimation2;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit;
        Unit unit2;
        switch (this.switching_field) {
            case 0:
                TextLayoutResult textLayoutResult = (TextLayoutResult) obj;
                // Each overflowing layout lowers fadeValue by 0.03 while it is above 0.5, so
                // starting from 1.0 it settles at about 0.49 after 17 overflowing layouts; a
                // layout without overflow leaves it unchanged.
                if (textLayoutResult.getHasVisualOverflow() && this.fadeValue.getFloatValue() > 0.5f) {
                    this.fadeValue.setFloatValue(this.fadeValue.getFloatValue() - 0.03f);
                }
                if (this.guard != null && textLayoutResult.getLineCount() > 0) {
                    float lineWidth = textLayoutResult.getLineRight(0) - textLayoutResult.getLineLeft(0);
                    FloatAnimation floatAnimation = this.rangeValue;
                    floatAnimation.setFloatValue(lineWidth);
                }
                unit = Unit.INSTANCE;
                return unit;
            default:
                TextLayoutResult textLayoutResult2 = (TextLayoutResult) obj;
                if (textLayoutResult2.getHasVisualOverflow() && this.fadeValue.getFloatValue() > 0.5f) {
                    this.fadeValue.setFloatValue(this.fadeValue.getFloatValue() - 0.03f);
                }
                if (this.guard != null && textLayoutResult2.getLineCount() > 0) {
                    float lineWidth2 = textLayoutResult2.getLineRight(0) - textLayoutResult2.getLineLeft(0);
                    FloatAnimation floatAnimation2 = this.rangeValue;
                    floatAnimation2.setFloatValue(lineWidth2);
                }
                unit2 = Unit.INSTANCE;
                return unit2;
        }
    }
}
