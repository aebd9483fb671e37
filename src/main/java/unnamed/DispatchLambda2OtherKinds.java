/*
 * Each call to invoke switches on the kind byte and casts the event, captured and extra to the
 * types its branch needs. Kinds 4 to 7 and 16 are list-item lambdas: they pass an index and the
 * list element at that index to an indexed function. Kind 3 removes an entry and returns a
 * disposable. Kinds 10, 12 and 13 place pairs of placeables, set semantics and apply a text
 * selection. Any other kind calls resume on the captured context and passes the event to an
 * optional callback.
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
 * The cases of DispatchLambda2.invoke other than 23 and 24 (the OPDS browse list's item keys) and
 * 0, 8, 9, 14, 15, 17-22, 26 and 27 (back in its switch) and 1, 2, 11, 25 and 28 (the library copy
 * DispatchLambda2ComposeCopy.java), with its kind-13 constructor, moved unchanged out
 * of DispatchLambda2.java while the names they need are missing (see its row in out-of-build.tsv);
 * they go back into its switch when they compile.
 */
final class DispatchLambda2OtherKinds {
    /**
     * Sets the kind to 13 and stores the window state in captured and the render state in extra,
     * which case 13 reads back in that order.
     */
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
            case 3: {
            	EffectScope nothing = (EffectScope) event;
            	EntryTracker tracker = (EntryTracker) captured;
            	Collection<Object> registry = tracker.entries;
            	Object entry = this.extra;
            	// The entry leaves the tracker's collection as soon as the effect runs; the
            	// CleanupDisposable that is returned holds the same tracker and entry.
            	registry.remove(entry);
            	return new CleanupDisposable(tracker, entry, (byte) 3);
            }
            // Kinds 4 to 7 share one body. The event is the item index, and an index outside the
            // list makes get throw IndexOutOfBoundsException before the function runs.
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
            case 10: {
            	Placeable.PlacementScope painter = (Placeable.PlacementScope) event;
            	ArrayList<?> result = jf0.T((List<?>) captured, (Function0<?>) ((CallbackHolder) this.extra).callback);
            	// A null result places nothing.
            	if (result != null) {
            		int count = result.size();
            		int index = 0;
            		while (index < count) {
            			Pair<?, ?> pair = (Pair<?, ?>) result.get(index);
            			androidx.compose.ui.layout.Placeable key = (androidx.compose.ui.layout.Placeable) pair.getFirst();
            			Function0<?> callback = (Function0<?>) pair.getSecond();
            			// Each pair is a placeable and an optional offset supplier; a null
            			// supplier means offset 0.
            			long offset = (callback != null ? LongBox.unbox(callback.invoke()) : 0L);
            			ki3.placeAtOffset(painter, key, offset);
            		    index++;
            		}
            	}
            	return Unit.INSTANCE;
            }
            case 12: {
            	SemanticsPropertyReceiver builder = (SemanticsPropertyReceiver) event;
            	KProperty descriptor = SemanticsKeys.descriptors[9];
            	// The role is set first, then the test tag from captured, then a click action that
            	// wraps the extra callback with a null label.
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
            	// The selection runs over the whole text, from 0 to the length of the nested text
            	// value.
            	TextSelectionHelper.applyTextSelection(window, textValue, selectionInfo, 0, selectionInfo.text.value.value.value.length());
            	return Unit.INSTANCE;
            }
            case 16: {
            	int index = ((Number) event).intValue();
            	// Same as kinds 4 to 7, except that the extra list is cast to ArrayList.
            	return ((IndexedItemFunction) captured).invoke(index, ((ArrayList<?>) this.extra).get(index));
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
