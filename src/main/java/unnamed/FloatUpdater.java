/*
 * A two-argument Kotlin function that casts its first argument to UpdateScope, calls start on it,
 * then writes the second argument's float value into the shared FloatRef and returns Unit; every
 * kind takes this same path.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public final class FloatUpdater extends Lambda implements Function2 {
    public final byte kind;
    public final Ref.FloatRef target;

    public FloatUpdater(Ref.FloatRef target, byte kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte b = this.kind;
        float f;

        switch (b) {
        case (byte)0:
            UpdateScope scope = (UpdateScope)p1;
            f = ((Number)p2).floatValue();
            // start runs before the write, so the new value is stored only after the scope has
            // begun.
            scope.start();
            this.target.element = f;
            break;
        default:
            UpdateScope otherScope = (UpdateScope)p1;
            f = ((Number)p2).floatValue();
            otherScope.start();
            this.target.element = f;
            break;
        }

        return Unit.INSTANCE;
    }
}
