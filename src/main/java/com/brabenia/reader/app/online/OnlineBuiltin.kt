package com.brabenia.reader.app.online

import android.content.Context
import android.util.Log
import com.brabenia.reader.database.AppDatabase
import unnamed.OnlineSource
import unnamed.findOnlineSource
import unnamed.insert

/**
 * Seeds the online sources bundled as JSON files under the `online` assets folder.
 *
 * Builtins hidden with [markRemoved] are skipped on every run until [restore] clears the
 * hidden list. A stored source with the same URL is never overwritten.
 */
object OnlineBuiltin {

    private const val PREFS = "online_builtin"
    private const val KEY_REMOVED = "removed_urls"

    private fun loadBuiltinJsons(context: Context): List<String> {
        val names = context.assets.list("online") ?: return emptyList()
        return names
            .filter { it.endsWith(".json") }
            .map { name -> context.assets.open("online/$name").use { it.readBytes().toString(Charsets.UTF_8) } }
    }

    private fun removedUrls(context: Context): Set<String> =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .getStringSet(KEY_REMOVED, emptySet()) ?: emptySet()

    /** Insert any builtin whose URL is neither hidden nor already stored. Existing rows are never
     *  overwritten. Returns the number seeded, or 0 if seeding failed. */
    suspend fun ensureSeeded(context: Context): Int = runCatching {
        val db = AppDatabase.baseMigration.getInstance(context)
        val removed = removedUrls(context)
        // Every row seeded in one run gets the same addedAt.
        val now = System.currentTimeMillis()
        var seeded = 0
        for (raw in loadBuiltinJsons(context)) {
            // A builtin that fails to parse is skipped, not counted.
            val src = BookSource.parse(raw) ?: continue
            if (src.sourceUrl in removed) continue
            if (db.onlineSourceDao().findOnlineSource(src.sourceUrl) != null) continue
            db.onlineSourceDao().insert(
                OnlineSource(
                    id = 0,
                    sourceUrl = src.sourceUrl,
                    name = src.name,
                    groupLabel = src.groupLabel,
                    json = raw,
                    enabled = true,
                    addedAt = now,
                ),
            )
            // If a later step throws, rows already inserted stay, but 0 is returned.
            seeded += 1
        }
        if (seeded > 0) Log.i("OnlineBuiltin", "seeded $seeded builtin source(s)")
        seeded
    }.getOrDefault(0)

    /** Hide one builtin. It is no longer seeded until [restore] is used. */
    fun markRemoved(context: Context, sourceUrl: String) {
        // A new set is built and stored instead of adding to the one read back, since a set
        // returned by getStringSet must not be modified.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putStringSet(KEY_REMOVED, removedUrls(context) + sourceUrl)
            .apply()
    }

    /** Re-show built-ins previously hidden by [markRemoved]. Returns how many were seeded. */
    suspend fun restore(context: Context): Int {
        // clear() also empties the hidden list. apply() updates the in-memory preferences at once,
        // so the seeding below already sees no hidden URLs.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply()
        return ensureSeeded(context)
    }
}
