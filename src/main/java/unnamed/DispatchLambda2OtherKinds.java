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
 * The cases of DispatchLambda2.invoke other than 23 and 24 (the OPDS browse list's item keys), with
 * its kind-13 constructor, moved unchanged out of DispatchLambda2.java while the names they need are
 * missing (see its row in out-of-build.tsv); they go back into its switch when they compile.
 */
final class DispatchLambda2OtherKinds {
    public DispatchLambda2(TextSelectionHelper registrar, MutableState window, TextValue renderState) {
        super(1);
        this.kind = 13;
        this.captured = window;
        this.extra = renderState;
    }

    public final Object invoke(Object event) {
        byte kind = this.kind;
        Object captured = this.captured;
        switch (kind) {
            case 0: {
            	throw new IllegalStateException("DispatchLambda2 kind 0 (InfiniteTransition's addAnimation effect) is a library copy: InfiniteTransitionCopy.java");
            }
            case 1: {
            	Throwable cause = (Throwable) event;
            	FrameAwaiterQueue context = (FrameAwaiterQueue) captured;
            	FrameWaiter waiter = (FrameWaiter) this.extra;
                synchronized (context.lock) {
                    ((ArrayList) context.awaiters).remove(waiter);
                }
                return Unit.INSTANCE;
            }
            case 2: {
            	int pageId = ((Number) event).intValue();
            	GridLineProvider scope = (GridLineProvider) captured;
            	GridLine set = scope.lineAt(pageId);
            	int start = set.startId;
            	List<Object> sizes = (List<Object>) set.sizes;
            	ArrayList<Pair<Integer, Object>> result = new ArrayList<>(sizes.size());
            	ConstraintsProvider measure = (ConstraintsProvider) this.extra;
            	int id = start;
            	int index = 0;
            	int count = sizes.size();
            	int offset = 0;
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
            case 3: {
            	EffectScope nothing = (EffectScope) event;
            	EntryTracker tracker = (EntryTracker) captured;
            	Collection<Object> registry = tracker.entries;
            	Object entry = this.extra;
            	registry.remove(entry);
            	return new CleanupDisposable(tracker, entry, (byte) 3);
            }
            case 4: {
            	int index = ((Number) event).intValue();
            	return ((IndexedItemFunction) captured).invoke(index, ((List<?>) this.extra).get(index));
            }
            case 5: {
            	int index = ((Number) event).intValue();
            	return ((IndexedItemFunction) captured).invoke(index, ((List<?>) this.extra).get(index));
            }
            case 6: {
            	int index = ((Number) event).intValue();
            	return ((IndexedItemFunction) captured).invoke(index, ((List<?>) this.extra).get(index));
            }
            case 7: {
            	int index = ((Number) event).intValue();
            	return ((IndexedItemFunction) captured).invoke(index, ((List<?>) this.extra).get(index));
            }
            case 8: {
            	int index = ((Number) event).intValue();
            	return ((OnlineQueryDispatcher) captured).invoke(((List<?>) this.extra).get(index));
            }
            case 9: {
            	int index = ((Number) event).intValue();
            	return ((OnlineQueryDispatcher) captured).invoke(((List<?>) this.extra).get(index));
            }
            case 10: {
            	Placeable.PlacementScope painter = (Placeable.PlacementScope) event;
            	ArrayList<?> result = jf0.T((List<?>) captured, (Function0<?>) ((CallbackHolder) this.extra).callback);
            	if (result != null) {
            		int count = result.size();
            		int index = 0;
            		while (index < count) {
            			Pair<?, ?> pair = (Pair<?, ?>) result.get(index);
            			androidx.compose.ui.layout.Placeable key = (androidx.compose.ui.layout.Placeable) pair.getFirst();
            			Function0<?> callback = (Function0<?>) pair.getSecond();
            			long offset = (callback != null ? LongBox.unbox(callback.invoke()) : 0L);
            			ki3.placeAtOffset(painter, key, offset);
            		    index++;
            		}
            	}
            	return Unit.INSTANCE;
            }
            case 11: {
            	GraphicsLayerScope layer = (GraphicsLayerScope) event;
            	float maxOffset = ((SheetState) captured).anchoredDraggableState.anchors.maxOffset();
            	long size = GraphicsLayers.size(layer);
            	float height = BlockCoordinate.unpackHeight(size);
            	if (!Float.isNaN(maxOffset) && !Float.isNaN(height) && height != 0.0F) {
            	    AnimationValue progress = (AnimationValue) this.extra;
            	    float t = ((Number) progress.currentValue()).floatValue();
            	    layer.setScaleX(SheetScaling.offsetX(layer, t));
            	    layer.setScaleY(SheetScaling.offsetY(layer, t));
            	    float originY = (maxOffset + height) / height;
            	    GraphicsLayers.setTransformOrigin(layer, ComposeSetter.lerp(0.5F, originY));
            	}
            	return Unit.INSTANCE;
            }
            case 12: {
            	SemanticsPropertyReceiver builder = (SemanticsPropertyReceiver) event;
            	KProperty descriptor = SemanticsKeys.descriptors[9];
            	builder.set(SemanticsPropertyKeys.role, 1.0F);
            	SemanticsKeys.setTestTag(builder, (String) captured);
            	ActionLambda action = new ActionLambda((Function0) this.extra, (byte) 3);
            	builder.set(ActionKeys.onClick, new LabeledAction((String) null, action));
            	return Unit.INSTANCE;
            }
            case 13: {
            	SelectionInfo selectionInfo = (SelectionInfo) event;
            	MutableState window = (MutableState) captured;
            	TextValue textValue = (TextValue) this.extra;
            	TextSelectionHelper.applyTextSelection(window, textValue, selectionInfo, 0, selectionInfo.text.value.value.value.length());
            	return Unit.INSTANCE;
            }
            case 14: {
            	int index = ((Number) event).intValue();
            	return ((Function2) captured).invoke(index, ((List<?>) this.extra).get(index));
            }
            case 15: {
            	int index = ((Number) event).intValue();
            	return ((Function2) captured).invoke(index, ((List) this.extra).get(index));
            }
            case 16: {
            	int index = ((Number) event).intValue();
            	return ((IndexedItemFunction) captured).invoke(index, ((ArrayList<?>) this.extra).get(index));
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
            case 25: {
            	Event scope = (Event) event;
            	BlockCoordinate size = (BlockCoordinate) ((ValueHolder) captured).get();
            	long packedSize = size.packed;
            	float contentWidth = BlockCoordinate.unpackWidth(packedSize);
            	if (contentWidth > 0) {
            		int clipOp = ClipModes.defaultClip;
            		float strokePx = Densities.toPx(scope, 4f);
            		DrawingScope drawScope = scope.drawScope;
            		float paddingRaw = Densities.toPx(scope, ((Padding) this.extra).resolve(scope.getLayoutDirection()));
            		float paddingPx = (paddingRaw - strokePx);
            		float wPx = contentWidth + paddingPx;
            		float clipLeft;
            		float clipRight;
            		float clipBottom;
            		float clipTop;

                    float rectRight = (wPx + strokePx * 2.0F);
                    LayoutDirection dir = scope.getLayoutDirection();
                    switch (dir) {
                    case Rtl: {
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
            		clipTop = (-contentHeight / 2.0F);
            		clipBottom = (contentHeight / 2.0F);
            		PageTracker canvas = drawScope.drawContext;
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
            case 26: {
            	DrawScope scope = (DrawScope) event;
            	float strokePx = Densities.toPx(scope, 2.0F);
            	long color = Color2.unbox(((State<?>) captured).getValue());
            	float midX = Densities.toPx(scope, 10.0F) - strokePx / 2.0F;
            	StrokeStyle stroke = new StrokeStyle(strokePx, 0, 0, 0, 30);
            	Canvas2.drawLine(scope, color, midX, 0L, stroke, 108);
            	Dp floatValue = (Dp)((State<?>) this.extra).getValue();
            	if (Float.compare(floatValue.getValue(), 0.0F) > 0) {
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
            case 28: {
            	Throwable cause = (Throwable) event;
            	CompositionRunner context = (CompositionRunner) captured;
                Throwable exception = (Throwable) this.extra;
                synchronized (context.stateLock) {
                	Throwable shutdownCause = null;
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
                	context.failure = shutdownCause;
                	context.state.setValue(RunnerState.ShutDown);
                }
                return Unit.INSTANCE;
            }
            default: {
            	((ComposeCompositionContext) captured).resume(event);
            	ResultCallback onError = (ResultCallback) this.extra;
            	if (onError != null) {
            		onError.invoke(event);
            	}
            	return Unit.INSTANCE;
            }
        }
    }
}
