/*
 * A function reference of arity six that forwards six numeric arguments to CurveUtil.addBand,
 * together with the FlipState, width, height, depth and side captured at construction. The type 0
 * branch and every other type make the same call, so type does not change the result. Each
 * argument is unboxed through Number.floatValue, so any Number subclass works. A non-Number
 * argument throws ClassCastException and a null one throws NullPointerException.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

public final class FlipBackFunction extends FunctionReferenceImpl implements ValueUpdater
{
	public final byte type;
	public final FlipState geometry;
	public final float flipWidth;
	public final float flipHeight;
	public final float flipDepth;
	public final boolean isLeft;
	
    public FlipBackFunction(FlipState geometry, float flipWidth, float flipHeight, float flipDepth, boolean isLeft, byte type)
	{
        // The superclass gets arity 6, an owner class, a name and a signature string describing
        // the referenced function, and invoke does not read them.
        super(6, CollectionUtils.class, "addBack", "compute$addBack(Lcom/brabenia/reader/ui/ClassicFlipGeometry$FlipFrame;FFFZFFFFFF)V", 0);
		this.type = type;
		this.geometry = geometry;
		this.flipWidth = flipWidth;
		this.flipHeight = flipHeight;
		this.flipDepth = flipDepth;
		this.isLeft = isLeft;
    }
	
	@Override
	public final Object invoke(Object first, Object second, Object third, Object fourth, Object fifth, Serializable sixth)
	{
		byte kind = this.type;
		float lastValue,  depth;
		FlipState geometry = this.geometry;
		// Unit is the only result, returned after addBand finishes.
		Unit result = Unit.INSTANCE;
		switch(kind)
		{
			case 0:
				{
					float value1 = ((Number) first).floatValue();
					float value2 = ((Number) second).floatValue();
					float value3 = ((Number) third).floatValue();
					float value4 = ((Number) fourth).floatValue();
					float value5 = ((Number) fifth).floatValue();
					lastValue = ((Number) sixth).floatValue();
					depth = this.flipDepth;
					boolean left = this.isLeft;
					CurveUtil.addBand(geometry, this.flipWidth, this.flipHeight, depth, left, value1, value2, value3, value4, value5, lastValue);
					return result;
				}
			default:
				{
					float value1 = ((Number) first).floatValue();
					float value2 = ((Number) second).floatValue();
					float value3 = ((Number) third).floatValue();
					float value4 = ((Number) fourth).floatValue();
					float value5 = ((Number) fifth).floatValue();
					lastValue = ((Number) sixth).floatValue();
					depth = this.flipDepth;
					boolean left = this.isLeft;
					CurveUtil.addBand(geometry, this.flipWidth, this.flipHeight, depth, left, value1, value2, value3, value4, value5, lastValue);
					return result;
				}
				
		}
	}
}
