/*
 * A small function object chooses its work from the byte variant fixed at construction, so each
 * call to invoke runs the same branch with the given argument. Cases 5 and 20-23 return the same
 * boxed packed offset built from SizeValue.DEFAULT. Case 11 formats a string and case 24 formats a
 * byte through OnlineDocument. Cases 25-28 and the default hand a download chapter or task to
 * OnlineDownloadManager. The argument must have the type its branch casts to.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import com.brabenia.reader.app.MainActivity;
import com.brabenia.reader.app.online.OnlineDocument;
import com.brabenia.reader.app.online.OnlineDownloadManager;
import java.util.ArrayList;
import kotlin.Unit;
import androidx.compose.ui.graphics.drawscope.DrawScope;

/*
 * The cases of OnlineQueryDispatcher.invoke that no first-commit code constructs and whose names
 * are missing (5, 11, 20-28, the default), moved unchanged out of OnlineQueryDispatcher.java (see
 * its row in out-of-build.tsv); they go back into its switch when they compile.
 */
final class OnlineQueryDispatcherOtherKinds {
   // The field and constructor as OnlineQueryDispatcher declares them.
   public final byte variant;

   /**
    * The variant is final, so one instance always takes the same branch.
    */
   OnlineQueryDispatcherOtherKinds(byte variant) {
      this.variant = variant;
   }

   public final Object invoke(Object arg) {
         switch (variant) {
            // The getClass call only checks the argument: null throws NullPointerException and a
            // non-SizeValue throws ClassCastException; the result never depends on it.
            case 5: {
               ((SizeValue)arg).getClass();
               long packed = UiHelpers.toOffset(SizeValue.DEFAULT);
               return DimensionValue.box(packed);
            }
            case 11: {
               String text = (String)arg;
               // Dereferencing rejects a null string before formatting.
               text.getClass();
               return Constants.format(18, text);
            }
            case 20: {
               ((SizeValue)arg).getClass();
               long packed = UiHelpers.toOffset(SizeValue.DEFAULT);
               return DimensionValue.box(packed);
            }
            case 21: {
               ((SizeValue)arg).getClass();
               long packed = UiHelpers.toOffset(SizeValue.DEFAULT);
               return DimensionValue.box(packed);
            }
            case 22: {
               ((SizeValue)arg).getClass();
               long packed = UiHelpers.toOffset(SizeValue.DEFAULT);
               return DimensionValue.box(packed);
            }
            case 23: {
               ((SizeValue)arg).getClass();
               long packed = UiHelpers.toOffset(SizeValue.DEFAULT);
               return DimensionValue.box(packed);
            }
            case 24: {
               return OnlineDocument.Companion.formatHexByte((Byte)arg);
            }
            // A non-Chapter argument throws ClassCastException here and in cases 26-28.
            case 25:
               return OnlineDownloadManager.chapterSortKey((OnlineDownloadManager.Chapter)arg);
            case 26:
               return OnlineDownloadManager.chapterLabel((OnlineDownloadManager.Chapter)arg);
            case 27:
               return OnlineDownloadManager.chapterIdentity((OnlineDownloadManager.Chapter)arg);
            case 28:
               return OnlineDownloadManager.chapterSummary((OnlineDownloadManager.Chapter)arg);
            // Every unlisted variant lands here and needs a Task argument.
            default:
               return OnlineDownloadManager.taskSummary((OnlineDownloadManager.Task)arg);
         }
   }
}
