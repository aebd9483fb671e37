/*
 * Holds a piece of annotated text, an optional substitute, a flag for which one is shown, and an
 * optional layout cache. Equality compares all four fields null-safely, and the hash is built from
 * the same four.
 */
package unnamed;

public final class TextSubstitutionValue {

    public final AnnotatedText original;

    /**
     * This flag is mutable and part of equals and hashCode, as are substitution and layoutCache.
     * Changing any of them while the object sits in a hash-based collection changes its hash.
     */
    public boolean isShowingSubstitution = false;

    public AnnotatedText substitution;

    public TextLayoutCache layoutCache;

    public TextSubstitutionValue(AnnotatedText original, AnnotatedText substitution) {
        this.original = original;
        this.substitution = substitution;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextSubstitutionValue)) {
            return false;
        }
        TextSubstitutionValue textSubstitutionValue = (TextSubstitutionValue) obj;
        if (ObjectUtils.objectsEqualNullSafe(this.original, textSubstitutionValue.original) && ObjectUtils.objectsEqualNullSafe(this.substitution, textSubstitutionValue.substitution) && this.isShowingSubstitution == textSubstitutionValue.isShowingSubstitution && ObjectUtils.objectsEqualNullSafe(this.layoutCache, textSubstitutionValue.layoutCache)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // original is dereferenced directly, so it must be non-null, while a null substitution or
        // layoutCache adds 0.
        int hashCode = this.original.hashCode();
        int hashCode2 = this.substitution != null ? this.substitution.hashCode() : 0;
        // The original and substitution hashes are combined as 31 * original + substitution and
        // multiplied by 31. HashUtils.combineBooleanHash then folds in the flag before the cache
        // hash is added.
        int result = HashUtils.combineBooleanHash(((31 * hashCode) + hashCode2) * 31, 31, this.isShowingSubstitution) + (this.layoutCache != null ? this.layoutCache.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "TextSubstitutionValue(original=" + this.original + ", substitution=" + this.substitution + ", isShowingSubstitution=" + this.isShowingSubstitution + ", layoutCache=" + this.layoutCache + ")";
    }
}
