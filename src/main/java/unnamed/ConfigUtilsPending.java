/*
 * Provides one object that can serve as an EventSink, a TaskQueue and a RequestHandler at once;
 * the class holds no fields, and each of its three methods returns straight away without touching
 * any state.
 */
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
   @Override
   public void reset() {
   }

   /**
    * Every event type and payload, null included, is ignored.
    */
   @Override
   public void onEvent(int type, Object payload) {
   }

   /**
    * The task is neither run nor kept.
    */
   @Override
   public void handle(RequestTask task) {
   }

}
