package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/**
 * Adapter: `a82.S(composer, setter, value)` is the shrunk build's out-of-line compose-runtime
 * `Updater.set(value, setter)` (a value-class member, so Java can't call it).
 */
@Suppress("ClassName")
object a82 {
    @JvmStatic
    fun <T, V> S(composer: Composer, block: T.(V) -> Unit, value: V) {
        Updater<T>(composer).set(value, block)
    }
}
