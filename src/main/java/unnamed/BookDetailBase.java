package unnamed;

/**
 * Base of BookDetailDefault, which adds nothing; no caller uses a member of it.
 */
public abstract class BookDetailBase {
}
