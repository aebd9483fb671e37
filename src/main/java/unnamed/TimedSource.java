/*
 * Declares a source that reports a SourceSnapshot and a long timestamp.
 */
package unnamed;

public interface TimedSource {
    SourceSnapshot getSnapshot();

    long getTimestamp();
}
