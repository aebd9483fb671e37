/*
 * Immutable value object for an elliptical arc path command: two radii, a rotation, two flags that
 * choose among the possible arcs, and a coordinate pair, all fixed at construction. Equality,
 * hashing and the text form cover all seven fields, so two commands built from the same arguments
 * compare equal and hash alike.
 */
package unnamed;

public final class ArcTo extends PathCommand
{
    public final float arcStartX;
    public final float arcStartY;
    public final float horizontalEllipseRadius;
    public final boolean isMoreThanHalf;
    public final boolean isPositiveArc;
    public final float theta;
    public final float verticalEllipseRadius;
    
    public ArcTo(final float horizontalEllipseRadius, final float verticalEllipseRadius, final float theta, final boolean isMoreThanHalf, final boolean isPositiveArc, final float arcStartX, final float arcStartY) {
        super(3);
        this.horizontalEllipseRadius = horizontalEllipseRadius;
        this.verticalEllipseRadius = verticalEllipseRadius;
        this.theta = theta;
        this.isMoreThanHalf = isMoreThanHalf;
        this.isPositiveArc = isPositiveArc;
        this.arcStartX = arcStartX;
        this.arcStartY = arcStartY;
    }
    
    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArcTo)) {
            return false;
        }
        final ArcTo arcTo = (ArcTo)obj;
        // Float.compare rather than == makes NaN equal to NaN and keeps 0.0f and -0.0f apart,
        // consistent with Float.hashCode, so equal objects share a hash.
        return Float.compare(this.horizontalEllipseRadius, arcTo.horizontalEllipseRadius) == 0 && Float.compare(this.verticalEllipseRadius, arcTo.verticalEllipseRadius) == 0 && Float.compare(this.theta, arcTo.theta) == 0 && this.isMoreThanHalf == arcTo.isMoreThanHalf && this.isPositiveArc == arcTo.isPositiveArc && Float.compare(this.arcStartX, arcTo.arcStartX) == 0 && Float.compare(this.arcStartY, arcTo.arcStartY) == 0;
    }
    
    @Override
    public final int hashCode() {
        // Fields are folded in constructor order, starting from horizontalEllipseRadius times 31
        // and combining each next field with multiplier 31; arcStartY's hash is added last rather
        // than combined.
        return Float.hashCode(this.arcStartY) + FloatHelper.combineFloatHash(BooleanHelper.combineBooleanHash(BooleanHelper.combineBooleanHash(FloatHelper.combineFloatHash(FloatHelper.combineFloatHash(Float.hashCode(this.horizontalEllipseRadius) * 31, 31, this.verticalEllipseRadius), 31, this.theta), 31, this.isMoreThanHalf), 31, this.isPositiveArc), 31, this.arcStartX);
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("ArcTo(horizontalEllipseRadius=");
        sb.append(this.horizontalEllipseRadius);
        sb.append(", verticalEllipseRadius=");
        sb.append(this.verticalEllipseRadius);
        sb.append(", theta=");
        sb.append(this.theta);
        sb.append(", isMoreThanHalf=");
        sb.append(this.isMoreThanHalf);
        sb.append(", isPositiveArc=");
        sb.append(this.isPositiveArc);
        sb.append(", arcStartX=");
        sb.append(this.arcStartX);
        sb.append(", arcStartY=");
        // The last field and the closing parenthesis go through Lerp.finish, which produces the
        // returned string.
        return Lerp.finish(sb, this.arcStartY, ')');
    }
}
