package unnamed

/**
 * One book as ComicShelfLambda's card shows it. The card hands its first field to CoverImage,
 * TitledImage and loadBitmap where they take the image, its second where they take the title, so
 * `title` holds the cover file and `cover` the book's title; `progress` is the reading progress (0..1).
 */
data class ShelfCoverCard(
    @JvmField val title: String,
    @JvmField val cover: String?,
    @JvmField val progress: Float,
)
