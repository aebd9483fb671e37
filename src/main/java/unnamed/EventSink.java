/*
 * Event callbacks: onStart does nothing, onPause and onConfigurationChange both call update, and
 * isNodeLike tests for NodeLike.
 */
package unnamed;

public interface EventSink extends Event {
    default void onStart() {
    }

    void update();

    default void onPause() {
        update();
    }

    default boolean isNodeLike() {
        return this instanceof NodeLike;
    }

    default void onConfigurationChange() {
        update();
    }

    void onInput(InputBatch batch, InputPass pass, long size);
}
