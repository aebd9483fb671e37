package unnamed;

/**
 * The kind of a failure that a reader or remote-library operation reports (carried by
 * ReaderException). Each kind is a singleton; ErrorMessages gives its user-facing text.
 */
public interface RemoteErrorKind {
}
