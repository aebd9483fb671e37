/*
 * Immutable value holding a name, an author, a summary, a tag list and an image field, with value
 * equality, a matching hash and toString over all five fields. nameCn and tags are dereferenced
 * directly in equals and hashCode, so they must not be null. author and imageCommon are
 * null-checked in hashCode, and author, summary and imageCommon are compared with
 * Intrinsics.areEqual.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Subject {
   public final String nameCn;
   public final String author;
   public final String summary;
   public final List tags;
   public final String imageCommon;

   public Subject(String nameCn, String author, String summary, List tags, String imageCommon) {
      this.nameCn = nameCn;
      this.author = author;
      this.summary = summary;
      this.tags = tags;
      this.imageCommon = imageCommon;
   }

   @Override
   public final String toString() {
      StringBuilder builder = StringHelper.start("Subject(nameCn=", this.nameCn, ", author=", this.author, ", summary=").append(this.summary).append(", tags=")
              .append(this.tags).append(", imageCommon=");
      return StringHelper.finish(this.imageCommon, ")", builder);
   }

   @Override
   public final int hashCode() {
      // Fields are folded in declaration order with multiplier 31. A null author or imageCommon
      // contributes 0, which keeps the hash consistent with equals treating two nulls as equal.
      int result = this.nameCn.hashCode() * 31;
      String author = this.author;
      int combined = DataClassHelpers.hashObjectInto(DataClassHelpers.hashStringInto((result + (author == null ? 0 : author.hashCode())) * 31, 31, this.summary), this.tags, 31);
      String imageCommon = this.imageCommon;
      return combined + (imageCommon != null ? imageCommon.hashCode() : 0);
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof Subject) {
            Subject subject = (Subject)other;
            // Every one of the five fields must match for the objects to be equal; reference
            // equality short-circuits to true.
            if (this.nameCn.equals(subject.nameCn) && Intrinsics.areEqual(this.author, subject.author) && Intrinsics.areEqual(this.summary, subject.summary) && this.tags.equals(subject.tags) && Intrinsics.areEqual(this.imageCommon, subject.imageCommon)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
