/*
 * Key made from a drawable, a tint flag and a shape, with equals and hashCode written so it can
 * serve in hash-based lookups.
 */
package unnamed;

import androidx.compose.ui.graphics.Shape;

import android.graphics.drawable.Drawable;

public final class DrawableKey extends KeyBase {
    public final Drawable drawable;
    public final boolean tinted;
    public final Shape shape;

    public DrawableKey(Drawable drawable, boolean tinted, Shape shape) {
        this.drawable = drawable;
        this.tinted = tinted;
        this.shape = shape;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DrawableKey)) return false;
        DrawableKey k = (DrawableKey) other;
        if (!SharedUtils.objectsEqualNullSafe(this.drawable, k.drawable)) return false;
        if (this.tinted != k.tinted) return false;
        // Shapes match only when they are the same instance, while drawables are compared with
        // equals. Identical shapes share a hash, so equal keys still hash alike.
        return this.shape == k.shape;
    }

    @Override
    public final int hashCode() {
        // Both drawable and shape must be non-null for hashing, even though equals tolerates a
        // null drawable.
        int h = this.drawable.hashCode() * 31;
        h = ObjectUtils.combineBooleanHash(h, 31, this.tinted);
        h = this.shape.hashCode() + h;
        return h;
    }
}
