/*
 * LazyItemScope that carries two mutable int states, start and end.
 */
package unnamed;

public final class LazyItemRange implements androidx.compose.foundation.lazy.LazyItemScope {
    public IntState start;
    public IntState end;
}
