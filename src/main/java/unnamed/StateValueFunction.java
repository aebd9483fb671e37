/*
 * Reads a Compose State when invoked and shapes the value according to kind.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.State;

public final class StateValueFunction extends Lambda implements Function0 {
  public final byte kind;
  public final State state;

  public StateValueFunction(State state, byte kind) {
    super(0);
    this.kind = kind;
    this.state = state;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 2: return new DerivedStateA((Function1) this.state.getValue());
      case 4: return new DerivedStateB((Function1) this.state.getValue());
      // Only kind 0 allows a null state, and then it returns null; the other kinds read the state
      // directly.
      case 0: return this.state != null ? (List) this.state.getValue() : null;
      case 1: return Boolean.valueOf(((Boolean) this.state.getValue()).booleanValue());
      case 3: return (LazyItems) ((Function0) this.state.getValue()).invoke();
    }
    // Any kind outside 0 to 4 returns the state value cast to PageState.
    return (PageState) this.state.getValue();
  }
}
