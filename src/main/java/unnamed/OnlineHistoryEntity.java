/*
 * Immutable value record of one online book's reading progress: its key and source, its display
 * data, and the last chapter and page read. equals compares all nine fields, and hashCode mixes
 * the same nine. The constructor sends all five strings through one check before storing any
 * field.
 */
package unnamed;

import unnamed.dao.MiscUtils;
import unnamed.dao.ObjectUtils;

public final class OnlineHistoryEntity {
   public final String bookKey;
   public final long sourceId;
   public final String name;
   public final String coverUrl;
   public final String detailUrl;
   public final long lastReadAt;
   public final int lastChapterIndex;
   public final String lastChapterTitle;
   public final int lastPage;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OnlineHistoryEntity)) {
         return false;
      } else {
         OnlineHistoryEntity entity = (OnlineHistoryEntity)other;
         // Strings are compared through the shared helper and numbers with !=; the first mismatch
         // returns false without checking later fields.
         if (!SharedUtils.objectsEqualNullSafe(this.bookKey, entity.bookKey)) {
            return false;
         } else if (this.sourceId != entity.sourceId) {
            return false;
         } else if (!SharedUtils.objectsEqualNullSafe(this.name, entity.name)) {
            return false;
         } else if (!SharedUtils.objectsEqualNullSafe(this.coverUrl, entity.coverUrl)) {
            return false;
         } else if (!SharedUtils.objectsEqualNullSafe(this.detailUrl, entity.detailUrl)) {
            return false;
         } else if (this.lastReadAt != entity.lastReadAt) {
            return false;
         } else if (this.lastChapterIndex != entity.lastChapterIndex) {
            return false;
         } else if (!SharedUtils.objectsEqualNullSafe(this.lastChapterTitle, entity.lastChapterTitle)) {
            return false;
         } else {
            return this.lastPage == entity.lastPage;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Seeds the hash with bookKey. Each helper call then gets the running hash and 31 with the
      // next field, in the order sourceId, name, coverUrl, detailUrl, lastReadAt,
      // lastChapterIndex, lastChapterTitle, and lastPage's hash is added last. Any change to the
      // fields equals compares needs the same change here.
      int hash = this.bookKey.hashCode();
      hash = Integer.hashCode(this.lastPage) + ObjectUtils.combineStringHash(MiscUtils.hashCombine(this.lastChapterIndex, MiscUtils.hashLongCombine(ObjectUtils.combineStringHash(ObjectUtils.combineStringHash(ObjectUtils.combineStringHash(MiscUtils.hashLongCombine(hash * 31, 31, this.sourceId), 31, this.name), 31, this.coverUrl), 31, this.detailUrl), 31, this.lastReadAt), 31), 31, this.lastChapterTitle);
      return hash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("OnlineHistoryEntity(bookKey=");
      builder.append(this.bookKey);
      builder.append(", sourceId=");
      builder.append(this.sourceId);
      // The name and cover URL segments go through one helper call; the output keeps field
      // declaration order.
      ObjectUtils.appendAll(builder, ", name=", this.name, ", coverUrl=", this.coverUrl);
      builder.append(", detailUrl=");
      builder.append(this.detailUrl);
      builder.append(", lastReadAt=");
      builder.append(this.lastReadAt);
      builder.append(", lastChapterIndex=");
      builder.append(this.lastChapterIndex);
      builder.append(", lastChapterTitle=");
      builder.append(this.lastChapterTitle);
      builder.append(", lastPage=");
      builder.append(this.lastPage);
      builder.append(")");
      return builder.toString();
   }

   /**
    * Parameters are grouped ints, then longs, then strings, not in field order, so positional
    * callers must follow this signature exactly.
    */
   public OnlineHistoryEntity(int lastChapterIndex, int lastPage, long sourceId, long lastReadAt, String bookKey, String name, String coverUrl, String detailUrl, String lastChapterTitle) {
      Strings.requireAllNonNull(bookKey, name, coverUrl, detailUrl, lastChapterTitle);
      this.bookKey = bookKey;
      this.sourceId = sourceId;
      this.name = name;
      this.coverUrl = coverUrl;
      this.detailUrl = detailUrl;
      this.lastReadAt = lastReadAt;
      this.lastChapterIndex = lastChapterIndex;
      this.lastChapterTitle = lastChapterTitle;
      this.lastPage = lastPage;
   }
}
