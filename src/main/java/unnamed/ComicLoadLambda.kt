package unnamed

import android.content.Context
import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.keyframes
import androidx.compose.runtime.MutableState
import androidx.room.withTransaction
import com.brabenia.reader.app.ComicReaderApp
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext

/** Kind 5's payload, handed back unchanged to its onFinished callback (nothing here reads it). */
typealias CompletionPayload = Any

/**
 * Coroutine body shared by several callers; [kind] selects which task runs
 * and the captured values p0..p4 hold that task's arguments.
 */
@Suppress("UNCHECKED_CAST")
class ComicLoadLambda private constructor(
    private val kind: Byte,
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val p3: Any?,
    private val p4: Any?
) : suspend (CoroutineScope) -> Any? {

    /**
     * The caller supplies the kind; the values go to p3 and p4, as kinds 3 and 4 read them.
     */
    constructor(first: Any?, second: Any?, kind: Byte) :
        this(kind, null, null, null, first, second)

    /**
     * Values go to p2..p4, as kinds 1, 6 and the final branch read them.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Byte) :
        this(kind, null, null, first, second, third)

    /**
     * Stores its arguments as p0..p4 and selects the animation task, kind 5.
     */
    constructor(
        animatable: Animatable<Float, AnimationVector1D>,
        text: String,
        onFinished: (CompletionPayload) -> Unit,
        payload: CompletionPayload,
        textState: MutableState<String>
    ) : this(5, animatable, text, onFinished, payload, textState)

    override suspend fun invoke(scope: CoroutineScope): Any? =
        when (kind.toInt()) {
            3 -> {
                val db = p3 as AppDatabase
                val app = p4 as ComicReaderApp
                // first() reads one snapshot and stops collecting; the retired samples are then
                // removed one at a time.
                val samples = db.bookDao().flow().first().filter { it.kind == "SAMPLE" }
                for (book in samples) {
                    BookCleaner.shared.deleteBook(app, db, book.path)
                }
                Unit
            }


            5 -> {
                val animatable = p0 as Animatable<Float, AnimationVector1D>
                val text = p1 as String
                val onFinished = p2 as (CompletionPayload) -> Unit
                val payload = p3 as CompletionPayload
                val textState = p4 as MutableState<String>
                // Resets to 0 before the text changes, so each run starts from the beginning.
                animatable.snapTo(0f)
                textState.value = text
                animatable.animateTo(
                    1f,
                    keyframes {
                        durationMillis = 620
                        // 0 to 0.32 runs linearly over 240 ms, then 0.32 to 1 eases over the last
                        // 380 ms.
                        0.32f at 240 using CubicBezierEasing(0.4f, 0.0f, 0.2f, 1.0f)
                        1.0f at 620
                    }
                )
                // Skipped if the animation is interrupted, because animateTo then throws.
                onFinished(payload)
                Unit
            }

            // The other kinds stand unchanged in ComicLoadLambdaOtherKinds.kt (out of the build).
            else -> throw IllegalStateException("ComicLoadLambda kind $kind")
        }
}
