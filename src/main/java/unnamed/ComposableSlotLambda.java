/*
 * Adapts one stored composable lambda to a call taking a receiver, a Composer and a changed-flags
 * word, and returns Unit from every branch. The byte variant decides which receiver type is cast
 * and how content is called. Each branch skips its body through skipToGroupEnd when its changed
 * bits show no change and the composer is skipping. Variants 0 and 3, and any other value, call
 * content with only the composer. Variant 1 adds a built modifier inside a replace group, variant
 * 2 forwards a constraints scope and a DpValue, and variant 4 passes flags 0.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class ComposableSlotLambda implements Function3 {
    /**
     * Set at construction. Any value other than 0 to 4 falls to the default branch, which behaves
     * like variants 0 and 3.
     */
    public final byte variant;
    public final androidx.compose.runtime.internal.ComposableLambda content;

    public ComposableSlotLambda(androidx.compose.runtime.internal.ComposableLambda content, byte variant) {
        this.variant = variant;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        androidx.compose.runtime.internal.ComposableLambda content = this.content;
        switch (variant) {
            case 0:
                {
                    SlotScope scope = (SlotScope) obj;
                    Composer composer = (Composer) obj2;
                    int changed = (Integer) obj3;
                    // getClass only makes a null receiver fail here with NullPointerException; the
                    // scope itself is never passed to content.
                    scope.getClass();
                    // Skips only when bit 4 is set and bit 0 is clear. For example, changed 16
                    // masks to 16 and can skip, while changed 17 masks to 17 and always runs the
                    // content.
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        content.invoke(composer, Integer.valueOf(6));
                    }
                    return unit;
                }
            case 1:
                {
                    SlotScope scope = (SlotScope) obj;
                    Composer composer = (Composer) obj2;
                    int changed = (Integer) obj3;
                    scope.getClass();
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // startReplaceGroup and endReplaceGroup must stay paired around this call,
                        // whichever path it takes.
                        composer.startReplaceGroup(-1170269798);
                        // Passes a modifier derived from Modifier.Companion, using the values 1.0
                        // and then 16 and 10, ahead of the composer with flags 6.
                        content.invoke(androidx.compose.foundation.layout.a.l(
                                androidx.compose.foundation.layout.d.f(Modifier.Companion, 1.0F), 16.0F, 10.0F),
                                composer, Integer.valueOf(6));
                        composer.endReplaceGroup();
                    }
                    return unit;
                }
            case 2:
                {
                    androidx.compose.foundation.layout.c constraintsScope = androidx.compose.foundation.layout.c.of(obj);
                    Composer composer = (Composer) obj2;
                    int changed = (Integer) obj3;
                    constraintsScope.getClass();
                    // When the caller left bits 1 and 2 empty, the scope is compared here: 4 if
                    // composer.changed reports a change, otherwise 2.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(constraintsScope) ? 4 : 2;
                    }
                    // Worked case: changed 16 with an unchanged scope becomes 18 and masks to 18,
                    // so it can skip. A changed scope gives 20, which masks to 16, so the content
                    // runs.
                    if ((changed & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        float value = constraintsScope.c();
                        // Only bits 1 to 3 (mask 0xe) of the adjusted flags are forwarded, so bit
                        // 0 and the higher bits are dropped.
                        content.invoke(constraintsScope, new DpValue(value), composer, Integer.valueOf(changed & 0xe));
                    }
                    return unit;
                }
            case 3:
                {
                    SlotScope scope = (SlotScope) obj;
                    Composer composer = (Composer) obj2;
                    int changed = (Integer) obj3;
                    scope.getClass();
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        content.invoke(composer, Integer.valueOf(6));
                    }
                    return unit;
                }
            case 4:
                {
                    StateSource stateSource = (StateSource) obj;
                    Composer composer = (Composer) obj2;
                    int changed = (Integer) obj3;
                    stateSource.getClass();
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Unlike the other branches, this one passes 0 rather than 6 as the flags
                        // to content.
                        content.invoke(composer, Integer.valueOf(0));
                    }
                    return unit;
                }
            default:
                {
                    SlotScope scope = (SlotScope) obj;
                    Composer composer = (Composer) obj2;
                    int changed = (Integer) obj3;
                    scope.getClass();
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        content.invoke(composer, Integer.valueOf(6));
                    }
                    return unit;
                }
        }
    }
}
