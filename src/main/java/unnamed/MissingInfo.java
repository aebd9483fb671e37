/*
 * Pairs file metadata with a list of missing entries, with equality, hashing and a readable string
 * over both fields.
 */
package unnamed;

import java.util.ArrayList;

public final class MissingInfo {
   public final RepoFileMeta meta;
   public final ArrayList missing;

   public MissingInfo(RepoFileMeta meta, ArrayList missing) {
      this.meta = meta;
      this.missing = missing;
   }

   @Override
   public boolean equals(Object other) {
      // The same instance is equal at once. Otherwise, only another MissingInfo whose meta and
      // missing both compare equal matches.
      if (this != other) {
         if (other instanceof MissingInfo) {
            MissingInfo info = (MissingInfo) other;
            if (this.meta.equals(info.meta) && this.missing.equals(info.missing)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Combines the hashes as meta * 31 + missing, matching equals so equal instances hash alike.
      return this.meta.hashCode() * 31 + this.missing.hashCode();
   }

   @Override
   public String toString() {
      return "Missing(meta=" + this.meta + ", missing=" + this.missing + ")";
   }
}
