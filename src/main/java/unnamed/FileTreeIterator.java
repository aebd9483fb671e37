/*
 * Yields the root first, then its direct children one per call, and null after the last one. The
 * children are listed once, on the second call.
 */
package unnamed;

import java.io.File;

public final class FileTreeIterator extends FileBackedBase {
   public boolean rootVisited;
   public File[] children;
   public int index;

   @Override
   public final File nextFile() {
      boolean visited = this.rootVisited;
      File root = this.root;
      if (!visited) {
         this.rootVisited = true;
         return root;
      }

      File[] children = this.children;
      // An exhausted listing keeps returning null without listing the root again.
      if (children != null && this.index >= children.length) {
         return null;
      }

      if (children == null) {
         children = root.listFiles();
         this.children = children;
         // A null listing, as for a root that is not a directory, or an empty listing ends the
         // walk.
         if (children == null || children.length == 0) {
            return null;
         }
      }

      return children[this.index++];
   }

   public FileTreeIterator(File root) {
      super(root);
   }
}
