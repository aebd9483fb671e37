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
 * Copy of okio internals (Path.Companion: String.toPath, File.toOkioPath), moved unchanged out of the
 * merged ConfigUtils (ConfigUtilsPending.java). The real library is used; this stays out of the build.
 */
final class OkioPathCopy {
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
}
