/*
 * Spline over an anchor and keyframes; SplineBase supplies all behaviour.
 */
package unnamed;

public final class KeyframeSpline extends SplineBase
{
    public KeyframeSpline(Anchor anchor, Keyframe[] keyframes)
    {
        super(anchor, keyframes);
    }
}
