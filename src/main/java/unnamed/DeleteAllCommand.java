/*
 * An edit command that empties the whole buffer by replacing 0 to length with an empty string. All
 * instances are equal and share one class-based hash.
 */
package unnamed;

public final class DeleteAllCommand implements EditCommand {
    @Override
    public final void applyTo(EditBuffer editBuffer) {
        editBuffer.replace(0, ((TextStorage) editBuffer.text).length(), "");
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof DeleteAllCommand;
    }

    @Override
    public final int hashCode() {
        // Derived from the class alone, so it agrees with equals, which accepts any instance.
        return ClassUtil.classOf(DeleteAllCommand.class).hashCode();
    }

    @Override
    public final String toString() {
        return "DeleteAllCommand()";
    }
}
