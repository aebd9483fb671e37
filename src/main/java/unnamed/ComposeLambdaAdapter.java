/*
 * A two-argument Compose lambda. For kind 0 it casts the captured owner, model and label to their
 * concrete types and calls ServerFormKt.ServerEditDialog with them, the Composer argument, the
 * captured action and strings, and flags. Any other kind throws IllegalStateException.
 */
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
     * flags is narrowed to a byte, keeping only its low 8 bits (257 becomes 1). The changed
     * argument is not kept.
     */
    public ComposeLambdaAdapter(Function0 action, Function3 owner, ConnectionConfig model, Object label, String subLabel, String extra, int changed, int flags, byte kind) {
        this.kind = kind;
        this.action = action;
        this.owner = owner;
        this.model = model;
        this.label = label;
        this.subLabel = subLabel;
        this.extra = extra;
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
            case 0:
                Function3 innerContent = (Function3) owner;
                ConnectionConfig viewModel = (ConnectionConfig) model;
                ServerConfig event = (ServerConfig) label;
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // The change mask comes from the constant 7, not from p1, whose value is only
                // null-checked by the getClass call above.
                int changed = RecomposeScopeImplKt.updateChangedFlags(7);
                ServerFormKt.ServerEditDialog(action, innerContent, viewModel, event, subLabel, extra, composer, changed, flags);
                break;
            default:
                // Kinds 1, 2 and 3 (their constructors too) are in ComposeLambdaAdapterOtherKinds.java until they compile (see its row).
                throw new IllegalStateException("ComposeLambdaAdapter kind " + kind);
        }
        return unit;
    }
}
