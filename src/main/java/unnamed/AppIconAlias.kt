package unnamed

import android.content.ComponentName
import android.content.Context
import com.brabenia.reader.trial.R

/**
 * The launcher icons the app can switch between: each is an `<activity-alias>` of
 * MainActivity in the manifest, `alias` the key stored under "app_icon_alias". AppIconHelper
 * enables the chosen one and disables the others. "book" is the icon a fresh install shows (its
 * alias is the one the manifest leaves enabled); VACATION is the fallback AppIconHelper names.
 * Only these two are known from the callers. Each has its name and icon in the icon picker
 * (`labelResId`, `drawableRes`: plain names and placeholder art, the real ones being unknown).
 */
enum class AppIconAlias(@JvmField val alias: String, private val className: String, @JvmField val labelResId: Int, @JvmField val drawableRes: Int) {
    BOOK("book", "com.brabenia.reader.app.IconBook", R.string.app_icon_book, R.drawable.app_icon_book),
    VACATION("vacation", "com.brabenia.reader.app.IconVacation", R.string.app_icon_vacation, R.drawable.app_icon_vacation);

    fun componentName(context: Context): ComponentName = ComponentName(context, className)

    companion object {
        /** Every alias, in declaration order (AppIconHelper walks them). */
        @JvmField
        val ALL: List<AppIconAlias> = entries
    }
}

/** `t.j(key)` (MainActivity.onCreate), `findByKeyOrNull` (AppIconHelper): the alias stored under that key. */
object AppIconAliasLookup {
    @JvmStatic
    fun findByKeyOrNull(key: String): AppIconAlias? = AppIconAlias.entries.firstOrNull { it.alias == key }
}
