package unnamed

import android.os.LocaleList

// copy of androidx.compose.ui.text.intl.AndroidLocaleDelegateAPI24.current (ui-text 1.7.6: the cached
// LocaleList.current, lastPlatformLocaleList/lastLocaleList under its lock); moved unchanged out of
// SrModelUtils.kt. Stays out of the build.

fun currentLocaleList(): ik2 {
    val cache = ti3.a
    val platformList = LocaleList.getDefault()
    synchronized(cache.d as bz2) {
        val cached = cache.c as ik2?
        if (cached == null || platformList !== cache.b as LocaleList?) {
            val size = platformList.size()
            val locales = ArrayList<hk2>(size)
            for (index in 0 until size) {
                locales.add(hk2(platformList.get(index)))
            }
            val result = ik2(locales)
            cache.b = platformList
            cache.c = result
            return result
        }
        return cached
    }
}
