/*
 * Copies a node's config and gathers, into a new id set, the nodeDepth of each child whose value
 * appears in allowedIds.
 */
package unnamed;

import java.util.List;

public final class FilterSelectionCollector {
   public final SemanticsBuilder config;
   public final MutableIdSet ids;

   public FilterSelectionCollector(PointerHitPath node, IdSet allowedIds) {
      this.config = node.config;
      int[] emptyIds = IntArrays.EMPTY;
      this.ids = new MutableIdSet();
      List children = PointerHitPath.getChildrenDefault(node, 4);
      int size = children.size();

      for (int i = 0; i < size; ++i) {
         PointerHitPath child = (PointerHitPath) children.get(i);
         // Children outside allowedIds are skipped, so an empty allowed set leaves ids empty.
         if (allowedIds.contains(child.nodeDepth)) {
            this.ids.add(child.nodeDepth);
         }
      }
   }
}
