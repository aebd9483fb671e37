/*
 * Callbacks for the attach, detach, remove and update events of a LifecycleItem.
 */
package unnamed;

public interface ItemLifecycleListener {

    void onAttach(LifecycleItem content);

    void onDetach(LifecycleItem content);

    void onRemove(LifecycleItem content);

    void onUpdate(LifecycleItem content);
}
