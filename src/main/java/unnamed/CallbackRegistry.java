/*
 * Contract for adding a ResultCallback together with an Executor, and removing it again.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface CallbackRegistry {
   void addCallback(Executor executor, ResultCallback callback);

   void removeCallback(ResultCallback callback);
}
