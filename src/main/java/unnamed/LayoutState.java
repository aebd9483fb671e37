/*
 * Mutable bag of cursor values for a layout pass, with a debug string.
 */
package unnamed;

public final class LayoutState {
    public int mAvailable;
    public int mCurrentPosition;
    public int mItemDirection;
    public int mLayoutDirection;
    public boolean mRecycle;
    public int mStartLine;
    public int mEndLine;
    public boolean mStopInFocusable;
    public boolean mInfinite;

    @Override
    public final String toString() {
        // Only six of the nine fields are printed: mRecycle, mStopInFocusable and mInfinite are
        // left out.
        StringBuilder sb = new StringBuilder("LayoutState{mAvailable=");
        sb.append(this.mAvailable);
        sb.append(", mCurrentPosition=");
        sb.append(this.mCurrentPosition);
        sb.append(", mItemDirection=");
        sb.append(this.mItemDirection);
        sb.append(", mLayoutDirection=");
        sb.append(this.mLayoutDirection);
        sb.append(", mStartLine=");
        sb.append(this.mStartLine);
        sb.append(", mEndLine=");
        // mEndLine and the closing brace are passed to Lerp.appendEnd, whose result is the
        // returned string.
        return Lerp.appendEnd(sb, this.mEndLine, '}');
    }

    public LayoutState() {
    }
}
