/*
 * Moves locale lists between Configuration objects, the process default and LocaleListCompat.
 * syncLocales copies the new configuration's locales into a scratch configuration only when they
 * differ from the old ones. fromConfiguration rebuilds a compat list by splitting the language-tag
 * string. The two setters go back to the platform through a comma-joined tag string.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;

import java.util.Locale;

public abstract class LocaleUtils {
   public static void syncLocales(Configuration oldConfig, Configuration newConfig, Configuration scratch) {
      LocaleList oldLocales = oldConfig.getLocales();
      LocaleList newLocales = newConfig.getLocales();
      if (!oldLocales.equals(newLocales)) {
         scratch.setLocales(newLocales);
         // Copies the single primary locale field along with the list.
         scratch.locale = newConfig.locale;
      }
   }

   public static LocaleListCompat fromConfiguration(Configuration config) {
      String tags = config.getLocales().toLanguageTags();
      // An empty tag string, which means an empty locale list, returns the shared
      // LocaleListCompat.b instead of building a new list.
      if (tags != null && !tags.isEmpty()) {
         // Limit -1 keeps trailing empty parts. For example, "en-US,fr" gives two parts, and each
         // is parsed with Locale.forLanguageTag.
         String[] parts = tags.split(",", -1);
         int count = parts.length;
         Locale[] result = new Locale[count];

         for (int i = 0; i < count; i++) {
            String tag = parts[i];
            int ignored = LocaleCompat.a;
            result[i] = Locale.forLanguageTag(tag);
         }

         return new LocaleListCompat(new LocaleListWrapper(new LocaleList(result)));
      } else {
         return LocaleListCompat.b;
      }
   }

   public static void setDefaultLocales(LocaleListCompat locales) {
      LocaleList.setDefault(LocaleList.forLanguageTags(locales.a.locales.toLanguageTags()));
   }

   public static void applyLocales(Configuration config, LocaleListCompat locales) {
      LocaleList list = LocaleList.forLanguageTags(locales.a.locales.toLanguageTags());
      config.setLocales(list);
   }
}
