/*
 * Lifecycle listener with empty default callbacks; onStart and onResume only check, through
 * getClass(), that the dispatcher is not null.
 */
package unnamed;

public interface LifecycleCallbacks extends LifecycleListener {

    default void onStart(TaskDispatcher taskDispatcher) {
        taskDispatcher.getClass();
    }

    default void onResume(TaskDispatcher taskDispatcher) {
        taskDispatcher.getClass();
    }

    default void onStop(TaskDispatcher taskDispatcher) {
    }

    default void onDestroy(TaskDispatcher taskDispatcher) {
    }
}
