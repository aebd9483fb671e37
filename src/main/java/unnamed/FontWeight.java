/*
 * A font weight limited to the range 1 to 1000. It is ordered, compared and hashed only by its
 * integer weight. The static initializer creates the nine weights 100 to 900, exposes several as
 * named constants, and passes all nine to CollectionUtils.register.
 */
package unnamed;

public final class FontWeight implements Comparable<FontWeight> {
    public static final FontWeight Regular;
    public static final FontWeight MediumAlias;
    public static final FontWeight SemiBoldAlias;
    public static final FontWeight Normal;
    public static final FontWeight Medium;
    public static final FontWeight SemiBold;
    public static final FontWeight Bold;
    public final int weight;

    @Override // java.lang.Comparable
    public int compareTo(FontWeight fontWeight) {
        return SharedUtils.compareInts(this.weight, fontWeight.weight);
    }

    public FontWeight(int weight) {
        this.weight = weight;
        // Both ends are inclusive. For example, 0 or 1001 calls Preconditions.fail with a message
        // that contains the value.
        if (!(1 <= weight && weight < 1001)) {
            Preconditions.fail(ObjectUtils.concatIntString(weight, "Font weight can be in range [1, 1000]. Current value: "));
            // Ensures construction never completes if fail returns; throw null raises a
            // NullPointerException.
            throw null;
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontWeight)) {
            return false;
        }
        FontWeight fontWeight = (FontWeight) obj;
        return this.weight == fontWeight.weight;
    }

    public int hashCode() {
        // Returning the weight itself keeps hashCode consistent with equals, which compares only
        // the weight.
        return this.weight;
    }

    static {
        // Filled in ascending order, so index i holds weight (i + 1) * 100.
        FontWeight[] weights = new FontWeight[9];
        weights[0] = new FontWeight(100);
        weights[1] = new FontWeight(200);
        weights[2] = new FontWeight(300);
        Regular = new FontWeight(400);
        MediumAlias = new FontWeight(500);
        SemiBoldAlias = new FontWeight(600);
        FontWeight weight700 = new FontWeight(700);
        FontWeight weight800 = new FontWeight(800);
        FontWeight weight900 = new FontWeight(900);
        // Normal, Medium and SemiBold are the same instances as Regular, MediumAlias and
        // SemiBoldAlias, so the pairs are equal by reference as well as by value.
        Normal = Regular;
        Medium = MediumAlias;
        SemiBold = SemiBoldAlias;
        Bold = weight700;
        weights[3] = Normal;
        weights[4] = Medium;
        weights[5] = SemiBold;
        weights[6] = Bold;
        weights[7] = weight800;
        weights[8] = weight900;
        CollectionUtils.register(weights);
    }

    public String toString() {
        return Lerp.buildString(new StringBuilder("FontWeight(weight="), this.weight, ')');
    }
}
