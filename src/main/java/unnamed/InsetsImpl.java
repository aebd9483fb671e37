/*
 * A window-insets implementation over a platform WindowInsets. The system-gesture,
 * mandatory-system-gesture and tappable-element insets are converted to CompatInsets on first
 * request and cached in fields. inset asks the platform for a reduced copy and wraps it.
 * setStableInsets ignores its argument.
 */
package unnamed;

import android.view.WindowInsets;

public class InsetsImpl extends InsetsImplBase {
    public CompatInsets systemGestureInsets;
    public CompatInsets mandatorySystemGestureInsets;
    public CompatInsets tappableElementInsets;

    public InsetsImpl(InsetsCompat insetsCompat, WindowInsets windowInsets) {
        super(insetsCompat, windowInsets);
        // Null means not yet computed. Each getter fills its own field on the first call and
        // returns the cached object after that.
        this.systemGestureInsets = null;
        this.mandatorySystemGestureInsets = null;
        this.tappableElementInsets = null;
    }

    @Override
    public InsetsCompat inset(int left, int top, int right, int bottom) {
        // The platform's inset returns a new WindowInsets reduced by the given amounts, which is
        // wrapped in a fresh InsetsCompat. This instance is left unchanged.
        return InsetsCompat.wrap(this.platform.inset(left, top, right, bottom), null);
    }

    @Override
    public void setStableInsets(CompatInsets compatInsets) {
    }

    @Override
    public CompatInsets getSystemGestureInsets() {
        CompatInsets compatInsets = this.systemGestureInsets;
        if (compatInsets == null) {
            // Converted once from the platform value. Later calls return this same object without
            // asking the platform again.
            compatInsets = CompatInsets.of(this.platform.getSystemGestureInsets());
            this.systemGestureInsets = compatInsets;
        }
        return compatInsets;
    }

    @Override
    public CompatInsets getMandatorySystemGestureInsets() {
        CompatInsets compatInsets = this.mandatorySystemGestureInsets;
        if (compatInsets == null) {
            compatInsets = CompatInsets.of(this.platform.getMandatorySystemGestureInsets());
            this.mandatorySystemGestureInsets = compatInsets;
        }
        return compatInsets;
    }

    @Override
    public CompatInsets getTappableElementInsets() {
        CompatInsets compatInsets = this.tappableElementInsets;
        if (compatInsets == null) {
            compatInsets = CompatInsets.of(this.platform.getTappableElementInsets());
            this.tappableElementInsets = compatInsets;
        }
        return compatInsets;
    }
}
