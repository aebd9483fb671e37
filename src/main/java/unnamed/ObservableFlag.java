package unnamed;

import androidx.compose.runtime.MutableState;

public final class ObservableFlag implements StateOwner {
   public final MutableState state;

   /**
    * Holds a boolean in observable state, starting from the given initial value.
    */
   public ObservableFlag(boolean initial) {
      super();
      this.state = AppUtils2.createState(initial, NoOpProgressUpdater.STRUCTURAL_POLICY);
   }

   @Override
   public final Object getOwner() {
      return this;
   }
}
