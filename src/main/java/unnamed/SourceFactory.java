/*
 * Single-method factory interface that returns a Source from each createSource call.
 */
package unnamed;

public interface SourceFactory {
    Source createSource();
}
