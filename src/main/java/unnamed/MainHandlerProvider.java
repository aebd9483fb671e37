/*
 * Holds a volatile main Handler field, a lock object and a fixed pool of four threads, and builds
 * Handlers for a given Looper.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MainHandlerProvider extends SrModelUtils {
    public volatile Handler mainHandler;

    public final Object lock = new Object();
    public final ExecutorService executor = Executors.newFixedThreadPool(4, new PoolThreadFactory((byte) 1));

    public static Handler createHandler(Looper looper) {
        int apiVersion = Build.VERSION.SDK_INT;
        // API 28 and later go through CompatHelpers; older releases reach the hidden
        // Handler(Looper, Callback, boolean async) constructor by reflection and pass async true.
        if (apiVersion >= 28) {
            return CompatHelpers.createMainHandler(looper);
        }
        try {
            Constructor constructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
            return (Handler) constructor.newInstance(looper, null, true);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException ignored) {
            return new Handler(looper);
        } catch (InvocationTargetException ignored) {
            return new Handler(looper);
        }
    }
}
