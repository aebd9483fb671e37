/*
 * Bundles several small one-argument callbacks into one Function1: the byte id picks which body
 * invoke runs, and the two captured objects, arg1 and arg2, give that body its inputs. Each case
 * casts the captures and the input to the types it expects, calls the captured callbacks or
 * updates the captured state, and returns Unit. Any throwable raised in a case, including a
 * ClassCastException from captures of the wrong type, is caught and rethrown unchanged through
 * sneakyThrow.
 */
package unnamed;
import kotlin.io.CloseableKt;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.sqlite.SQLiteConnection;
import androidx.compose.runtime.FloatState;

import android.content.Context;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

/**
 * The id passed at construction must match the captures, e.g. for id 6 arg1 must be a Function0
 * and arg2 a Function3, or the casts in invoke fail.
 */
public final class ActionFunction3 implements Function1 {
    public final byte $id$;
    public final Object arg1;
    public final Object arg2;

    public ActionFunction3(byte id, Object arg1, Object arg2, boolean flag) {
        this.$id$ = id;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    // Each id selects one of the callbacks bundled into this class.
    @Override
    public final Object invoke(Object input) {
        try {
            byte caseId = this.$id$;
            BitmapShader shader = null;
            Unit unit = Unit.INSTANCE;
            Object first = this.arg1;
            Object second = this.arg2;
            switch (caseId) {
                case 6: {
                    Function3 onSelect = (Function3) second;
                    Function0 onDone = (Function0) first;
                    String value = (String) input;
                    // Calling getClass on the input makes a null string throw NullPointerException
                    // before any callback runs.
                    value.getClass();
                    // onSelect gets two null leading arguments and the chosen string as its third.
                    onSelect.invoke(null, null, value);
                    // onDone runs only after onSelect returns normally; if onSelect throws, onDone
                    // is skipped.
                    onDone.invoke();
                    return unit;
                }
                case 15: {
                    // arg2 gives the X rotation and arg1 the Y rotation, and both are read on each
                    // invocation, so the layer follows later state changes.
                    State rotationX = (State) second;
                    State rotationY = (State) first;
                    GraphicsLayerScope layer = (GraphicsLayerScope) input;
                    layer.getClass();
                    layer.setRotationX(((Number) rotationX.getValue()).floatValue());
                    layer.setRotationY(((Number) rotationY.getValue()).floatValue());
                    // Camera distance grows with screen density, e.g. a density of 2.0 gives 24.0.
                    layer.setCameraDistance(layer.getDensity() * 12.0F);
                    return unit;
                }
                case 17: {
                    Function0 privacyEnabled = (Function0) second;
                    Context context = (Context) first;
                    String key = (String) input;
                    key.getClass();
                    // Only the "shelves" key shows a toast; any other key returns Unit with no
                    // effect.
                    if (key.equals("shelves")) {
                        // privacyEnabled is invoked on each call to choose between the two
                        // messages, and duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(context,
                                ((Boolean) privacyEnabled.invoke()).booleanValue()
                                        ? "\u9690\u79c1\u6a21\u5f0f\u5df2\u5f00\u542f\uff1a\u5df2\u9690\u85cf\u6216\u4e0a\u9501\u7684\u4e66\u67b6\u4e0d\u518d\u663e\u793a"
                                        : "\u9690\u79c1\u6a21\u5f0f\u5df2\u5173\u95ed", 0).show();
                    }
                    return unit;
                }
                case 18: {
                    Function1 onConfirm = (Function1) second;
                    MutableState visible = (MutableState) first;
                    String value = (String) input;
                    value.getClass();
                    onConfirm.invoke(value);
                    // The flag is cleared only after onConfirm has taken the value, so it stays
                    // true if onConfirm throws.
                    UiKit.setBooleanValue(visible, false);
                    return unit;
                }
                case 19: {
                    Function1 onConfirm = (Function1) second;
                    Function0 onDone = (Function0) first;
                    String value = (String) input;
                    value.getClass();
                    onConfirm.invoke(value);
                    onDone.invoke();
                    return unit;
                }
                case 21: {
                    Ref.FloatRef offset = (Ref.FloatRef) second;
                    BooleanHolder active = (BooleanHolder) first;
                    Object position = input;
                    // The input is ignored; both captured holders are reset to their starting
                    // values.
                    offset.element = 0.0F;
                    active.value = false;
                    return unit;
                }
                default:
                    // The other ids are in ActionFunction3OtherKinds (out of the build).
                    throw new IllegalArgumentException("ActionFunction3 id " + caseId);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * This overload takes arg2 before arg1 and the id last, so callers must pass the captures in
     * that order.
     */
    public ActionFunction3(Object arg2, Object arg1, byte id) {
        this.$id$ = id;
        this.arg2 = arg2;
        this.arg1 = arg1;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked and does nothing at runtime, so checked
        // exceptions pass without a throws clause; the RuntimeException return type lets callers
        // write throw sneakyThrow(...) so that branch ends.
        throw (T) thrown;
    }
}
