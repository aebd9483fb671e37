/*
 * Builds the Bundle that a MainActivity saves with its state, with the behavior picked by a
 * variant byte. Variant 0 snapshots the activity's result registry: its registered request codes
 * and keys, its launched keys, and a copy of its pending results. Any other variant keeps calling
 * markState on the controller host's manager until it returns false, then sends ON_STOP to the
 * lifecycle registry and returns an empty Bundle.
 */
package unnamed;

import android.os.Bundle;

import com.brabenia.reader.app.MainActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ActivityStateSaver implements BundleSource
{
   public final byte variant;
   public final MainActivity activity;

   public ActivityStateSaver(MainActivity mainActivity, byte b) {
      this.variant = b;
      this.activity = mainActivity;
   }

   @Override // unnamed.BundleSource
   public final Bundle saveInstanceState() {
      switch (this.variant) {
         case 0:
            final Bundle bundle = new Bundle();
            final ActivityResultRegistry activityResultRegistry = this.activity.activityResultRegistry;
            LinkedHashMap map = activityResultRegistry.keyToCode;
            // Codes and keys are read from the same LinkedHashMap, so both lists follow the same
            // order: the code at position n belongs to the key at position n.
            bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList<>(map.values()));
            bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList<>(map.keySet()));
            bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<>(activityResultRegistry.launchedKeys));
            bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(activityResultRegistry.pendingResult));
            return bundle;
         default:
            final Lifecycle$Event eVent = Lifecycle$Event.ON_STOP;
            final MainActivity mainActivity = this.activity;
            // Repeat until markState reports no further change
            while (MainActivity.markState(((ActivityHost) mainActivity.controller.host).manager)) {}
            // ON_STOP is sent only after the marking loop has finished.
            mainActivity.lifecycleRegistry.handleEvent(eVent);
            return new Bundle();
      }
   }
}
