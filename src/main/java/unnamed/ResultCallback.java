/*
 * Callback reporting either a thrown error or a result object.
 */
package unnamed;

public interface ResultCallback {
    void onError(Throwable err);

    void onResult(Object result);
}
