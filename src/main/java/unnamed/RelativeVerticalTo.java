/*
 * Immutable path command holding a relative vertical move by dy, with value equality on dy.
 */
package unnamed;

public final class RelativeVerticalTo extends PathCommand
{
    public final float dy;

    public RelativeVerticalTo(float dy)
    {
        super(3);
        this.dy = dy;
    }

    @Override
    public final boolean equals(Object other)
    {
        boolean isEqual = true;
        if(this != other)
        {
            if(other instanceof RelativeVerticalTo)
            {
                RelativeVerticalTo that = (RelativeVerticalTo)other;
                // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, which
                // keeps equals consistent with Float.hashCode.
                return (Float.compare(dy, that.dy) == 0);
            }
            return false;
        }
        return isEqual;
    }

    @Override
    public final int hashCode()
    {
        return Float.hashCode(dy);
    }

    @Override
    public final String toString()
    {
        StringBuilder builder = new StringBuilder("RelativeVerticalTo(dy=");
        return Lerp.appendFloat(builder, dy, ')');
    }
}
