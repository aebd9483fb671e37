/*
 * Immutable record that pairs a target object with an x, y position, a scale and two opaque
 * objects, a style and a tag. It has no behaviour of its own.
 */
package unnamed;

public final class PositionedStyle {

    public final Object target;
    public final float x;
    public final float y;
    public final float scale;
    public final Object style;
    public final Object tag;

    public PositionedStyle(Object obj, float f, float f2, float f3, Object style, Object tag) {
        this.target = obj;
        this.x = f;
        this.y = f2;
        this.scale = f3;
        this.style = style;
        this.tag = tag;
    }
}
