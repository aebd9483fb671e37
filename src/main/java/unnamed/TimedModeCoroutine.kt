/*
 * Runs one suspended action chosen by kind. Kind 1 opens an OPDS catalogue session for the source
 * whose id is value, and any other kind throws IllegalStateException.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.delay

class TimedModeCoroutine(
    private val target: Any?,
    private val value: Long,
    private val extra: Any?,
    private val kind: Byte,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run(): Any? = when (kind.toInt()) {
        1 -> openOpdsSource(target as Context, extra as String?)
        else -> throw IllegalStateException("kind $kind: the press branches are foundation copies (ClickablePressCopy.kt)")
    }

    /**
     * Each step depends on the one before. A missing row or an unparsable config throws, auth is
     * loaded by the same id, and the refreshed config feeds sessionFor. The title falls back to
     * the refreshed name when null.
     */
    private suspend fun openOpdsSource(context: Context, title: String?): Any? {
        val dao = AppDatabase.getInstance(context).opdsSourceDao()
        val source = dao.getById(value)
            ?: throw IllegalStateException("OPDS \u5e93\u5df2\u79fb\u9664")
        val config = parseOpdsConfig(source.configJson)
            ?: throw IllegalStateException("OPDS \u5e93\u914d\u7f6e\u635f\u574f")
        val auth = loadOpdsAuth(context, value)
        val refreshed = OpdsRepository.refreshConfig(value, config, auth)
        val session = OpdsRepository.sessionFor(refreshed, auth)
        return session.copy(title = title ?: refreshed.name).build()
    }

}
