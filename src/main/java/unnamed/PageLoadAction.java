/*
 * Frame callback for an animation: each call turns the frame time into a long and passes it to the
 * shared frame update, together with the stored scale, timeline, download state and result
 * callback.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PageLoadAction extends Lambda implements Function1 {
    public final DownloadState settings;
    public final Function1 onResult;
    public final NavigationState holder;
    public final Timeline options;
    public final float scale;

    public PageLoadAction(NavigationState holder, float scale, Timeline options, DownloadState settings, Function1 onResult) {
        super(1);
        this.holder = holder;
        this.scale = scale;
        this.options = options;
        this.settings = settings;
        this.onResult = onResult;
    }

    // 以帧时间推进动画
    @Override
    public final Object invoke(Object obj) {
        long longValue = ((Number) obj).longValue();
        // The state is read from the holder on every frame rather than at construction, so a
        // replaced state is used; getClass throws if it is null.
        Object state = this.holder.state;
        state.getClass();
        FloatMath.updateAnimationFrame((AnimationState) state, longValue, this.scale, this.options, this.settings, this.onResult);
        return Unit.INSTANCE;
    }
}
