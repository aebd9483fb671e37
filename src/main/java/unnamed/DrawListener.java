package unnamed;

/**
 * Callback that draws content into the given scope.
 */
public interface DrawListener {
    void drawContent(DrawScope scope);
}
