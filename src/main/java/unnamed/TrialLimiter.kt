/*
 * Gathers the trial-edition limits; the trial counts as active while LicenseHolder has no license
 * state, and most checks turn permissive once it has one. Page and count checks compare numbers
 * from callers or database DAOs against private constants. Feature cooldowns live as timestamps in
 * the trial_policy preferences, written by recordCooldown and read back by remainingCooldown
 * before showCooldownToast reports the wait in minutes.
 */
package unnamed

import android.content.Context
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.flow.first

object TrialLimiter {
    /** 试用版最多保留的条目数。 */
    private const val FREE_SLOTS = 18

    /** 试用版每本漫画可打开的章节上限。 */
    private const val TRIAL_CHAPTER_LIMIT = 12

    /** 试用版是否仍生效(激活后解锁全部功能)。 */
    @JvmStatic
    val isTrialActive: Boolean
        get() = LicenseHolder.licenseState.value == null

    /** 试用版收藏数量上限。 */
    private const val FAVORITE_LIMIT = 10

    /** The online favourites' limit (isBelowShelfLimit). */
    private const val MAP_LIMIT = 9

    @JvmStatic
    fun showToast(context: Context, message: String) {
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show()
    }

    /** 若试用版对某部漫画可打开的章节数有限制，返回提示文字；否则返回 null。 */
    fun pageLimitMessage(page: Int): String? {
        if (!isTrialActive) return null

        // Strictly greater, so exactly 12 chapters gives no message, while isAtPageLimit already
        // reports true at 12.
        return if (page > TRIAL_CHAPTER_LIMIT) {
            "\u8bd5\u7528\u7248\u6bcf\u672c\u6f2b\u753b\u53ef\u6253\u5f00\u524d ${TRIAL_CHAPTER_LIMIT} \u7ae0\uff08\u5171 $page \u7ae0\uff09\uff0c\u6fc0\u6d3b\u6b63\u5f0f\u7248\u540e\u89e3\u9501\u5168\u90e8\u7ae0\u8282"
        } else {
            null
        }
    }

    /** 试用版下给定章节数是否已达上限。 */
    @JvmStatic
    fun isAtPageLimit(page: Int): Boolean {
        return isTrialActive && page >= TRIAL_CHAPTER_LIMIT
    }

    // --- 功能冷却 (10 分钟) ---
    private const val TRIAL_COOLDOWN_MS = 10 * 60 * 1000L

    fun recordCooldown(context: Context, key: String) {
        val p = context.getSharedPreferences("trial_policy", Context.MODE_PRIVATE)
        p.edit().putLong("cd_$key", System.currentTimeMillis()).apply()
    }

    fun remainingCooldown(context: Context, key: String): Long {
        val p = context.getSharedPreferences("trial_policy", Context.MODE_PRIVATE)
        val last = p.getLong("cd_$key", 0L)
        // The 0 default means no timestamp was ever recorded for this key, so there is no wait.
        if (last <= 0L) {
            return 0L
        }

        val now = System.currentTimeMillis()
        // A clock now earlier than the stored time also yields no wait.
        if (now < last) {
            return 0L
        }

        val elapsed = now - last
        // Example: recorded 4 minutes ago gives 600000 - 240000 = 360000 ms; past 10 minutes the
        // negative value is clamped to 0.
        val remaining = TRIAL_COOLDOWN_MS - elapsed
        if (remaining < 0L) return 0L
        return remaining
    }

    fun showCooldownToast(remainingMs: Long, context: Context, key: String) {
        // Only sr and panel have their own labels; any other key, including an unknown one, takes
        // the else label.
        val name = when (key) {
            "sr" -> "\u8d85\u5206\u9ad8\u6863\u4f4d"
            "panel" -> "\u5206\u955c\u9605\u8bfb"
            else -> "AI \u4e0a\u8272"
        }
        // Ceiling division: 1 ms and 60000 ms both show 1 minute, 60001 ms shows 2.
        val mins = ((remainingMs + 60 * 1000L - 1) / (60 * 1000L)).toInt()
        showToast(context, "\u4ef2\u590f\u7248\uff1a$name \u521a\u5230\u91cf\uff0c\u8bf7\u7ea6 $mins \u5206\u949f\u540e\u518d\u5f00\u542f")
    }

    /** 正式版解锁的功能列表。 */
    @JvmField
    val unlockedFeatures: List<String> = listOf(
        "\u89e3\u9501\u4efb\u610f\u6570\u91cf\u6f2b\u753b",
        "\u89e3\u9501\u5168\u90e8\u7ae0\u8282",
        "\u89e3\u9501\u591a\u4e2a\u6f2b\u753b\u5e93",
        "\u89e3\u9501\u65e0\u9650\u5236\u8d85\u5206",
        "\u89e3\u9501\u6574\u672c\u8d85\u5206\u6e32\u67d3",
        "\u89e3\u9501\u65e0\u9650\u5236\u5206\u955c\u9605\u8bfb",
        "\u89e3\u9501\u65e0\u9650\u5236 AI \u4e0a\u8272",
        "\u89e3\u9501\u65e0\u4e0a\u9650\u7684\u4e66\u7b7e",
        "\u89e3\u9501\u4e66\u67b6\u9690\u85cf\u4e0e\u5bc6\u7801\u9501",
        "\u89e3\u9501\u5b50\u76ee\u5f55",
        "\u89e3\u9501\u66f4\u591a\u56fe\u6807",
    )

    /** 收藏总数是否低于上限；正式版总是返回 true。 */
    suspend fun isBelowFavoriteLimit(db: AppDatabase): Boolean {
        if (!isTrialActive) {
            return true
        }
        // Below 10 means 9 existing rows still allow one more and 10 block it.
        return db.chapterDao().count() < FAVORITE_LIMIT
    }

    /** Whether another online favourite may be added (BookImporter; not by edition). */
    suspend fun isBelowShelfLimit(db: AppDatabase): Boolean {
        // No trial check here, so this limit of 9 applies in both editions.
        return db.onlineSourceDao().favoriteCount() < MAP_LIMIT
    }

    /** 书架数量上限。 */
    const val SHELF_LIMIT = 9

    /**
     * 是否还能新增书架（不区分版本）: the first commit's shelf count check (`shelfDao().count()`
     * against its 9), which isBelowShelfLimit, the name its one caller BookImporter reads it by, now
     * makes for the online favourites; the shelf edits (createShelf) ask this one.
     */
    suspend fun isBelowShelfCountLimit(db: AppDatabase): Boolean = db.shelfDao().count() < SHELF_LIMIT

    /** 试用版下书签列表是否为空；正式版总是返回 true。 */
    suspend fun isLibraryEmpty(db: AppDatabase): Boolean {
        if (!isTrialActive) return true
        return db.bookmarkDao().getAll().size < 1
    }

    /** 试用版下指定 roomId 还可添加的条目数；正式版返回 null。 */
    suspend fun remainingFreeSlots(db: AppDatabase, roomId: Long): Int? {
        if (!isTrialActive) return null
        val total = db.bookDao().count()
        val current = db.bookDao().listByRoom(roomId).size
        // The room's own books are left out of the used count: 20 books in total with 5 in roomId
        // gives 18 - 15 = 3, never less than 0.
        return maxOf(0, FREE_SLOTS - (total - current))
    }

    /** 试用版下移除超出免费名额的条目，返回移除的数量。 */
    suspend fun syncChapters(db: AppDatabase, coverCache: CoverCache): Int {
        if (!isTrialActive) return 0

        val troveAll = db.bookDao().observeAll().first()
        // All books after the first 18 in the order observeAll emits are removed, so that order
        // decides which ones stay.
        val excess = troveAll.drop(FREE_SLOTS)
        val hidden = excess
        for (i in hidden.indices) {
            val p = hidden[i]
            coverCache.deleteCover(p.id)
            // Each excess book's cover and repoDao rows are removed before the book row itself.
            db.repoDao().deleteAllFor(p.id)
            db.bookDao().delete(p.id)
        }
        return hidden.size
    }
}
