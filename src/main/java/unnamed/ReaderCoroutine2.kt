/*
 * Runs one of several small coroutine bodies, picked by the kind byte, as a suspend lambda over a
 * CoroutineScope. invoke calls create to build a fresh instance with the same argument slots and
 * the given completion, then runs invokeSuspend on it. Kind 3 saves a cover bitmap and returns its
 * path. Kind 5 shows a deletion toast, kind 6 writes a repository label into Compose state, and
 * kind 7 clears a stale repository selection. firstArg, secondArg and thirdArg mean different
 * things per kind, and each branch casts them to its own types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Shader
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import com.brabenia.reader.app.MainActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * The arity 2 passed to SuspendLambda matches the two parameters of invoke: the scope and the
 * completion.
 */
class ReaderCoroutine2 : SuspendLambda, Function2<CoroutineScope, Continuation<Any?>, Any?> {

    // Selects which coroutine body this instance runs.
    @JvmField
    val kind: Byte

    @JvmField
    val firstArg: Any?

    @JvmField
    var secondArg: Any?

    @JvmField
    val thirdArg: Any?

    constructor(
        context: Context,
        secondArg: Comparable<*>,
        thirdArg: Any?,
        completion: Continuation<*>?,
        kind: Byte
    ) : super(2, completion as Continuation<Any?>?) {
        this.kind = kind
        this.firstArg = context
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    constructor(
        firstArg: Any?,
        thirdArg: Any?,
        completion: Continuation<*>?,
        kind: Byte
    ) : super(2, completion as Continuation<Any?>?) {
        this.kind = kind
        this.firstArg = firstArg
        this.secondArg = null
        this.thirdArg = thirdArg
    }

    /**
     * Takes secondArg before firstArg; create relies on this order for kinds 5, 6 and 7, so
     * reordering these parameters would mix up the per-kind slots.
     */
    constructor(
        secondArg: Any?,
        firstArg: Any?,
        thirdArg: Any?,
        completion: Continuation<*>?,
        kind: Byte
    ) : super(2, completion as Continuation<Any?>?) {
        this.kind = kind
        this.secondArg = secondArg
        this.firstArg = firstArg
        this.thirdArg = thirdArg
    }

    /**
     * The scope passed as value is not stored. Kinds without a branch here throw
     * IllegalStateException.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val c = firstArg
        val d = thirdArg
        return when (kind.toInt()) {
            3 -> ReaderCoroutine2(c as Context, secondArg as String, d as Bitmap, completion, 3)
            5 -> ReaderCoroutine2(secondArg as MainActivity, c as Ref.IntRef, d as Ref.IntRef, completion, 5)
            6 -> ReaderCoroutine2(secondArg as RepoEntity, c as MainActivity, d as MutableState<*>, completion, 6)
            7 -> ReaderCoroutine2(secondArg as AppSettings, c as MutableState<*>, d as MutableState<*>, completion, 7)
            // The other kinds stand unchanged in ReaderCoroutine2OtherKinds.kt (out of the build).
            else -> throw IllegalStateException("ReaderCoroutine2 kind $kind")
        } as Continuation<Unit>
    }

    /**
     * Kinds 5, 6, 7, 11, 12, 13, 14 and 16 return Unit after running the body; other kinds return
     * whatever invokeSuspend yields, such as the cover path for kind 3.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        return when (kind.toInt()) {
            5, 6, 7, 11, 12, 13, 14, 16 -> {
                (create(scope, completion) as ReaderCoroutine2).invokeSuspend(Result.success(Unit))
                Unit
            }
            else -> (create(scope, completion) as ReaderCoroutine2).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (kind.toInt()) {
            3 -> {
                // Rethrows the failure if the coroutine was resumed with one; each branch starts
                // this way.
                result.getOrThrow()
                val cache = CoverCache(firstArg as Context)
                val name = secondArg as String
                // Returns the path property of the object that saveCover gives back for the bitmap
                // saved under this name.
                cache.saveCover(thirdArg as Bitmap, name).path
            }
            5 -> {
                result.getOrThrow()
                val activity = secondArg as MainActivity
                // The counts are read from the IntRef objects only when the body runs, so it shows
                // whatever was written to them before this point.
                val failed = (firstArg as Ref.IntRef).element
                val deleted = thirdArg as Ref.IntRef
                // When failed is 0, only the deleted count is shown; otherwise both counts appear.
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(
                    activity,
                    if (failed == 0) {
                        "\u5df2\u5220\u9664 ${deleted.element} \u672c\u6f2b\u753b"
                    } else {
                        "\u5df2\u5220\u9664 ${deleted.element} \u672c\uff0c$failed \u672c\u5931\u8d25\uff08\u4ed3\u5e93\u53ef\u80fd\u53ea\u8bfb\uff0c\u53ef\u5728\u8bbe\u7f6e \u2192 \u6f2b\u753b\u5e93\u91cd\u65b0\u6388\u6743\u540e\u518d\u8bd5\uff09"
                    },
                    1
                ).show()
                Unit
            }
            6 -> {
                result.getOrThrow()
                val selection = thirdArg as MutableState<RepoLabel?>
                val repo = secondArg as RepoEntity
                // Looks up the display name for repo.id, then replaces the selection with a label
                // that pairs the repository with that name.
                val label = RepoPaths.displayName(firstArg as MainActivity, repo.id)
                selection.value = RepoLabel(repo, label)
                Unit
            }
            7 -> {
                val selectedId = thirdArg as MutableState<Long>
                result.getOrThrow()
                val repos = firstArg as MutableState<List<RepoEntity>>
                // Clears a saved repository selection that no longer exists.
                if (repos.value.isNotEmpty() && selectedId.value > 0L) {
                    // For example, with repository ids 1 and 2 and a selectedId of 5, nothing
                    // matches, so the selection resets to 0 both in state and in the
                    // selected_repo_id preference. An empty list or a selectedId of 0 leaves
                    // everything unchanged.
                    if (repos.value.none { it.id == selectedId.value }) {
                        selectedId.value = 0L
                        (secondArg as AppSettings).prefs.edit().putLong("selected_repo_id", 0L).apply()
                    }
                }
                Unit
            }
            else -> throw IllegalStateException("ReaderCoroutine2 kind $kind")
        }
    }
}
