package unnamed

import android.content.ComponentName
import android.content.Context
import com.brabenia.reader.trial.R

/**
 * The launcher icons the app can switch between (J52): each is an `<activity-alias>` of
 * MainActivity in the manifest, `alias` the key stored under "app_icon_alias". AppIconHelper
 * enables the chosen one and disables the others. "book" is the icon a fresh install shows (its
 * alias is the one the manifest leaves enabled); VACATION is the fallback AppIconHelper names.
 * Only these two are known from the callers; both are labelled with the app's name, their own labels being unknown.
 */
enum class AppIconAlias(@JvmField val alias: String, private val className: String, @JvmField val labelResId: Int) {
    BOOK("book", "com.brabenia.reader.app.IconBook", R.string.app_name),
    VACATION("vacation", "com.brabenia.reader.app.IconVacation", R.string.app_name);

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
