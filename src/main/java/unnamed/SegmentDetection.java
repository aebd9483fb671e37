/*
 * Immutable value holding a box (x1, y1, x2, y2), a confidence and a coefficient array, compared
 * by value.
 */
package unnamed;

import java.util.Arrays;

public final class SegmentDetection {
	public final float x1, y1, x2, y2, conf; public final float[] coef;
	public SegmentDetection(float x1,float y1,float x2,float y2,float conf,float[] coef){this.x1=x1;this.y1=y1;this.x2=x2;this.y2=y2;this.conf=conf;this.coef=coef;}
	@Override public boolean equals(Object o){if(this==o)return true;if(!(o instanceof SegmentDetection))return false;SegmentDetection s=(SegmentDetection)o;
		// Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0; the array is
		// compared by contents, not identity.
		return Float.compare(x1,s.x1)==0&&Float.compare(y1,s.y1)==0&&Float.compare(x2,s.x2)==0&&Float.compare(y2,s.y2)==0&&Float.compare(conf,s.conf)==0&&Arrays.equals(coef,s.coef);}
	/**
	 * The array contributes through Arrays.hashCode, so equal contents hash alike, matching
	 * equals.
	 */
	@Override public int hashCode(){int r=Float.hashCode(x1)*31;r=FloatHelper.mixHash(r,31,y1);r=FloatHelper.mixHash(r,31,x2);r=FloatHelper.mixHash(r,31,y2);r=FloatHelper.mixHash(r,31,conf);return r+Arrays.hashCode(coef);}
	@Override public String toString(){String s=Arrays.toString(coef);StringBuilder builder=FloatHelper.builderOf("SegDet(x1=",x1,", y1=",y1,", x2=");Lerp.appendPairs(builder,x2,", y2=",y2,", conf=");return builder.append(conf).append(", coef=").append(s).append(")").toString();}
}
