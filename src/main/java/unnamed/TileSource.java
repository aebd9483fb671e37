package unnamed;

import android.view.View;

/**
 * A RenderSource drawn into a View, which it gives back.
 */
public interface TileSource extends RenderSource {
    View getView();
}
