/*
 * Handles a super-resolution switch or model change for one book. It may block the change during a
 * trial cooldown, then merges the enabled flag and model into the book's reader settings. It
 * reapplies the reader configuration with those settings, saves them to the database on the IO
 * dispatcher, and finally clears the saving flag.
 */
package unnamed

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableLongState

/**
 * 切换超分开关或模型：更新阅读设置，重新应用阅读配置，并在 IO 线程保存到数据库。
 */
class SuperResToggle(
    val context: Context,
    val scope: CoroutineScope,
    val bookId: String,
    val reporter: IntState,
    val modelState: MutableState<BookReaderSettings?>,
    val engineState: MutableState<*>,
    val bookFile: ChapterProvider,
    val loader: MutableLongState,
    val statusState: MutableState<*>,
    val progressState: MutableState<*>,
    val errorState: MutableState<*>,
    val loadingState: MutableState<*>,
    val forceReload: Boolean,
    val visibleState: MutableState<*>,
    val database: AppDatabase,
    val savingState: MutableState<Boolean>,
) : Function2<Boolean, String, Unit> {

    override fun invoke(enabled: Boolean, newModel: String) {
        // 试用模式下开启非 sharp 模型：仍在冷却期则提示并拦截，否则将 reporter 置 0。
        if (TrialLimiter.isTrialActive && enabled && newModel != "sharp") {
            val remaining = TrialLimiter.remainingCooldown(context, "sr")
            if (remaining > 0L) {
                TrialLimiter.showCooldownToast(remaining, context, "sr")
                return
            }
            reporter.setIntValue(0)
        }
        var updated = modelState.value
        updated = BangumiSubjectApi.mergeOverrides(
            updated, null, null, null, null, null, null, null,
            null, null, null, null, null, null, enabled,
            null, null, null, null, newModel
        )
        // modelState is written before applyReaderConfig and the save, and both receive this same
        // updated instance.
        modelState.value = updated

        val prefsVal = engineState.value as ReaderPrefs
        PageBoundaryRenderer.applyReaderConfig(
            context = context,
            bookFile = bookFile,
            loader = loader,
            statusState = statusState,
            progressState = progressState,
            errorState = errorState,
            loadingState = loadingState,
            forceReload = forceReload,
            visibleState = visibleState,
            prefs = prefsVal,
            settings = updated
        )

        // The save is launched but not awaited, so savingState is cleared right after it is
        // scheduled, before the write finishes.
        scope.launch(Dispatchers.IO, block = DatabaseQueryCoroutine(database, bookId, updated, 2))
        Log.i("ReaderPerf", "SR save book=$bookId on=$enabled model=$newModel")
        savingState.value = false
    }
}
