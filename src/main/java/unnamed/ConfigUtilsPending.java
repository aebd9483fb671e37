package unnamed;
import kotlin.enums.EnumEntries;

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

public final class ConfigUtilsPending implements EventSink, TaskQueue, RequestHandler {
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
      EnumEntries entries = ModelInfo.getEntries();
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
         EnumEntries entries = ScreenOrientation.getEntries();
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

   @Override
   public void reset() {
   }

   @Override
   public void onEvent(int type, Object payload) {
   }

   @Override
   public void handle(RequestTask task) {
   }

}
