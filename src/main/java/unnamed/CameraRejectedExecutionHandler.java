/*
 * Thread-pool rejection handler that only logs an error under the CameraExecutor tag. It neither
 * runs the rejected task nor throws.
 */
package unnamed;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class CameraRejectedExecutionHandler implements RejectedExecutionHandler {
    @Override
    public final void rejectedExecution(final Runnable runnable, final ThreadPoolExecutor threadPoolExecutor) {
        AppUtils.logError("CameraExecutor", "A rejected execution occurred in CameraExecutor!");
    }
}
