package unnamed

// adapter: UiHelpers3.rememberSaveable(inputs, saver, init, composer, changed, default) (Java) -> compose-runtime-saveable rememberSaveable(*inputs, saver) { init() }

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.runtime.saveable.rememberSaveable

/**
 * The shrunk build called rememberSaveable without its `key` argument (Java cannot tell apart its
 * two JVM overloads, which differ only in the return type); the auto saver stands for a null saver.
 */
object Saveables {
    @JvmStatic
    @Composable
    fun rememberSaveable(inputs: Array<out Any?>, saver: Saver<Any, out Any>? = null, init: () -> Any): Any =
        rememberSaveable<Any>(*inputs, saver = saver ?: autoSaver<Any>(), key = null, init = init)
}

/** Adapter: `SaveableState.rememberSaveable(inputs, saver, init, composer, changed, default)` (UiHelpers2), as [Saveables.rememberSaveable]. */
object SaveableState {
    @JvmStatic
    @Composable
    fun rememberSaveable(inputs: Array<out Any?>, saver: Saver<Any, out Any>? = null, init: () -> Any): Any =
        Saveables.rememberSaveable(inputs, saver, init)
}
