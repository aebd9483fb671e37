package unnamed;

/**
 * 状态提供者。
 */
public abstract interface StateProvider extends ObservableState {
    /**
     * Returns the state object this provider exposes.
     */
    public abstract StateHolder4 getState();
}
