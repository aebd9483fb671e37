/*
 * Each call to invoke picks one of five callback bodies by the kind byte. Every body reads its
 * input from the event argument and from the captured and extra fields set when the object was
 * built. Kinds 1 and 28 take a Throwable and change shared state while holding the captured
 * object's lock. Kind 2 turns a line index into a list of pairs. Kinds 11 and 25 change a graphics
 * layer or a draw scope. Kind 2 returns its list, the other four kinds return Unit, and any other
 * kind returns null.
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


/*
 * Copy of compose internals, DispatchLambda2's kinds 1, 2, 11, 25 and 28, moved unchanged out of
 * DispatchLambda2OtherKinds.java (no app code constructs them): kind 1 is compose-runtime's
 * BroadcastFrameClock.withFrameNanos cancellation handler (awaiters.remove under lock), kind 2
 * compose-foundation's LazyGrid prefetchInfoRetriever (a line's spans as (index, child constraints)
 * pairs, rememberLazyGridMeasurePolicy), kind 11 material3's ModalBottomSheet predictive-back
 * graphicsLayer block (calculatePredictiveBackScaleX/Y, transformOrigin), kind 25 material3's
 * OutlinedTextField Modifier.outlineCutout (the label gap clipped out of the outline with
 * ClipOp.Difference) and kind 28 compose-runtime's Recomposer runner job completion handler
 * (closeCause with the suppressed cause, State.ShutDown). The real libraries are used; this stays
 * out of the build.
 */
final class DispatchLambda2ComposeCopy {
    /**
     * kind picks the branch in invoke, and captured and extra hold the two values that branch
     * casts to its own types, so a field whose type does not match the kind fails with
     * ClassCastException only when invoke runs.
     */
    byte kind;
    Object captured;
    Object extra;

    public final Object invoke(Object event) {
        byte kind = this.kind;
        Object captured = this.captured;
        switch (kind) {
            case 1: {
            	Throwable cause = (Throwable) event;
            	FrameAwaiterQueue context = (FrameAwaiterQueue) captured;
            	FrameWaiter waiter = (FrameWaiter) this.extra;
                // The cause is not read, so the waiter is removed whatever the cancellation cause;
                // if the waiter is already gone, ArrayList.remove returns false and the list stays
                // unchanged.
                synchronized (context.lock) {
                    ((ArrayList) context.awaiters).remove(waiter);
                }
                return Unit.INSTANCE;
            }
            case 2: {
            	int pageId = ((Number) event).intValue();
            	GridLineProvider scope = (GridLineProvider) captured;
            	// The event is a line index; the line gives the id of its first item and the span
            	// of each item in order.
            	GridLine set = scope.lineAt(pageId);
            	int start = set.startId;
            	List<Object> sizes = (List<Object>) set.sizes;
            	ArrayList<Pair<Integer, Object>> result = new ArrayList<>(sizes.size());
            	ConstraintsProvider measure = (ConstraintsProvider) this.extra;
            	int id = start;
            	int index = 0;
            	int count = sizes.size();
            	int offset = 0;
            	// Each item gets the next id and the constraints for its column range, where
            	// offset is the sum of the earlier spans. For example, startId 10 with spans 1, 2,
            	// 1 gives ids 10, 11, 12 with constraintsFor(0,1), (1,2) and (3,1). An empty sizes
            	// list returns an empty list.
            	while (index < count) {
            	    int span = (int) ((ItemSpan) sizes.get(index)).value;
            	    long key = measure.constraintsFor(offset, span);
            	    Object value = PackedConstraints.box(key);
            	    result.add(new Pair<>(id, value));
            	    id++;
            	    offset += span;
            	    index++;
            	}
            	return result;
            }
            case 11: {
            	GraphicsLayerScope layer = (GraphicsLayerScope) event;
            	float maxOffset = ((SheetState) captured).anchoredDraggableState.anchors.maxOffset();
            	long size = GraphicsLayers.size(layer);
            	float height = BlockCoordinate.unpackHeight(size);
            	// The layer is left untouched while the anchors have no max offset yet (NaN) or
            	// the height is NaN or zero; this check also guards the division by height below.
            	if (!Float.isNaN(maxOffset) && !Float.isNaN(height) && height != 0.0F) {
            	    AnimationValue progress = (AnimationValue) this.extra;
            	    float t = ((Number) progress.currentValue()).floatValue();
            	    layer.setScaleX(SheetScaling.offsetX(layer, t));
            	    layer.setScaleY(SheetScaling.offsetY(layer, t));
            	    // For example, maxOffset 200 and height 800 give originY = (200 + 800) / 800 =
            	    // 1.25, which is passed with 0.5 to ComposeSetter.lerp to set the transform
            	    // origin.
            	    float originY = (maxOffset + height) / height;
            	    GraphicsLayers.setTransformOrigin(layer, ComposeSetter.lerp(0.5F, originY));
            	}
            	return Unit.INSTANCE;
            }
            case 25: {
            	Event scope = (Event) event;
            	BlockCoordinate size = (BlockCoordinate) ((ValueHolder) captured).get();
            	long packedSize = size.packed;
            	float contentWidth = BlockCoordinate.unpackWidth(packedSize);
            	// A label width of zero or less means there is no gap, so the else branch draws
            	// the content with no clip.
            	if (contentWidth > 0) {
            		int clipOp = ClipModes.defaultClip;
            		float strokePx = Densities.toPx(scope, 4f);
            		DrawingScope drawScope = scope.drawScope;
            		float paddingRaw = Densities.toPx(scope, ((Padding) this.extra).resolve(scope.getLayoutDirection()));
            		// paddingPx is the resolved padding minus a 4 dp stroke and can be negative;
            		// where it is used as an edge it is clamped to 0.
            		float paddingPx = (paddingRaw - strokePx);
            		float wPx = contentWidth + paddingPx;
            		float clipLeft;
            		float clipRight;
            		float clipBottom;
            		float clipTop;

                    // The gap covers the label width, the padding and one stroke on each side. For
                    // example, in LTR with width 100, padding 16 px and stroke 4 px: paddingPx is
                    // 12, wPx is 112 and rectRight is 120, so the clip runs in x from 12 to 120.
                    float rectRight = (wPx + strokePx * 2.0F);
                    LayoutDirection dir = scope.getLayoutDirection();
                    switch (dir) {
                    case Rtl: {
                        // In RTL the same gap is mirrored against the draw width: the left edge is
                        // drawWidth minus rectRight, and the right edge is drawWidth minus the
                        // clamped padding.
                        clipLeft = BlockCoordinate.unpackWidth(drawScope.getSize()) - rectRight;
                        break;
                    }
                    default: {
                        clipLeft = (paddingPx < 0) ? 0 : paddingPx;
                        break;
                    }
                    }
                    dir = scope.getLayoutDirection();
                    switch (dir) {
                    case Rtl: {
                        clipRight = BlockCoordinate.unpackWidth(drawScope.getSize()) - ((paddingPx < 0) ? 0 : paddingPx);
                        break;
                    }
                    default: {
                        clipRight = rectRight;
                        break;
                    }
                    }
                    float contentHeight = BlockCoordinate.unpackHeight(packedSize);
            		// Vertically the gap is centred on y = 0 and reaches half the label height
            		// above and below it.
            		clipTop = (-contentHeight / 2.0F);
            		clipBottom = (contentHeight / 2.0F);
            		PageTracker canvas = drawScope.drawContext;
            		// Both the state token and the canvas save are taken before the clip, and the
            		// finally block runs even if drawContent throws.
            		long savedState = canvas.saveState();
            		canvas.getCanvas().save();
            		try {
            		    ((CanvasTransform) canvas.transform).clipRect(clipLeft, clipTop, clipRight, clipBottom, clipOp);
            		    Event gapInside = scope;
            		    gapInside.drawContent();
            		} finally {
            			vr.restore(canvas, savedState);
            		}
            	} else {
            		scope.drawContent();
            	}
            	return Unit.INSTANCE;
            }
            case 28: {
            	Throwable cause = (Throwable) event;
            	CompositionRunner context = (CompositionRunner) captured;
                Throwable exception = (Throwable) this.extra;
                synchronized (context.stateLock) {
                	Throwable shutdownCause = null;
                	// A failure is recorded only when extra holds an exception. A completion cause
                	// that is not a CancellationException is attached to that exception as a
                	// suppressed one, and a cancellation cause is dropped. With no exception,
                	// failure becomes null.
                	if (exception != null) {
                		if (cause != null) {
                			Throwable stateUpdate;
                			if (!(cause instanceof CancellationException)) {
                				stateUpdate = cause;
                			} else {
                				stateUpdate = null;
                			}
                			if (stateUpdate != null) {
                				Constants.addSuppressed(exception, stateUpdate);
                			}
                		}
                		shutdownCause = exception;
                	}
                	// Both writes happen inside the lock, and the state becomes ShutDown whatever
                	// the cause.
                	context.failure = shutdownCause;
                	context.state.setValue(RunnerState.ShutDown);
                }
                return Unit.INSTANCE;
            }
        }
        // A kind with no case returns null rather than Unit.
        return null;
    }
}
