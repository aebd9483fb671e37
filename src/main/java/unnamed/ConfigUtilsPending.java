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

public final class ConfigUtilsPending implements HitTestTarget, EventSink, TypefaceResolver, TaskQueue, RequestHandler {
   /**
    * Returns Typeface.DEFAULT only for style 0, Regular weight and a null or empty family. Every
    * other case maps weight and style to a platform style first, and uses the family name only
    * when it is non-empty.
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

   /**
    * Parses the root address as an HTTP(S) origin and resolves its host once with the system
    * resolver. The client is flagged when any resolved address is non-public. An empty resolution
    * leaves the flag false.
    */
   public static ApiClient createApiClient(String rootAddress) {
      Origin origin = OpdsUtils.parseHttpOrigin(rootAddress);
      if (origin != null) {
         String host = origin.host;
         DnsResolver resolver = Dns.SYSTEM;
         // The flag reflects the addresses returned here at creation time, not later lookups.
         List addresses = resolver.resolve(host);
         boolean hasNonPublicAddress = false;
         if (!addresses.isEmpty()) {
            Iterator iterator = addresses.iterator();
            while (iterator.hasNext()) {
               if (OpdsUtils.isNonPublicAddress((InetAddress) iterator.next())) {
                  hasNonPublicAddress = true;
                  break;
               }
            }
         }
         return new ApiClient(resolver, host, hasNonPublicAddress);
      }
      // Reached only when the address does not parse as an HTTP(S) origin. No client is built.
      PreconditionsKt.error("OPDS \u6839\u5730\u5740\u4e0d\u662f\u5b89\u5168\u7684 HTTP(S) URL");
      return null;
   }

   /**
    * Linear scan using a null-safe compare, so a null key matches an entry whose key is null. No
    * match yields UNKNOWN, never null.
    */
   public static ModelInfo findModelInfo(String key) {
      EntryList entries = ModelInfo.entries;
      IteratorSource iterator = new IteratorSource(entries, (byte) 0);
      Object match;
      do {
         if (!iterator.hasNext()) {
            match = null;
            break;
         }
         match = iterator.next();
      } while (!SharedUtils.objectsEqualNullSafe(((ModelInfo) match).key, key));
      ModelInfo modelInfo = (ModelInfo) match;
      if (modelInfo == null) {
         return ModelInfo.UNKNOWN;
      }
      return modelInfo;
   }

   /**
    * A null key or an unmatched key yields null. When several entries share a key, the first one
    * wins.
    */
   public static ScreenOrientation findScreenOrientation(String key) {
      if (key != null) {
         EntryList entries = ScreenOrientation.entries;
         IteratorSource iterator = new IteratorSource(entries, (byte) 0);
         while (iterator.hasNext()) {
            Object candidate = iterator.next();
            if (((ScreenOrientation) candidate).key.equals(key)) {
               return (ScreenOrientation) candidate;
            }
         }
         return null;
      }
      return null;
   }

   public static UrlPath fromString(String url) {
      PathBytes separator = UrlFactory.SEPARATOR;
      Buffer buffer = new Buffer();
      buffer.writeString(url);
      return UrlFactory.toPath(buffer, false);
   }

   /**
    * The path is converted through its toString form, so a relative path stays relative.
    */
   public static UrlPath fromFile(File path) {
      String base = UrlPath.base;
      String text = path.toString();
      return fromString(text);
   }

   /**
    * Converts the position to local coordinates before testing children. isTouchEvent is not
    * forwarded; the child call always passes true.
    */
   @Override
   public void hitTest(ConfigType node, long position, ReadOnlyItemList result, boolean isTouchEvent, boolean isInLayer) {
      NodeContext context = node.context;
      Coordinates coordinates = (Coordinates) context.coordinates;
      GraphicsLayerScope defaultState = Coordinates.DEFAULT;
      long localPosition = coordinates.toLocal(position);
      ((Coordinates) context.coordinates).hitTestChild(Coordinates.MODIFIER, localPosition, result, true, isInLayer);
   }

   @Override
   public boolean isHitAt(BaseEventHandler handler) {
      return false;
   }

   @Override
   public Typeface getTypefaceByWeight(FontWeight weight, int style) {
      return createTypeface(null, weight, style);
   }

   @Override
   public int depth() {
      return 8;
   }

   @Override
   public void reset() {
   }

   @Override
   public void onEvent(int type, Object payload) {
   }

   @Override
   public void handle(RequestTask task) {
   }

   /**
    * A node counts unless its semantics config marks it hidden. A null config counts as not
    * hidden.
    */
   @Override
   public boolean isInLayer(ConfigType node) {
      SemanticsConfiguration config = node.getSemanticsConfig();
      return !(config != null && config.hidden);
   }

   /**
    * Maps weight/100 to a suffix: 0–1 "-thin", 2–3 "-light", 5 "-medium", 8–10 "-black", and the
    * bare name otherwise. For example, 300 gives "name-light" and 700 gives "name".
    */
   @Override
   public Typeface getTypefaceByFamily(FontFamily family, FontWeight weight, int style) {
      String baseName = family.name;
      int weightClass = weight.weight / 100;
      String variantName;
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
      if (variantName.length() != 0) {
         // The variant is kept only if it differs from both default-style typefaces. Otherwise the
         // plain family name is used.
         Typeface candidate = createTypeface(variantName, weight, style);
         // a variant that only resolves to a default typeface counts as missing
         if (!SharedUtils.objectsEqualNullSafe(candidate, Typeface.create(Typeface.DEFAULT, TypefaceStyles.toTypefaceStyle(weight, style)))
               && !SharedUtils.objectsEqualNullSafe(candidate, createTypeface(null, weight, style))) {
            typeface = candidate;
         }
      }
      if (typeface == null) {
         return createTypeface(family.name, weight, style);
      }
      return typeface;
   }
}
