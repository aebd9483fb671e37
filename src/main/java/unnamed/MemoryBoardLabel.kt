@file:JvmName("MemoryBoardLabel")
package unnamed

// The memory board's label text for a book or bookmark (CacheUiKt.ShowCacheList; the first commit
// calls it `h8.i0(title, author, language, hash, styles)` and has no body for it: written from the caller).

/**
 * The label beside a memory-board card: with no [styles] (ItemsLoader's variant 1, which loads them,
 * has no body yet) the [title] itself; else the style the card's [hash] picks, its `{title}`,
 * `{author}` and `{language}` filled in (guess).
 */
fun labelFor(title: String?, author: String?, language: String?, hash: Int, styles: List<*>): String {
    if (styles.isEmpty()) return title.orEmpty()
    return styles[Math.floorMod(hash, styles.size)].toString()
        .replace("{title}", title.orEmpty()).replace("{author}", author.orEmpty()).replace("{language}", language.orEmpty())
}
