package unnamed;

public final class EmptyContinuation extends OperationBase {
    /**
     * A shared instance built with 0, 0, 3. apply uses only input and tracker, ignoring the
     * matcher and editor.
     */
    public static final EmptyContinuation INSTANCE = new EmptyContinuation(0, 0, 3);

    @Override // unnamed.OperationBase
    public final void apply(Matcher3 matcher3, SlotEditor slotEditor, Input input, ChangeTracker tracker) {
        ArchiveDetector.applyInput(input, tracker);
    }

    public EmptyContinuation(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
