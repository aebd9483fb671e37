/*
 * Value holder for one paragraph flag, includeFontPadding. Equality and hashing use only that
 * flag. toString also prints a fixed emojiSupportMatch text that is not stored.
 */
package unnamed;

public final class PlatformParagraphStyle {
  /**
   * Equals any instance built with false, including one from the no-argument constructor.
   */
  public static final PlatformParagraphStyle Default = new PlatformParagraphStyle(false);
  public final boolean includeFontPadding;

  public PlatformParagraphStyle() {
    this.includeFontPadding = false;
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof PlatformParagraphStyle) {
      return this.includeFontPadding == ((PlatformParagraphStyle) obj).includeFontPadding;
    }
    return false;
  }

  public final int hashCode() {
    // Mixes the flag into a constant seed, so the two possible values give two hashes.
    return Integer.hashCode(0) + (Boolean.hashCode(this.includeFontPadding) * 31);
  }

  public final String toString() {
    return "PlatformParagraphStyle(includeFontPadding=" + this.includeFontPadding + ", emojiSupportMatch=EmojiSupportMatch.Default)";
  }

  public PlatformParagraphStyle(boolean z) {
    this.includeFontPadding = z;
  }
}
