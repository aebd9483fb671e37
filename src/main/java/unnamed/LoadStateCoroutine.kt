/*
 * Fills Compose state holders from a loader picked by variant. Variants 0 and 1 hand both holders
 * to the loader, while the other branches assign the loader's result themselves.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 按 variant 分派：0、1 在 IO 线程执行加载；2 经书架 DAO 的数据库读取记录；
 * 3 在 IO 线程取得字符串。2、3 的结果写入 messagingTransport。
 */
suspend fun loadStateCoroutine(
    variant: Int,
    channelId: Context,
    messagingSpec: String,
    transportSpec: MutableState<Any?>,
    messagingTransport: MutableState<Any?>
) {
    when (variant) {
        0 -> withContext(Dispatchers.IO) {
            loadComicChunk(channelId, messagingSpec, transportSpec, messagingTransport)
        }

        1 -> withContext(Dispatchers.IO) {
            BookSettingsCoroutine(
                channelId,
                messagingSpec,
                transportSpec,
                messagingTransport
            )
        }

        // This branch adds no withContext, so its work starts on the caller's dispatcher.
        2 -> {
            val database = AppDatabase.getInstance(channelId)
            messagingTransport.value = readDoc(
                messagingSpec,
                database.shelfDao().value(),
                true,
                false
            ) as OnlineHistoryEntity?
        }

        else -> messagingTransport.value = withContext(Dispatchers.IO) {
            // Every variant other than 0, 1 and 2 lands here, negatives included; the String? cast
            // throws if the loader returns another type.
            OnlineInfoCoroutine(
                channelId,
                messagingSpec
            )
        } as String?
    }
}
