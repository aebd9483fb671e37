package unnamed;

import java.util.Collection;
import java.util.Set;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Marker interface joining Set and Collection with Kotlin's KMappedMarker; it adds no members.
 */
public interface MutableSetView extends Set, Collection, KMappedMarker {
}
