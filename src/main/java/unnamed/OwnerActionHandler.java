/*
 * One-argument callback bound to a CurlView, in which a byte code chooses the behaviour. Code 0
 * treats the argument as a Boolean and switches animation activity. Any other code treats it as a
 * Long delay and posts the view's delayedAction after that delay. Both paths return Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class OwnerActionHandler implements Function1 {
    public final byte action;
    public final CurlView owner;

    public OwnerActionHandler(CurlView owner, byte action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.action) {
            case 0:
                boolean animated = (Boolean) value;
                // Switching animation off always goes through; switching it on happens only when
                // the view's document is non-null.
                if (!animated || this.owner.document != null) {
                    AnimationTiming.setActive(this.owner, animated);
                }

                return Unit.INSTANCE;
            default:
                long animationDuration = (Long) value;
                this.owner.postDelayed(this.owner.delayedAction, animationDuration);
                return Unit.INSTANCE;
        }
    }
}
