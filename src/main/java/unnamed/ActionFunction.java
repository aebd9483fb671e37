/*
 * Implements thirty one-argument functions in one class: each shared KIND_n instance fixes a byte
 * kind, and invoke switches on it to pick a behaviour. Many kinds ignore or only cast their
 * argument and return Unit. Others return a fixed Boolean or echo the input, set semantics
 * properties or roles, post work to a view's handler, release or trigger objects, pick options by
 * device type, convert a colour or test an element's type.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class ActionFunction extends Lambda implements Function1 {
    public static final ActionFunction KIND_0 = new ActionFunction(1, (byte) 0);
    public static final ActionFunction KIND_1 = new ActionFunction(1, (byte) 1);
    public static final ActionFunction KIND_2 = new ActionFunction(1, (byte) 2);
    public static final ActionFunction KIND_3 = new ActionFunction(1, (byte) 3);
    public static final ActionFunction KIND_4 = new ActionFunction(1, (byte) 4);
    public static final ActionFunction KIND_5 = new ActionFunction(1, (byte) 5);
    public static final ActionFunction KIND_6 = new ActionFunction(1, (byte) 6);
    public static final ActionFunction KIND_7 = new ActionFunction(1, (byte) 7);
    public static final ActionFunction KIND_8 = new ActionFunction(1, (byte) 8);
    public static final ActionFunction KIND_9 = new ActionFunction(1, (byte) 9);
    public static final ActionFunction KIND_10 = new ActionFunction(1, (byte) 10);
    public static final ActionFunction KIND_11 = new ActionFunction(1, (byte) 11);
    public static final ActionFunction KIND_12 = new ActionFunction(1, (byte) 12);
    public static final ActionFunction KIND_13 = new ActionFunction(1, (byte) 13);
    public static final ActionFunction KIND_14 = new ActionFunction(1, (byte) 14);
    public static final ActionFunction KIND_15 = new ActionFunction(1, (byte) 15);
    public static final ActionFunction KIND_16 = new ActionFunction(1, (byte) 16);
    public static final ActionFunction KIND_17 = new ActionFunction(1, (byte) 17);
    public static final ActionFunction KIND_18 = new ActionFunction(1, (byte) 18);
    public static final ActionFunction KIND_19 = new ActionFunction(1, (byte) 19);
    public static final ActionFunction KIND_20 = new ActionFunction(1, (byte) 20);
    public static final ActionFunction KIND_21 = new ActionFunction(1, (byte) 21);
    public static final ActionFunction KIND_22 = new ActionFunction(1, (byte) 22);
    public static final ActionFunction KIND_23 = new ActionFunction(1, (byte) 23);
    public static final ActionFunction KIND_24 = new ActionFunction(1, (byte) 24);
    public static final ActionFunction KIND_25 = new ActionFunction(1, (byte) 25);
    public static final ActionFunction KIND_26 = new ActionFunction(1, (byte) 26);
    public static final ActionFunction KIND_27 = new ActionFunction(1, (byte) 27);
    public static final ActionFunction KIND_28 = new ActionFunction(1, (byte) 28);
    public static final ActionFunction KIND_29 = new ActionFunction(1, (byte) 29);
    /**
     * Set once at construction and read on every invoke call.
     */
    public final byte kind;

    public ActionFunction(int i, byte b) {
        super(i);
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                return unit;
            case 1:
                return unit;
            case 2:
                // Kinds 2 and 3 ignore the argument and act as constant predicates: always true
                // and always false.
                return Boolean.TRUE;
            case 3:
                return Boolean.FALSE;
            case 4:
                ((SemanticsReceiver) obj).set(SemanticsProperties.markerProperty, unit);
                return unit;
            case 5:
                ((Number) obj).longValue();
                return unit;
            case 6:
                ((Number) obj).longValue();
                return unit;
            case 7:
                return unit;
            case 8:
                ((SemanticsReceiver) obj).set(SemanticsProperties.flagProperty, unit);
                return unit;
            case 9:
                return unit;
            case 10:
                ComposeHostView hostView = (ComposeHostView) obj;
                // The callback does not run here: it is wrapped in a DispatchRunnable of kind 2
                // and posted to the view's Handler, so it runs later on that handler's thread.
                hostView.getHandler().post(new DispatchRunnable(hostView.callback, (byte) 2));
                return unit;
            case 11:
                return unit;
            case 12:
                return unit;
            case 13:
                return unit;
            case 14:
                // Identity: the argument comes back unchanged, whatever its type.
                return obj;
            case 15:
                ((Boolean) obj).booleanValue();
                return obj;
            case 16:
                ((Boolean) obj).booleanValue();
                return obj;
            case 17:
                ((LifecycleNode) obj).release();
                return unit;
            case 18:
                return unit;
            case 19:
                // Turns any Number into a boxed Long and drops fractions: Integer 7 gives 7L, and
                // Double 2.9 gives 2L.
                return Long.valueOf(((Number) obj).longValue());
            case 20:
                ((Event) obj).trigger();
                return unit;
            case 21:
                return unit;
            case 22:
                return unit;
            case 23:
                // Television devices get the leanback defaults.
                ValueFactory compositionLocal = AndroidCompositionLocals_androidKt.b;
                // The Context is read from the composition local through the Density argument;
                // DefaultValues.defaultOptions are returned only when the leanback feature is
                // absent.
                if (!((Context) ContentHost.currentValueOf((Density) obj, compositionLocal)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                    ScrollOffsetSpec.helper.getClass();
                    return DefaultValues.defaultOptions;
                }
                return LeanbackDefaults.options;
            case 24:
                // Kinds 24 and 25 differ only in the role value passed: 0 here and 1 below.
                SemanticsKeys.setRole((SemanticsReceiver) obj, 0);
                return unit;
            case 25:
                SemanticsKeys.setRole((SemanticsReceiver) obj, 1);
                return unit;
            case 26:
                // The colour is converted into vectorSpace before being split, and ColorVector
                // takes the channels in alpha, red, green, blue order.
                long converted = Color2.convert(((Color2) obj).value, ColorSpaceRegistry.vectorSpace);
                return new ColorVector(Color2.alpha(converted), Color2.red(converted), Color2.green(converted), Color2.blue(converted));
            case 27:
                ((Number) obj).longValue();
                return unit;
            case 28:
                // Predicate that is true for every element except a ChainTerminator.
                return Boolean.valueOf(!(((ChainableElement) obj) instanceof ChainTerminator));
            // Kind 29 and any other unmatched byte end here with Unit.
            default:
                return unit;
        }
    }
}
