/*
 * Returns a CompositionContext that is remembered in the current group. When the composer is
 * inserting, it sets a flag bit on the parent group's flags word once. It then reuses the holder
 * found in the current slot, or creates a new holder and stores it there. On every call it pushes
 * the current composition-local map into the context, and it closes the replace group opened at
 * the start.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

// Library internals moved unchanged out of ComposeHelpersKt: a copy of compose-runtime ComposablesKt (rememberCompositionContext); stays out of the build.
public final class ComposablesKt {

    public static final tj0 rememberCompositionContext(Composer composer) {
        composer.R(206, jf0.A);
        if (composer.getInserting()) {
            nm4 writer = composer.H;
            int parent = writer.v;
            int address = writer.p(parent);
            int[] groups = writer.b;
            // Each group takes five ints in groups, with the flags at offset 1; for example,
            // address 3 gives index 16.
            int flagsIndex = address * 5 + 1;
            int flags = groups[flagsIndex];
            // The flag is written only when it is not already set, so the follow-up writer call
            // runs at most once per group.
            if ((flags & 0x8000000) == 0) {
                groups[flagsIndex] = flags | 0x8000000;
                if (!i92.i(address, groups)) {
                    writer.K(writer.x(parent, writer.b));
                }
            }
        }
        Object slot = composer.D();
        sj0 holder;
        if (slot instanceof sj0) {
            holder = (sj0) slot;
        } else {
            holder = null;
        }
        if (holder == null) {
            holder = new sj0(new tj0(composer, composer.getCompoundKeyHash(), composer.p, composer.B, composer.g.q));
            composer.e0(holder);
        }
        tj0 context = holder.a;
        // The map is set again on every call, so the context follows locals that changed after it
        // was created.
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        context.f.setValue(localMap);
        composer.endReplaceGroup();
        return context;
    }
}
