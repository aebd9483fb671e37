/*
 * A NodeHandle fed events through bind; onDismiss does nothing by default.
 */
package unnamed;

public interface Presenter extends NodeHandle {
    void bind(Event event);

    default void onDismiss() {
    }
}
