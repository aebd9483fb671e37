package unnamed;

import kotlin.reflect.KProperty;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;

import androidx.compose.ui.unit.LayoutDirection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

// Single-argument lambda whose behaviour is selected by kind.
public final class DispatchLambda2 extends Lambda implements Function1 {
    public final byte kind;
    public final Object captured;
    public final Object extra;

    @Override
    public final Object invoke(Object event) {
        byte kind = this.kind;
        Object captured = this.captured;
        switch (kind) {
            case 23: {
            	int index = ((Number) event).intValue();
    			return ((Function1<Object, ?>) captured).invoke(((ArrayList<?>) this.extra).get(index));
            }
            case 24: {
            	int index = ((Number) event).intValue();
    			return ((Function1<Object, ?>) captured).invoke(((ArrayList<?>) this.extra).get(index));
            }
            // The other cases stand unchanged in DispatchLambda2OtherKinds.java (out of the build).
            default:
                throw new IllegalStateException("DispatchLambda2 kind " + kind + " is in DispatchLambda2OtherKinds.java");
        }
    }

    public DispatchLambda2(Object captured, Object extra, byte kind) {
        super(1);
        this.kind = kind;
        this.captured = captured;
        this.extra = extra;
    }
}
