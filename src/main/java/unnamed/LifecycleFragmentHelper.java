/*
 * Connects an Activity to lifecycle reporting. One helper forwards an event to the activity's
 * registry; the other installs report callbacks and a tagged report fragment.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

public abstract class LifecycleFragmentHelper {
    public static void attachListener(Activity activity, LifecycleEvent lifecycleEvent) {
        lifecycleEvent.getClass();
        // Nothing happens unless the activity implements ResultSource and its output is an
        // EventRegistry.
        if (activity instanceof ResultSource) {
            LifecycleObserverRegistry outputState = ((ResultSource)activity).getOutput();
            if (outputState instanceof EventRegistry) {
                ((EventRegistry)outputState).handleEvent(lifecycleEvent);
            }
        }
    }

    public static void installReportFragment(Activity activity) {
        // On API 29 and higher, lifecycle callbacks are registered in addition to the fragment.
        if (Build.VERSION.SDK_INT >= 29) {
            LifecycleReportFragment.ActivityCallbacks.Companion.getClass();
            activity.registerActivityLifecycleCallbacks(new LifecycleReportFragment.ActivityCallbacks());
        }
        FragmentManager fragmentManager = activity.getFragmentManager();
        // The tag lookup keeps repeat calls from adding a second fragment.
        // executePendingTransactions runs the add right away instead of leaving it queued.
        if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fragmentManager.beginTransaction().add(new LifecycleReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            fragmentManager.executePendingTransactions();
        }
    }
}
