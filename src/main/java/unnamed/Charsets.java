/*
 * Resolves standard charsets by name once, when the class is first initialised, and exposes UTF-8,
 * ISO-8859-1 and US-ASCII as shared constants. Charset.forName throws if a name is unsupported,
 * and that would make the class initialisation fail.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class Charsets {
   public static final Charset UTF_8;
   public static final Charset ISO_8859_1;
   public static final Charset US_ASCII;
   public static volatile Charset utf16Cache;
   public static volatile Charset utf16BeCache;

   static {
      Charset charset = Charset.forName("UTF-8");
      UTF_8 = charset;
      Charset utf16 = Charset.forName("UTF-16");
      utf16 = Charset.forName("UTF-16BE");
      utf16 = Charset.forName("UTF-16LE");
      charset = Charset.forName("US-ASCII");
      US_ASCII = charset;
      charset = Charset.forName("ISO-8859-1");
      ISO_8859_1 = charset;
   }
}
