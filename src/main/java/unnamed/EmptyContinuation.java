package unnamed;
import kotlin.coroutines.CoroutineContext;

public final class EmptyContinuation extends OperationBase {
    /* Merge conflict: EmptyContinuation.2.java declared the class as
    // Continuation that ignores its result.
    public final class EmptyContinuation implements cn0 {
    */
    /**
     * A shared instance built with 0, 0, 3. apply uses only input and tracker, ignoring the
     * matcher and editor.
     */
    public static final EmptyContinuation INSTANCE = new EmptyContinuation(0, 0, 3);
    /* Merge conflict: INSTANCE as EmptyContinuation.2.java had it.
    /**
     * The single shared instance, since the constructor is private. resumeWith discards every
     * result, including failures.
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();
     */

    private static final CoroutineContext context = t81.a;

    private EmptyContinuation() { }

    @Override // unnamed.OperationBase
    public final void apply(Matcher3 matcher3, SlotEditor slotEditor, Input input, ChangeTracker tracker) {
        ArchiveDetector.applyInput(input, tracker);
    }

    public EmptyContinuation(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) { }
}
