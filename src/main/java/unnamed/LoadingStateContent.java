/*
 * Composable body for one pager page. Page 0 reads firstPageEmpty and every other page reads
 * secondPageEmpty. An empty page shows a centered message in a box padded down by topInset.
 * Otherwise it shows a list component whose content lambda is a remembered SettingsListAction,
 * rebuilt when its compared inputs change. Each branch runs in its own replace group, so switching
 * between empty and filled swaps the content instead of reusing it.
 */
package unnamed;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;

import android.content.Context;

import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.material3.Typography;

/**
 * The fields are captured from the enclosing composable; the five MutableState values are passed
 * through to SettingsListAction unchanged.
 */
public final class LoadingStateContent implements FourArgFunction {
    public final boolean firstPageEmpty;
    public final boolean secondPageEmpty;
    public final Dp topInset;
    public final List items;
    public final ArrayList entries;
    public final Context context;
    public final Function1 onAction;
    public final ArrayList extraEntries;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;

    public LoadingStateContent(boolean firstPageEmpty, boolean secondPageEmpty, Dp topInset, List items, ArrayList entries, Context context, Function1 onAction, ArrayList extraEntries, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState) {
        this.firstPageEmpty = firstPageEmpty;
        this.secondPageEmpty = secondPageEmpty;
        this.topInset = topInset;
        this.items = items;
        this.entries = entries;
        this.context = context;
        this.onAction = onAction;
        this.extraEntries = extraEntries;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
    }

    @Override
    public final Object invoke(Object scope, Object pageArg, Object composerArg, Object changedArg) {
        int page = (Integer) pageArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When the caller left the page bits unset, the page is compared here: 32 means it changed
        // and 16 means it did not.
        int dirty = (changed & 48) == 0 ? changed | (composer.changed(page) ? 32 : 16) : changed;
        // If the flags say the page is unchanged and the composer allows skipping, the previous
        // output is kept as it is.
        if ((dirty & 145) == 144 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        boolean isFirstPage = page == 0;
        boolean isEmpty = isFirstPage ? this.firstPageEmpty : this.secondPageEmpty;
        Dp topInset = this.topInset;
        if (isEmpty) {
            composer.startReplaceGroup(1299201086);
            // Only top padding, equal to topInset, is applied; the other sides are 0.
            Modifier modifier = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.d.c, 0.0f, topInset.getValue(), 0.0f, 0.0f, 13);
            LayoutPolicy measurePolicy = BoxLayout.measurePolicy(Alignments.center2, false);
            int keyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = FutureFactory.materialize(composer, modifier);
            Function0 factory = ComposeNode.Defaults;
            // A new node is created on first insertion; later recompositions reuse the existing
            // one.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, ComposeNode.setMeasurePolicy, measurePolicy);
            ComposeSetter.set(composer, ComposeNode.setCompositionLocals, localMap);
            Function2 setKeyHash = ComposeNode.setKeyHash;
            // The compound key hash is written only on insertion or when it differs from the
            // remembered value.
            if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), keyHash)) {
                Lerp.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeSetter.set(composer, ComposeNode.setModifier, materialized);
            // Page 0 says there are no render tasks in progress; other pages say no book has been
            // fully rendered yet.
            String str = isFirstPage ? "没有进行中的渲染任务" : "还没有整本渲染完成的书";
            Typography typography = (Typography) composer.consume(MaterialLocals.typography());
            Renderer.text(str, null, ((ContentColor) composer.consume(LocalContentColor.colorsKey)).textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, typography.getBodyMedium(), composer, 0, 0, 65530);
            composer.endNode();
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1299756451);
            androidx.compose.ui.Modifier fillElement = androidx.compose.foundation.layout.d.c;
            // List padding is topInset + 4 at the top and 32 at the bottom.
            Padding padding = androidx.compose.foundation.layout.a.b(0.0f, topInset.getValue() + 4.0f, 0.0f, 32.0f, 5);
            // Every compared input is ORed together, so a change to any of them rebuilds the
            // action.
            boolean invalid = composer.changed(isFirstPage);
            List items = this.items;
            invalid = invalid | composer.changed(items);
            ArrayList entries = this.entries;
            invalid = invalid | composer.changed(entries);
            Context context = this.context;
            invalid = invalid | composer.changed(context);
            Function1 onAction = this.onAction;
            invalid = invalid | composer.changedInstance(onAction);
            ArrayList extraEntries = this.extraEntries;
            invalid = invalid | composer.changed(extraEntries);
            Object remembered = composer.rememberedValue();
            // Colors.empty is the sentinel for no remembered value, as on first composition.
            if (invalid || remembered == Colors.empty) {
                SettingsListAction action = new SettingsListAction(isFirstPage, items, entries, extraEntries, context, onAction, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState);
                composer.updateRememberedValue(action);
                remembered = action;
            }
            SrModelUtils.modelPicker(fillElement, null, padding, null, null, null, false, (Function1) remembered, composer, 6, 250);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
