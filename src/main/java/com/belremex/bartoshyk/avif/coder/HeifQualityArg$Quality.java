/*
 * Wraps one quality level, checked at construction and returned by getRequiredQuality; equals and
 * hashCode use only that level, so two instances holding the same number compare equal and hash
 * alike.
 */
package com.belremex.bartoshyk.avif.coder;

import unnamed.Preconditions;
import unnamed.Strings;

public final class HeifQualityArg$Quality implements HeifQualityArgument {
    private final int qual;

    public HeifQualityArg$Quality(int qual) {
        this.qual = qual;
        // Accepts 0 through 100 inclusive: 0 and 100 pass, while -1 or 101 goes to
        // Preconditions.fail.
        if (qual < 0 || qual >= 101) {
            Preconditions.fail("Quality should be in 0..100 range");
            throw null;
        }
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.qual);
    }

    @Override
    public String toString() {
        return Strings.concat("Quality(qual=", this.qual, ")");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof HeifQualityArg$Quality) && this.qual == ((HeifQualityArg$Quality) obj).qual;
    }

    @Override
    public int getRequiredQuality() {
        return this.qual;
    }
}
