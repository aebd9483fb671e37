/*
 * Holder of snapshot-backed flags, with visible starting true and dismissing starting false, plus
 * an entry queue and a timestamp that starts at Long.MIN_VALUE. Its Content composable runs a
 * remembered BookImportTask effect, which is given a remembered nullable state and this object,
 * while either flag is true. When both flags are false it emits an empty group. After each pass it
 * registers a restart lambda carrying the same flags.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

public final class VisibilityState2 {
    public final Queue entries = new Queue(new NumberState[16]);
    public final MutableState dismissing;
    public long timestamp;
    public final MutableState visible;

    public VisibilityState2() {
        Boolean bool = Boolean.FALSE;
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        this.dismissing = AppUtils2.createMutableState(bool, policy);
        this.timestamp = Long.MIN_VALUE;
        this.visible = AppUtils2.createMutableState(Boolean.TRUE, policy);
    }

    public final void Content(int i, Composer composer) {
        composer.startRestartGroup(-318043801);
        // changedInstance contributes 4 when this object changed and 2 otherwise; if the low two
        // bits end at 2, nothing changed and a skipping composer jumps to the group end. For
        // example, i=0 with an unchanged instance gives 2.
        if ((((composer.changedInstance(this) ? 4 : 2) | i) & 3) != 2 || !composer.getSkipping()) {
            Object remembered = composer.rememberedValue();
            Object empty = Colors.EMPTY;
            // The state is created only on the first pass, when the slot is empty, and is kept by
            // the composer so later passes reuse the same object.
            if (remembered == empty) {
                remembered = AppUtils2.createMutableState(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered);
            }
            MutableState mutableState = (MutableState) remembered;
            if (!((Boolean) this.visible.getValue()).booleanValue() && !((Boolean) this.dismissing.getValue()).booleanValue()) {
                // Each branch has its own replace-group key, so switching between them replaces
                // the group contents rather than reusing the effect's slots.
                composer.startReplaceGroup(1721436120);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1719915818);
                boolean changed = composer.changedInstance(this);
                Object effect = composer.rememberedValue();
                // The task is rebuilt when the instance changed, so it never holds an older holder
                // object.
                if (changed || effect == empty) {
                    effect = new BookImportTask(mutableState, this, null);
                    composer.updateRememberedValue(effect);
                }
                Constants.runEffect(composer, (Function2) effect, this);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        // endRestartGroup can return null, in which case no restart lambda is registered.
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new BiComparator((byte) 8, i, this));
        }
    }
}
