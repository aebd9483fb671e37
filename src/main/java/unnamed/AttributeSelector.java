/*
 * Matches one element attribute against a fixed value using one of five operators chosen by type.
 * Key and value come from xa1 as fields b and c. a() reports a number for each operator, and
 * toString renders the selector back as bracket text such as [key*=value].
 */
package unnamed;

public final class AttributeSelector extends xa1 {
   // 0: equals, 1: contains, 2: ends with, 3: not equals, other: starts with
   public final byte type;

   public AttributeSelector(String key, String value, boolean flag, byte type) {
      super(key, value, flag);
      this.type = type;
   }

   @Override
   public final int a() {
      byte type = this.type;
      // Types 0 and 3 give 3, type 1 gives 6, and type 2 and any other type give 4. For example,
      // type 2 fails the first two tests and passes the third, yielding 4.
      return type != 0 ? (type != 1 ? (type != 2 ? (type != 3 ? 4 : 3) : 4) : 6) : 3;
   }

   @Override
   public final boolean b(m71 root, m71 element) {
      boolean matched = false;
      String key = (String)this.b;
      String value = (String)this.c;
      switch (this.type) {
         case 0:
            if (element.k(key)) {
               // Only this equality case trims the attribute before comparing, and the comparison
               // ignores case.
               matched = value.equalsIgnoreCase(element.c(key).trim());
            }

            return matched;
         case 1:
            if (element.k(key)) {
               return i92.E(element.c(key)).contains(value);
            }

            return false;
         case 2:
            if (element.k(key)) {
               return i92.E(element.c(key)).endsWith(value);
            }

            return false;
         case 3:
            // Unlike the other cases, this one makes no k presence check, so the result depends on
            // whatever c returns for a key the element lacks.
            return value.equalsIgnoreCase(element.c(key)) ^ true;
         default:
            if (element.k(key)) {
               return i92.E(element.c(key)).startsWith(value);
            }

            return false;
      }
   }

   @Override
   public final String toString() {
      byte type = this.type;
      String text;
      if (type != 0) {
         if (type != 1) {
            if (type != 2) {
               if (type != 3) {
                  text = StringConcat.concat("[", (String)this.b, "^=", (String)this.c, "]");
               } else {
                  text = StringConcat.concat("[", (String)this.b, "!=", (String)this.c, "]");
               }
            } else {
               text = StringConcat.concat("[", (String)this.b, "$=", (String)this.c, "]");
            }
         } else {
            text = StringConcat.concat("[", (String)this.b, "*=", (String)this.c, "]");
         }
      } else {
         text = StringConcat.concat("[", (String)this.b, "=", (String)this.c, "]");
      }

      return text;
   }
}
