package unnamed;

/**
 * Marker type; it adds nothing to RenderSource.
 */
public interface TileSource extends RenderSource {
}
