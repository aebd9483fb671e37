/*
 * Single-argument Kotlin function object whose variant byte, fixed at construction, selects one of
 * seven behaviors over one shared MutableState. Variants 0, 1, 2 and 5 store a value in the state:
 * a copied Configuration, the substitution or original of a TextSubstitutionValue, a list, or a
 * TextValue. Variants 3, 4 and the default instead read a Function1 from the state and call it.
 * All of them return Unit except variant 4, which returns the called function's Float.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.runtime.CompositionLocal;

public final class ConfigurationObserver extends Lambda implements Function1 {

    public final MutableState state;
    public final byte variant;

    public ConfigurationObserver(MutableState mutableState, byte b) {
        // Arity 1 for the Lambda base, matching the single invoke argument.
        super(1);
        variant = b;
        state = mutableState;
    }

    // Each variant is a separate callback that writes into or calls through the held state.
    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0: {
                // A copy is stored, so later changes to the passed Configuration object do not
                // reach the state.
                Configuration newConfig = new Configuration((Configuration) value);
                CompositionLocal local = AndroidCompositionLocals_androidKt.getLocalConfiguration();
                state.setValue(newConfig);
                return unit;
            }
            case 1: {
                TextSubstitutionValue substitutionValue = (TextSubstitutionValue) value;
                state.setValue(substitutionValue.isShowingSubstitution
                        ? substitutionValue.substitution
                        : substitutionValue.original);
                return unit;
            }
            case 2: {
                List list = (List) value;
                MutableState mutableState = state;
                // Only this variant tolerates a null state, and it then drops the list.
                if (mutableState != null) {
                    mutableState.setValue(list);
                }
                return unit;
            }
            case 3: {
                // The Number is narrowed to float before the call, and the function's result is
                // discarded.
                float floatValue = ((Number) value).floatValue();
                ((Function1) state.getValue()).invoke(floatValue);
                return unit;
            }
            case 4: {
                float floatValue = ((Number) value).floatValue();
                // Unlike variant 3, the function's result is cast to Float and handed back to the
                // caller.
                return (Float) ((Function1) state.getValue()).invoke(floatValue);
            }
            case 5:
                state.setValue((TextValue) value);
                return unit;
            default: {
                // The function receives this value boxed, exactly as it arrived.
                Object dimension = value;
                long packedValue = DimensionValue.unbox(dimension);
                ((Function1) state.getValue()).invoke(dimension);
                return unit;
            }
        }
    }
}
