package unnamed;

/**
 * An EditCommand that dispatches to multiple child commands in order,
 * implementing Composite pattern.
 */
public final class CompositeVisitor implements unnamed.EditCommand {

    public final unnamed.EditCommand[] children;

    public CompositeVisitor(unnamed.EditCommand[] children) {
        this.children = children;
    }

    /**
     * Children run in array order on one buffer, each seeing earlier edits. An empty array does
     * nothing.
     */
    @Override
    public final void apply(EditBuffer buffer) {
        for (unnamed.EditCommand child : this.children) {
            child.apply(buffer);
        }
    }
}
