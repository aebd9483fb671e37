/*
 * Re-runs Renderer.annotatedText with every captured argument when Compose calls it with a
 * composer. The text, modifier, colours, sizes, alignment, line settings, extras map, layout
 * callback and style all pass through unchanged. Only the masks are adjusted, by
 * updateChangedFlags.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.AnnotatedString;

public final class TextStyleLambda extends Lambda implements Function2 {
    public final AnnotatedString provider;
    public final Modifier modifier;
    public final long color;
    public final long fontSize;
    public final long lineHeight;
    public final long background;
    public final byte alignMode;
    public final boolean bold;
    public final int maxLines;
    public final boolean singleLine;
    public final Map extras;
    public final Function1 onLayout;
    public final TextStyle textStyle;
    public final int flagsLow;
    public final int flagsHigh;
    public final int changedBits;

    public TextStyleLambda(AnnotatedString provider, Modifier modifier, long color, long fontSize, long lineHeight, long background, int alignMode, boolean bold, int maxLines, int singleLineFlag, Map extras, Function1 onLayout, TextStyle textStyle, int flagsLow, int flagsHigh, int changedBits) {
        super(2);
        this.provider = provider;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
        this.background = background;
        // alignMode is narrowed to a byte, so only its low 8 bits reach annotatedText: 257 would
        // arrive as 1.
        this.alignMode = (byte) alignMode;
        this.bold = bold;
        this.maxLines = maxLines;
        // Any non-zero flag counts as single line. invoke converts it back to 1 or 0, so a flag of
        // 5 reaches the renderer as 1.
        this.singleLine = (singleLineFlag != 0);
        this.extras = extras;
        this.onLayout = onLayout;
        this.textStyle = textStyle;
        this.flagsLow = flagsLow;
        this.flagsHigh = flagsHigh;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Only the low mask gets bit 0 set before updateChangedFlags. The high mask is adjusted
        // unchanged, and changedBits is passed through as stored.
        int lowBits = RecomposeScopeImplKt.updateChangedFlags(flagsLow | 1);
        int highBits = RecomposeScopeImplKt.updateChangedFlags(flagsHigh);
        int changedBits = this.changedBits;
        Renderer.annotatedText(provider, modifier, color, fontSize, lineHeight, background, alignMode, this.bold, maxLines, singleLine ? 1 : 0, extras, onLayout, textStyle, composer, lowBits, highBits, changedBits);
        return Unit.INSTANCE;
    }
}
