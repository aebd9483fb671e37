/*
 * Keeps a boolean in a Compose MutableState with structural equality, so writing an equal value is
 * no change. The owner is the flag itself.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class ObservableFlag implements StateOwner {
   public final MutableState state;

   public ObservableFlag(boolean initial) {
      super();
      this.state = AppUtils2.createState(initial, SnapshotStateKt.structuralEqualityPolicy());
   }

   @Override
   public final Object getOwner() {
      return this;
   }
}
