/*
 * Matcher2 that compares a text range against a fixed string and records a match in the
 * CmapSubtable.
 */
package unnamed;

import android.text.TextUtils;

public final class TextMatcher implements Matcher2 {
    public final String text;

    public TextMatcher(String text) {
        this.text = text;
    }

    @Override
    public Object getSelf() {
        return this;
    }

    @Override
    public boolean matchesText(CharSequence text, int x, int y, CmapSubtable cmapSubtable) {
        if (TextUtils.equals(text.subSequence(x, y), this.text)) {
            // On a match, cachedCount keeps its low two bits and gains 4, so 9 becomes 5, and
            // false is returned.
            cmapSubtable.cachedCount = cmapSubtable.cachedCount & 3 | 4;
            return false;
        }
        return true;
    }
}
