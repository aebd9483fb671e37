package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The book-info editor's two fill actions (MatchFillSection: 本地识别填充 and 网络识别填充), written
 * because the tree has no file for them; the states are the editor's ([BookInfoEditor]). Both
 * take the search name from the 漫画名称 field ([name]) and open the editor's candidate list
 * ([picker] = [LOCAL] or [WEB]); picking a candidate fills the fields.
 *
 * - `FillAction(scope, name, picker, loading, query, results, context)`: the offline match against
 *   the bundled index: [query] starts as the name, [loading] shows while the index is extracted
 *   (正在装载信息库…), and TextLoadTask.loadText leaves the matching records' indices in [results].
 * - `FillAction(name, picker, busy, scope, query, failed, results, 3)`: the online search
 *   (BangumiSubjectApi.searchSubjects): [busy] while it runs (正在识别…), [failed] when it fails
 *   (识别失败), the hits in [results].
 */
class FillAction private constructor(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val name: MutableState<Any?>,
    private val picker: MutableState<Any?>,
    private val loading: MutableState<Any?>,
    private val query: MutableState<Any?>,
    private val failed: MutableState<Any?>?,
    private val results: MutableState<Any?>,
    private val context: Context?,
) : Function0<Unit> {

    constructor(
        scope: CoroutineScope, name: MutableState<Any?>, picker: MutableState<Any?>, loading: MutableState<Any?>,
        query: MutableState<Any?>, results: MutableState<Any?>, context: Context,
    ) : this(0, scope, name, picker, loading, query, null, results, context)

    constructor(
        name: MutableState<Any?>, picker: MutableState<Any?>, busy: MutableState<Any?>, scope: CoroutineScope,
        query: MutableState<Any?>, failed: MutableState<Any?>, results: MutableState<Any?>, kind: Byte,
    ) : this(kind.toInt(), scope, name, picker, busy, query, failed, results, null)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val text = (name.value as String?).orEmpty().trim()
        query.value = text
        results.value = emptyList<Any?>()
        picker.value = if (kind == 0) LOCAL else WEB
        loading.value = true
        if (kind == 0) {
            val task = TextLoadTask(context!!, loading as MutableState<Boolean>, query as MutableState<String>, results)
            scope.launch { task.loadText() }
        } else {
            failed!!.value = false
            scope.launch {
                try {
                    results.value = BangumiSubjectApi.Empty.searchSubjects(text)
                } catch (e: Exception) {
                    failed.value = true
                } finally {
                    loading.value = false
                }
            }
        }
    }

    companion object {
        const val LOCAL = "local"
        const val WEB = "web"
    }
}
