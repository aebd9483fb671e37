/*
 * A four-argument composable lambda that draws a label string as semibold headline text, using
 * headlineMedium when $outlined is true and headlineLarge otherwise. It follows Compose's
 * changed-flag protocol: it records whether the string changed and skips the whole body when
 * nothing relevant changed and the composer allows skipping. Otherwise it remembers an
 * ActionFunction3 built from the captured state and animation, and passes it as a layout callback
 * to Renderer.drawText.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.material3.Typography;
import androidx.compose.ui.text.font.FontWeight;

public final class TextLabelComposable implements FourArgFunction {
    public final boolean $outlined;
    public final ObservableValue $showPassword$delegate;
    public final FloatAnimation $this_DecorationBox;

    public TextLabelComposable(boolean z, ObservableValue observableValue, FloatAnimation floatAnimation) {
        this.$outlined = z;
        this.$showPassword$delegate = observableValue;
        this.$this_DecorationBox = floatAnimation;
    }

    @Override // unnamed.FourArgFunction
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Marker2 marker2 = (Marker2) obj;
        String str = (String) obj2;
        RecomposeContext composer = (RecomposeContext) obj3;
        int intValue = (Integer) obj4;
        // Bits 16 and 32 (mask 48) hold the string's change state; when the caller left them
        // unset, 32 records changed and 16 unchanged.
        if ((intValue & 48) == 0) {
            intValue |= composer.changed(str) ? 32 : 16;
        }
        // Mask 0x91 covers bits 1, 16 and 128; the body is skipped only for flags such as 144,
        // where 16 and 128 are set and bit 1 is clear, and only when the composer is skipping.
        if ((intValue & 0x91) == 144 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextStyling textStyle;
            if (this.$outlined) {
                // Separate replace-group keys keep the two style branches apart in the slot table.
                composer.startReplaceGroup(-122336178);
                textStyle = ((Typography) composer.consume(MaterialLocals.typography())).getHeadlineMedium();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-122228081);
                textStyle = ((Typography) composer.consume(MaterialLocals.typography())).getHeadlineLarge();
                composer.endReplaceGroup();
            }
            FontWeight weight = FontWeight.Companion.getSemiBold();
            Modifier padded = androidx.compose.foundation.layout.a.n(Modifier.Companion, 28.0f, 24.0f, 28.0f, 6.0f);
            Object onLayout = composer.rememberedValue();
            // The callback is created once for this slot and reused on later recompositions.
            if (onLayout == RememberSentinel.EMPTY) {
                onLayout = new ActionFunction3(this.$showPassword$delegate, this.$this_DecorationBox, (byte) 9);
                composer.updateRememberedValue(onLayout);
            }
            // intValue >> 3 & 0xe shifts the string's change bits 16/32 down to 2/4 for drawText's
            // first flag word, OR-ed with the constant 0x30000.
            Renderer.drawText(str, androidx.compose.ui.layout.a.d(padded, (Function1) onLayout), 0L, 0L, null, weight, null, 0L, new TextAlignment(3), 0L, 2, false, 2, 0, null, textStyle, composer, intValue >> 3 & 0xe | 0x30000, 3120, 54748);
        }
        return Unit.INSTANCE;
    }
}
