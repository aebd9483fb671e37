/*
 * Value holder for a link address whose equality, hash code and text form all derive from url
 * alone; two instances with the same url string are equal.
 */
package unnamed;

public final class UrlAnnotation {
   public final String url;

   public UrlAnnotation(String url) {
      this.url = url;
   }

   @Override
   public boolean equals(Object other) {
      // A null url makes equals and hashCode throw, since the constructor stores it without a
      // check.
      if (this != other) {
         if (other instanceof UrlAnnotation) {
            UrlAnnotation var2 = (UrlAnnotation)other;
            if (this.url.equals(var2.url)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return this.url.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder var1 = new StringBuilder("UrlAnnotation(url=");
      var1.append(this.url);
      var1.append(')');
      return var1.toString();
   }
}
