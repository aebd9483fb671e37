/*
 * Stores the arguments of one callback in generic fields so that one type can stand for several
 * zero-argument actions. The constructor that is called decides which argument lands in which
 * field, and kind records which variant was built.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Click handler shared by several screens; [kind] selects which action runs.
 */
class ImportAction : () -> Unit {
    internal val kind: Byte
    internal val subject: Any?
    internal val source: Any?
    internal val target: Any?
    internal val extra: Any?
    internal val firstState: MutableState<Any?>
    internal val secondState: MutableState<Any?>

    /**
     * Sets kind to 4. Unlike the other constructors, this one puts the loader function in source,
     * the context in target and the result state in extra.
     */
    constructor(scope: CoroutineScope, loading: MutableState<Any?>, statusText: MutableState<Any?>, loader: () -> Any?, context: Context, result: MutableState<Any?>) {
        kind = 4
        subject = scope
        firstState = loading
        secondState = statusText
        source = loader
        target = context
        extra = result
    }

    /**
     * The caller chooses kind. Here extra holds a third MutableState rather than a plain value.
     */
    constructor(scope: CoroutineScope, owner: Any?, context: Any?, first: MutableState<Any?>, second: MutableState<Any?>, third: MutableState<Any?>, kind: Byte) {
        this.kind = kind
        subject = scope
        source = owner
        target = context
        firstState = first
        secondState = second
        extra = third
    }

    /**
     * Here subject holds the owner instead of a scope and extra holds the mode enum, so code
     * reading these fields must branch on kind before casting.
     */
    constructor(owner: Any?, first: MutableState<Any?>, source: Any?, target: Any?, mode: Enum<*>, second: MutableState<Any?>, kind: Byte) {
        this.kind = kind
        subject = owner
        firstState = first
        this.source = source
        this.target = target
        extra = mode
        secondState = second
    }

    override fun invoke() {
        // Every kind stands unchanged in ImportActionOtherKinds.kt (out of the build).
        throw IllegalStateException("ImportAction kind $kind")
    }
}
