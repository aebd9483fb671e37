/*
 * A SettingsEnumParser whose accepts test passes only for PrecomputedText instances. The byte is
 * passed to the parent unchanged.
 */
package unnamed;

import android.text.PrecomputedText;

public final class PrecomputedTextChecker extends SettingsEnumParser {

    @Override // unnamed.SettingsEnumParser
    public final boolean accepts(CharSequence charSequence) {
        return charSequence instanceof PrecomputedText;
    }

    public PrecomputedTextChecker(byte b) {
        super(b);
    }
}
