/*
 * A zero-argument function that reads one animation value from the source and returns it cast to
 * float. Tag 0 yields animations.start and any other tag yields animations.end.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FloatSourceLambda extends Lambda implements Function0 {
    public final byte tag;
    public final SourceOwner source;

    public FloatSourceLambda(SourceOwner source, byte tag) {
        super(0);
        this.tag = tag;
        this.source = source;
    }

    @Override
    public Object invoke() {
        switch (this.tag) {
            case 0: {
                return (float) this.source.animations.start.value();
            }
            default: {
                return (float) this.source.animations.end.value();
            }
        }
    }
}
