package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

/**
 * 按 kind 分派到对应的可组合函数。
 */
public final class ComposeLambdaAdapter implements Function2 {
    public final byte kind;
    public final Function0 action;
    public final Object owner;
    public final Object model;
    public final Object label;
    public final String subLabel;
    public final String extra;
    public final byte flags;

    /**
     * kind 3, which is handled by the default branch: owner is a ContentLambda, model an ItemModel
     * and label a SlotContent. changed is not stored.
     */
    public ComposeLambdaAdapter(Function0 action, ContentLambda owner, ItemModel model, String subLabel, String extra, SlotContent label, int changed, int flags) {
        this.kind = 3;
        this.action = action;
        this.owner = owner;
        this.model = model;
        this.subLabel = subLabel;
        this.extra = extra;
        this.label = label;
        this.flags = (byte) flags;
    }

    /**
     * The caller supplies kind, which must be 0 or 1. label must be a FormModel for 0 and an
     * EntryModel for 1, or the cast in invoke fails.
     */
    public ComposeLambdaAdapter(Function0 action, Function3 owner, ScreenState model, Object label, String subLabel, String extra, int changed, int flags, byte kind) {
        this.kind = kind;
        this.action = action;
        this.owner = owner;
        this.model = model;
        this.label = label;
        this.subLabel = subLabel;
        this.extra = extra;
        this.flags = (byte) flags;
    }

    /**
     * kind 2: owner is a PanelState, model a SlotContent and label a ContentLambda.
     */
    public ComposeLambdaAdapter(PanelState owner, String subLabel, String extra, SlotContent model, Function0 action, ContentLambda label, int changed, int flags) {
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
        // Any kind other than 0, 1 or 2 takes the default branch, which expects the kind 3 field
        // layout.
        switch (kind) {
            case 0:
                Function3 innerContent = (Function3) owner;
                ScreenState viewModel = (ScreenState) model;
                FormModel event = (FormModel) label;
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // Change flags are computed fresh on each call; the constructor's changed argument
                // plays no part.
                int changed = RecomposeScopeImplKt.updateChangedFlags(7);
                ServerFormKt.render(action, innerContent, viewModel, event, subLabel, extra, composer, changed, flags);
                break;
            case 1:
                Function3 content = (Function3) owner;
                ScreenState state = (ScreenState) model;
                EntryModel entry = (EntryModel) label;
                Composer entryComposer = (Composer) p0;
                ((Integer) p1).getClass();
                int changedEntry = RecomposeScopeImplKt.updateChangedFlags(7);
                EntryScreenKt.render(action, content, state, entry, subLabel, extra, entryComposer, changedEntry, flags);
                break;
            case 2:
                PanelState panel = (PanelState) owner;
                SlotContent slot = (SlotContent) model;
                ContentLambda panelContent = (ContentLambda) label;
                Composer panelComposer = (Composer) p0;
                ((Integer) p1).getClass();
                int changedPanel = RecomposeScopeImplKt.updateChangedFlags(24577);
                BookshelfContent.render(panel, subLabel, extra, slot, action, panelContent, panelComposer, changedPanel, flags);
                break;
            default:
                ContentLambda itemContent = (ContentLambda) owner;
                ItemModel item = (ItemModel) model;
                SlotContent itemSlot = (SlotContent) label;
                Composer itemComposer = (Composer) p0;
                ((Integer) p1).getClass();
                int changedItem = RecomposeScopeImplKt.updateChangedFlags(7);
                UiHelpers2.render(action, itemContent, item, subLabel, extra, itemSlot, itemComposer, changedItem, flags);
        }
        return unit;
    }
}
