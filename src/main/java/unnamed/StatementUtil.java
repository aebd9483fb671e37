package unnamed;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

/**
 * Copy of room-runtime internals: SQLiteStatementUtil.getColumnIndexOrThrow (StatementUtil.kt),
 * moved unchanged out of the merged CursorColumns; the real library is used.
 */
public class StatementUtil {

  public static final int findColumnIndexOrThrow(SQLiteStatement reader, String str) {
	reader.getClass();
	int i = z92.t(reader, str);
	if (i >= 0) {
	  return i;
	}
	int j = reader.getColumnCount();
	// Column names are gathered only on the failure path, for the message.
	ArrayList<String> arrayList = new ArrayList<>(j);
	for (int k = 0; k < j; k++) {
	  arrayList.add(reader.getColumnName(k));
	}
	gw2.k("Column '", str, "' does not exist. Available columns: [", if0.G0(arrayList, null, null, null, null, 63), 93);
	return 0;
  }
}
