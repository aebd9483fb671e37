/*
 * One Kotlin single-argument lambda class that does many jobs, picked by the kind byte given at
 * construction. Most kinds treat the argument as a Number index into the list held in extra, and
 * pass the element (sometimes with its index) to the function or dispatcher in captured. Kind 26
 * instead draws one or two vertical lines on a DrawScope, with colour and position read from State
 * objects. Any other kind throws IllegalStateException when invoked.
 */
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
    /**
     * Chooses the branch in invoke; it is fixed for the life of the instance.
     */
    public final byte kind;
    /**
     * The target of the call: a Function1, Function2, OnlineQueryDispatcher or colour State,
     * depending on kind.
     */
    public final Object captured;
    /**
     * Usually the list the index points into; for kind 26, a State holding a Dp offset for the
     * optional second line.
     */
    public final Object extra;

    @Override
    public final Object invoke(Object event) {
        byte kind = this.kind;
        Object captured = this.captured;
        switch (kind) {
            // Kinds 23, 24 and 22 pass only the element to a Function1; kinds 23 and 24 need extra
            // to be an ArrayList, not just any List.
            case 23: {
            	int index = ((Number) event).intValue();
    			return ((Function1<Object, ?>) captured).invoke(((ArrayList<?>) this.extra).get(index));
            }
            case 24: {
            	int index = ((Number) event).intValue();
    			return ((Function1<Object, ?>) captured).invoke(((ArrayList<?>) this.extra).get(index));
            }
            // Kinds 8 and 9 hand the element to the dispatcher's invoke.
            case 8: {
            	int index = ((Number) event).intValue();
            	return ((OnlineQueryDispatcher) captured).invoke(((List<?>) this.extra).get(index));
            }
            case 9: {
            	int index = ((Number) event).intValue();
            	return ((OnlineQueryDispatcher) captured).invoke(((List<?>) this.extra).get(index));
            }
            // Kinds 14 to 21 (except 16) and 27 pass the boxed index and its element to a
            // Function2, in that order.
            case 14: {
            	int index = ((Number) event).intValue();
            	return ((Function2) captured).invoke(index, ((List<?>) this.extra).get(index));
            }
            case 15: {
            	int index = ((Number) event).intValue();
            	return ((Function2) captured).invoke(index, ((List) this.extra).get(index));
            }
            case 17: {
            	int index = ((Number) event).intValue();
    			return ((Function2) captured).invoke(index, ((List<?>) this.extra).get(index));
            }
            case 18: {
            	int index = ((Number) event).intValue();
    			return ((Function2) captured).invoke(index, ((List<?>) this.extra).get(index));
            }
            case 19: {
            	int index = ((Number) event).intValue();
            	return ((Function2) captured).invoke(index, ((List<?>) this.extra).get(index));
            }
            case 20: {
            	int index = ((Number) event).intValue();
            	return ((Function2) captured).invoke(index, ((List<?>) this.extra).get(index));
            }
            case 21: {
            	int index = ((Number) event).intValue();
            	return ((Function2) captured).invoke(index, ((List<?>) this.extra).get(index));
            }
            case 22: {
            	int index = ((Number) event).intValue();
    			return ((Function1<Object, ?>) captured).invoke(((List<?>) this.extra).get(index));
            }
            case 26: {
            	// Kind 26 first draws a line with the StrokeStyle of width strokePx. That line
            	// sits at toPx(10) less half the stroke, so if toPx gives 4 for 2 and 20 for 10,
            	// midX is 18.
            	DrawScope scope = (DrawScope) event;
            	float strokePx = Densities.toPx(scope, 2.0F);
            	long color = Color2.unbox(((State<?>) captured).getValue());
            	float midX = Densities.toPx(scope, 10.0F) - strokePx / 2.0F;
            	StrokeStyle stroke = new StrokeStyle(strokePx, 0, 0, 0, 30);
            	Canvas2.drawLine(scope, color, midX, 0L, stroke, 108);
            	Dp floatValue = (Dp)((State<?>) this.extra).getValue();
            	// The second line is drawn only when the Dp in extra is above zero. It uses
            	// FillStyle and sits at toPx of that Dp less half the stroke.
            	if (Float.compare(floatValue.getValue(), 0.0F) > 0) {
            	    // Both State objects are read again here, so this line uses their values at
            	    // this moment.
            	    long color2 = Color2.unbox(((State)captured).getValue());
            	    float midX2 = Densities.toPx(scope, ((Dp)((State)this.extra).getValue()).getValue()) - strokePx / 2.0F;
            	    FillStyle effect = FillStyle.instance;
            	    Canvas2.drawLine(scope, color2, midX2, 0L, effect, 108);
            	}
            	return Unit.INSTANCE;
            }
            case 27: {
            	int index = ((Number) event).intValue();
            	return ((Function2) captured).invoke(index, ((List<?>) this.extra).get(index));
            }
            // Kinds 0, 1, 2, 11, 25, 28 and any kind not listed above fail on every call. Building
            // such an instance succeeds, and the failure comes only when invoke is called.
            case 0: {
            	throw new IllegalStateException("DispatchLambda2 kind 0 (InfiniteTransition's addAnimation effect) is a library copy: InfiniteTransitionCopy.java");
            }
            case 1: case 2: case 11: case 25: case 28:
                throw new IllegalStateException("DispatchLambda2 kind " + kind + " is a library copy: DispatchLambda2ComposeCopy.java");
            // The other cases stand unchanged in DispatchLambda2OtherKinds.java (out of the build).
            default:
                throw new IllegalStateException("DispatchLambda2 kind " + kind + " is in DispatchLambda2OtherKinds.java");
        }
    }

    /**
     * The arguments come in the order captured, extra, kind; super(1) gives the Kotlin Lambda an
     * arity of one.
     */
    public DispatchLambda2(Object captured, Object extra, byte kind) {
        super(1);
        this.kind = kind;
        this.captured = captured;
        this.extra = extra;
    }
}
