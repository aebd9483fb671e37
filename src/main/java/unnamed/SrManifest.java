/*
 * Immutable record keyed by bookId, fingerprint and paramKey that carries a digest, a creation
 * time, per-chapter page progress, a model id, a cap and a queue of integers. isComplete and
 * totalCount summarize the chapter list. resolveCap and resolveModelId fall back to values packed
 * into the pipe-separated paramKey when their own fields are unset. copyWith builds a modified
 * copy, and equals, hashCode and toString cover all nine fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SrManifest {
   public final String bookId;
   public final String fingerprint;
   public final String paramKey;
   public final String digest;
   public final long createdAt;
   public final List<Chapter> chapters;
   public final String modelId;
   public final int cap;
   public final List<Integer> queue;

   public SrManifest(String bookId, String fingerprint, String paramKey, String digest, long createdAt, List<Chapter> chapters, String modelId, int cap, List<Integer> queue) {
      this.bookId = bookId;
      this.fingerprint = fingerprint;
      this.paramKey = paramKey;
      this.digest = digest;
      this.createdAt = createdAt;
      this.chapters = chapters;
      this.modelId = modelId;
      this.cap = cap;
      this.queue = queue;
   }

   /**
    * Shorter constructor: it sets digest to "" and queue to EmptyItems.INSTANCE, and passes every
    * other argument through unchanged.
    */
   public SrManifest(String bookId, String fingerprint, String paramKey, long createdAt, ArrayList chapters, String modelId, int cap) {
      this(bookId, fingerprint, paramKey, "", createdAt, chapters, modelId, cap, EmptyItems.INSTANCE);
   }

   /**
    * An empty chapter list gives false, so a manifest with no chapters never counts as complete;
    * otherwise the first chapter that fails the check below ends the loop with false.
    */
   public final boolean isComplete() {
      List chapters = this.chapters;
      if (!chapters.isEmpty()) {
         for (Chapter chapter : (List<Chapter>) chapters) {
            int total = chapter.pages;
            // A chapter passes only if pages > 0 and done >= pages. For example, (pages 10, done
            // 10) and (pages 5, done 7) give true, but adding (pages 0, done 0) gives false.
            if (total > 0 && chapter.done >= total) {
               continue;
            }

            return false;
         }

         return true;
      }

      return false;
   }

   /**
    * Adds up pages over all chapters without looking at done counts; an empty list gives 0.
    */
   public final int totalCount() {
      Iterator iterator = this.chapters.iterator();
      int sum = 0;
      while (iterator.hasNext()) {
         sum += ((Chapter)iterator.next()).pages;
      }

      return sum;
   }

   /**
    * A cap of zero or more is returned as is. A negative cap means the value is read from paramKey
    * instead.
    */
   public final int resolveCap() {
      if (this.cap >= 0) {
         return this.cap;
      } else {
         char[] separators = new char[]{'|'};
         // paramKey is split on '|' into at most 6 parts, and the third part is parsed as a
         // base-10 integer. For example, "m|x|4" gives 4, while "m|x|raw", "m|x|abc" or "m" give
         // 0.
         String part = (String)ListHelpers.getOrNull(StringUtils.splitOn(this.paramKey, separators, 6), 2);
         if (part != null && !part.equals("raw")) {
            Integer parsed = RegexUtils.parseIntOrNull(10, part);
            if (parsed != null) {
               return parsed;
            }
         }

         return 0;
      }
   }

   public final String resolveModelId() {
      // An empty modelId falls back to the text of paramKey before its first '|', or to the whole
      // paramKey when there is none. For example, "m|x|4" gives "m".
      return this.modelId.length() == 0 ? StringUtils.substringBefore(this.paramKey, '|', this.paramKey) : this.modelId;
   }

   // Bits of mask set mean "keep the manifest's own value" for digest (8), chapters (0x20), modelId (0x40), cap (0x80) and queue (0x100)
   public static SrManifest copyWith(SrManifest manifest, String digest, ArrayList chapters, String modelId, int cap, List queue, int mask) {
      // bookId, fingerprint, paramKey and createdAt always come from manifest. For example, mask
      // 0x1C8 keeps digest, modelId, cap and queue, so only the chapters argument takes effect.
      String bookId = manifest.bookId;
      String fingerprint = manifest.fingerprint;
      String paramKey = manifest.paramKey;
      String newDigest = (mask & 8) != 0 ? manifest.digest : digest;
      long createdAt = manifest.createdAt;
      List newChapters = (mask & 0x20) != 0 ? manifest.chapters : chapters;
      String newModelId = (mask & 0x40) != 0 ? manifest.modelId : modelId;
      int newCap = (mask & 0x80) != 0 ? manifest.cap : cap;
      List newQueue;
      if ((mask & 0x100) != 0) {
         newQueue = manifest.queue;
      } else {
         newQueue = queue;
      }

      return new SrManifest(bookId, fingerprint, paramKey, newDigest, createdAt, newChapters, newModelId, newCap, newQueue);
   }

   @Override
   public String toString() {
      StringBuilder builder = StringHelper.start("SrManifest(bookId=", this.bookId, ", fingerprint=", this.fingerprint, ", paramKey=");
      DataClassHelpers.appendPairs(builder, this.paramKey, ", digest=", this.digest, ", createdAt=");
      return builder.append(this.createdAt).append(", chapters=").append(this.chapters).append(", modelId=").append(this.modelId).append(", cap=")
              .append(this.cap).append(", queue=").append(this.queue).append(")").toString();
   }

   @Override
   public int hashCode() {
      // Fields are folded in declaration order with multiplier 31, and then cap and queue are
      // mixed in. This hashes the same nine fields that equals compares, so equal manifests hash
      // equally.
      int combined = DataClassHelpers.hashStringInto(DataClassHelpers.hashObjectInto(HashMix.addLong(DataClassHelpers.hashStringInto(DataClassHelpers.hashStringInto(DataClassHelpers.hashStringInto(this.bookId.hashCode() * 31, 31, this.fingerprint), 31, this.paramKey), 31, this.digest), 31, this.createdAt), this.chapters, 31),
              31, this.modelId);
      int withCap = HashMix.addInt(this.cap, combined, 31);
      return this.queue.hashCode() + withCap;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SrManifest)) {
         return false;
      } else {
         SrManifest manifest = (SrManifest)other;
         // Strings and lists are compared with Intrinsics.areEqual, and createdAt and cap by
         // value, in field order; the first mismatch returns false.
         if (!Intrinsics.areEqual(this.bookId, manifest.bookId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.fingerprint, manifest.fingerprint)) {
            return false;
         } else if (!Intrinsics.areEqual(this.paramKey, manifest.paramKey)) {
            return false;
         } else if (!Intrinsics.areEqual(this.digest, manifest.digest)) {
            return false;
         } else if (this.createdAt != manifest.createdAt) {
            return false;
         } else if (!Intrinsics.areEqual(this.chapters, manifest.chapters)) {
            return false;
         } else if (!Intrinsics.areEqual(this.modelId, manifest.modelId)) {
            return false;
         } else if (this.cap != manifest.cap) {
            return false;
         } else {
            return Intrinsics.areEqual(this.queue, manifest.queue);
         }
      }
   }
}
