/*
 * A callable object that, when invoked, starts one of two coroutines in the caller's scope and
 * hands it the shared loading, ready and status states so the launched work can update them.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Modes 0 and 1 launch [BookSettingsResetCoroutine]; any other mode sets both
 * flags, clears [status] and launches [ActionCoroutine].
 */
class DeferredLaunchAction(
    private val scope: CoroutineScope,
    private val context: Context,
    private val database: AppDatabase,
    private val folderPath: String,
    private val loading: MutableState<Boolean>,
    private val ready: MutableState<Boolean>,
    private val status: MutableState<List<Any>>,
    private val mode: Byte,
) : () -> Unit {
    /**
     * Reorders the arguments and fixes mode to 2, so instances built this way always take the else
     * branch of invoke.
     */
    constructor(
        scope: CoroutineScope,
        loading: MutableState<Boolean>,
        ready: MutableState<Boolean>,
        status: MutableState<List<Any>>,
        context: Context,
        database: AppDatabase,
        folderPath: String,
    ) : this(scope, context, database, folderPath, loading, ready, status, 2)

    override fun invoke() {
        when (mode.toInt()) {
            0, 1 -> {
                // This branch leaves the three states untouched before launching and passes all of
                // them to the reset coroutine.
                scope.launch { BookSettingsResetCoroutine(context, database, folderPath, loading, ready, status).run() }
            }
            else -> {
                // These writes happen synchronously before launch, so observers see the new flags
                // and an empty status before ActionCoroutine starts; loading is not passed on to
                // ActionCoroutine.
                loading.value = true
                ready.value = true
                status.value = emptyList()
                scope.launch { ActionCoroutine(context, database, folderPath, status, ready).run() }
            }
        }
    }
}
