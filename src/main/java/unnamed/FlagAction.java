/*
 * Applies one fixed mutation, chosen by the kind byte, to each object it consumes. Kind 0 clears a
 * Rhino Hashtable entry, and the other kinds set flags on a FlagSet. An argument of the wrong type
 * makes the cast throw ClassCastException.
 */
package unnamed;

import java.util.function.Consumer;

import org.mozilla.javascript.Hashtable;

public final class FlagAction implements Consumer {
    public final byte kind;

    public FlagAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0:
                ((Hashtable.Entry) o).clear();
                return;
            case 1: {
                FlagSet flags = (FlagSet) o;
                // Kind 1 raises active and propagating together, and kind 2 lowers the same pair.
                flags.active = true;
                flags.propagating = true;
                return;
            }
            case 2: {
                FlagSet flags = (FlagSet) o;
                flags.active = false;
                flags.propagating = false;
                return;
            }
            case 3:
                ((FlagSet) o).settled = true;
                return;
            case 4:
                ((FlagSet) o).propagating = false;
                return;
            case 5:
                ((FlagSet) o).cancelled = true;
                return;
            case 6:
                ((FlagSet) o).consumed = true;
                return;
            // Kinds 7 and up, and any negative kind, land here and mark the set finished.
            default:
                ((FlagSet) o).finished = true;
        }
    }
}
