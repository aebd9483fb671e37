/*
 * An Event subtype with one method, onResult, which takes a SelectionCallback.
 */
package unnamed;

public interface ResultListener extends Event {
    void onResult(SelectionCallback selectionCallback);
}
