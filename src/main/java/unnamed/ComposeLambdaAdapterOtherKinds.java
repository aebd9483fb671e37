/*
 * Runs one of three composable screens as a two-argument composable function, chosen by `kind`.
 * Its two constructors set the kind to 2 or 3 and put the same argument types into different
 * fields. invoke casts those fields back per kind and calls the matching render method with fixed
 * changed flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

/*
 * Kinds 1, 2 and 3 (the default branch) of ComposeLambdaAdapter with the constructors of kinds 2 and 3,
 * moved here unchanged so that its kind 0 (ServerFormKt.ServerEditDialog's restart) compiles; they go
 * back when the names they need exist.
 */
public final class ComposeLambdaAdapterOtherKinds implements Function2 {
    /**
     * owner, model and label are untyped; which class each holds depends on kind, and invoke casts
     * them accordingly.
     */
    public final byte kind;
    public final Function0 action;
    public final Object owner;
    public final Object model;
    public final Object label;
    public final String subLabel;
    public final String extra;
    public final byte flags;

    /**
     * Kind 3 stores a ContentLambda in owner, an ItemModel in model and a SlotContent in label.
     * The `changed` argument is not stored.
     */
    public ComposeLambdaAdapterOtherKinds(Function0 action, ContentLambda owner, ItemModel model, String subLabel, String extra, SlotContent label, int changed, int flags) {
        this.kind = 3;
        this.action = action;
        this.owner = owner;
        this.model = model;
        this.subLabel = subLabel;
        this.extra = extra;
        this.label = label;
        // Narrowed to its low 8 bits, so for example 300 becomes 44.
        this.flags = (byte) flags;
    }

    /**
     * Kind 2 stores a PanelState in owner, a SlotContent in model and a ContentLambda in label.
     */
    public ComposeLambdaAdapterOtherKinds(PanelState owner, String subLabel, String extra, SlotContent model, Function0 action, ContentLambda label, int changed, int flags) {
        this.kind = 2;
        this.owner = owner;
        this.subLabel = subLabel;
        this.extra = extra;
        this.model = model;
        this.action = action;
        this.label = label;
        this.flags = (byte) flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object label = this.label;
        Object model = this.model;
        Object owner = this.owner;
        switch (kind) {
            case 1:
                Function3 content = (Function3) owner;
                ScreenState state = (ScreenState) model;
                EntryModel entry = (EntryModel) label;
                Composer entryComposer = (Composer) p0;
                ((Integer) p1).getClass();
                // p1 is only checked for null, which throws if it is absent. The changed flags
                // passed on come from a constant through updateChangedFlags, not from p1.
                int changedEntry = RecomposeScopeImplKt.updateChangedFlags(7);
                EntryScreenKt.render(action, content, state, entry, subLabel, extra, entryComposer, changedEntry, flags);
                break;
            case 2:
                PanelState panel = (PanelState) owner;
                SlotContent slot = (SlotContent) model;
                ContentLambda panelContent = (ContentLambda) label;
                Composer panelComposer = (Composer) p0;
                ((Integer) p1).getClass();
                // The panel branch uses a different constant from the other two branches.
                int changedPanel = RecomposeScopeImplKt.updateChangedFlags(24577);
                BookshelfContent.render(panel, subLabel, extra, slot, action, panelContent, panelComposer, changedPanel, flags);
                break;
            default:
                ContentLambda itemContent = (ContentLambda) owner;
                ItemModel item = (ItemModel) model;
                SlotContent itemSlot = (SlotContent) label;
                Composer itemComposer = (Composer) p0;
                ((Integer) p1).getClass();
                // The default branch serves kind 3 and any other kind value.
                int changedItem = RecomposeScopeImplKt.updateChangedFlags(7);
                UiHelpers2.render(action, itemContent, item, subLabel, extra, itemSlot, itemComposer, changedItem, flags);
        }
        return unit;
    }
}
