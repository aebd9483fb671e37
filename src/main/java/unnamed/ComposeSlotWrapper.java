/*
 * Adapts a four-argument composable slot (receiver, index, composer, changed flags) to a
 * one-receiver ComposableLambda. It has two variants that differ only in the receiver type. The
 * index argument is unboxed and ignored. The receiver's change state is folded into the flags
 * before deciding whether to skip or to call the content.
 */
package unnamed;
import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ComposeSlotWrapper extends Lambda implements Function4 {
    /**
     * Selects the receiver type that invoke casts to: 0 for ScopeReceiver, any other value for
     * LazyItemScope.
     */
    public final byte $r8$classId;
    public final ComposableLambda $content;

    public ComposeSlotWrapper(ComposableLambda contentWrapper, byte b) {
        super(4);
        this.$r8$classId = b;
        this.$content = contentWrapper;
    }

    public Object invoke(Object object, Object object2, Object object3, Object obj) {
        int i;
        switch ($r8$classId){
            case 0: {
                ScopeReceiver scopeReceiver = (ScopeReceiver) object;
                ((Number) object2).intValue();
                Composer composer = (Composer) object3;
                i = ((Number) obj).intValue();
                // When bits 2 and 4 (mask 6) are both clear, the caller gave no verdict on the
                // receiver, so the composer is asked: 4 if it changed, 2 if not.
                if ((i & 6) == 0) {
                    i |= composer.changed(scopeReceiver) ? 4 : 2;
                }
                // Skips only when the low two bits read 2 (receiver unchanged) and bit 128 is set.
                // For example, an incoming 128 with an unchanged receiver becomes 130 and skips
                // while the composer is skipping, but an incoming 0 becomes 2 and always runs.
                if ((i & 131) == 130 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Only the flags under mask 14 are forwarded as the content's changed flags.
                    this.$content.invoke(scopeReceiver, composer, Integer.valueOf(i & 14));
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.foundation.lazy.LazyItemScope aVar = (androidx.compose.foundation.lazy.LazyItemScope) object;
                ((Number) object2).intValue();
                Composer composer2 = (Composer) object3;
                i = ((Number) obj).intValue();
                if ((i & 6) == 0) {
                    i |= composer2.changed(aVar) ? 4 : 2;
                }
                if ((i & 131) == 130 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    this.$content.invoke(aVar, composer2, Integer.valueOf(i & 14));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
