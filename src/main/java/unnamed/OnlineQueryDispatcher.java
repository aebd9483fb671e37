package unnamed;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.brabenia.reader.app.MainActivity;
import com.brabenia.reader.app.online.OnlineDocument;
import com.brabenia.reader.app.online.OnlineDownloadManager;

import java.util.ArrayList;
import kotlin.Unit;
import androidx.compose.ui.graphics.drawscope.DrawScope;

/** Dispatches to one of several small lambdas selected by {@code variant}. */
public final class OnlineQueryDispatcher implements kotlin.jvm.functions.Function1 {
   public final byte variant;

   public OnlineQueryDispatcher(byte variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object arg) {
      try {
         switch (variant) {
            case 0: {
               ((DrawScope)arg).getClass();
               return Unit.INSTANCE;
            }
            case 8: {
               Integer value = (Integer)arg;
               value.getClass();
               String title = MainActivity.lastOpenedTitle;
               return value;
            }
            case 9: {
               int value = (Integer)arg;
               String title = MainActivity.lastOpenedTitle;
               // Truncating division by 3 after negation: 10 gives -3 and 2 gives 0.
               return -value / 3;
            }
            case 10: {
               int value = (Integer)arg;
               String title = MainActivity.lastOpenedTitle;
               return -value / 3;
            }
            case 13: {
               NavNode node = (NavNode)arg;
               node.getClass();
               // Only a strictly positive weight passes. Zero, negative values and NaN all give
               // false.
               return node.badgeSize > 0.0F;
            }
            case 14: {
               NavNode node = (NavNode)arg;
               node.getClass();
               return node.index;
            }
            // Variants 1 to 7, 11, 12, 15 to 28 and the default stand unchanged in OnlineQueryDispatcherOtherKinds.java
            // (out of the build) until what they need is in.
            default:
               throw new IllegalStateException("OnlineQueryDispatcher variant " + variant + " is in OnlineQueryDispatcherOtherKinds.java");
         }
      } catch (Throwable thrown) {
         // Whatever escapes a branch is rethrown as is, without a wrapper.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions from the statement calls without wrapping them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
