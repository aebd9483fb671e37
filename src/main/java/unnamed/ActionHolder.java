/*
 * Immutable holder for a single two-argument function, exposed as a public field.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ActionHolder {
    public final Function2 action;

    public ActionHolder(Function2 action) {
        this.action = action;
    }
}
