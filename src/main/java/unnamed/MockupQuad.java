/*
 * Stores the four corners of a quadrilateral as eight floats, in the order top-left, top-right,
 * bottom-right, bottom-left, and derives two averaged extents from them. Equality, hashing and the
 * text form each cover all eight fields.
 */
package unnamed;

public final class MockupQuad {
    public final float topLeftX;
    public final float topLeftY;
    public final float topRightX;
    public final float topRightY;
    public final float bottomRightX;
    public final float bottomRightY;
    public final float bottomLeftX;
    public final float bottomLeftY;

    public MockupQuad(float f, float f2, float f3, float f4, float f5, float f6, float f7, float f8) {
        this.topLeftX = f;
        this.topLeftY = f2;
        this.topRightX = f3;
        this.topRightY = f4;
        this.bottomRightX = f5;
        this.bottomRightY = f6;
        this.bottomLeftX = f7;
        this.bottomLeftY = f8;
    }

    /**
     * Averages the x spans of the bottom and top edges; for example tl(0,0), tr(10,0), br(12,8),
     * bl(2,8) gives ((12-2)+(10-0))/2 = 10.
     */
    public final float getSkewX() {
        return ((this.bottomRightX - this.bottomLeftX) + (this.topRightX - this.topLeftX)) / 2.0f;
    }

    /**
     * Averages the y spans of the right and left sides; the same corners give ((8-0)+(8-0))/2 = 8,
     * and corners listed upside down give a negative result.
     */
    public final float getSkewY() {
        return ((this.bottomRightY - this.topRightY) + (this.bottomLeftY - this.topLeftY)) / 2.0f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null, so no null check is needed before the cast.
        if (!(obj instanceof MockupQuad)) {
            return false;
        }
        MockupQuad mockupQuad = (MockupQuad) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // Float.hashCode, so equal quads hash alike.
        return Float.compare(this.topLeftX, mockupQuad.topLeftX) == 0 && Float.compare(this.topLeftY, mockupQuad.topLeftY) == 0 && Float.compare(this.topRightX, mockupQuad.topRightX) == 0 && Float.compare(this.topRightY, mockupQuad.topRightY) == 0 && Float.compare(this.bottomRightX, mockupQuad.bottomRightX) == 0 && Float.compare(this.bottomRightY, mockupQuad.bottomRightY) == 0 && Float.compare(this.bottomLeftX, mockupQuad.bottomLeftX) == 0 && Float.compare(this.bottomLeftY, mockupQuad.bottomLeftY) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the fields through FloatHelper.mixHash with factor 31, starting from topLeftX
        // times 31 and adding bottomLeftY last, so every field that equals compares also affects
        // the hash.
        return Float.hashCode(this.bottomLeftY) + FloatHelper.mixHash(FloatHelper.mixHash(FloatHelper.mixHash(FloatHelper.mixHash(FloatHelper.mixHash(FloatHelper.mixHash(Float.hashCode(this.topLeftX) * 31, 31, this.topLeftY), 31, this.topRightX), 31, this.topRightY), 31, this.bottomRightX), 31, this.bottomRightY), 31, this.bottomLeftX);
    }

    @Override
    public final String toString() {
        // FloatHelper.builderOf starts the text with the first two fields, Lerp.appendPair adds
        // the next two pairs, and the last pair is appended by hand.
        StringBuilder l = FloatHelper.builderOf("MockupQuad(tlx=", this.topLeftX, ", tly=", this.topLeftY, ", trx=");
        Lerp.appendPair(l, this.topRightX, ", tryY=", this.topRightY, ", brx=");
        Lerp.appendPair(l, this.bottomRightX, ", bry=", this.bottomRightY, ", blx=");
        l.append(this.bottomLeftX);
        l.append(", bly=");
        l.append(this.bottomLeftY);
        l.append(")");
        return l.toString();
    }
}
