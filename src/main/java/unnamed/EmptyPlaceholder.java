/*
 * Adds no members, so it behaves exactly as a plain ComposeTable.
 */
package unnamed;

public final class EmptyPlaceholder extends ComposeTable {}
