/*
 * Final-field value holding the inputs to one text layout: text, style, placeholders, line limit,
 * wrapping, overflow mode, density, direction, font resolver and constraints. equals, hashCode and
 * toString all cover every field, so two inputs are equal only when each field matches.
 */
package unnamed;

import java.util.List;

public final class TextLayoutInput {
    /**
     * Packed as a long, compared through ql0.c and printed through ql0.m rather than directly.
     */
    public final long constraints;
    public final DensityScope density;
    public final Density2 fontFamilyResolver;
    public final LayoutDirection layoutDirection;
    public final int maxLines;
    /**
     * Codes printed by toString: 1 is Clip, 2 is Ellipsis, 3 is Visible; any other value prints as
     * Invalid.
     */
    public final int overflow;
    public final List placeholders;
    public final boolean softWrap;
    public final n35 style;
    public final AnnotatedText text;

    public TextLayoutInput(AnnotatedText annotatedText, n35 style, List placeholders, int maxLines, boolean softWrap, int overflow, DensityScope densityScope, LayoutDirection layoutDirection, Density2 fontFamilyResolver, long constraints) {
        this.text = annotatedText;
        this.style = style;
        this.placeholders = placeholders;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.density = densityScope;
        this.layoutDirection = layoutDirection;
        this.fontFamilyResolver = fontFamilyResolver;
        this.constraints = constraints;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextLayoutInput)) {
            return false;
        }
        TextLayoutInput textLayoutInput = (TextLayoutInput) obj;
        // Objects compare through the null-safe helper, the ints and the boolean by value,
        // layoutDirection by reference, and constraints through ql0.c.
        return SharedUtils.objectsEqualNullSafe(this.text, textLayoutInput.text) && SharedUtils.objectsEqualNullSafe(this.style, textLayoutInput.style) && SharedUtils.objectsEqualNullSafe(this.placeholders, textLayoutInput.placeholders) && this.maxLines == textLayoutInput.maxLines && this.softWrap == textLayoutInput.softWrap && this.overflow == textLayoutInput.overflow && SharedUtils.objectsEqualNullSafe(this.density, textLayoutInput.density) && this.layoutDirection == textLayoutInput.layoutDirection && SharedUtils.objectsEqualNullSafe(this.fontFamilyResolver, textLayoutInput.fontFamilyResolver) && ql0.c(this.constraints, textLayoutInput.constraints);
    }

    public final int hashCode() {
        // Folds fields with multiplier 31 in the order text, style, placeholders, maxLines,
        // softWrap, overflow, density, layoutDirection, resolver, constraints. Unlike equals, it
        // calls hashCode directly on text, style, density, layoutDirection and fontFamilyResolver,
        // so those must be non-null here.
        int combined = ObjectUtils.combineBooleanHash((ObjectUtils.combineListHash((this.style.hashCode() + (this.text.hashCode() * 31)) * 31, this.placeholders, 31) + this.maxLines) * 31, 31, this.softWrap);
        int withOverflow = MiscUtils.hashCombine(this.overflow, combined, 31);
        // With w as withOverflow, this is ((((d + w) * 31 + ld) * 31 + f) * 31) +
        // Long.hashCode(constraints), where d, ld and f are the density, direction and resolver
        // hashes.
        return Long.hashCode(this.constraints) + ((this.fontFamilyResolver.hashCode() + ((this.layoutDirection.hashCode() + ((this.density.hashCode() + withOverflow) * 31)) * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TextLayoutInput(text=");
        sb.append((Object) this.text);
        sb.append(", style=");
        sb.append(this.style);
        sb.append(", placeholders=");
        sb.append(this.placeholders);
        sb.append(", maxLines=");
        sb.append(this.maxLines);
        sb.append(", softWrap=");
        sb.append(this.softWrap);
        sb.append(", overflow=");
        int i = this.overflow;
        // For example, overflow 2 prints Ellipsis, and 0 or 4 prints Invalid.
        sb.append((Object) (i == 1 ? "Clip" : i == 2 ? "Ellipsis" : i == 3 ? "Visible" : "Invalid"));
        sb.append(", density=");
        sb.append(this.density);
        sb.append(", layoutDirection=");
        sb.append(this.layoutDirection);
        sb.append(", fontFamilyResolver=");
        sb.append(this.fontFamilyResolver);
        sb.append(", constraints=");
        sb.append((Object) ql0.m(this.constraints));
        sb.append(')');
        return sb.toString();
    }
}
