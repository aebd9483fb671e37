/*
 * Suspending helpers for UI state: hiding a flag after a delay, switching an online source on or
 * off, and a clock text refreshed once a minute.
 */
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

suspend fun settleVisibility(immediate: Boolean, held: MutableState<Boolean>, visible: MutableState<Boolean>) {
    // Immediate or held shows at once; otherwise it waits 500 ms, then hides.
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
    // Loops until cancelled; at 45,000 ms into a minute it waits 15,050 ms, waking 50 ms after the
    // next minute starts.
    while (true) {
        clockText.value = DateFormat.getTimeFormat(context).format(System.currentTimeMillis())
        // 等到下一分钟开始后再刷新
        delay(60_050L - System.currentTimeMillis() % 60_000L)
    }
}
