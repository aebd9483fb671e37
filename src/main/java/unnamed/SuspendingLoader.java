package unnamed;

public interface SuspendingLoader extends dk3 {
    /**
     * Both methods take a continuation, with load taking it as the last argument.
     */
    Object load(r95 entry, kp1 block, xw4 continuation);

    Boolean isCached(cn0 continuation);
}
