/*
 * Abstract source that supplies a Drawable and a DrawableDelegate.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class DrawableSource {
    public abstract Drawable getDrawable();

    public abstract DrawableDelegate getDelegate();
}
