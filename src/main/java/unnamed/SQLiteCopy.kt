package unnamed

/*
 * Copy of androidx-sqlite internals (SQLite.execSQL: prepare, step, close),
 * moved unchanged out of the merged AppUtils.kt (nothing in the app calls it). The real library is
 * used; this stays out of the build.
 */
object SQLiteCopy {
  @JvmStatic
  public fun executeAndClose(connection: p84, sql: String) {
    // use closes the result of M even when J throws.
    connection.M(sql).use { it.J() }
  }
}
