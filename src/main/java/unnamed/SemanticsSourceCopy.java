/*
 * Hit-test target that maps a position into the node's local coordinates and hands it to the child
 * test, and reports a node as in the layer unless its semantics are hidden.
 */
package unnamed;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import android.graphics.Typeface;
import java.io.File;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.semantics.SemanticsConfiguration;

/*
 * Copy of compose-ui internals (NodeCoordinator.SemanticsSource: entityType Nodes.Semantics = 8, childHitTest,
 * interceptOutOfBoundsChildEvents, shouldHitTestChildren), moved unchanged out of the merged ConfigUtils
 * (ConfigUtilsPending.java). The real library is used; this stays out of the build.
 */
final class SemanticsSourceCopy implements HitTestTarget {
   @Override
   public void hitTest(ConfigType node, long position, ReadOnlyItemList result, boolean isTouchEvent, boolean isInLayer) {
      NodeContext context = node.context;
      Coordinates coordinates = (Coordinates) context.coordinates;
      GraphicsLayerScope defaultState = Coordinates.DEFAULT;
      // The position is converted with toLocal before the child test, which gets true as its
      // fourth argument whatever isTouchEvent was.
      long localPosition = coordinates.toLocal(position);
      ((Coordinates) context.coordinates).hitTestChild(Coordinates.MODIFIER, localPosition, result, true, isInLayer);
   }

   @Override
   public boolean isHitAt(BaseEventHandler handler) {
      return false;
   }

   @Override
   public int depth() {
      return 8;
   }

   @Override
   public boolean isInLayer(ConfigType node) {
      SemanticsConfiguration config = node.getSemanticsConfig();
      // A node with no semantics configuration gives true; only a configuration marked hidden
      // gives false.
      return !(config != null && config.hidden);
   }
}
