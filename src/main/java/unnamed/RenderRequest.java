/*
 * Captures every argument of one Renderer.render call so Compose can call it again. invoke casts
 * its first argument to vj0 and forwards the stored fields together with the change and default
 * flags. Two values are narrowed on the way in: textAlign to a byte and singleLine to a boolean.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.font.FontWeight;

public final class RenderRequest extends Lambda implements Function2 {
    public final String text;
    public final Combinable combinable;
    public final long color;
    public final long fontSize;
    public final tm1 fontStyle;
    public final FontWeight fontWeight;
    public final FontFamilies fontFamily;
    public final long letterSpacing;
    public final SizeHint sizeHint;
    public final long lineHeight;
    public final byte textAlign;
    public final boolean softWrap;
    public final int maxLines;
    public final Function1 onTextLayout;
    public final n35 style;
    public final int changed;
    public final int changed1;
    public final int defaults;
    public final boolean singleLine;

    public RenderRequest(String text, Combinable combinable, long color, long fontSize, tm1 fontStyle, FontWeight fontWeight, FontFamilies fontFamily, long letterSpacing, SizeHint sizeHint, long lineHeight, int textAlign, boolean softWrap, int maxLines, int singleLine, Function1 onTextLayout, n35 style, int changed, int changed1, int defaults) {
        // Arity 2, matching the Function2 this lambda implements.
        super(2);
        this.text = text;
        this.combinable = combinable;
        this.color = color;
        this.fontSize = fontSize;
        this.fontStyle = fontStyle;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.sizeHint = sizeHint;
        this.lineHeight = lineHeight;
        // Narrowed to a byte; invoke passes it back widened, so only values within byte range
        // survive unchanged.
        this.textAlign = (byte) textAlign;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        // Any nonzero int becomes true, and invoke turns it back into 1 or 0, so 2 is replayed as
        // 1.
        this.singleLine = singleLine != 0;
        this.onTextLayout = onTextLayout;
        this.style = style;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        vj0 composer = (vj0) obj;
        // Only the first changed word gets bit 1 ORed in before going through j92.M; changed1 goes
        // through j92.M as stored, and defaults is passed directly.
        Renderer.render(this.text, this.combinable, this.color, this.fontSize, this.fontStyle, this.fontWeight, this.fontFamily, this.letterSpacing, this.sizeHint, this.lineHeight, this.textAlign, this.softWrap, this.maxLines, this.singleLine ? 1 : 0, this.onTextLayout, this.style, composer, j92.M(this.changed | 1), j92.M(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
