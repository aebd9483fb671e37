/*
 * A value holder for host, port, path and an HTTPS flag. Equality, hashing and the text form all
 * use these four fields.
 */
package unnamed;

public final class KomgaAddressParts {
   public final String host;
   public final String port;
   public final String path;
   public final boolean https;

   public KomgaAddressParts(String host, String port, String path, boolean https) {
      this.host = host;
      this.port = port;
      this.path = path;
      this.https = https;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof KomgaAddressParts)) {
         return false;
      } else {
         KomgaAddressParts parts = (KomgaAddressParts)other;
         boolean result;
         // host is dereferenced directly here and in hashCode, so it must not be null. port and
         // path are compared through ObjectUtils.areEqual.
         if (this.host.equals(parts.host) && ObjectUtils.areEqual(this.port, parts.port) && ObjectUtils.areEqual(this.path, parts.path) && this.https == parts.https) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      // Mixes the fields with multiplier 31 through AnimatorHelper.hashStep. It uses the same four
      // fields as equals, so equal objects hash alike.
      return Boolean.hashCode(this.https)
         + AnimatorHelper.hashStep(AnimatorHelper.hashStep(this.host.hashCode() * 31, 31, this.port), 31, this.path);
   }

   @Override
   public final String toString() {
      return StringHelper.start("KomgaAddressParts(host=", this.host, ", port=", this.port, ", path=")
            .append(this.path)
            .append(", https=")
            .append(this.https)
            .append(")")
            .toString();
   }
}
