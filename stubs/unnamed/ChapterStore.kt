package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtMost
import androidx.room.RoomDatabase
import androidx.room.withTransaction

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

    // App slots (src/main/java/unnamed/ChapterStoreSlots.kt), read by Java as static fields.

    /** PageFlipContent's previous-page button content. */
    @JvmField val prevButtonLabel: ComposableLambda = chapterStorePrevButtonLabel

    /** PageFlipContent's next-page button content. */
    @JvmField val nextButtonLabel: ComposableLambda = chapterStoreNextButtonLabel

    /** PageFlipContent's previous-page button content (wide layout). */
    @JvmField val prevButtonLabelWide: ComposableLambda = chapterStorePrevButtonLabelWide

    /** PageFlipContent's next-page button content (wide layout). */
    @JvmField val nextButtonLabelWide: ComposableLambda = chapterStoreNextButtonLabelWide

    /** ArchiveProgressLambda's pause button content. */
    @JvmField val action2: ComposableLambda = chapterStoreAction2

    /** ArchiveProgressLambda's resume button content. */
    @JvmField val action3: ComposableLambda = chapterStoreAction3

    /** ArchiveProgressLambda's retry button content. */
    @JvmField val action4: ComposableLambda = chapterStoreAction4

    /** ArchiveProgressLambda's cancel button content. */
    @JvmField val action5: ComposableLambda = chapterStoreAction5

    /** ArchiveProgressLambda's resume-caching button content. */
    @JvmField val captureAction: ComposableLambda = chapterStoreCaptureAction

    /** ReaderPageLambda kind 7's text button content. */
    @JvmField val actionButtonContent: ComposableLambda = chapterStoreActionButtonContent

    /** BubbleLoader's speech-bubble detector (the model has no file): BubbleDetector, the stand-in. */
    @JvmStatic
    fun detect(bitmap: android.graphics.Bitmap): MutableList<BubbleBox>? = BubbleDetector.detect(bitmap)
}
