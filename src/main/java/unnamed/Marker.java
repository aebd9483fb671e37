/*
 * A Kotlin mutable-set marker interface with no members of its own.
 */
package unnamed;
import kotlin.jvm.internal.markers.KMutableSet;

public interface Marker extends KMutableSet {}
