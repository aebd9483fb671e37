/*
 * When an activity is created, reads a static count and then passes the activity to
 * LifecycleFragmentHelper.inject.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityLifecycleCallbacks extends ActivityCallbacksAdapter {
   @Override
   public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      int count = ReportFragmentState.count;
      LifecycleFragmentHelper.inject(activity);
   }
}
