/*
 * Callback type with one method, onCancel, taking and returning nothing.
 */
package unnamed;

public interface CancelListener {
    void onCancel();
}
