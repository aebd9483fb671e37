/*
 * Value holder for an author and a title, either of which may be null, with equality, hashing and
 * a readable form based on both fields.
 */
package unnamed;

public final class ParsedFolderName {
   public final String author;
   public final String title;

   public ParsedFolderName(String author, String title) {
      super();
      this.author = author;
      this.title = title;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ParsedFolderName)) {
         return false;
      } else {
         ParsedFolderName that = (ParsedFolderName)other;
         // The author is compared first, and the title is compared only when the authors match.
         if (!StringUtils.eq(this.author, that.author)) {
            return false;
         } else {
            return StringUtils.eq(this.title, that.title);
         }
      }
   }

   @Override
   public int hashCode() {
      int authorHash;
      if (this.author == null) {
         authorHash = 0;
      } else {
         authorHash = this.author.hashCode();
      }

      // The hash is the author hash times 31 plus the title hash, with null counting as 0. For
      // example, a null author and the title "a" give 0 * 31 + 97 = 97.
      authorHash *= 31;
      int titleHash;
      if (this.title == null) {
         titleHash = 0;
      } else {
         titleHash = this.title.hashCode();
      }

      return authorHash + titleHash;
   }

   @Override
   public String toString() {
      return StringConcat.concat("ParsedFolderName(author=", this.author, ", title=", this.title, ")");
   }
}
