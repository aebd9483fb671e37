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
 * The cases of OnlineQueryDispatcher.invoke other than 0 (the shelf slot's empty draw block), moved
 * unchanged out of OnlineQueryDispatcher.java while what they need is missing (see its row in
 * out-of-build.tsv); they go back into its switch when they compile.
 */
final class OnlineQueryDispatcherOtherKinds {
   // The field and constructor as OnlineQueryDispatcher declares them.
   public final byte variant;

   OnlineQueryDispatcherOtherKinds(byte variant) {
      this.variant = variant;
   }

   public final Object invoke(Object arg) {
         switch (variant) {
            case 1: {
               // Integer division truncates toward zero, so 10 gives 2 and -10 gives -2.
               return ((Integer)arg).intValue() / 4;
            }
            case 2: {
               // The value is negated before the division. Because division truncates, this equals
               // the negated quotient: 10 gives -2 and 7 gives -1.
               return -((Integer)arg).intValue() / 4;
            }
            case 3: {
               FilterChoice filter = (FilterChoice)arg;
               filter.getClass();
               return filter.value;
            }
            case 4: {
               FilterChoice filter = (FilterChoice)arg;
               filter.getClass();
               return filter.value;
            }
            case 5: {
               ((SizeValue)arg).getClass();
               // The size argument is ignored. The result is always the offset of
               // SizeValue.DEFAULT, the same as in variants 20 to 23.
               long packed = UiHelpers.toOffset(SizeValue.DEFAULT);
               return DimensionValue.box(packed);
            }
            case 6: {
               ((DrawScope)arg).getClass();
               return Unit.INSTANCE;
            }
            case 7: {
               ((Long)arg).getClass();
               return Unit.INSTANCE;
            }
            case 11: {
               String text = (String)arg;
               text.getClass();
               return Constants.format(18, text);
            }
            case 12: {
               String text = (String)arg;
               text.getClass();
               // True only for a non-empty string. Whitespace counts as content here, unlike
               // variant 15, which trims.
               return text.length() > 0;
            }
            case 15: {
               return StringTools.trim((String)arg).toString();
            }
            case 16: {
               return ((String)arg).length() > 0;
            }
            case 17: {
               SQLiteConnection connection = (SQLiteConnection)arg;
               connection.getClass();
               // Newest reads come first. Columns are looked up by name, so a missing column
               // throws before any row is read.
               SQLiteStatement statement = connection.prepare("SELECT * FROM online_history ORDER BY lastReadAt DESC");
               ArrayList list;

               try {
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

                  while (statement.step()) {
                     String bookKey = statement.getText(bookKeyColumn);
                     long sourceId = statement.getLong(sourceIdColumn);
                     String name = statement.getText(nameColumn);
                     String coverUrl = statement.getText(coverUrlColumn);
                     String detailUrl = statement.getText(detailUrlColumn);
                     long lastReadAt = statement.getLong(lastReadAtColumn);
                     // The (int) casts keep only the low 32 bits of the stored long.
                     int lastChapterIndex = (int)statement.getLong(lastChapterIndexColumn);
                     String lastChapterTitle = statement.getText(lastChapterTitleColumn);
                     int lastPage = (int)statement.getLong(lastPageColumn);
                     // The constructor order differs from the column order: the two ints come
                     // first, then the two longs, then the strings.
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
                  // The statement is closed in finally, so it is released even when a lookup or a
                  // step throws.
                  statement.close();
               }

               return list;
            }
            case 18: {
               SQLiteConnection connection = (SQLiteConnection)arg;
               connection.getClass();
               // Newest favorites come first. An empty table gives an empty list, not null.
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
                  // COUNT(*) yields one row. The 0 fallback applies only when step returns false.
                  count = statement.step() ? (int)statement.getLong(0) : 0;
               } finally {
                  statement.close();
               }

               return count;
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
            case 25:
               return OnlineDownloadManager.chapterSortKey((OnlineDownloadManager.Chapter)arg);
            case 26:
               return OnlineDownloadManager.chapterLabel((OnlineDownloadManager.Chapter)arg);
            case 27:
               return OnlineDownloadManager.chapterIdentity((OnlineDownloadManager.Chapter)arg);
            case 28:
               return OnlineDownloadManager.chapterSummary((OnlineDownloadManager.Chapter)arg);
            default:
               // Any variant above 28, and any negative variant, treats arg as a download task.
               return OnlineDownloadManager.taskSummary((OnlineDownloadManager.Task)arg);
         }
   }
}
