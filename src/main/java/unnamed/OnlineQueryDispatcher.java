/*
 * A one-argument function whose branch the variant selects. The branches cover null-checked
 * no-ops, integer scaling, field reads from FilterChoice and NavNode values, string tests, and
 * three SQLite reads: online history, favorites and the favorites count. Variants without a case
 * throw IllegalStateException. Every throwable from any branch leaves through sneakyThrow
 * unwrapped.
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

/** Dispatches to one of several small lambdas selected by {@code variant}. */
public final class OnlineQueryDispatcher implements kotlin.jvm.functions.Function1 {
   /**
    * Set once at construction, and it decides the branch on every invoke.
    */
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
            case 1: {
               // Java integer division truncates toward zero: 10 gives 2, and -10 gives -2.
               return ((Integer)arg).intValue() / 4;
            }
            case 2: {
               // Negating first gives the same result as negating the quotient, because truncation
               // is symmetric: 10 gives -10 / 4 = -2.
               return -((Integer)arg).intValue() / 4;
            }
            case 3: {
               // Cases 3 and 4 behave identically: both null-check the choice and return its
               // value.
               FilterChoice filter = (FilterChoice)arg;
               filter.getClass();
               return filter.value;
            }
            case 4: {
               FilterChoice filter = (FilterChoice)arg;
               filter.getClass();
               return filter.value;
            }
            case 6: {
               ((DrawScope)arg).getClass();
               return Unit.INSTANCE;
            }
            case 7: {
               ((Long)arg).getClass();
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
               // For example, 7 gives -7 / 3 = -2, and cases 9 and 10 compute the same thing.
               return -value / 3;
            }
            case 10: {
               int value = (Integer)arg;
               String title = MainActivity.lastOpenedTitle;
               return -value / 3;
            }
            case 12: {
               String text = (String)arg;
               text.getClass();
               return text.length() > 0;
            }
            case 13: {
               NavNode node = (NavNode)arg;
               node.getClass();
               // Only a positive badge size counts. Zero, negative values and NaN all give false,
               // since any comparison with NaN is false.
               return node.badgeSize > 0.0F;
            }
            case 14: {
               NavNode node = (NavNode)arg;
               node.getClass();
               return node.index;
            }
            case 15: {
               // toString turns whatever StringTools.trim returns into a plain String.
               return StringTools.trim((String)arg).toString();
            }
            case 16: {
               return ((String)arg).length() > 0;
            }
            case 17: {
               SQLiteConnection connection = (SQLiteConnection)arg;
               connection.getClass();
               // Newest reads come first, so the list keeps that order.
               SQLiteStatement statement = connection.prepare("SELECT * FROM online_history ORDER BY lastReadAt DESC");
               ArrayList list;

               try {
                  // Columns are found by name once, before the loop, so the column order that
                  // SELECT * returns does not matter.
                  int bookKeyColumn = Columns.getColumnIndexOrThrow(statement, "bookKey");
                  int sourceIdColumn = Columns.getColumnIndexOrThrow(statement, "sourceId");
                  int nameColumn = Columns.getColumnIndexOrThrow(statement, "name");
                  int coverUrlColumn = Columns.getColumnIndexOrThrow(statement, "coverUrl");
                  int detailUrlColumn = Columns.getColumnIndexOrThrow(statement, "detailUrl");
                  int lastReadAtColumn = Columns.getColumnIndexOrThrow(statement, "lastReadAt");
                  int lastChapterIndexColumn = Columns.getColumnIndexOrThrow(statement, "lastChapterIndex");
                  int lastChapterTitleColumn = Columns.getColumnIndexOrThrow(statement, "lastChapterTitle");
                  int lastPageColumn = Columns.getColumnIndexOrThrow(statement, "lastPage");
                  list = new ArrayList<>();

                  // step is true once per row, so an empty table yields an empty list.
                  while (statement.step()) {
                     String bookKey = statement.getText(bookKeyColumn);
                     long sourceId = statement.getLong(sourceIdColumn);
                     String name = statement.getText(nameColumn);
                     String coverUrl = statement.getText(coverUrlColumn);
                     String detailUrl = statement.getText(detailUrlColumn);
                     long lastReadAt = statement.getLong(lastReadAtColumn);
                     // Integer columns are read as long and narrowed to int, so values outside the
                     // int range wrap.
                     int lastChapterIndex = (int)statement.getLong(lastChapterIndexColumn);
                     String lastChapterTitle = statement.getText(lastChapterTitleColumn);
                     int lastPage = (int)statement.getLong(lastPageColumn);
                     // The constructor takes the two ints and two longs first and then the
                     // strings, which is not the column order, so keep the positions aligned when
                     // editing.
                     list.add(
                        new OnlineHistoryEntity(
                           lastChapterIndex,
                           lastPage,
                           sourceId,
                           lastReadAt,
                           bookKey,
                           name,
                           coverUrl,
                           detailUrl,
                           lastChapterTitle
                        )
                     );
                  }
               } finally {
                  // The finally block closes the statement even when a column lookup or a row read
                  // throws.
                  statement.close();
               }

               return list;
            }
            case 18: {
               SQLiteConnection connection = (SQLiteConnection)arg;
               connection.getClass();
               SQLiteStatement statement = connection.prepare("SELECT * FROM online_favorites ORDER BY addedAt DESC");
               ArrayList list;

               try {
                  int bookKeyColumn = Columns.getColumnIndexOrThrow(statement, "bookKey");
                  int sourceIdColumn = Columns.getColumnIndexOrThrow(statement, "sourceId");
                  int nameColumn = Columns.getColumnIndexOrThrow(statement, "name");
                  int coverUrlColumn = Columns.getColumnIndexOrThrow(statement, "coverUrl");
                  int detailUrlColumn = Columns.getColumnIndexOrThrow(statement, "detailUrl");
                  int addedAtColumn = Columns.getColumnIndexOrThrow(statement, "addedAt");
                  list = new ArrayList<>();

                  while (statement.step()) {
                     String bookKey = statement.getText(bookKeyColumn);
                     long sourceId = statement.getLong(sourceIdColumn);
                     String name = statement.getText(nameColumn);
                     String coverUrl = statement.getText(coverUrlColumn);
                     String detailUrl = statement.getText(detailUrlColumn);
                     long addedAt = statement.getLong(addedAtColumn);
                     // Unlike the history entity, this row takes its arguments in column order.
                     list.add(
                        new OnlineFavoriteRow(
                           bookKey,
                           sourceId,
                           name,
                           coverUrl,
                           detailUrl,
                           addedAt
                        )
                     );
                  }
               } finally {
                  statement.close();
               }

               return list;
            }
            case 19: {
               SQLiteConnection connection = (SQLiteConnection)arg;
               connection.getClass();
               SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM online_favorites");
               int count;

               try {
                  // COUNT(*) returns a single row read from column 0. If no row comes back, the
                  // count is 0.
                  count = statement.step() ? (int)statement.getLong(0) : 0;
               } finally {
                  statement.close();
               }

               return count;
            }
            // Variants 5, 11, 20 to 28 and the default stand unchanged in OnlineQueryDispatcherOtherKinds.java
            // (out of the build) until what they need is in.
            default:
               throw new IllegalStateException("OnlineQueryDispatcher variant " + variant + " is in OnlineQueryDispatcherOtherKinds.java");
         }
      } catch (Throwable thrown) {
         // sneakyThrow never returns. The throw keyword only tells the compiler that invoke ends
         // here.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions from the statement calls without wrapping them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
