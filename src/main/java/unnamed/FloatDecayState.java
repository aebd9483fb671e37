/*
 * An animatable state whose running check, scaling and animate calls all delegate to a
 * DecayAnimator built in the constructor. Paused and finished are read from two BooleanState
 * objects made by StateFactory. The constructor creates the value holders and the PageEventBus,
 * including one holder set to Integer.MAX_VALUE, before this object is handed to AnimatorCallbacks
 * and the two StateProviders.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class FloatDecayState implements AnimatableState
{
	public float remainder;
	public final lf3 animationValue;
	public final lf3 restingValue;
	public final DecayAnimator animator;
	public final PageEventBus mutex;
	public final lf3 maxValue;
	public final BooleanState finishedFlag;
	public final BooleanState pausedFlag;
	
	public final static f81 DEFAULT_SPEC;

	static 
	{
		VectorType type = VectorType.DEFAULT;
		VectorConverter converter = VectorConverter.DEFAULT;
		f81 floatSpec = FloatSerializerKt.floatConverter;
		// Built from the DEFAULT vector type and the DEFAULT converter with kind 21.
		DEFAULT_SPEC = new f81(type, converter, (byte) 21);
	}
	
	public FloatDecayState(int initialValue)
	{
		int unused = Defaults.marker;
		
		this.animationValue = new lf3(initialValue);
		this.restingValue = new lf3(0);
		this.mutex = new PageEventBus();
		this.maxValue = new lf3(Integer.MAX_VALUE);
		
		AnimatorCallbacks callbacks = new AnimatorCallbacks(this, (byte) 4);
		this.animator = new DecayAnimator(callbacks);
		
		this.finishedFlag = StateFactory.create(new StateProvider(this, (byte) 1));
		this.pausedFlag = StateFactory.create(new StateProvider(this, (byte) 0));
	}
	
	@Override
	public final boolean isRunning()
	{
		return this.animator.isRunning();
	}
	
	@Override
	public final boolean isPaused()
	{
		return (Boolean) this.pausedFlag.getValue();
	}
	
	@Override
	public final boolean isFinished()
	{
		return (Boolean) this.finishedFlag.getValue();
	}
	
	@Override
	public final float scaleValue(float velocity)
	{
		return this.animator.scaleValue(velocity);
	}
	
	@Override
	public final Object animate(MutatorPriority priority, Function2 block, Continuation continuation)
	{
		Object o = this.animator.animate(priority, block, continuation);
		// Any result other than COROUTINE_SUSPENDED is replaced by Unit, so callers see only those
		// two values.
		if (o == CoroutineSingletons.COROUTINE_SUSPENDED) return o;
		else 
			return Unit.INSTANCE;		
	}
}
