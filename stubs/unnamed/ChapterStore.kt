package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtMost
import androidx.room.RoomDatabase
import androidx.room.withTransaction
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Adapter: `ChapterStore` (merged static holder of the shrunk build) -> compose-ui `Modifier.clip`,
 * foundation-layout `Modifier.padding(PaddingValues)`, `Dp.coerceAtMost`, kotlin `compareBy`, Room
 * `withTransaction`.
 */
object ChapterStore {
    /** `Modifier.clip(shape)`. */
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** `Modifier.padding(paddingValues)`. */
    @JvmStatic
    fun padding(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    /** `a.coerceAtMost(b)` on two boxed `Dp`s; the result is boxed again. */
    @JvmStatic
    fun atMost(value: Any, maximum: Any): Any = (value as Dp).coerceAtMost(maximum as Dp)

    /** kotlin `compareBy(first, second)`: ordered by the first key, ties by the second. */
    @JvmStatic
    fun compareBy(first: Function1<Any?, Comparable<*>?>, second: Function1<Any?, Comparable<*>?>): Comparator<Any?> =
        kotlin.comparisons.compareBy(first, second)

    @JvmStatic
    fun comparing(first: Function1<Any?, Comparable<*>?>, second: Function1<Any?, Comparable<*>?>): Comparator<Any?> =
        compareBy(first, second)

    /** Room `RoomDatabase.withTransaction(block)`; the block's result is returned. */
    @JvmStatic
    suspend fun withTransaction(database: RoomDatabase, block: suspend () -> Any?): Any? =
        database.withTransaction { block() }

    /** `Modifier.clip(shape)` under the name PhotoGridComposable calls (a pile card's picture in its outline). */
    @JvmStatic
    fun sized(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /**
     * The label of ReaderPageLambda kind 7's text button, whose action (BackgroundTask mode 7) applies
     * the selection (TaskManager.remove) and closes the dialog: 确定 (guess: no text in the tree).
     */
    @JvmField
    val actionButtonContent: ComposableLambda = labelContent(-258905790, "确定")
}
