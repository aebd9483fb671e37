/*
 * Takes the first PathNode from a builder's list and removes it, or creates a new one through
 * PageTurnUtils.createPaint when the list is empty.
 */
package unnamed;
import androidx.compose.ui.graphics.vector.PathNode;

import java.util.ArrayList;

public abstract class PathNodePool {
   public static final PathBuilder pool = new PathBuilder((byte)2);

   public static final PathNode acquire(PathBuilder builder) {
      ArrayList items = builder.items;
      PathNode node = (PathNode)(!items.isEmpty() ? items.remove(0) : null);
      return node == null ? PageTurnUtils.createPaint() : node;
   }
}
