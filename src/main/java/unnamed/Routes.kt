package unnamed

/*
 * The app's navigation routes: the entries of MainActivity's route back stack (the home shelf
 * `LibraryRoute` first; `MainActivity.pushRoute` appends one, `popBackStackEntry` drops the top),
 * the target state of its AnimatedContent, drawn by `MainActivity.renderRoute` and keyed for the
 * saveable state by `ReaderNavContent`.
 *
 * MainActivity.kt names them by their shrunk names (`sb4` the route, `pa4`..`za4` and
 * `ab4`..`rb4` the 29 kinds), ReaderNavContent.java by these. The shrunk names were given in the
 * alphabetical order of these names, and each kind's values match in both files (the routes with
 * values are the same ten; see stubs/NAMES.md). MainActivity reads a kind without values as
 * `X.a` and the values of the others as `a`, `b`, `c`, `d`, in constructor order; ReaderNavContent
 * reads the values by name.
 */

/** A screen on MainActivity's back stack (`sb4`; `Screen` in BookTaskLambda). */
sealed class Route

typealias sb4 = Route

/** BookTaskLambda's name of [Route] (the AnimatedContent transition's state type). */
typealias Screen = Route

/** Appearance settings: theme mode, e-ink, dynamic colour, language, keep screen on (`pa4`). */
data object AppSettingsRoute : Route() {
    val a: AppSettingsRoute get() = this
}

typealias pa4 = AppSettingsRoute

/** The super-resolution cache of one book (`qa4`). */
data class BookCacheRoute(@JvmField val bookId: String) : Route() {
    val a: String get() = bookId
}

typealias qa4 = BookCacheRoute

/** Lab home view: the book pile (`ra4`). */
data object BookPileRoute : Route() {
    val a: BookPileRoute get() = this
}

typealias ra4 = BookPileRoute

/** The bookmarks of one book, or of all books when [bookId] is null (`sa4`). */
data class BookmarksRoute(@JvmField val bookId: String?) : Route() {
    val a: String? get() = bookId
}

typealias sa4 = BookmarksRoute

/** Lab home view: the card shelf (`ta4`). */
data object CardShelfRoute : Route() {
    val a: CardShelfRoute get() = this
}

typealias ta4 = CardShelfRoute

/** A book's detail screen (`ua4`): the book's id and the flag its screen is handed. */
data class DetailRoute(@JvmField val id: String, @JvmField val flag: Boolean) : Route() {
    val a: String get() = id
    val b: Boolean get() = flag
}

typealias ua4 = DetailRoute

/** Lab home view: the evidence board (`va4`). */
data object EvidenceBoardRoute : Route() {
    val a: EvidenceBoardRoute get() = this
}

typealias va4 = EvidenceBoardRoute

/** The home shelf's search and filter screen (`wa4`). */
data object FilterRoute : Route() {
    val a: FilterRoute get() = this
}

typealias wa4 = FilterRoute

/** Lab home view: the flip shelf (`xa4`). */
data object FlipShelfRoute : Route() {
    val a: FlipShelfRoute get() = this
}

typealias xa4 = FlipShelfRoute

/** The labs settings (`ya4`). */
data object LabsRoute : Route() {
    val a: LabsRoute get() = this
}

typealias ya4 = LabsRoute

/** Lab home view: the lazy shelf (`za4`). */
data object LazyShelfRoute : Route() {
    val a: LazyShelfRoute get() = this
}

typealias za4 = LazyShelfRoute

/** Manage libraries (`ab4`). */
data object LibrariesRoute : Route() {
    val a: LibrariesRoute get() = this
}

typealias ab4 = LibrariesRoute

/** The home shelf, the back stack's first entry (`bb4`). */
data object LibraryRoute : Route() {
    val a: LibraryRoute get() = this
}

typealias bb4 = LibraryRoute

/** Lab home view: the memory board (`cb4`). */
data object MemoryBoardRoute : Route() {
    val a: MemoryBoardRoute get() = this
}

typealias cb4 = MemoryBoardRoute

/** Discover/browse one online source (`db4`). */
data class OnlineBrowseRoute(@JvmField val sourceId: Long) : Route() {
    val a: Long get() = sourceId
}

typealias db4 = OnlineBrowseRoute

/**
 * An online book's detail and chapters (`eb4`): the source, the book's detail URL ([book]), its
 * title and cover URL, as OnlineBookDetailScreen takes them.
 */
data class OnlineDetailRoute(
    @JvmField val sourceId: Long,
    @JvmField val book: String,
    @JvmField val title: String,
    @JvmField val coverUrl: String,
) : Route() {
    val a: Long get() = sourceId
    val b: String get() = book
    val c: String get() = title
    val d: String get() = coverUrl
}

typealias eb4 = OnlineDetailRoute

/** The online chapter downloads (`fb4`), for the String key it is handed (OnlineDownloadManager keys its tasks by String). */
data class OnlineDownloadsRoute(@JvmField val sourceId: String) : Route() {
    val a: String get() = sourceId
}

typealias fb4 = OnlineDownloadsRoute

/** The QR scanner whose text goes to the online-source import (`gb4`). */
data object OnlineScanRoute : Route() {
    val a: OnlineScanRoute get() = this
}

typealias gb4 = OnlineScanRoute

/** Import online sources (by URL or from the scanner) (`hb4`). */
data object OnlineSourcesRoute : Route() {
    val a: OnlineSourcesRoute get() = this
}

typealias hb4 = OnlineSourcesRoute

/** One path of an OPDS catalogue (`ib4`; `TextScreen` in BookTaskLambda, whose `source` is the catalogue). */
data class OpdsBrowseRoute(@JvmField val catalogId: Long, @JvmField val path: String?) : Route() {
    val a: Long get() = catalogId
    val b: String? get() = path
    val source: Long get() = catalogId
}

typealias ib4 = OpdsBrowseRoute

/** BookTaskLambda's name of [OpdsBrowseRoute]. */
typealias TextScreen = OpdsBrowseRoute

/**
 * The reader (`jb4`): what it opens and the position handed with it (MainActivity's `ez`, which
 * has no file yet; null when a book is opened without one).
 */
data class ReaderRoute(@JvmField val book: ReaderSettings, @JvmField val position: Any?) : Route() {
    val a: ReaderSettings get() = book
    val b: Any? get() = position
}

typealias jb4 = ReaderRoute

/**
 * BookTaskLambda's name of [ReaderRoute] (`targetState is EmptyMarker`: no transition into the
 * reader). Kotlin only: in Java files `EmptyMarker` is also the composer's empty sentinel.
 */
typealias EmptyMarker = ReaderRoute

/**
 * The two tab screens BookTaskLambda kind 8 switches between without a slide. Which routes they are
 * is not known (no other line of the first commit names them): no route is either yet, so every
 * other switch slides.
 */
interface PrimaryTabScreen

/** See [PrimaryTabScreen]. */
interface SecondaryTabScreen

/** The reader settings (`kb4`). */
data object ReaderSettingsRoute : Route() {
    val a: ReaderSettingsRoute get() = this
}

typealias kb4 = ReaderSettingsRoute

/** The QR scanner for a remote library's connect code (`lb4`). */
data object RepoScanRoute : Route() {
    val a: RepoScanRoute get() = this
}

typealias lb4 = RepoScanRoute

/** The settings root (`mb4`). */
data object SettingsRoute : Route() {
    val a: SettingsRoute get() = this
}

typealias mb4 = SettingsRoute

/** One shelf's books (`nb4`); leaving it locks the shelf again. */
data class ShelfRoute(@JvmField val shelfId: Long) : Route() {
    val a: Long get() = shelfId
}

typealias nb4 = ShelfRoute

/** The super-resolution render queue (`ob4`). */
data object SrQueueRoute : Route() {
    val a: SrQueueRoute get() = this
}

typealias ob4 = SrQueueRoute

/** The whole-book super-resolution render of one book (`pb4`). */
data class SrRenderRoute(@JvmField val id: String) : Route() {
    val a: String get() = id
}

typealias pb4 = SrRenderRoute

/** Storage analysis and cache cleanup (`qb4`). */
data object StorageAnalysisRoute : Route() {
    val a: StorageAnalysisRoute get() = this
}

typealias qb4 = StorageAnalysisRoute

/** Wi-Fi upload (`rb4`). */
data object WifiImportRoute : Route() {
    val a: WifiImportRoute get() = this
}

typealias rb4 = WifiImportRoute
