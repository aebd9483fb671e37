/*
 * Turns a StaticLayoutParams bundle into a StaticLayout through StaticLayout.Builder. Newer
 * options are applied only on Android versions that support them.
 */
package unnamed;

import android.os.Build;
import android.text.StaticLayout;

public final class StaticLayoutFactory implements LayoutFactory {
    @Override
    public StaticLayout createLayout(StaticLayoutParams params) {
        // Lays out characters 0 up to params.end. StaticLayout.Builder needs API 23 or later.
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(
                params.text, 0, params.end, params.paint, params.width);
        builder.setTextDirection(params.textDirection);
        builder.setAlignment(params.alignment);
        builder.setMaxLines(params.maxLines);
        builder.setEllipsize(params.ellipsize);
        builder.setEllipsizedWidth(params.ellipsizedWidth);
        // Whatever the params hold, line spacing is fixed at no extra and a multiplier of 1, and
        // indents are cleared.
        builder.setLineSpacing(0.0F, 1.0F);
        builder.setIncludePad(params.includePadding);
        builder.setBreakStrategy(params.breakStrategy);
        builder.setHyphenationFrequency(params.hyphenationFrequency);
        builder.setIndents(null, null);
        StaticLayoutApi26.setJustificationMode(builder, params.justificationMode);

        int sdkInt = Build.VERSION.SDK_INT;
        // Sets the builder flag on API 28 and up. On API 33 and up it also sets the line-break
        // style and word style.
        if (sdkInt >= 28) {
            StaticLayoutUtils.applyBuilderFlag(builder, true);
        }
        if (sdkInt >= 33) {
            StaticLayoutApi33.setLineBreakConfig(builder, params.lineBreakStyle, params.lineBreakWordStyle);
        }
        return builder.build();
    }
}
