/*
 * Final subclass of BookDetailBase that declares no members of its own.
 */
package unnamed;

public final class BookDetailDefault extends BookDetailBase {
}
