package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * ReaderOptionsLambda's kind 1, moved unchanged out of it (the rest of that file is still out of
 * the build): the manage-libraries screen's remote libraries (LibrarySections), one row each (a tap
 * selects the library for its sheet) and the add row, which has no action in the trial once a
 * library exists. The constructor is ReaderOptionsLambda's five-argument one (its kind 0 keeps it).
 */
public final class RemoteRepoListContent implements Function3 {
    public final byte kind;
    public final Object state;
    public final Object onSelect;
    public final boolean enabled;
    public final Object onToggle;

    /** For kind 1, onSelect must be a NoArgAction, items an ArrayList and selectedValue a MutableState. */
    public RemoteRepoListContent(List items, Object selectedValue, boolean enabled, kotlin.Function onSelect, byte kind) {
        this.kind = kind;
        this.state = items;
        this.onToggle = selectedValue;
        this.enabled = enabled;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        boolean enabled = this.enabled;
        Object empty = Colors.EMPTY;
        Modifier.Companion modifier = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        Object onToggle = this.onToggle;
        Object onSelect = this.onSelect;
        Object state = this.state;
        // Kind 1 needs an ArrayList of RepoEntity here, and onToggle must be a
        // MutableState.
        ArrayList list = (ArrayList) state;
        MutableState selectedState = (MutableState) onToggle;
        NoArgAction onSelectAction = (NoArgAction) onSelect;
        ColumnScope weightModifier = (ColumnScope) p1;
        Composer composer = (Composer) p2;
        int flags = (Integer) p3;
        weightModifier.getClass();
        if ((flags & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-184332422);
            // The size is read once before the loop, so the list must not change size
            // while this body runs.
            int size = list.size();
            int index = 0;
            while (index < size) {
                Object item = list.get(index);
                index++;
                RepoEntity entry = (RepoEntity) item;
                // Each row's click action is rebuilt only when that entry instance
                // changes.
                boolean changed = composer.changedInstance(entry);
                Object onClick = composer.rememberedValue();
                if (changed || onClick == empty) {
                    onClick = new StateSetter(entry, selectedState, (byte) 1);
                    composer.updateRememberedValue(onClick);
                }
                BookCoverUi.ItemSummary(entry, (NoArgAction) onClick, composer, 0);
            }
            composer.endReplaceGroup();
            // The add row spans the full width and is 48 units tall.
            Modifier sizedModifier = androidx.compose.foundation.layout.d.h(androidx.compose.foundation.layout.d.f(modifier, 1.0F), 48.0F);
            RowPolicy policy = ColumnLayout.measurePolicy(ComposeUtils2.AnimatedSwitch, Alignments.verticalBiasTop, composer, 0);
            int compositeKey = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = FutureFactory.materialize(composer, sizedModifier);
            Constants3.Defaults.getClass();
            Applier applier = ComposeNode.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(applier);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, ComposeNode.setMeasurePolicy, policy);
            ComposeSetter.set(composer, ComposeNode.setLocalMap, locals);
            Function2 key = ComposeNode.setCompositeKeyHash;
            if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), compositeKey)) {
                Lerp.applyCompositeKeyHash(compositeKey, composer, compositeKey, key);
            }
            ComposeSetter.set(composer, ComposeNode.setModifier, materialized);
            // The add action is attached only when enabled is false; with enabled true the
            // row gets a null action.
            NoArgAction clickable = enabled ? null : onSelectAction;
            // A row weight must be above zero; a non-positive weight throws
            // IllegalArgumentException instead of drawing the add row. The weight is also
            // capped at Float.MAX_VALUE.
            if (1.0F > 0.0) {
                ComposeHelpersKt.ActionRow(6, 8, composer, clickable, androidx.compose.foundation.layout.d.c(new LayoutWeightElement(!(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE, true), 1.0F), "添加", false);
                composer.endNode();
            } else {
                Preconditions.throwIllegalArgument(Lerp.concat("invalid weight ", 1.0F, "; must be greater than zero"));
                unit = null;
            }
        }
        return unit;
    }
}
