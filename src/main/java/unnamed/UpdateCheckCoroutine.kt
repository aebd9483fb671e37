package unnamed

import android.content.Context
import android.text.format.DateFormat
import androidx.compose.runtime.MutableState
import com.brabenia.reader.app.online.OnlineSources
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

suspend fun checkForUpdate(context: Context, force: Boolean): UpdateCheckResult {
    val ctx = context.applicationContext
    val prefs = ctx.getSharedPreferences("app_update", Context.MODE_PRIVATE)
    if (!force && System.currentTimeMillis() - prefs.getLong("last_check", 0L) < 86_400_000L) return UpdateSkipped
    if (NetworkGate.requireNetwork()) {
        if (!force) return UpdateSkipped
        if (!NetworkGate.allowsMobileData()) {
            return UpdateCheckFailed("\u5df2\u6309\u8bbe\u7f6e\u8df3\u8fc7\uff1a\u5f53\u524d\u4e3a\u79fb\u52a8\u7f51\u7edc")
        }
    }

    // 先查询 API 的最新发布，失败时再从发布页中匹配版本号
    val apiResponse = fetchText("https://gitee.com/api/v5/repos/sample-dev/reader-app/releases/latest")
    val remote: RemoteRelease? = if (apiResponse != null) {
        try {
            val json = JSONObject(apiResponse)
            val tag = json.optString("tag_name").trim().trimStart('v', 'V')
            if (tag.isNotEmpty() && Character.isDigit(tag[0])) {
                val assets = json.optJSONArray("assets")
                val apkUrl = assets?.let { array ->
                    (0 until array.length())
                        .mapNotNull { array.optJSONObject(it)?.optString("browser_download_url") }
                        .firstOrNull { it.endsWith(".apk") }
                }
                val releaseNote = json.optString("body").trim().ifEmpty { null }
                RemoteRelease(tag, apkUrl, releaseNote)
            } else {
                null
            }
        } catch (e: JSONException) {
            null
        }
    } else {
        null
    }

    val remoteVersion: String
    if (remote != null) {
        remoteVersion = remote.version
        overrideUrl = remote.apkUrl
        lastVersion = remote.notes
    } else {
        val releasePage = fetchText("https://gitee.com/sample-dev/reader-app/releases/")
        remoteVersion = releasePage?.let { page ->
            ReleaseParser.versionRegex.find(page)?.groupValues?.get(1)
                ?: ReleaseParser.fallbackVersionRegex.find(page)?.groupValues?.get(1)
        } ?: return UpdateCheckFailed("")
        overrideUrl = null
        lastVersion = null
    }

    prefs.edit().putLong("last_check", System.currentTimeMillis()).apply()

    fun parts(v: String) = v.split('.').map { it.toIntOrNull() ?: 0 }
    val r = parts(remoteVersion)
    val c = parts("1.29.0")
    for (i in 0 until maxOf(r.size, c.size)) {
        val rr = r.getOrElse(i) { 0 }
        val cc = c.getOrElse(i) { 0 }
        if (rr == cc) continue
        if (rr > cc) {
            stateFlow.value = UpdateBadge(remoteVersion, lastVersion)
            return UpdateAvailable(remoteVersion)
        }
        break
    }
    return UpToDate
}

suspend fun applyDatabaseChange(database: AppDatabase, key: String, flag: Boolean) {
    withContext(Dispatchers.IO) {
        writeDatabaseChange(database, key, flag)
    }
}

suspend fun settleVisibility(immediate: Boolean, held: MutableState<Boolean>, visible: MutableState<Boolean>) {
    if (!immediate && !held.value) {
        // 未按住时延迟隐藏
        delay(500L)
        visible.value = false
    } else {
        visible.value = true
    }
}

suspend fun setSourceEnabled(context: Context, source: OnlineSource, enabled: Boolean) {
    val id = source.id
    AppDatabase.getInstance(context).onlineSourceDao().setEnabled(enabled, id)
    OnlineSources.invalidate(id)
}

suspend fun runClock(enabled: Boolean, context: Context, clockText: MutableState<String>) {
    if (!enabled) return
    while (true) {
        clockText.value = DateFormat.getTimeFormat(context).format(System.currentTimeMillis())
        // 等到下一分钟开始后再刷新
        delay(60_050L - System.currentTimeMillis() % 60_000L)
    }
}
