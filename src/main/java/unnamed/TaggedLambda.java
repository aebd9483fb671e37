/*
 * A two-argument Compose function that, given a Composer and a changed-flag integer, re-runs one
 * of several composables selected by tag. It passes along the three stored objects and an adjusted
 * changed mask. Each constructor fixes which values go into first, second and third for its tag.
 * Each branch casts those fields back to the types its target expects, computes flags with
 * updateChangedFlags, calls the target and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Arrays;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class TaggedLambda extends Lambda implements Function2 {
    /**
     * first, second and third have no fixed meaning; each tag's branch decides which role each
     * slot plays.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * This is usually the caller's changed mask. For tag 5 it holds the item index instead.
     */
    public final int changed;
    public final byte tag;

    /**
     * Tag 3: status spec, retry action and item content, rendered as status text.
     */
    public TaggedLambda(StatusSpec statusSpec, Function0 action, Function1 content, int changedMask) {
        super(2);
        this.tag = 3;
        this.first = statusSpec;
        this.second = action;
        this.third = content;
        this.changed = changedMask;
    }

    /**
     * Tag 8: a text value, a callback and a composable lambda, passed to
     * BookCoverUi.ScrollableList.
     */
    public TaggedLambda(TextValue label, Function1 onBack, androidx.compose.runtime.internal.ComposableLambda content, int changedMask) {
        super(2);
        this.tag = 8;
        this.first = label;
        this.second = onBack;
        this.third = content;
        this.changed = changedMask;
    }

    /**
     * Tag 5: the integer index is kept in changed and passed to bindItems as its index argument.
     */
    public TaggedLambda(LazyItems lazyItems, Object item, int index, Object value, int msg) {
        super(2);
        this.tag = 5;
        this.first = lazyItems;
        this.second = item;
        this.changed = index;
        this.third = value;
    }

    /**
     * Tag 2: the wrapper goes into third, and the modifier and composable into first and second.
     */
    public TaggedLambda(androidx.compose.runtime.internal.ComposableLambda slotWrapper, Object modifier, Object composable, int changedMask) {
        super(2);
        this.tag = 2;
        this.third = slotWrapper;
        this.first = modifier;
        this.second = composable;
        this.changed = changedMask;
    }

    /**
     * The only constructor that can produce tags other than 2, 3, 4, 5 and 8. The caller must pick
     * a tag whose branch casts first, second and third to what was stored.
     */
    public TaggedLambda(Object item, Object selectMode, FunctionBase onToggle, int changedMask, byte tag) {
        super(2);
        this.tag = tag;
        this.first = item;
        this.second = selectMode;
        this.third = onToggle;
        this.changed = changedMask;
    }

    public TaggedLambda(PageSpec pageSpec, Function0 onRetry, Function1 itemContent, int changedMask) {
        super(2);
        this.tag = 4;
        this.first = pageSpec;
        this.second = onRetry;
        this.third = itemContent;
        this.changed = changedMask;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Object result = Unit.INSTANCE;
        // Tags not matched by a case, including any out-of-range value, fall to the default
        // branch. That branch needs second to be an Object array.
        switch (this.tag) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                Object items = this.first;
                Object binder = this.second;
                androidx.compose.runtime.internal.ComposableLambda newItems = (androidx.compose.runtime.internal.ComposableLambda) this.third;
                int changedMask = this.changed;
                int nextMask = 1;
                // The lowest bit is set before normalising. Example: mask 6 becomes 7 before
                // updateChangedFlags.
                int result2 = RecomposeScopeImplKt.updateChangedFlags(changedMask | nextMask);
                CollectionUtils.showItems((ListModel) items, (ItemBinder) binder, newItems, composer, result2);
                return result;
            }
            case 1: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                Object value = this.first;
                Object modifier = this.second;
                Function1 onRelease = (Function1) this.third;
                int changedMask = this.changed;
                int nextMask = 1;
                int result3 = RecomposeScopeImplKt.updateChangedFlags(changedMask | nextMask);
                // Tag 1: first must be a Function1 and second a Modifier for the interop call.
                androidx.compose.ui.viewinterop.a.a((Function1) value, (Modifier) modifier, onRelease, composer, result3);
                return result;
            }
            case 2: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                Object slotWrapper = this.third;
                Object modifier = this.first;
                Object composable = this.second;
                int changedMask = this.changed;
                int nextMask = 1;
                // In this branch the 1 is ORed after updateChangedFlags, so the result always has
                // its lowest bit set.
                int result4 = RecomposeScopeImplKt.updateChangedFlags(changedMask) | nextMask;
                androidx.compose.runtime.internal.ComposableLambda wrapper = (androidx.compose.runtime.internal.ComposableLambda) slotWrapper;
                wrapper.invoke(modifier, composable, composer, result4);
                return result;
            }
            case 3: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                Object statusSpec = this.first;
                Object retryAction = this.second;
                Function1 itemContent = (Function1) this.third;
                int changedMask = this.changed;
                int nextMask = 1;
                int result5 = RecomposeScopeImplKt.updateChangedFlags(changedMask | nextMask);
                // Tag 3 always passes the plain Modifier.Companion as the modifier.
                Modifier.Companion baseModifier = Modifier.Companion;
                ReaderUtils.renderStatusText((StatusSpec) statusSpec, (Function0) retryAction, baseModifier, itemContent, composer, result5);
                return result;
            }
            case 4: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                Object pageSpec = this.first;
                Object retryAction = this.second;
                Function1 itemContent = (Function1) this.third;
                int changedMask = this.changed;
                int nextMask = 1;
                int result6 = RecomposeScopeImplKt.updateChangedFlags(changedMask | nextMask);
                WidgetUtils.renderPage((PageSpec) pageSpec, (Function0) retryAction, itemContent, composer, result6);
                return result;
            }
            case 5: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                Object itemsRef = this.first;
                Object itemKey = this.second;
                int changedMask = this.changed;
                Object itemsRendered = this.third;
                int globalOffset = 1;
                // Flags are computed from the constant 1 alone, because changed holds the index
                // for this tag.
                int result7 = RecomposeScopeImplKt.updateChangedFlags(globalOffset);
                ItemBindings.bindItems((LazyItems) itemsRef, itemKey, changedMask, itemsRendered, composer, result7);
                return result;
            }
            case 6: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                Object title = this.first;
                Object label = this.second;
                androidx.compose.runtime.internal.ComposableLambda actionBinder = (androidx.compose.runtime.internal.ComposableLambda) this.third;
                int changedMask = this.changed;
                int nextMask = 1;
                int result8 = RecomposeScopeImplKt.updateChangedFlags(changedMask | nextMask);
                ((ActionHolder) title).show(label, actionBinder, composer, result8);
                return result;
            }
            case 7: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                Object option = this.first;
                Object currentValue = this.second;
                androidx.compose.runtime.internal.ComposableLambda onSelect = (androidx.compose.runtime.internal.ComposableLambda) this.third;
                int changedMask = this.changed;
                int nextMask = 1;
                int result9 = RecomposeScopeImplKt.updateChangedFlags(changedMask | nextMask);
                ((OptionHolder) option).show(currentValue, onSelect, composer, result9);
                return result;
            }
            case 8: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                Object transformedText = this.first;
                Object visualTransform = this.second;
                androidx.compose.runtime.internal.ComposableLambda state = (androidx.compose.runtime.internal.ComposableLambda) this.third;
                int changedMask = this.changed;
                int nextMask = 1;
                int result10 = RecomposeScopeImplKt.updateChangedFlags(changedMask | nextMask);
                BookCoverUi.ScrollableList((TextValue) transformedText, (Function1) visualTransform, state, composer, result10);
                return result;
            }
            case 9: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                Object modifier = this.first;
                Object imageResource = this.second;
                Object effects = (Function2) this.third;
                int changedMask = this.changed;
                int nextMask = 1;
                int result11 = RecomposeScopeImplKt.updateChangedFlags(changedMask | nextMask);
                // Tag 9: first must be SubcomposeSlots, second a Modifier and third a Function2.
                SlotRenderer.renderSlots((SubcomposeSlots) modifier, (Modifier) imageResource, (Function2) effects, composer, result11);
                return result;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                Object payload = this.first;
                Object transitionState = this.second;
                Function1 callback = (Function1) this.third;
                int unchangedFlag = this.changed;
                int nextMask = 1;
                int result12 = RecomposeScopeImplKt.updateChangedFlags(unchangedFlag | nextMask);
                // The array is copied before render, so the callee gets its own array rather than
                // the stored one.
                Object[] arr = (Object[]) transitionState;
                int endIndex = arr.length;
                Object[] rest = Arrays.copyOf(arr, endIndex);
                ((Holder) payload).render(rest, callback, composer, result12);
                return result;
            }
        }
    }
}
