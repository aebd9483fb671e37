// adapter: ComposeLambdaFactory -> compose-runtime composableLambda(composer, key, tracked, block); Icons.Filled.Search
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

object ComposeLambdaFactory {
    /**
     * Tracked is always true here; compose-runtime lets the caller choose it.
     */
    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        composableLambda(composer, key, true, block)

    @JvmStatic
    fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        composableLambda(composer, key, true, block)

    @JvmStatic
    fun getSearchIcon() = Icons.Filled.Search
}
