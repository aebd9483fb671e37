package unnamed

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.brabenia.reader.app.online.OnlineHttp
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject
import unnamed.UpdateManager.fetchText
import unnamed.UpdateManager.lastVersion
import unnamed.UpdateManager.overrideUrl
import unnamed.UpdateManager.stateFlow

/**
 * The app's update check (once a day, [checkForUpdate]) and the state of a found update and its
 * download, which the settings and the home screen show.
 */
object UpdateManager {
    /** The update state: an [UpdateBadge] once a newer version is found, then the download's states. */
    @JvmField
    val state = MutableStateFlow<Any?>(null)

    /** The same flow under the name the check writes. */
    val stateFlow: MutableStateFlow<Any?> get() = state

    /** The newest release's notes (null when the release page was matched instead of the API). */
    @JvmField
    var lastVersion: String? = null

    /** The newest release's APK address, when the release lists one. */
    @JvmField
    var overrideUrl: String? = null

    /** The running APK download, if any. */
    @JvmField
    var downloadCall: Call? = null

    /**
     * "稍后" and the dialog's dismiss: cancels the running APK download (its callback then reports
     * the cancel, which draws no dialog) and puts the state back to idle, which closes the dialog.
     */
    @JvmStatic
    fun cancelDownload() {
        downloadCall?.cancel()
        downloadCall = null
        state.value = null
    }

    /**
     * "立即更新": downloads the release APK from [url] into the cache; the callback
     * ([FragmentManagerState]) publishes the progress and the outcome on [state] and hands the
     * finished file to the installer.
     */
    @JvmStatic
    fun startDownload(context: Context, url: String) {
        val dir = File(context.cacheDir, "update").apply { mkdirs() }
        state.value = DownloadProgress(url, 0f)
        downloadCall = OnlineHttp.client.newCall(Request.Builder().url(url).build()).also {
            it.enqueue(FragmentManagerState(url, File(dir, "update.apk.part"), File(dir, "update.apk"), context.applicationContext))
        }
    }

    /** Hands a downloaded APK to the system installer, as a content URI of the manifest's FileProvider that it may read. */
    @JvmStatic
    fun installApk(context: Context, apkFile: File) {
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(FileProvider.getUriForFile(context, context.packageName + ".fileprovider", apkFile), "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }

    /** GETs [url]; the body on a 2xx answer, else null (a network failure included). */
    suspend fun fetchText(url: String): String? = withContext(Dispatchers.IO) {
        try {
            OnlineHttp.client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (response.isSuccessful) response.body?.string() else null
            }
        } catch (e: Exception) {
            null
        }
    }
}

/** Whether the cellular-network setting lets the update check run on a mobile network. */
fun NetworkGate.allowsMobileData(): Boolean = !blocked.value

/** What one update check found. */
sealed class UpdateCheckResult

/** Not checked: checked less than a day ago, or on a mobile network without being asked. */
object UpdateSkipped : UpdateCheckResult()

/** The installed version is the newest. */
object UpToDate : UpdateCheckResult()

/** A newer [version] is out. */
data class UpdateAvailable(val version: String) : UpdateCheckResult()

/** The check failed; [message] says why (empty when no version could be read). */
data class UpdateCheckFailed(val message: String) : UpdateCheckResult()

/** The newest release as the releases API gives it. */
data class RemoteRelease(val version: String, val apkUrl: String?, val notes: String?)

/** What [UpdateManager.state] holds besides null (idle): a found update, then its download's states. */
sealed interface UpdateState

/** The update state that marks a newer [version] (with its release [notes]) for the UI. */
data class UpdateBadge(val version: String, val notes: String?) : UpdateState

/** The APK download from [url] has come [progress] of the way (0 to 1; 0 while its size is unknown). */
data class DownloadProgress(val url: String, val progress: Float) : UpdateState

/** The APK from [url] is saved as [apkFile] and handed to the installer. */
data class DownloadComplete(val apkFile: File, val url: String) : UpdateState

/** The APK download from [url] failed; [message] says why. */
data class DownloadFailed(val url: String, val message: String) : UpdateState

/** The APK download from [url] was canceled (the release [notes] kept). */
data class DownloadCanceled(val url: String, val notes: String?) : UpdateState

/** Finds a version number in the releases web page, when the API gave none. */
object ReleaseParser {
    /** A release tag link: ".../releases/tag/v1.30.0". */
    val versionRegex = Regex("/releases/tag/[vV]?(\\d+(?:\\.\\d+)+)")

    /** Any "v1.30.0" in the page. */
    val fallbackVersionRegex = Regex("[vV](\\d+\\.\\d+(?:\\.\\d+)?)")
}

suspend fun checkForUpdate(context: Context, force: Boolean): UpdateCheckResult {
    val ctx = context.applicationContext
    val prefs = ctx.getSharedPreferences("app_update", Context.MODE_PRIVATE)
    if (!force && System.currentTimeMillis() - prefs.getLong("last_check", 0L) < 86_400_000L) return UpdateSkipped
    if (NetworkGate.isNetworkUsable()) {
        if (!force) return UpdateSkipped
        if (!NetworkGate.allowsMobileData()) {
            return UpdateCheckFailed("\u5df2\u6309\u8bbe\u7f6e\u8df3\u8fc7\uff1a\u5f53\u524d\u4e3a\u79fb\u52a8\u7f51\u7edc")
        }
    }

    // 先查询 API 的最新发布，失败时再从发布页中匹配版本号
    val apiResponse = fetchText(prefs.getString("api_url", null) ?: "https://gitee.com/api/v5/repos/sample-dev/reader-app/releases/latest")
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
        val releasePage = fetchText(prefs.getString("releases_url", null) ?: "https://gitee.com/sample-dev/reader-app/releases/")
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

