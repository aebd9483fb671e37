/*
 * An empty final implementation of MarkerBase, with no state or members.
 */
package unnamed;

public final class Marker2 implements MarkerBase
{
}
