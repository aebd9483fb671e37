/*
 * Adapts one of three targets to Executor, picked by the kind byte fixed at construction: a
 * main-looper Handler, a caller-supplied Handler, or a single-thread ExecutorService built with
 * ThreadFactoryImpl. execute switches on kind and casts target to match. sharedExecutor hands out
 * one lazily created kind-2 instance.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

/**
 * Executor 封装：主线程 Handler、任意 Handler 或共享单线程池。
 */
public final class AppExecutor implements Executor {

    /**
     * Volatile so the unlocked read in sharedExecutor sees a fully constructed instance once
     * another thread has published it.
     */
    public static volatile AppExecutor instance;

    public final byte kind; // 0=主线程 Handler, 1=绑定 Handler, 2=单线程池
    public final Object target;

    /** kind 2=共享单线程池；其余为主线程 Handler */
    public AppExecutor(byte kind) {
        this.kind = kind;
        // Only kind 2 builds a thread pool; every other byte, 1 included, gets a main-looper
        // Handler.
        switch (kind) {
            case 2:
                this.target = Executors.newSingleThreadExecutor(new ThreadFactoryImpl((byte) 0));
                break;
            default:
                this.target = new Handler(Looper.getMainLooper());
                break;
        }
    }

    /** 把任意 Handler 包装成 Executor(= Handler::post) */
    public AppExecutor(Handler handler) {
        this.kind = 1;
        this.target = handler;
    }

    /** 懒加载的共享单线程池单例 */
    public static Executor sharedExecutor() {
        AppExecutor local = instance;
        if (local != null) return local;
        synchronized (AppExecutor.class) {
            // Rechecked inside the lock so two racing first callers create only one pool.
            if (instance == null) instance = new AppExecutor((byte) 2);
        }
        return instance;
    }


    @Override
    public void execute(Runnable r) {
        switch (kind) {
            case 0:
                ((Handler) target).post(r);
                break;
            case 1:
                Handler handler = (Handler) target;
                // Handler.post returns false when its looper is quitting; kind 1 reports that as a
                // RejectedExecutionException.
                if (!handler.post(r)) {
                    throw new RejectedExecutionException(handler + " is shutting down");
                }
                break;
            default:
                ((ExecutorService) target).execute(r);
                break;
        }
    }
}
