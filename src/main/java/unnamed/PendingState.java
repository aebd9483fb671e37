/*
 * Plain mutable record: public fields and no methods, read and written entirely by other code.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class PendingState {
    public boolean cancelled;
    public Object value;
    public Function2 callback;
    public ComposeCompositionContext scope;
    public boolean started;
    public ReaderPreferences handle;
}
