/*
 * Builds a fresh AnimationState for each play time it receives and advances it one frame. Each
 * call reads the spec's markers and current value and wraps the end velocity in a
 * ResetFlagCallback. It then hands the new state, with threshold, spec and onUpdate, to
 * ComposeUtils3.updateAnimationFrame and stores the state in target.state.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

// 按播放时间构造动画状态并推进一帧, 结果写回目标
public final class AnimatedValueUpdater extends Lambda implements Function1 {
    public final BookEntity2 target;
    public final Object startValue;
    public final Timeline spec;
    public final TwoWayConverter converter;
    public final DownloadState endVelocity;
    public final float threshold;
    public final Function1 onUpdate;

    public AnimatedValueUpdater(BookEntity2 target, Object startValue, Timeline spec, TwoWayConverter converter, DownloadState endVelocity, float threshold, Function1 onUpdate) {
        super(1);
        this.target = target;
        this.startValue = startValue;
        this.spec = spec;
        this.converter = converter;
        this.endVelocity = endVelocity;
        this.threshold = threshold;
        this.onUpdate = onUpdate;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is read as a Number, so a boxed int or long play time both work. The same
        // value fills both time slots of the state.
        long playTime = ((Number) obj).longValue();
        Timeline spec = this.spec;
        LambdaPair markers = spec.getMarkers();
        Object current = spec.getCurrent();
        DownloadState endVelocity = this.endVelocity;
        ResetFlagCallback callback = new ResetFlagCallback(endVelocity, (byte) 0);
        Object startValue = this.startValue;
        
        AnimationState state = new AnimationState(startValue, markers, this.converter, playTime, current, playTime, callback);
        
        DownloadState endVelocity2 = this.endVelocity;
        Function1 onUpdate = this.onUpdate;
        ComposeUtils3.updateAnimationFrame(state, playTime, this.threshold, this.spec, endVelocity2, onUpdate);
        // Assigned only after updateAnimationFrame returns, so if that call throws, target keeps
        // its previous state.
        this.target.state = state;
        return Unit.INSTANCE;
    }
}
