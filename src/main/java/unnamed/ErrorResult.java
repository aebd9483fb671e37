/*
 * Failed image result that keeps the drawable to show, the request that failed and the throwable
 * that caused the failure.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class ErrorResult extends ImageResult {
    public final Drawable drawable;
    public final ImageRequest metadata;
    public final Throwable throwable;

    public ErrorResult(Drawable drawable, ImageRequest r, Throwable throwable) {
        this.drawable = drawable;
        this.metadata = r;
        this.throwable = throwable;
    }

    @Override
    public Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public ImageRequest getRequest() {
        return this.metadata;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorResult)) {
            return false;
        }
        ErrorResult that = (ErrorResult)obj;
        // Drawable and request are compared null-safely. The throwable uses its own equals, which
        // Throwable inherits from Object, so two distinct exception objects differ unless a
        // subclass overrides equals.
        if (ObjectUtils.objectsEqualNullSafe(this.drawable, that.drawable) && ObjectUtils.objectsEqualNullSafe(this.metadata, that.metadata) && this.throwable.equals(that.throwable)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        Drawable drawable = this.drawable;
        int result = drawable != null ? drawable.hashCode() : 0;
        // Combines the three hashes with multiplier 31, and a null drawable counts as 0. For
        // example, hashes 0, 5 and 7 give (0*31+5)*31+7 = 162.
        result = result * 31 + this.metadata.hashCode();
        result = result * 31 + this.throwable.hashCode();
        return result;
    }
}
