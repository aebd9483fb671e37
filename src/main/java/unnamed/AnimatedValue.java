/*
 * Holds an animation's interpolator, duration and current progress, and hands the progress back
 * either raw or passed through the interpolator.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class AnimatedValue {
    public final Interpolator interpolator;
    public final short duration;
    public float progress;
	
	public AnimatedValue(Interpolator interpolator, long duration) {
		this.interpolator = interpolator;
		// The cast keeps only the low 16 bits, so a duration above 32767 does not keep its value.
		this.duration = (short) duration;
	}

    public long getDuration() {
        return duration;
    }

    public float getInterpolatedProgress() {
		if (interpolator != null) {
			return interpolator.getInterpolation(progress);
        } else {
            return progress;
        }
    }

    public void setProgress(float latestProgress) {
        this.progress = latestProgress;
    }
}
