/*
 * Resolves Android Typefaces for Compose font requests. createTypeface builds one from an optional
 * family name, a weight and a style, and getTypefaceByWeight resolves in the default family.
 * getTypefaceByFamily first tries a weight-suffixed variant of the family's name and falls back to
 * the plain family name when that variant only matches a default typeface.
 */
package unnamed;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import android.graphics.Typeface;
import java.io.File;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.semantics.SemanticsConfiguration;

/*
 * Copy of compose-ui-text internals (PlatformTypefacesApi: createAndroidTypefaceUsingTypefaceStyle,
 * createDefault, createNamed with its weight-suffixed family lookup), moved unchanged out of the merged
 * ConfigUtils (ConfigUtilsPending.java). The real library is used; this stays out of the build.
 */
final class PlatformTypefacesCopy implements TypefaceResolver {
   /**
    * Normal weight, style 0 and no family name return Typeface.DEFAULT itself. Otherwise the
    * weight and style map to one Typeface style, which is applied to the named family, or to the
    * default family when the name is null or empty.
    */
   public static Typeface createTypeface(String familyName, FontWeight weight, int style) {
      if (style == 0 && SharedUtils.objectsEqualNullSafe(weight, FontWeight.Companion.getNormal()) && (familyName == null || familyName.length() == 0)) {
         return Typeface.DEFAULT;
      }
      int typefaceStyle = TypefaceStyles.toTypefaceStyle(weight, style);
      if (familyName != null && familyName.length() != 0) {
         return Typeface.create(familyName, typefaceStyle);
      }
      return Typeface.defaultFromStyle(typefaceStyle);
   }

   @Override
   public Typeface getTypefaceByWeight(FontWeight weight, int style) {
      // No family is passed, so this resolves in the default family; normal weight with style 0
      // gives Typeface.DEFAULT.
      return createTypeface(null, weight, style);
   }

   @Override
   public Typeface getTypefaceByFamily(FontFamily family, FontWeight weight, int style) {
      String baseName = family.name;
      // Integer division buckets the weight: 300 gives 3 (light), 500 gives 5 (medium), 700 gives
      // 7 (no suffix), 900 gives 9 (black).
      int weightClass = weight.weight / 100;
      String variantName;
      // Buckets 0-1 get "-thin", 2-3 "-light", 5 "-medium" and 8-10 "-black"; bucket 4, buckets
      // 6-7 and anything outside 0-10 keep the base name.
      if (weightClass >= 0 && weightClass < 2) {
         variantName = baseName.concat("-thin");
      } else if (2 <= weightClass && weightClass < 4) {
         variantName = baseName.concat("-light");
      } else if (weightClass == 4) {
         variantName = baseName;
      } else if (weightClass == 5) {
         variantName = baseName.concat("-medium");
      } else if (6 <= weightClass && weightClass < 8) {
         variantName = baseName;
      } else if (8 <= weightClass && weightClass < 11) {
         variantName = baseName.concat("-black");
      } else {
         variantName = baseName;
      }

      Typeface typeface = null;
      // An empty name skips the variant lookup and goes straight to the fallback below.
      if (variantName.length() != 0) {
         Typeface candidate = createTypeface(variantName, weight, style);
         // a variant that only resolves to a default typeface counts as missing
         if (!SharedUtils.objectsEqualNullSafe(candidate, Typeface.create(Typeface.DEFAULT, TypefaceStyles.toTypefaceStyle(weight, style)))
               && !SharedUtils.objectsEqualNullSafe(candidate, createTypeface(null, weight, style))) {
            typeface = candidate;
         }
      }
      // For example, a family "x" at weight 300 tries "x-light" first and resolves "x" when that
      // variant matches a default.
      if (typeface == null) {
         return createTypeface(family.name, weight, style);
      }
      return typeface;
   }
}
