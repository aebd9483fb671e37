package unnamed;

import android.graphics.Typeface;

/**
 * Creates platform typefaces for a font weight and style, optionally within a font family.
 */
public interface TypefaceResolver {
    /**
     * The family variant limits the lookup to the given family. The weight variant takes weight
     * and style only.
     */
    Typeface getTypefaceByFamily(FontFamily fontFamily, FontWeight fontWeight, int fontStyle);
    Typeface getTypefaceByWeight(FontWeight fontWeight, int fontStyle);
}
