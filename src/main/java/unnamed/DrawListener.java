/*
 * Callback interface whose single method draws content into a given DrawScope.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;

public interface DrawListener {
    void drawContent(DrawScope scope);
}
