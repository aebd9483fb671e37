package unnamed;

import android.content.Context;

public final class ContextFunction implements kp1 {
    public final byte type;
    public final Context context;
    public final gp1 callback;
    public final float value;

    public ContextFunction(Context context, gp1 callback, float value, int changed, byte type) {
        this.type = type;
        this.context = context;
        this.callback = callback;
        this.value = value;
    }

    /**
     * Every branch makes the same `ValueDialog` call with the stored context, callback and value.
     * The second argument is ignored.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.type;
        be5 unit = be5.a;
        switch (b) {
            case 0:
                vj0 composer = (vj0) obj;
                Dialogs.ValueDialog(this.context, this.callback, this.value, composer, j92.M(1));
                return unit;
            default:
                vj0 composer2 = (vj0) obj;
                Dialogs.ValueDialog(this.context, this.callback, this.value, composer2, j92.M(1));
                return unit;
        }
    }
}
