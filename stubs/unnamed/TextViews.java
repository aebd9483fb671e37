package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Adapter: TextViews (UiHelpers3, TitleCardComposable) -> material3 {@code Text}: {@code text} is
 * {@link TextCalls}'s; {@code annotatedText} is the shrunk build's thirteen-argument call of
 * {@code Text(AnnotatedString, ...)} (fontStyle, fontWeight, fontFamily, textDecoration and textAlign
 * dropped), whose masks keep Text's eighteen positions.
 */
public final class TextViews extends TextCalls {
    private TextViews() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void annotatedText(AnnotatedString text, Modifier modifier, long color, long fontSize,
            long letterSpacing, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Map inlineContent, Function1 onTextLayout, TextStyle style, Composer composer, int changed, int changed1,
            int defaults) {
        MaterialText.text(text, modifier, color, fontSize, null, null, null, letterSpacing, null, null,
                lineHeight, overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout, style, composer,
                changed, changed1, defaults);
    }
}
