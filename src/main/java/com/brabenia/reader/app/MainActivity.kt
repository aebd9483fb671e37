/*
 * Runs the app's single activity. onCreate loads saved preferences into process-wide settings
 * holders, installs the network and image-decoding hooks, styles the system bars and hands a
 * Compose root to setContent. In the companion, renderApp keeps one route back stack in a state
 * holder that starts as [bb4.a]. pushRoute appends to that stack, popBackStackEntry removes its
 * top but never its last entry, and renderRoute picks the screen for whatever route is on top.
 * Screens change navigation and data only through remembered lambdas that capture the scope, the
 * database, prefs, the activity and these shared holders. The activity's own callbacks trim
 * memory, route key presses to an open reader and send privacy auto-hide events on stop and
 * destroy.
 */
package com.brabenia.reader.app

import android.graphics.Bitmap
import android.content.ComponentCallbacks2
import java.util.ArrayDeque
import unnamed.CacheStats
import unnamed.BitmapMemoryCache
import unnamed.BookSource2.PageCache
import unnamed.BitSet2
import unnamed.CacheSnapshot
import unnamed.BitmapCache
import android.graphics.Color
import androidx.fragment.app.FragmentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import unnamed.UnlockedShelves
import unnamed.ShelfPrivacy
import unnamed.AutoHideLevel
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.KeyEvent
import unnamed.KeyBindings
import unnamed.PageTurnAction
import unnamed.ReaderKeyTargets
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.lifecycleScope
import unnamed.AppIconAliasLookup
import unnamed.AppIconHelper
import unnamed.AppSettings
import unnamed.AvifHooks
import unnamed.ChapterCountSettings
import unnamed.CoroutineBuilders
import unnamed.CoverSettings
import unnamed.NetworkGate
import unnamed.MobileDataDialog
import unnamed.NetworkStateCallback
import unnamed.ReadingStatusSettings
import unnamed.SplashKeepCondition
import unnamed.SplashScreenCompat as f81
import unnamed.SplashScreenCompat as jp4
import unnamed.TrackedComposableLambda
import unnamed.avifDecoderHook
import unnamed.avifSampledDecoder
import unnamed.AppRootContent
import unnamed.statics.SrModelUtils
import unnamed.statics.z42
import unnamed.StartupUpdateCheck
import unnamed.RepoEntity
import unnamed.lf3
import unnamed.AnyState
import unnamed.nb4
import unnamed.AnyPair
import unnamed.sb4
import android.os.Handler
import android.util.Log
import android.view.PixelCopy
import unnamed.ReaderSettings
import unnamed.ActionLambda
import unnamed.PixelCopyResult
import unnamed.ez
import unnamed.jb4
import unnamed.ReaderRouteScreen
import unnamed.wz
import androidx.compose.foundation.layout.d
import com.brabenia.reader.database.AppDatabase
import unnamed.ab4
import unnamed.bb4
import unnamed.BookshelfUi
import unnamed.CacheUiKt
import unnamed.ColorizeSettingsPanels
import unnamed.cb4
import unnamed.db4
import unnamed.OnlineBookScreenContent
import unnamed.zx0
import unnamed.OnlineBrowseScreen
import unnamed.BookmarkViewSettings
import unnamed.eb4
import unnamed.OnlineDetailRouteScreen
import unnamed.ql2
import unnamed.PopStateAction
import unnamed.PreferenceWriter
import unnamed.StorageRouteScreen
import unnamed.AppearanceRouteScreen
import unnamed.LabsRouteScreen
import androidx.compose.runtime.internal.composableLambda
import unnamed.fb4
import unnamed.em2
import unnamed.OnlineDownloadsScreen
import unnamed.AnyFunction4
import unnamed.BookmarkJumpFunction
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import unnamed.av
import unnamed.Transactions
import unnamed.CacheStore
import unnamed.openCaptureReset
import unnamed.BookCacheManager
import unnamed.gb4
import unnamed.h
import unnamed.hb4
import unnamed.BookmarksRouteScreen
import unnamed.ib4
import unnamed.AnyResultLauncher
import unnamed.kb4
import unnamed.lb4
import unnamed.OpdsLibraryForm
import unnamed.FlagResetAction
import unnamed.SubmitLambda
import unnamed.ServerFormKt
import unnamed.RemoteServerEditSave
import unnamed.ServerConfigParsing
import unnamed.ConnectionConfig
import unnamed.ServerType
import unnamed.mb4
import unnamed.ob4
import unnamed.SrQueueScreen
import unnamed.pa4
import unnamed.pb4
import unnamed.qa4
import unnamed.qb4
import unnamed.ra4
import unnamed.bx
import unnamed.ScanLauncher
import unnamed.rb4
import unnamed.ReaderComposeUtils
import unnamed.sa4
import unnamed.ScannerScreen
import unnamed.ta4
import unnamed.CardShelfScreen
import unnamed.ua4
import unnamed.hz0
import unnamed.tm2
import unnamed.va4
import unnamed.PageCallback2
import unnamed.wa4
import unnamed.xa4
import unnamed.ya4
import unnamed.za4
import unnamed.BookshelfLoadCoroutine
import unnamed.observeCount
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import unnamed.ContentHost
import unnamed.StateHolder3
import unnamed.ActivityLaunchAction
import unnamed.sheetOrRouteAction
import unnamed.UiHelpers2
import unnamed.UiHelpersSheets
import unnamed.NoArgAction
import unnamed.RouteConstants
import unnamed.dismissLooseFilesHint
import unnamed.scanAllLibraries
import unnamed.ManageLibrariesScreen
import unnamed.BookEntity
import unnamed.BookDetails
import unnamed.ShelfToggle
import unnamed.CreateShelfCallback
import unnamed.bookShelfIdsLoad
import unnamed.bookCoversLoad
import unnamed.shelfCoversLoad
import unnamed.trialLibraryTrim as r5
import unnamed.ShelfSheet
import unnamed.RefreshLauncher
import unnamed.SmbLibraryForm
import unnamed.RemoteLibraryEditSave
import unnamed.SmbConfigParsing
import unnamed.ReaderDispatchLambda
import unnamed.NameRuleParsing
import unnamed.ConnectionType
import unnamed.NameRuleEmpty
import unnamed.statics.ComposeUtils
import org.json.JSONObject
import androidx.compose.runtime.MutableState
import unnamed.PermissionAction
import unnamed.ToggleAction
import unnamed.OpenSpec
import unnamed.ActivityResultHandler
import unnamed.ActionInvoker2
import unnamed.ReaderActionLambda2
import unnamed.BookTaskLambda
import unnamed.ShelfLoader
import unnamed.ignoreFlowFailure
import unnamed.statics.h8
import unnamed.ReaderSuspendTask
import unnamed.PageWorker
import unnamed.initialHomeTab
import unnamed.statics.jf0
import unnamed.PageBitmapLoader3
import unnamed.statics.o72
import unnamed.flowCollectorRunnerRememberCoroutineScope
import unnamed.p82
import unnamed.CoverCache
import unnamed.statics.r82
import unnamed.ReaderCoroutine2
import unnamed.v
import unnamed.LibraryFilter
import unnamed.markLoaded
import unnamed.ModelMapper
import unnamed.y3
import unnamed.shelvesTabWatcher
import unnamed.FilterRouteScreen
import unnamed.DialogAction
import unnamed.um2
import unnamed.formatUri
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.ActivityComposeCalls
import unnamed.fj
import unnamed.ij
import unnamed.openConnectScanner
import unnamed.MenuOption
import unnamed.CapturedAction
import unnamed.dismissPicker
import unnamed.ComposeHelpersKt
import unnamed.SearchScreenLambda
import unnamed.MangaInfoEditor
import unnamed.pk
import androidx.compose.animation.core.CubicBezierEasing
import unnamed.st2
import unnamed.ReaderNavContent
import unnamed.HomeShelfScreen
import unnamed.SelectedLibraryImport
import unnamed.ActivityBookCallback
import unnamed.DatabaseBookCallback
import unnamed.stateSetter
import unnamed.ShelfDetailScreen
import unnamed.ValueProducer
import unnamed.ImportAction
import unnamed.ActivityActionHandler
import unnamed.AnyMutableState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Composer
import kotlinx.coroutines.flow.Flow
import unnamed.UpdateState

/**
 * Hosts the whole app in one activity. Its FragmentActivity base drives the fragment manager and the
 * lifecycle registry from each callback. The companion builds the Compose screens, routes and dialogs.
 */
class MainActivity : FragmentActivity() {
    /**
     * Volatile, so a write made on one thread is seen by reads on any other thread without extra
     * locking. It starts false.
     */
    @Volatile
    var recreateRequested = false

    /**
     * dark is the theme the app has resolved, not the system's. onCreate works it out from
     * theme_mode first and asks the configuration only for follow_system, so a user who forces
     * "light" gets light bars even on a night-mode device.
     */
    fun applySystemBarStyle(dark: Boolean) {
        // The dark style is transparent in both modes. The light style is transparent in light mode
        // and black in dark mode. The status bar and the navigation bar always get the same style.
        val light = SystemBarStyle.light(Color.TRANSPARENT, Color.BLACK)
        // The dark style takes a single scrim colour, while the light style takes a light scrim
        // and a dark scrim. That is why only the light style names Color.BLACK.
        val dark1 = SystemBarStyle.dark(Color.TRANSPARENT)
        val statusStyle = if (dark) dark1 else light
        val navStyle = if (dark) dark1 else light
        // enableEdgeToEdge lets content draw under both system bars, so screens must handle the
        // insets themselves. Calling this method again with a new value restyles both bars at
        // once.
        enableEdgeToEdge(statusStyle, navStyle)
    }

    /**
     * Draws the window's decor view into a new ARGB_8888 bitmap the size of the view. It returns
     * that bitmap, or null when the centre check fails or any step throws. openBookWithCapture
     * calls it only after PixelCopy.request throws, and passes its result, null included, to the
     * capture callback.
     */
    fun captureSoftwareBitmap(): android.graphics.Bitmap? {
        return try {
            val v = window.decorView
            // A view that has not been laid out reports 0 for width or height, and
            // Bitmap.createBitmap throws on a zero size. Each side is therefore raised to at least
            // 1, so a 0×0 decor view gives a 1×1 bitmap instead of an exception.
            val w = if (v.width >= 1) v.width else 1
            val h = if (v.height >= 1) v.height else 1
            val bmp = android.graphics.Bitmap.createBitmap(w, h, android.graphics.Bitmap.Config.ARGB_8888)
            val c = android.graphics.Canvas(bmp)
            // The black fill is painted before the view is drawn, so any area the view leaves
            // undrawn comes out opaque black rather than transparent.
            c.drawColor(Color.BLACK)
            v.draw(c)
            // ushr 24 keeps only the alpha byte of the centre pixel. For example 0xFF202020 gives
            // 255 and 0x00000000 gives 0, so only a fully transparent centre counts as empty. On a
            // 1×1 bitmap, w / 2 and h / 2 are both 0, so the single pixel is the one checked.
            val ok = bmp.getPixel(w / 2, h / 2) ushr 24 > 0
            if (ok) {
                android.util.Log.i("BookOpen", "CAPTURE ok (software fallback)")
                bmp
            } else {
                android.util.Log.w("BookOpen", "CAPTURE software fallback empty -> null")
                // The rejected bitmap is recycled here because the caller receives only null and
                // holds no reference with which to free it.
                bmp.recycle()
                null
            }
        } catch (t: Throwable) {
            // Any throwable ends the method with null instead of reaching the caller. This
            // includes OutOfMemoryError from the full-screen createBitmap.
            null
        }
    }

    // Releases the source's folder access, then deletes every book of that source with its files and records.
    suspend fun removeSourceBooks(source: RepoEntity, database: AppDatabase): Boolean {
        // n0 receives the source's folder Uri parsed from source.uri. A throw from Uri.parse or
        // from n0 counts as false, and the method then returns false before a single book, cover
        // or row has been touched.
        val released = runCatching {
            val uri = Uri.parse(source.uri)
            ManageLibrariesScreen.n0(this, uri)
        }.getOrElse { false } as Boolean
        // When the release fails, the whole removal is abandoned. The caller can treat false as
        // "nothing deleted" rather than "partly deleted".
        if (!released) {
            return false
        }
        // listByRoom is given the source id and its result is iterated as book id strings. An
        // empty result skips the loop, and the method still returns true because the access
        // release already succeeded.
        val bookIds = database.bookDao().listByRoom(source.id) as Iterable<*>
        for (item in bookIds) {
            val bookId = item as String
            // A new CoverCache is built for each book. That one instance handles the cover
            // deletion here and the bookmark cleanup after the entries are read, so both calls
            // work on the same book id.
            val cache = CoverCache(this)
            cache.deleteCover(bookId)
            // The book's cache task is removed before its cache folder is deleted, so the task for
            // this id is gone by the time its files are cleared.
            BookCacheManager.removeTask(bookId)
            // A failure while deleting the cache folder is swallowed, so the database rows below
            // are still removed even when files are left on disk.
            try {
                CacheStore.bookCacheDir(this, bookId).deleteRecursively()
            } catch (e: Throwable) {
            }
            // Per book, the order is: repo rows, then opdsDao.fetchFolder, then the entry read,
            // the bookmark cleanup, the entry removal and last the book row. A throw from any of
            // these calls ends the method with the earlier books already gone and the later ones
            // untouched.
            database.repoDao().deleteAllFor(bookId)
            database.opdsDao().fetchFolder(bookId)
            val entryDao = database.chapterDao()
            // The entries are read before the removal call below so that cache.deleteBookmarks can drop what
            // belongs to them. Swapping the two calls would leave that cache work with nothing to
            // act on.
            val entries = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                Transactions.run(continuation, av(bookId, 7.toByte()), entryDao.dispatcher, true, false)
            }
            // The read's raw result is cast to a list here, so the selector-7 transaction must
            // produce a List for this line to pass. deleteBookmarks then works from that list.
            cache.deleteBookmarks(entries as List<*>)
            val removalDao = database.chapterDao()
            // The second transaction runs on the same book id with selector byte 6 and with the
            // two boolean flags swapped relative to the read. Its result is not used.
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                Transactions.run(continuation, av(bookId, 6.toByte()), removalDao.dispatcher, false, true)
            }
            // The book row is deleted last for each book, after the entries and the other tables are cleared.
            database.bookDao().delete(bookId)
        }
        // true means access was released and every listed book went through the loop. It says
        // nothing about cache folders whose deletion failed, since those failures were swallowed
        // above.
        return true
    }

    /**
     * Shrinks the reader's in-memory caches in three tiers chosen by level, then empties
     * BitmapCache.cache whatever the level, and logs what remains. The tiers only cut more or less
     * of the same caches. None of them stops a cache from filling again afterwards.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        val cache = CacheStats.INSTANCE
        // engines holds the PageCache instances from CacheStats.diskSessions, and decoders holds
        // the BitmapMemoryCache instances from CacheStats.sessions. The unchecked casts on each
        // values view throw if either map holds another type.
        val engines = CacheStats.diskSessions
        val decoders = CacheStats.sessions
        when (level) {
            // Moderate pressure: every decoder and every disk page cache is trimmed with fraction
            // 0.5f. The shared bitmap pool is then cut back to 16 MiB without being emptied.
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW, ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN -> {
                for (decoder in decoders.values as Collection<BitmapMemoryCache>) {
                    decoder.trimToFraction(0.5f)
                }
                for (engine in engines.values as Collection<PageCache>) {
                    engine.trimToFraction(0.5f)
                }
                val pool: BitSet2 = cache.sharedState
                // pool.delegate maps a bucket key to an ArrayDeque of pooled bitmaps, and
                // pool.bits holds their total byteCount. Each recycle below subtracts that
                // bitmap's byteCount so the two stay in step.
                val iterator = (pool.delegate as HashMap<*, *>).entries.iterator()
                // Drop pooled bitmaps until the pool is at most 16 MB.
                while (iterator.hasNext() && pool.bits > 16777216L) {
                    val deque = iterator.next().value as ArrayDeque<*>
                    // The inner loop re-checks the limit after every bitmap, so trimming stops
                    // partway through a bucket once the limit is met. For example, 20 MiB pooled
                    // as five 4 MiB bitmaps loses one bitmap: the pool drops to 16 MiB, 16777216 >
                    // 16777216 is false, and the other four stay.
                    while (!deque.isEmpty() && pool.bits > 16777216L) {
                        // pollLast takes from the tail of each deque, so within a bucket the
                        // bitmaps at the head are the last to go.
                        val bitmap = deque.pollLast() as Bitmap
                        pool.bits -= bitmap.byteCount.toLong()
                        bitmap.recycle()
                    }
                    // A bucket emptied here is removed through the iterator rather than the map,
                    // which keeps the next hasNext from throwing ConcurrentModificationException.
                    // A bucket that still holds bitmaps stays in the map.
                    if (deque.isEmpty()) {
                        iterator.remove()
                    }
                }
            }
            // Severe pressure: the sessions are trimmed with fraction 0.25f, and every pooled
            // bitmap is recycled no matter how small the pool already is.
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL, ComponentCallbacks2.TRIM_MEMORY_COMPLETE -> {
                for (decoder in decoders.values as Collection<BitmapMemoryCache>) {
                    decoder.trimToFraction(0.25f)
                }
                for (engine in engines.values as Collection<PageCache>) {
                    engine.trimToFraction(0.25f)
                }
                val pool: BitSet2 = cache.sharedState
                val buckets = pool.delegate as HashMap<*, *>
                // Bitmaps are recycled bucket by bucket first. The map is then cleared and the
                // byte count reset to 0, so pool.bits again matches an empty pool.
                for (bucket in buckets.values) {
                    for (bitmap in bucket as ArrayDeque<*>) {
                        (bitmap as Bitmap).recycle()
                    }
                }
                buckets.clear()
                pool.bits = 0L
            }
            else -> {
                // Any other level, for example TRIM_MEMORY_RUNNING_MODERATE or
                // TRIM_MEMORY_BACKGROUND, only trims the decoder caches with 0.75f. The disk page
                // caches and the bitmap pool are left as they are.
                for (decoder in decoders.values as Collection<BitmapMemoryCache>) {
                    decoder.trimToFraction(0.75f)
                }
            }
        }
        // BitmapCache.cache is emptied on every trim level.
        BitmapCache.cache.evictAll()
        // The snapshot is taken after all trimming, so the log shows what survived. Each size is
        // shifted right by 20 to whole MiB, rounding down, so 5,500,000 bytes logs as 5 and
        // anything under 1 MiB logs as 0.
        val stats: CacheSnapshot = CacheStats.INSTANCE.snapshot()
        Log.i(
            "ReaderPerf",
            "TRIM level=$level snapshot=" + z42.o(stats.memoryBytes shr 20, "tile=", "MB preview=").append(stats.diskBytes shr 20).append("MB pool=").append(stats.poolBytes shr 20).append("MB").toString(),
        )
    }

    /**
     * The steps run in this order: the splash object is set up before super.onCreate, and every
     * settings holder is filled before setContent. setContent comes last, so the first composition
     * already sees the loaded values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // API 31 and above take the jp4 construction, and older releases take f81. In this file's
        // imports, both names alias SplashScreenCompat.
        val skg: f81 = if (Build.VERSION.SDK_INT >= 31) {
            jp4(this)
        } else {
            f81(this)
        }
        skg.P()
        // skg.P() runs before super.onCreate, and skg.a0 runs only after it, once openedAt exists.
        super.onCreate(savedInstanceState)
        // elapsedRealtime is used because it keeps counting through deep sleep and ignores
        // wall-clock changes. The value is later passed to AppRootContent as the start time.
        val openedAt = SystemClock.elapsedRealtime()
        // SplashKeepCondition and AppRootContent below receive the same openedAt value, so both
        // work from one start time.
        skg.a0(SplashKeepCondition(openedAt, this))
        run {
            // One AppSettings instance feeds every holder below. Each holder keeps it as its
            // settings field, and its flow is seeded from the stored value or from the default
            // given in the getBoolean call.
            val prefs = AppSettings(this)
            CoverSettings.settings = prefs
            val enabled = prefs.prefs.getBoolean("cover_3d_hero", true)
            CoverSettings.heroFlow.value = enabled
            // cover_3d_grid falls back to the older cover_3d key and then to false. For example,
            // with only cover_3d=true stored the grid flow starts true, and with neither key
            // stored it starts false.
            val grid = prefs.prefs.getBoolean("cover_3d_grid", prefs.prefs.getBoolean("cover_3d", false))
            CoverSettings.gridFlow.value = grid
            val mockupEnabled = prefs.prefs.getBoolean("cover_3d_mockup", false)
            CoverSettings.mockupFlow.value = mockupEnabled
            val mockupHero = prefs.prefs.getBoolean("cover_3d_mockup_hero", false)
            CoverSettings.mockupHeroFlow.value = mockupHero
            // When cover_3d_mockup_style has never been written, the style comes from the old
            // hardcover flag: true gives 1, and false or missing gives 0. This method does not
            // store the derived value. When the style key is present, a stored 7 reads as 2 and -1
            // reads as 0.
            val shouldMigrate = !prefs.prefs.contains("cover_3d_mockup_style")
            val mockupStyle = if (shouldMigrate) {
                if (prefs.prefs.getBoolean("cover_3d_mockup_hardcover", false)) 1 else 0
            } else {
                // Once the style key exists, the stored int goes through coerceIn with the bounds 0
                // and 2.
                prefs.prefs.getInt("cover_3d_mockup_style", 0).coerceIn(0, 2)
            }
            CoverSettings.mockupStyleFlow.value = mockupStyle
            ChapterCountSettings.settings = prefs
            val showChapters = prefs.prefs.getBoolean("show_chapter_count", false)
            ChapterCountSettings.flow.value = showChapters
            ReadingStatusSettings.settings = prefs
            val showStatus = prefs.prefs.getBoolean("show_reading_status", false)
            ReadingStatusSettings.flow.value = showStatus
            // Both privacy flows are seeded from storage before the auto-hide check below, which
            // may overwrite them straight away.
            ShelfPrivacy.settings = prefs
            val privacyActive = prefs.prefs.getBoolean("shelf_privacy_mode", false)
            ShelfPrivacy.privacyMode.value = privacyActive
            val privacyRevealed = prefs.prefs.getBoolean("shelf_privacy_revealed", false)
            ShelfPrivacy.revealed.value = privacyRevealed
            val autoHideEnabled = prefs.prefs.getBoolean("shelf_privacy_auto_hide", true)
            val autoHideRaw = prefs.prefs.getString("shelf_privacy_auto_hide_level", null)
            // A stored level is used only when AppSettings.exitTargets contains it. Null and
            // unlisted strings both end up as "shelf_exit", so a stored "daily" that is not in
            // exitTargets behaves as SHELF_EXIT.
            val autoHideLevelName = if (autoHideRaw == null || autoHideRaw in AppSettings.exitTargets) {
                autoHideRaw ?: "shelf_exit"
            } else {
                "shelf_exit"
            }
            // Only the exact strings "background" and "exit" pick the other levels. "shelf_exit"
            // and every other string map to SHELF_EXIT.
            val autoHideLevel = when (autoHideLevelName) {
                "background" -> AutoHideLevel.BACKGROUND
                "exit" -> AutoHideLevel.APP_EXIT
                else -> AutoHideLevel.SHELF_EXIT
            }
            val currentlyRevealed = ShelfPrivacy.revealed.value as Boolean
            // At launch, shelves left revealed by the previous run are hidden again when auto-hide
            // is on and the level's ordinal is at most 2. Both flows flip and both preferences are
            // rewritten through z42.v, so the hidden state also holds on the next start.
            if (autoHideEnabled && currentlyRevealed && 2 >= autoHideLevel.ordinal) {
                ShelfPrivacy.privacyMode.value = true
                ShelfPrivacy.revealed.value = false
                z42.v(prefs.prefs, "shelf_privacy_mode", true)
                z42.v(prefs.prefs, "shelf_privacy_revealed", false)
            }
            NetworkGate.settings = prefs
            val cellularEnabled = prefs.prefs.getBoolean("use_cellular_network", false)
            NetworkGate.blocked.value = cellularEnabled
            // getSystemService can return null. In that case neither the network snapshot nor the
            // callback is set up, and NetworkGate keeps whatever state it already held.
            val cm = applicationContext.getSystemService(ConnectivityManager::class.java)
            if (cm != null) {
                // The snapshot is taken on every onCreate, even when the callback was registered
                // by an earlier instance, so a recreated activity starts from the current network.
                NetworkGate.updateNetworkState(cm)
                // NetworkGate.initialized makes the callback register once per process even when the activity is
                // recreated. A registration that throws is ignored and leaves only the NetworkGate.updateNetworkState
                // snapshot.
                if (!NetworkGate.initialized) {
                    NetworkGate.initialized = true
                    try {
                        cm.registerDefaultNetworkCallback(
                            NetworkStateCallback(cm, 0.toByte()),
                        )
                    } catch (t: Throwable) {
                    }
                }
            }
            // The three AVIF hooks are installed on every onCreate. Each call replaces the
            // previous object with one built from its own selector byte: 0 for the sampled
            // decoder, 9 and 10 for the other two.
            AvifHooks.INSTANCE.setAvifDecoder(avifSampledDecoder(0.toByte()))
            AvifHooks.INSTANCE.setAvifFullDecoder(avifDecoderHook(9.toByte()))
            AvifHooks.INSTANCE.setAvifSizeProbe(avifDecoderHook(10.toByte()))
            // zip_fast_read defaults to true. Its value is copied into SrModelUtils.enabled once
            // per onCreate, not observed.
            SrModelUtils.enabled = prefs.prefs.getBoolean("zip_fast_read", true)
            val alias = AppSettings(this).prefs.getString("app_icon_alias", null)
            // A stored alias that findByKeyOrNull cannot resolve changes nothing. A resolved alias
            // is applied only when it differs from currentIconAlias, so an icon that already
            // matches is not switched again.
            if (alias != null) {
                val resolved = AppIconAliasLookup.findByKeyOrNull(alias)
                if (resolved != null && AppIconHelper.currentIconAlias(this) != resolved) {
                    AppIconHelper.setAppIcon(this, resolved)
                }
            }
            // The task description is applied on every create, whether or not the icon changed
            // above.
            AppIconHelper.applyTaskDescription(this)
            // getString can still return null when the stored value itself is null, hence the
            // second fallback. Any value other than "dark" or "light", follow_system included,
            // defers to the device configuration.
            val themeMode = prefs.prefs.getString("theme_mode", "follow_system") ?: "follow_system"
            // With follow_system and a uiMode of 0x21, masking with UI_MODE_NIGHT_MASK (0x30)
            // leaves 0x20, which equals UI_MODE_NIGHT_YES, so both bars get the dark style. A
            // uiMode of 0x11 leaves 0x10 and gives the light style.
            val isCurrentlyDark = when (themeMode) {
                "dark" -> true
                "light" -> false
                else -> (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            }
            applySystemBarStyle(isCurrentlyDark)
            // The two nulls and the mask 3 leave the launch context and start mode at their
            // defaults. The job is tied to lifecycleScope.
            CoroutineBuilders.`launch$default`(
                lifecycleScope,
                null,
                null,
                StartupUpdateCheck(this, null),
                3,
                null,
            )
            // AppRootContent receives the activity, the same AppSettings instance that filled the
            // holders above, and openedAt. TrackedComposableLambda wraps it with the key 282076890
            // and true, and setContent invokes that wrapper with the current composer and a
            // changed value of 0.
            val contentView = AppRootContent(
                this,
                prefs,
                openedAt,
            )
            val lifecycleContent = TrackedComposableLambda(
                true,
                282076890,
                contentView,
            )
            setContent { lifecycleContent.invoke(currentComposer, 0) }
        }
    }

    override fun onDestroy() {
        // isFinishing is false when the activity is destroyed for a configuration change such as
        // rotation. Only a real finish sends APP_EXIT, and the event goes out before
        // super.onDestroy.
        if (isFinishing) {
            ShelfPrivacy.onAutoHideEvent(AutoHideLevel.APP_EXIT)
        }
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // Sent after every stop, for example when another activity or the home screen covers this
        // one. The event goes out after super.onStop has run.
        ShelfPrivacy.onAutoHideEvent(AutoHideLevel.BACKGROUND)
    }

    /**
     * Only the first ACTION_DOWN of a press is examined. Key repeats and ACTION_UP events go
     * straight to super, so a held volume key turns at most one page here.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
            val keyCode = event.keyCode
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                // Volume keys turn pages only when a reader is open and its volumeKeyTurn is on.
                // Otherwise they fall through to the shortcut lookup and then to the normal system
                // volume handling.
                val viewModel = ReaderKeyTargets.reader
                // When ReaderKeyTargets.reader is null, volume keys skip page turning entirely and
                // go on to the shortcut lookup below.
                if (viewModel != null) {
                    // Volume down turns forward, volume up back. The key is consumed either way.
                    val isDown = event.keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                    // volumeKeyTurn is read from the reader's scrollViewer config at the moment of
                    // each press, so switching it applies from the next press.
                    val enabled = viewModel.scrollViewer.config.volumeKeyTurn
                    if (enabled) {
                        if (isDown) {
                            viewModel.turnForward()
                        } else {
                            viewModel.turnBackward()
                        }
                        return true
                    }
                }
            }
            // commands is consulted for every first key-down, including volume keys that were not
            // consumed above. When it is null, every key goes to super.
            val onShortcut = ReaderKeyTargets.commands
            if (onShortcut != null) {
                // A new AppSettings is built and keymap_bindings is parsed again on each
                // qualifying press. Edited bindings take effect on the next press, with no cached
                // copy to refresh.
                val prefs = AppSettings(this)
                val keyCode = event.keyCode
                // Shortcut bindings are skipped when "keymap_enabled" is off (it defaults to on)
                // or when the key is in KeyBindings.reservedKeys. In both cases the key goes to super.
                val shortcutAction = if (prefs.prefs.getBoolean("keymap_enabled", true) && keyCode !in KeyBindings.reservedKeys) {
                    val value = prefs.prefs.getString("keymap_bindings", null)
                    // parse receives the raw stored string, which may be null, and the result is
                    // indexed by key code. A key with no binding yields null and falls through to
                    // super.
                    KeyBindings.parse(value)[keyCode]
                } else {
                    null
                }
                // The key is consumed only when the commands handler returns true. false sends the
                // key on to super as if no binding existed.
                if (shortcutAction != null && onShortcut.invoke(shortcutAction as PageTurnAction) as Boolean) {
                    return true
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Holds the static helpers the Compose code calls: typed readers over untyped state holders,
     * the push and pop operations on the route stack, the book-open path with its screen capture,
     * and the two composer-driven builders renderRoute and renderApp.
     */
    companion object {
        /**
         * Volatile together with JvmField, so Java callers read the field directly and any thread
         * sees the latest write. It starts null.
         */
        @Volatile
        @JvmField
        var lastOpenedTitle: String? = null

        /**
         * Starts null. The boxed Long lets null stay distinct from a stored 0.
         */
        @Volatile
        @JvmField
        var lastOpenedTimestamp: Long? = null

        /**
         * Each read helper casts a holder's untyped value to the expected type, and a value of
         * another type throws ClassCastException. Numbers go through Number.toInt, so a stored
         * Long 4294967297 reads as 1 because only its low 32 bits survive.
         */
        @JvmStatic
        fun readInt(v: AnyMutableState): Int {
            return (v.value as Number).toInt()
        }

        /**
         * The cast is to a non-null Boolean, so a null value throws here. Holders read with this
         * helper must never hold null.
         */
        @JvmStatic
        fun readBoolean(v: AnyMutableState): Boolean {
            return v.value as Boolean
        }

        /**
         * The nullable cast lets a null set through to the caller. renderApp uses it for the ids
         * loaded for the selected book, which start as an empty set.
         */
        @JvmStatic
        fun readSet(v: AnyMutableState): Set<*>? {
            return v.value as Set<*>?
        }

        /**
         * Reads an lf3 through its h() accessor rather than a value property. renderApp uses it
         * for the repoVersion counter, whose reading becomes part of a key pair.
         */
        @JvmStatic
        fun currentIntValue(v: lf3): Int {
            return v.h()
        }

        /**
         * renderApp reads repoBooks through this helper before handing the list to ShelfSheet.o.
         * null is passed on as is.
         */
        @JvmStatic
        fun readBookList(v: AnyMutableState): List<*>? {
            return v.value as List<*>?
        }

        /**
         * renderRoute's home branch reads entries through this helper. A null list reaches
         * HomeShelfScreen.n unchanged.
         */
        @JvmStatic
        fun readEntryList(v: AnyMutableState): List<*>? {
            return v.value as List<*>?
        }

        /**
         * The list-style routes ta4, xa4, cb4, va4, za4 and ra4 all read the same sources holder
         * through this helper, each showing it in a different screen.
         */
        @JvmStatic
        fun readSourceList(v: AnyMutableState): List<*>? {
            return v.value as List<*>?
        }

        /**
         * Used by the hb4 route. ToggleAction(shelfTitle, 18) is that route's other use of the
         * same holder.
         */
        @JvmStatic
        fun readShelfTitle(v: AnyMutableState): String? {
            return v.value as String?
        }

        /**
         * Same non-null cast as readBoolean. renderRoute reads the selection-mode flag through it,
         * so selectionMode must never hold null.
         */
        @JvmStatic
        fun readFlag(v: AnyMutableState): Boolean {
            return v.value as Boolean
        }

        /**
         * The only writer among these helpers. It stores the boxed Boolean as the holder's new
         * value.
         */
        @JvmStatic
        fun setFlag(v: AnyMutableState, value: Boolean) {
            v.value = value
        }

        /**
         * Returns null when no query is held, and the home screen receives that null as is.
         */
        @JvmStatic
        fun readSearchQuery(v: AnyMutableState): String? {
            return v.value as String?
        }

        /**
         * renderApp passes sourcePickerVisible here. true shows the sheet that lists the folder
         * entry first and then the remote entries.
         */
        @JvmStatic
        fun isLocalSourceVisible(v: AnyMutableState): Boolean {
            return v.value as Boolean
        }

        /**
         * renderApp passes remotePickerVisible here. true shows the sheet that lists only the
         * remote entries.
         */
        @JvmStatic
        fun isRemoteSourceVisible(v: AnyMutableState): Boolean {
            return v.value as Boolean
        }

        /**
         * renderApp passes smbDialogVisible here. true composes the empty new-source SMB form.
         */
        @JvmStatic
        fun isSmbEnabled(v: AnyMutableState): Boolean {
            return v.value as Boolean
        }

        /**
         * renderApp passes webDavDialogVisible here. true composes the empty WebDAV form.
         */
        @JvmStatic
        fun isWebDavEnabled(v: AnyMutableState): Boolean {
            return v.value as Boolean
        }

        /**
         * renderApp passes opdsDialogVisible here. true shows the OPDS form only while the top
         * route is not lb4.
         */
        @JvmStatic
        fun isOpdsEnabled(v: AnyMutableState): Boolean {
            return v.value as Boolean
        }

        /**
         * renderApp passes komgaDialogVisible here. As with the OPDS flag, the form stays hidden
         * while the top route is lb4.
         */
        @JvmStatic
        fun isKomgaEnabled(v: AnyMutableState): Boolean {
            return v.value as Boolean
        }

        /**
         * The pair holds a RepoEntity first and a possibly null password second. renderApp casts
         * both halves when it opens the edit form.
         */
        @JvmStatic
        fun readRemoteSelection(v: AnyMutableState): AnyPair? {
            return v.value as AnyPair?
        }

        /**
         * The pair holds the picked folder Uri first and an optional display name second. A null
         * pair keeps the folder dialog closed.
         */
        @JvmStatic
        fun readLocalSelection(v: AnyMutableState): AnyPair? {
            return v.value as AnyPair?
        }

        /**
         * renderApp applies this helper to renamingSource. null keeps the rename row closed, and
         * any RepoEntity opens it for that source.
         */
        @JvmStatic
        fun readSelectedBook(v: AnyMutableState): RepoEntity? {
            return v.value as RepoEntity?
        }

        /**
         * Reads renameDraft, the text handed to the rename row. null is allowed.
         */
        @JvmStatic
        fun readBookTitle(v: AnyMutableState): String? {
            return v.value as String?
        }

        /**
         * The home screen's sort order as a nullable string taken from sortOrder. A
         * PreferenceWriter with selector 8 writes it back.
         */
        @JvmStatic
        fun readSortOrder(v: AnyMutableState): String? {
            return v.value as String?
        }

        /**
         * Any boxed number is accepted, so an Int, a Long or a Double in the holder all read as
         * Int. For example, 2.9 reads as 2, because toInt truncates toward zero.
         */
        @JvmStatic
        fun readPageIndex(v: AnyMutableState): Int {
            return (v.value as Number).toInt()
        }

        /**
         * The home screen's filter text. The holder may hold null, and PreferenceWriter selector 9
         * stores changes.
         */
        @JvmStatic
        fun readFilterText(v: AnyMutableState): String? {
            return v.value as String?
        }

        /**
         * The sa4 route reads this helper together with readPositionIndex and readSubtitle, and
         * BookmarkViewSettings captures all three holders.
         */
        @JvmStatic
        fun readSearchKeyword(v: AnyMutableState): String? {
            return v.value as String?
        }

        /**
         * Truncation works the same way for negative values: -1.5 reads as -1.
         */
        @JvmStatic
        fun readPositionIndex(v: AnyMutableState): Int {
            return (v.value as Number).toInt()
        }

        /**
         * Nullable subtitle for the sa4 route. It is passed on without any default.
         */
        @JvmStatic
        fun readSubtitle(v: AnyMutableState): String? {
            return v.value as String?
        }

        /**
         * toLong keeps every bit of a Long and widens an Int. renderApp also reads lastBookTime
         * through this helper when it builds the ShelfLoader keys.
         */
        @JvmStatic
        fun readTimestamp(v: AnyMutableState): Long {
            return (v.value as Number).toLong()
        }

        /**
         * The home screen's owner name. PreferenceWriter selector 10 stores changes.
         */
        @JvmStatic
        fun readOwnerName(v: AnyMutableState): String? {
            return v.value as String?
        }

        /**
         * The home screen's view mode as an Int, read with the same number conversion as readInt.
         */
        @JvmStatic
        fun readViewMode(v: AnyMutableState): Int {
            return (v.value as Number).toInt()
        }

        /**
         * Both flags receive the same boxed false, so afterwards both dialogs report hidden,
         * whatever they held before.
         */
        @JvmStatic
        fun clearDialogState(showDeleteDialog: AnyMutableState, showExportDialog: AnyMutableState) {
            val hidden = false
            showDeleteDialog.value = hidden
            showExportDialog.value = hidden
        }

        /**
         * Removes the top route only when at least two routes are stacked, so the first route is
         * never popped and last() on the stack never meets an empty list. For example, [bb4.a,
         * nb4(id)] becomes [bb4.a], with id removed from UnlockedShelves.a and a SHELF_EXIT event
         * sent. [bb4.a] alone is left as it is, with both flags unchanged.
         */
        @JvmStatic
        fun popBackStackEntry(routeBackStack: AnyMutableState, navigatingForward: AnyMutableState, pendingTransition: AnyMutableState) {
            if ((routeBackStack.value as List<*>).size > 1) {
                val top = (routeBackStack.value as List<*>).last()
                // Leaving an nb4 screen removes its id from UnlockedShelves.a and reports SHELF_EXIT auto-hide
                // before the stack changes.
                val boundBook = top as? nb4
                if (boundBook != null) {
                    UnlockedShelves.a.remove(boundBook.a)
                    ShelfPrivacy.onAutoHideEvent(AutoHideLevel.SHELF_EXIT)
                }
                // Both flags are set false before the stack changes, so anything that reads them
                // after the new stack arrives already sees a backward move with no pending
                // transition.
                navigatingForward.value = false
                pendingTransition.value = false
                // dropLast builds a new list and assigns it to the holder. The previous list
                // instance is not modified.
                routeBackStack.value = (routeBackStack.value as List<*>).dropLast(1)
            }
        }

        /**
         * Appends route to a new list. Nothing checks for duplicates, so pushing a route equal to
         * the top stacks it twice and takes two pops to leave. navigatingForward is set true and
         * pendingTransition false before the stack is replaced.
         */
        @JvmStatic
        fun pushRoute(navigatingForward: AnyMutableState, pendingTransition: AnyMutableState, routeBackStack: AnyMutableState, route: sb4) {
            navigatingForward.value = true
            pendingTransition.value = false
            val stack = routeBackStack.value as List<*>
            routeBackStack.value = stack + route
        }

        // Opens the reader for a book: captures the screen first when a capture is pending, else pushes the reader route.
        @JvmStatic
        fun openBookWithCapture(
            prefs: AppSettings,
            activity: MainActivity,
            einkMode: AnyMutableState,
            openCapture: AnyMutableState,
            navigatingForward: AnyMutableState,
            pendingTransition: AnyMutableState,
            routeBackStack: AnyMutableState,
            book: ReaderSettings,
            position: ez?,
        ) {
            // wz.z is read and cleared together at the start, so a pending path serves one open
            // only. Even when capture is skipped below, the path is gone for the next call.
            val pendingPath = wz.z
            wz.z = null
            // Capture needs a pending path, e-ink mode off and prefs.isLabOpenAnim true. Otherwise the
            // reader route is pushed at once.
            if (pendingPath != null && !(einkMode.value as Boolean) && prefs.isLabOpenAnim) {
                // Capture runs only in this branch. Every other case falls through to the plain
                // push at the end.
                Log.i("BookOpen", "CAPTURE begin (PixelCopy)")
                // ActionLambda with selector 2 receives the path, the book, the position and all
                // navigation holders. It finishes the open whether the pixels came from PixelCopy
                // or from the software fallback.
                val onCaptured = ActionLambda(pendingPath, book, position, openCapture, navigatingForward, pendingTransition, routeBackStack, 2.toByte())
                val width = activity.window.decorView.width
                val safeWidth = if (width < 1) 1 else width
                val height = activity.window.decorView.height
                // Each side is forced to at least 1 for the same reason as in
                // captureSoftwareBitmap: createBitmap throws on a zero size before layout.
                val bitmap = Bitmap.createBitmap(safeWidth, if (height >= 1) height else 1, Bitmap.Config.ARGB_8888)
                try {
                    // The copy completes asynchronously on the main looper through PixelCopyResult. The method
                    // returns without pushing a route, and the capture callback receives the
                    // result.
                    PixelCopy.request(activity.window, bitmap, PixelCopyResult(onCaptured, bitmap, activity), Handler(activity.mainLooper))
                    return
                } catch (e: Throwable) {
                    Log.w("BookOpen", "CAPTURE PixelCopy throw=" + e.message + " -> software fallback", e)
                    // The PixelCopy bitmap is recycled before the fallback allocates its own, so
                    // only one full-screen bitmap is alive at a time on this path.
                    bitmap.recycle()
                    // onCaptured may receive null here when the fallback fails, and that null is
                    // passed on unchanged.
                    onCaptured.invoke(activity.captureSoftwareBitmap())
                    return
                }
            }
            // A pending path that reaches this point means capture was refused. The log names
            // e-ink as the reason whenever e-ink is on, even if the lab flag is also off.
            if (pendingPath != null) {
                Log.i("BookOpen", if (einkMode.value as Boolean) "SPEC skip: eink" else "SPEC skip: lab off")
            }
            // openCapture is cleared before the reader route jb4(book, position) is pushed, so the
            // new route never starts with an earlier capture spec.
            openCapture.value = null
            pushRoute(navigatingForward, pendingTransition, routeBackStack, jb4(book, position))
        }

        /**
         * Returns null when no mode is held. The pa4 route then falls back to the stored
         * preference.
         */
        @JvmStatic
        fun readThemeMode(v: AnyMutableState): String? {
            return v.value as String?
        }

        /**
         * Nullable language code for the pa4 route. PreferenceWriter selector 3 stores changes.
         */
        @JvmStatic
        fun readLanguage(v: AnyMutableState): String? {
            return v.value as String?
        }

        /**
         * Nullable URL text for the ua4 route. PreferenceWriter selector 15 stores changes.
         */
        @JvmStatic
        fun readUrlText(v: AnyMutableState): String? {
            return v.value as String?
        }

        /**
         * Nullable server URL for the nb4 route. PreferenceWriter selector 6 stores changes.
         */
        @JvmStatic
        fun readServerUrl(v: AnyMutableState): String? {
            return v.value as String?
        }

        /**
         * Selected index for the nb4 route, read with the same number conversion as readInt.
         * PreferenceWriter selector 7 stores changes.
         */
        @JvmStatic
        fun readSelectedIndex(v: AnyMutableState): Int {
            return (v.value as Number).toInt()
        }

        /**
         * Uses the same number conversion as readInt.
         */
        @JvmStatic
        fun readCountState(v: AnyState): Int {
            return (v.value as Number).toInt()
        }

        /**
         * The tag map for the home screen, passed on as tagsByKey. null is allowed.
         */
        @JvmStatic
        fun readTagMap(v: AnyMutableState): Map<*, *>? {
            return v.value as Map<*, *>?
        }

        /**
         * The cover map for the home screen. A null map is passed on as is.
         */
        @JvmStatic
        fun readCoverMap(v: AnyMutableState): Map<*, *>? {
            return v.value as Map<*, *>?
        }

        /**
         * The home screen's title text. PreferenceWriter selector 13 stores changes.
         */
        @JvmStatic
        fun readTitleText(v: AnyMutableState): String? {
            return v.value as String?
        }

        // Renders the screen for the current route on top of the navigation host.
        @JvmStatic
        fun renderRoute(
            route: sb4,
            activity: MainActivity,
            prefs: AppSettings,
            startImport: (Any?) -> Any?,
            scope: CoroutineScope,
            database: AppDatabase,
            homeTab: AnyMutableState,
            privacyMode: Boolean,
            folderPicker: AnyResultLauncher,
            entries: AnyMutableState,
            listReady: AnyMutableState,
            sortOrder: AnyMutableState,
            selectionMode: AnyMutableState,
            searchQuery: AnyMutableState,
            repoList: AnyMutableState,
            timestamp: AnyMutableState,
            searchState: AnyMutableState,
            pageIndex: AnyMutableState,
            filterText: AnyMutableState,
            ownerName: AnyMutableState,
            viewMode: AnyMutableState,
            tagList: AnyMutableState,
            coverMap: AnyMutableState,
            titleText: AnyMutableState,
            shelfIndex: AnyMutableState,
            selectedIds: AnyMutableState,
            tagMap: AnyMutableState,
            navigatingForward: AnyMutableState,
            pendingTransition: AnyMutableState,
            routeStack: AnyMutableState,
            einkMode: AnyMutableState,
            openCapture: AnyMutableState,
            pendingDelete: AnyMutableState,
            sourceEditor: AnyMutableState,
            bookSheet: AnyMutableState,
            sources: AnyMutableState,
            urlText: AnyMutableState,
            keepScreenOn: AnyMutableState,
            searchHistory: AnyMutableState,
            themeMode: AnyMutableState,
            dynamicColor: AnyMutableState,
            language: AnyMutableState,
            countState: AnyState,
            autoScan: AnyMutableState,
            scanTarget: AnyMutableState,
            exportTarget: AnyMutableState,
            repoToDelete: AnyMutableState,
            deleteProgress: AnyMutableState,
            searchKeyword: AnyMutableState,
            positionIndex: AnyMutableState,
            subtitle: AnyMutableState,
            shelfTitle: AnyMutableState,
            importUri: AnyMutableState,
            importName: AnyMutableState,
            importStatus: AnyMutableState,
            serverUrl: AnyMutableState,
            selectedIndex: AnyMutableState,
            composer: Composer,
            changed: Int,
        ) {
            // Every branch below follows one pattern: open a replace group with a fixed key, read
            // the state it needs, build each callback once and keep it in the composer's slots,
            // then call the screen. Slots are matched by call order within a group, so adding,
            // removing or reordering a rememberedValue and updateRememberedValue pair shifts every
            // later slot and hands a screen the wrong cached lambda.
            val sharedPrefs = prefs.prefs
            // When the low two changed bits equal 2 and the composer allows skipping, the body is
            // skipped and the previous output stands. A caller passing changed 0 never takes this
            // shortcut, because 0 and 3 gives 0.
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Composer.Empty marks a slot that was never written. A callback is rebuilt when
                // its slot is Empty or, where a dirty test precedes it, when a captured object has
                // changed since the last pass.
                val empty = Composer.Empty
                var dirty: Boolean
                var cached: Any?
                if (route is bb4) {
                    // The home route reads about twenty holders and builds several dozen callbacks
                    // for HomeShelfScreen.n. Callbacks that capture only state holders are built
                    // when their slot is Empty and kept from then on.
                    composer.startReplaceGroup(1325628975)
                    val entryList = readEntryList(entries)
                    val ready = listReady.value as Boolean
                    val sort = readSortOrder(sortOrder)
                    val selecting = readFlag(selectionMode)
                    val query = readSearchQuery(searchQuery)
                    // changedInstance compares by identity. A recreated activity is a new instance
                    // and rebuilds ActivityBookCallback even though it is the same class.
                    dirty = composer.changedInstance(activity)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        cached = ActivityBookCallback(activity, 6.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val openDetails = cached as (Any?) -> Any?
                    val repos = repoList.value as List<*>?
                    val time = readTimestamp(timestamp)
                    val search = searchState.value as LibraryFilter?
                    val page = readPageIndex(pageIndex)
                    val filter = readFilterText(filterText)
                    val owner = readOwnerName(ownerName)
                    val mode = readViewMode(viewMode)
                    val tab = homeTab.value as String?
                    val tags = tagList.value as List<*>?
                    val covers = readCoverMap(coverMap)
                    val title = readTitleText(titleText)
                    val shelf = readInt(shelfIndex)
                    val selected = selectedIds.value as Set<*>?
                    val tagsByKey = readTagMap(tagMap)
                    // The lab flags are read straight from SharedPreferences on each pass. Compose
                    // does not observe those reads, so a flag changed elsewhere shows here only
                    // when this group recomposes for some other reason.
                    val cardShelf = sharedPrefs.getBoolean("lab_card_shelf", true)
                    val labEnabled = prefs.isLabFlipShelf
                    val memoryBoard = sharedPrefs.getBoolean("lab_memory_board", false)
                    val evidenceBoard = sharedPrefs.getBoolean("lab_evidence_board", false)
                    val lazyShelf = sharedPrefs.getBoolean("lab_lazy_shelf", false)
                    val bookPile = sharedPrefs.getBoolean("lab_book_pile", false)
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        // ql2 callbacks differ only by selector byte: 10, 13 and 11 here, 12
                        // below, and other values in the other routes. Each captures the three
                        // navigation holders and nothing else.
                        cached = ql2(navigatingForward, pendingTransition, routeStack, 10.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val openShelfRoute = cached as (Any?) -> Any?
                    dirty = composer.changed(startImport)
                    cached = composer.rememberedValue()
                    // startImport is tested with changed, which compares by equality, rather than
                    // changedInstance. SelectedLibraryImport also captures timestamp, so it holds
                    // the current time holder, not a copied value.
                    if (dirty || cached === empty) {
                        cached = SelectedLibraryImport(startImport, timestamp, 5.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val importWithTime = cached as () -> Any?
                    dirty = composer.changedInstance(scope) or composer.changedInstance(database) or composer.changedInstance(prefs) or composer.changedInstance(activity)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        // ScanLauncher selector 0 captures the same holders openBookWithCapture
                        // takes: einkMode, openCapture and the stack holders. The za4 and ra4
                        // routes build their own with selectors 1 and 2.
                        cached = ScanLauncher(scope, database, prefs, activity, einkMode, openCapture, navigatingForward, pendingTransition, routeStack, 0.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val openBook = cached as (Any?) -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = ql2(navigatingForward, pendingTransition, routeStack, 13.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val openTagRoute = cached as (Any?) -> Any?
                    dirty = composer.changedInstance(scope) or composer.changedInstance(activity) or composer.changedInstance(database)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        cached = ActivityLaunchAction(scope, selectionMode, searchQuery, activity, database, 3.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val applySelection = cached as (Any?) -> Any?
                    dirty = composer.changedInstance(scope) or composer.changedInstance(activity) or composer.changedInstance(database)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        cached = ActivityResultHandler(scope, activity, database, 0.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val manageBook = cached as (Any?) -> Any?
                    dirty = composer.changedInstance(scope) or composer.changedInstance(database)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        cached = ActionInvoker2(scope, database, 0.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val moveBook = cached as (Any?, Any?) -> Any?
                    dirty = composer.changedInstance(scope) or composer.changedInstance(database)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        cached = DatabaseBookCallback(scope, database, 0.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val updateBook = cached as (Any?) -> Any?
                    dirty = composer.changedInstance(prefs)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        // Across renderRoute, each PreferenceWriter selector from 0 to 15 is
                        // paired with exactly one holder. This route uses 5 for timestamp and 8 to
                        // 14; pa4 uses 0 to 4, nb4 uses 6 and 7, and ua4 uses 15.
                        cached = PreferenceWriter(prefs, timestamp, 5.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val saveTimestamp = cached as (Any?) -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = sheetOrRouteAction(navigatingForward, pendingTransition, routeStack, 16.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val openSearch = cached as () -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        // renderRoute's ToggleAction selectors are 27 on searchState, 29 on
                        // pendingDelete, 16 on scanTarget and 18 on shelfTitle, and renderApp uses
                        // other selectors. Each captures only its holder, so it is built once.
                        cached = ToggleAction(searchState, 27.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val resetSearch = cached as () -> Any?
                    dirty = composer.changedInstance(prefs)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        cached = PreferenceWriter(prefs, sortOrder, 8.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val saveSortOrder = cached as (Any?) -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = sheetOrRouteAction(navigatingForward, pendingTransition, routeStack, 17.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val openSettings = cached as () -> Any?
                    dirty = composer.changedInstance(scope) or composer.changedInstance(database) or composer.changedInstance(activity)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        cached = ImportAction(scope, activity, database, navigatingForward, pendingTransition, routeStack, 0.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val refreshLibrary = cached as () -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = ToggleAction(pendingDelete, 29.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val clearPendingDelete = cached as () -> Any?
                    dirty = composer.changedInstance(prefs)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        cached = PreferenceWriter(prefs, filterText, 9.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val saveFilterText = cached as (Any?) -> Any?
                    dirty = composer.changedInstance(prefs)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        cached = PreferenceWriter(prefs, ownerName, 10.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val saveOwnerName = cached as (Any?) -> Any?
                    dirty = composer.changedInstance(prefs)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        cached = PreferenceWriter(prefs, viewMode, 11.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val saveViewMode = cached as (Any?) -> Any?
                    dirty = composer.changed(homeTab)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        // stateSetter is keyed on homeTab with changed, unlike the other
                        // state-only callbacks, which are built once. A different homeTab holder
                        // passed in therefore rebuilds the setter.
                        cached = stateSetter(homeTab, 19.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val setHomeTab = cached as (Any?) -> Any?
                    dirty = composer.changedInstance(prefs)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        cached = PreferenceWriter(prefs, pageIndex, 12.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val savePageIndex = cached as (Any?) -> Any?
                    dirty = composer.changedInstance(prefs)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        cached = PreferenceWriter(prefs, titleText, 13.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val saveTitleText = cached as (Any?) -> Any?
                    dirty = composer.changedInstance(prefs)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        cached = PreferenceWriter(prefs, shelfIndex, 14.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val saveShelfIndex = cached as (Any?) -> Any?
                    dirty = composer.changedInstance(scope) or composer.changedInstance(database)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        cached = DatabaseBookCallback(scope, database, 2.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val updateTags = cached as (Any?) -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = ql2(navigatingForward, pendingTransition, routeStack, 11.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val openTagList = cached as (Any?) -> Any?
                    dirty = composer.changedInstance(scope) or composer.changedInstance(database)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        cached = ActionInvoker2(scope, database, 3.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val renameTag = cached as (Any?, Any?) -> Any?
                    dirty = composer.changedInstance(scope) or composer.changedInstance(activity) or composer.changedInstance(database)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        cached = ActivityResultHandler(scope, activity, database, 3.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val exportBook = cached as (Any?) -> Any?
                    dirty = composer.changedInstance(scope) or composer.changedInstance(database)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        cached = ActionInvoker2(scope, database, 4.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val mergeTags = cached as (Any?, Any?) -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        // ValueProducer 24 captures nothing, so one instance serves the group for
                        // its whole life.
                        cached = ValueProducer(24.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val noOpAction = cached as () -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = stateSetter(sourceEditor, 20.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val editSource = cached as (Any?) -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = ql2(navigatingForward, pendingTransition, routeStack, 12.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val openSourceRoute = cached as (Any?) -> Any?
                    dirty = composer.changedInstance(activity)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        cached = ActivityActionHandler(activity, 0.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val shareBook = cached as (Any?) -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = sheetOrRouteAction(navigatingForward, pendingTransition, routeStack, 20.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val openAbout = cached as () -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = stateSetter(bookSheet, 21.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val showBookSheet = cached as (Any?) -> Any?
                    dirty = composer.changedInstance(scope) or composer.changedInstance(activity) or composer.changedInstance(database)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        cached = ActivityResultHandler(scope, activity, database, 4.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val deleteBook = cached as (Any?) -> Any?
                    dirty = composer.changedInstance(activity)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        cached = ActivityActionHandler(activity, 1.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val copyBook = cached as (Any?) -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = sheetOrRouteAction(navigatingForward, pendingTransition, routeStack, 21.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val openHelp = cached as () -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = sheetOrRouteAction(navigatingForward, pendingTransition, routeStack, 22.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val openMemoryBoard = cached as () -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = sheetOrRouteAction(navigatingForward, pendingTransition, routeStack, 23.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val openEvidenceBoard = cached as () -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = sheetOrRouteAction(navigatingForward, pendingTransition, routeStack, 24.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val openLazyShelf = cached as () -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = sheetOrRouteAction(navigatingForward, pendingTransition, routeStack, 25.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val openBookPile = cached as () -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = sheetOrRouteAction(navigatingForward, pendingTransition, routeStack, 27.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val openLabs = cached as () -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = sheetOrRouteAction(navigatingForward, pendingTransition, routeStack, 28.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val openStats = cached as () -> Any?
                    // The argument order must match HomeShelfScreen.n's parameters exactly. Several neighbours
                    // share a type, so a swap would still compile.
                    HomeShelfScreen.n(
                        entryList, ready, sort, selecting, query, openShelfRoute, importWithTime, openBook, openTagRoute,
                        applySelection, manageBook, openDetails, moveBook, updateBook, repos, time, saveTimestamp, search,
                        openSearch, resetSearch, saveSortOrder, openSettings, refreshLibrary, clearPendingDelete, filter,
                        saveFilterText, owner, saveOwnerName, mode, saveViewMode, tab, setHomeTab, page, savePageIndex, tags,
                        selected, tagsByKey, covers, title, saveTitleText, shelf, saveShelfIndex, updateTags, openTagList,
                        renameTag, exportBook, mergeTags, privacyMode, noOpAction, editSource, openSourceRoute, shareBook,
                        openAbout, showBookSheet, deleteBook, copyBook, openHelp, cardShelf, labEnabled, openMemoryBoard,
                        memoryBoard, openEvidenceBoard, evidenceBoard, openLazyShelf, lazyShelf, openBookPile, bookPile,
                        openLabs, openStats, composer, 100859904,
                    )
                    // Each startReplaceGroup must be matched by an endReplaceGroup on every path
                    // through its branch. An early return between them would leave the group open.
                    composer.endReplaceGroup()
                } else if (route is ta4) {
                    // ta4 and xa4 show different screens over the same sources list, with ql2
                    // selectors 14 and 15. Across the routes below, each PopStateAction selector
                    // from 0 to 26 is used exactly once, from jb4 at 0 to ib4 at 26.
                    composer.startReplaceGroup(-2035050348)
                    val list = readSourceList(sources)
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = ql2(navigatingForward, pendingTransition, routeStack, 14.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val openEntry = cached as (Any?) -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = PopStateAction(routeStack, navigatingForward, pendingTransition, 15.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    // The trailing integer of each screen call travels with that call's argument
                    // list as its changed mask. Editing a screen's arguments without checking this
                    // number leaves the mask describing the old arguments.
                    CardShelfScreen.h(list, openEntry, cached as () -> Any?, composer, 432)
                    composer.endReplaceGroup()
                } else if (route is xa4) {
                    composer.startReplaceGroup(-2035041132)
                    val list = readSourceList(sources)
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = ql2(navigatingForward, pendingTransition, routeStack, 15.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val openEntry = cached as (Any?) -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = PopStateAction(routeStack, navigatingForward, pendingTransition, 16.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    h8.q(list, openEntry, cached as () -> Any?, composer, 432)
                    composer.endReplaceGroup()
                } else if (route is cb4) {
                    // The cache list route also reads selectedIds. Its opener,
                    // BookmarkJumpFunction selector 1, takes three arguments and captures the same
                    // capture holders that the home route's ScanLauncher captures.
                    composer.startReplaceGroup(-2035012592)
                    val list = readSourceList(sources)
                    val selected = selectedIds.value as Set<*>?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = ql2(navigatingForward, pendingTransition, routeStack, 16.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val openEntry = cached as (Any?) -> Any?
                    dirty = composer.changedInstance(scope) or composer.changedInstance(database) or composer.changedInstance(prefs) or composer.changedInstance(activity)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        cached = BookmarkJumpFunction(scope, database, prefs, activity, einkMode, openCapture, navigatingForward, pendingTransition, routeStack, 1.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val openBook = cached as (Any?, Any?, Any?) -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = PopStateAction(routeStack, navigatingForward, pendingTransition, 17.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    CacheUiKt.ShowCacheList(list, selected, openEntry, openBook, cached as () -> Any?, composer, 24960)
                    composer.endReplaceGroup()
                } else if (route is va4) {
                    composer.startReplaceGroup(-2034994025)
                    val list = readSourceList(sources)
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = ql2(navigatingForward, pendingTransition, routeStack, 17.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val openEntry = cached as (Any?) -> Any?
                    dirty = composer.changedInstance(scope) or composer.changedInstance(database) or composer.changedInstance(prefs) or composer.changedInstance(activity)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        cached = BookmarkJumpFunction(scope, database, prefs, activity, einkMode, openCapture, navigatingForward, pendingTransition, routeStack, 2.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val openBook = cached as (Any?, Any?, Any?) -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = PopStateAction(routeStack, navigatingForward, pendingTransition, 18.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    // PageGrid and the za4 screen take the back action typed as NoArgAction, so
                    // the PopStateAction is cast to that type rather than to a function type.
                    RouteConstants.PageGrid(list, openEntry, openBook, cached as NoArgAction, composer, 3120)
                    composer.endReplaceGroup()
                } else if (route is za4) {
                    composer.startReplaceGroup(-2034976731)
                    val list = readSourceList(sources)
                    dirty = composer.changedInstance(scope) or composer.changedInstance(database) or composer.changedInstance(prefs) or composer.changedInstance(activity)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        cached = ScanLauncher(scope, database, prefs, activity, einkMode, openCapture, navigatingForward, pendingTransition, routeStack, 1.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val openBook = cached as (Any?) -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = PopStateAction(routeStack, navigatingForward, pendingTransition, 19.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    // za4 and ra4 both open books through ScanLauncher, with selectors 1 and 2.
                    // Each is rebuilt when the scope, database, prefs or activity instance
                    // changes.
                    BookshelfUi.BookshelfScreen(list, openBook, cached as NoArgAction, composer, 384)
                    composer.endReplaceGroup()
                } else if (route is ra4) {
                    composer.startReplaceGroup(-2034963836)
                    val list = readSourceList(sources)
                    dirty = composer.changedInstance(scope) or composer.changedInstance(database) or composer.changedInstance(prefs) or composer.changedInstance(activity)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        cached = ScanLauncher(scope, database, prefs, activity, einkMode, openCapture, navigatingForward, pendingTransition, routeStack, 2.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val openBook = cached as (Any?) -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = PopStateAction(routeStack, navigatingForward, pendingTransition, 20.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    bx.a(list, openBook, cached as () -> Any?, composer, 384)
                    composer.endReplaceGroup()
                } else if (route is ua4) {
                    // The route carries an address in a and a flag in b. The three tm2 callbacks,
                    // selectors 0, 1 and 2, capture the route itself and are rebuilt for each new
                    // ua4 instance, even one equal to the last.
                    composer.startReplaceGroup(1340943533)
                    val address = route.a
                    val flag = route.b
                    val url = readUrlText(urlText)
                    val keepOn = keepScreenOn.value as Boolean
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = PopStateAction(routeStack, navigatingForward, pendingTransition, 21.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val goBack = cached as () -> Any?
                    dirty = composer.changedInstance(prefs) or composer.changedInstance(activity)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        // ActionLambda selector 3 captures prefs, the activity and the same
                        // holders openBookWithCapture takes. It is rebuilt when prefs or the
                        // activity instance changes.
                        cached = ActionLambda(prefs, activity, einkMode, openCapture, navigatingForward, pendingTransition, routeStack, 3.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val openBook = cached as (Any?) -> Any?
                    dirty = composer.changedInstance(route)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        cached = tm2(route, navigatingForward, pendingTransition, routeStack, 0.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val openFirst = cached as () -> Any?
                    dirty = composer.changedInstance(prefs)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        cached = PreferenceWriter(prefs, urlText, 15.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val saveUrlText = cached as (Any?) -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = stateSetter(sourceEditor, 22.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val editSource = cached as (Any?) -> Any?
                    dirty = composer.changedInstance(route)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        cached = tm2(route, navigatingForward, pendingTransition, routeStack, 1.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val openSecond = cached as () -> Any?
                    dirty = composer.changedInstance(route)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        cached = tm2(route, navigatingForward, pendingTransition, routeStack, 2.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val openThird = cached as () -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = ql2(navigatingForward, pendingTransition, routeStack, 18.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    hz0.m(address, goBack, openBook, flag, openFirst, url, saveUrlText, keepOn, editSource, openSecond, openThird, cached as (Any?) -> Any?, composer, 100663344)
                    composer.endReplaceGroup()
                } else if (route == wa4.a) {
                    composer.startReplaceGroup(-2034905436)
                    // searchHistory is renderApp's books (ReaderNavContent's 39th value): the filter's authors and tags come from them.
                    val history = searchHistory.value as List<*>?
                    val search = searchState.value as LibraryFilter?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = um2(routeStack, navigatingForward, pendingTransition, 0.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val goBack = cached as () -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = PageCallback2(searchState, routeStack, navigatingForward, pendingTransition, 2.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val runSearch = cached as (Any?) -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = DialogAction(searchState, routeStack, navigatingForward, pendingTransition, 1.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val applySearch = cached as () -> Any?
                    FilterRouteScreen.d(history, search, goBack, runSearch, applySearch, composer, 28032)
                    composer.endReplaceGroup()
                } else if (route == mb4.a) {
                    // Seven sheetOrRouteAction callbacks, selectors 7 to 13, open the sub-screens.
                    // They capture only navigation holders and are built once.
                    composer.startReplaceGroup(-2034885879)
                    val repos = repoList.value as List<*>?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = PopStateAction(routeStack, navigatingForward, pendingTransition, 22.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val goBack = cached as () -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = sheetOrRouteAction(navigatingForward, pendingTransition, routeStack, 7.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val openStorage = cached as () -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = sheetOrRouteAction(navigatingForward, pendingTransition, routeStack, 8.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val openSrQueue = cached as () -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = sheetOrRouteAction(navigatingForward, pendingTransition, routeStack, 9.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val openSources = cached as () -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = sheetOrRouteAction(navigatingForward, pendingTransition, routeStack, 10.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val openReading = cached as () -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = sheetOrRouteAction(navigatingForward, pendingTransition, routeStack, 11.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val openLibraries = cached as () -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = sheetOrRouteAction(navigatingForward, pendingTransition, routeStack, 12.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val openAppSettings = cached as () -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = sheetOrRouteAction(navigatingForward, pendingTransition, routeStack, 13.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    // showOverlays takes each callback as a NoArgAction, hence the cast on every
                    // argument after repos.
                    UiHelpersSheets.showOverlays(repos, goBack as NoArgAction, openStorage as NoArgAction, openSrQueue as NoArgAction, openSources as NoArgAction, openReading as NoArgAction, openLibraries as NoArgAction, openAppSettings as NoArgAction, cached as NoArgAction, composer, 115043760)
                    composer.endReplaceGroup()
                } else if (route == pa4.a) {
                    // Appearance: every setting arrives as its current value next to its
                    // PreferenceWriter, selectors 0 to 4 in argument order.
                    composer.startReplaceGroup(-2034840545)
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = PopStateAction(routeStack, navigatingForward, pendingTransition, 23.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val goBack = cached as () -> Any?
                    var theme = readThemeMode(themeMode)
                    // The theme shown falls back from the holder to the stored theme_mode and then
                    // to follow_system. For example, a null holder with "dark" stored shows dark,
                    // and a null holder with nothing stored shows follow_system.
                    if (theme == null) {
                        theme = sharedPrefs.getString("theme_mode", "follow_system")
                        if (theme == null) {
                            theme = "follow_system"
                        }
                    }
                    dirty = composer.changedInstance(prefs)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        cached = PreferenceWriter(prefs, themeMode, 0.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val saveThemeMode = cached as (Any?) -> Any?
                    val eink = einkMode.value as Boolean
                    dirty = composer.changedInstance(prefs)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        cached = PreferenceWriter(prefs, einkMode, 1.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val saveEinkMode = cached as (Any?) -> Any?
                    val dynamic = dynamicColor.value as Boolean
                    dirty = composer.changedInstance(prefs)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        cached = PreferenceWriter(prefs, dynamicColor, 2.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val saveDynamicColor = cached as (Any?) -> Any?
                    val lang = readLanguage(language)
                    dirty = composer.changedInstance(prefs)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        cached = PreferenceWriter(prefs, language, 3.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val saveLanguage = cached as (Any?) -> Any?
                    val keepOn = keepScreenOn.value as Boolean
                    dirty = composer.changedInstance(prefs)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        cached = PreferenceWriter(prefs, keepScreenOn, 4.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    AppearanceRouteScreen.a(goBack, theme, saveThemeMode, eink, saveEinkMode, dynamic, saveDynamicColor, lang, saveLanguage, keepOn, cached as (Any?) -> Any?, composer, 6)
                    composer.endReplaceGroup()
                } else if (route == ya4.a) {
                    composer.startReplaceGroup(-2034783594)
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = PopStateAction(routeStack, navigatingForward, pendingTransition, 24.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    LabsRouteScreen.a(cached as () -> Any?, composer, 6)
                    composer.endReplaceGroup()
                } else if (route == ab4.a) {
                    // Library management reads the repo list, the selection flag, the count and
                    // the autoScan flag. It builds two sorts of callbacks: some change the stack
                    // or the prefs, and others launch work on the scope against the database.
                    composer.startReplaceGroup(1346650385)
                    val repos = repoList.value as List<*>?
                    val selecting = readFlag(selectionMode)
                    // countState is an AnyState, not an AnyMutableState, so it has its own reader.
                    val count = readCountState(countState)
                    val scanning = readBoolean(autoScan)
                    dirty = composer.changedInstance(prefs)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        // dismissLooseFilesHint selector 0 captures prefs and autoScan, and is
                        // rebuilt when prefs changes.
                        cached = dismissLooseFilesHint(prefs, autoScan, 0.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val toggleAutoScan = cached as () -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = PopStateAction(routeStack, navigatingForward, pendingTransition, 25.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val goBack = cached as () -> Any?
                    dirty = composer.changedInstance(folderPicker)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        // PermissionAction selector 1 is rebuilt whenever a new folderPicker
                        // launcher instance arrives, so it always calls the launcher of the
                        // current pass.
                        cached = PermissionAction(folderPicker, 1.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val pickFolder = cached as () -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = ToggleAction(scanTarget, 16.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val clearScanTarget = cached as () -> Any?
                    dirty = composer.changedInstance(scope) or composer.changedInstance(activity) or composer.changedInstance(database)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        cached = ActivityResultHandler(scope, activity, database, 1.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val manageRepo = cached as (Any?) -> Any?
                    dirty = composer.changed(startImport)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        // scanAllLibraries receives startImport, and it is rebuilt by the same
                        // equality test that the home route uses for SelectedLibraryImport.
                        cached = scanAllLibraries(startImport, 5.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val runImport = cached as () -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = sheetOrRouteAction(navigatingForward, pendingTransition, routeStack, 14.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val openRemoteSources = cached as () -> Any?
                    dirty = composer.changedInstance(scope) or composer.changedInstance(database)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        cached = ActionInvoker2(scope, database, 1.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val renameRepo = cached as (Any?, Any?) -> Any?
                    dirty = composer.changedInstance(scope) or composer.changedInstance(activity) or composer.changedInstance(database)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        // This ActivityLaunchAction call has no selector byte and a different argument order from
                        // the other ActivityLaunchAction calls, so it builds a different callback.
                        cached = ActivityLaunchAction(scope, selectionMode, activity, database, searchQuery)
                        composer.updateRememberedValue(cached)
                    }
                    val applySelection = cached as (Any?) -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = ql2(navigatingForward, pendingTransition, routeStack, 3.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val openRepoRoute = cached as (Any?) -> Any?
                    dirty = composer.changedInstance(scope) or composer.changedInstance(activity)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        cached = ReaderActionLambda2(scope, activity, exportTarget, 8.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val exportRepo = cached as (Any?) -> Any?
                    dirty = composer.changedInstance(scope) or composer.changedInstance(database)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        cached = BookTaskLambda(scope, repoToDelete, deleteProgress, database, 5.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    ManageLibrariesScreen.b(repos, selecting, count, scanning, toggleAutoScan, goBack, pickFolder, clearScanTarget, manageRepo, runImport, openRemoteSources, renameRepo, applySelection, openRepoRoute, exportRepo, cached as (Any?) -> Any?, composer, 12779520)
                    composer.endReplaceGroup()
                } else if (route is ib4) {
                    composer.startReplaceGroup(-2034614308)
                    val itemId = route.a
                    val itemName = route.b
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = PopStateAction(routeStack, navigatingForward, pendingTransition, 26.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val goBack = cached as () -> Any?
                    dirty = composer.changedInstance(route)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        cached = BookTaskLambda(route, navigatingForward, pendingTransition, routeStack, 6.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val openItem = cached as (Any?) -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = ql2(navigatingForward, pendingTransition, routeStack, 4.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    ReaderComposeUtils.StatusBanner(itemId, itemName, goBack, openItem, cached as (Any?) -> Any?, composer, 24960)
                    composer.endReplaceGroup()
                } else if (route is jb4) {
                    // This is the reader route pushed by openBookWithCapture. a is the book
                    // settings and b the optional position, both passed on to ReaderRouteScreen.d
                    // with the back action.
                    composer.startReplaceGroup(-2034601764)
                    val book = route.a
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = PopStateAction(routeStack, navigatingForward, pendingTransition, 0.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    ReaderRouteScreen.d(book, cached as () -> Any?, route.b, composer, 48)
                    composer.endReplaceGroup()
                } else if (route is sa4) {
                    // route.a goes to BookmarksRouteScreen.b as its last argument. The three
                    // bookmark holders are read here and also captured by BookmarkViewSettings,
                    // which is rebuilt for a new scope or prefs.
                    composer.startReplaceGroup(1352204872)
                    val argument = route.a
                    val keyword = readSearchKeyword(searchKeyword)
                    val position = readPositionIndex(positionIndex)
                    val sub = readSubtitle(subtitle)
                    dirty = composer.changedInstance(scope) or composer.changedInstance(prefs)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        cached = BookmarkViewSettings(scope, searchKeyword, positionIndex, subtitle, prefs)
                        composer.updateRememberedValue(cached)
                    }
                    val saveSearch = cached as (Any?, Any?, Any?) -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = PopStateAction(routeStack, navigatingForward, pendingTransition, 1.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val goBack = cached as () -> Any?
                    dirty = composer.changedInstance(scope) or composer.changedInstance(database) or composer.changedInstance(prefs) or composer.changedInstance(activity)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        // BookmarkJumpFunction selector 0 serves this route, and cb4 and va4 use
                        // selectors 1 and 2. All three capture the same ten values.
                        cached = BookmarkJumpFunction(scope, database, prefs, activity, einkMode, openCapture, navigatingForward, pendingTransition, routeStack, 0.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    BookmarksRouteScreen.b(keyword, position, sub, saveSearch, goBack, cached as (Any?, Any?, Any?) -> Any?, argument, composer, 24576)
                    composer.endReplaceGroup()
                } else if (route == kb4.a) {
                    // kb4, rb4 and qb4 each show a screen whose only callback is back. Their
                    // PopStateAction selectors 2, 3 and 4 keep each one in its own slot.
                    composer.startReplaceGroup(-2034552488)
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = PopStateAction(routeStack, navigatingForward, pendingTransition, 2.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    ColorizeSettingsPanels.ReaderSettingsSheet(cached as () -> Any?, composer, 6)
                    composer.endReplaceGroup()
                } else if (route == rb4.a) {
                    composer.startReplaceGroup(-2034548131)
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = PopStateAction(routeStack, navigatingForward, pendingTransition, 3.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    ReaderComposeUtils.MainScreen(cached as () -> Any?, composer, 6)
                    composer.endReplaceGroup()
                } else if (route == qb4.a) {
                    composer.startReplaceGroup(-2034544391)
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = PopStateAction(routeStack, navigatingForward, pendingTransition, 4.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    StorageRouteScreen.d(cached as () -> Any?, composer, 6)
                    composer.endReplaceGroup()
                } else if (route == hb4.a) {
                    composer.startReplaceGroup(-2034534755)
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = PopStateAction(routeStack, navigatingForward, pendingTransition, 5.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val goBack = cached as () -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = sheetOrRouteAction(navigatingForward, pendingTransition, routeStack, 15.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val openNext = cached as () -> Any?
                    val title = readShelfTitle(shelfTitle)
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = ToggleAction(shelfTitle, 18.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    UiHelpers2.SourceImportScreen(goBack, openNext, title, cached as () -> Any?, composer, 3126)
                    composer.endReplaceGroup()
                } else if (route == gb4.a) {
                    composer.startReplaceGroup(-2034523052)
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = PopStateAction(routeStack, navigatingForward, pendingTransition, 6.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val goBack = cached as () -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = PageCallback2(shelfTitle, routeStack, navigatingForward, pendingTransition, 1.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    ScannerScreen.scannerScreen(goBack, cached as (Any?) -> Any?, composer, 54)
                    composer.endReplaceGroup()
                } else if (route == lb4.a) {
                    composer.startReplaceGroup(-2034508653)
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = PopStateAction(routeStack, navigatingForward, pendingTransition, 7.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val goBack = cached as () -> Any?
                    dirty = composer.changedInstance(activity)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        // ActionLambda selector 1 captures the activity, the three import holders
                        // and the stack holders. It is rebuilt only for a new activity instance.
                        cached = ActionLambda(activity, importUri, importName, importStatus, routeStack, navigatingForward, pendingTransition, 1.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    ScannerScreen.scannerScreen(goBack, cached as (Any?) -> Any?, composer, 6)
                    composer.endReplaceGroup()
                } else if (route is db4) {
                    // The online browse route passes its item id and four callbacks. zx0 selector
                    // 1 captures pendingTransition and the stack, but not navigatingForward.
                    composer.startReplaceGroup(-2034460025)
                    val itemId = route.a
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = PopStateAction(routeStack, navigatingForward, pendingTransition, 8.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val goBack = cached as () -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = OnlineBookScreenContent(navigatingForward, pendingTransition, routeStack, 3.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val openPage = cached as (Any?, Any?) -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = zx0(pendingTransition, routeStack, 1.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val replaceRoute = cached as (Any?) -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = ql2(navigatingForward, pendingTransition, routeStack, 5.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    OnlineBrowseScreen.j(itemId, goBack, openPage, replaceRoute, cached as (Any?) -> Any?, composer, 28080)
                    composer.endReplaceGroup()
                } else if (route is fb4) {
                    composer.startReplaceGroup(-2034426049)
                    val argument = route.a
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = PopStateAction(routeStack, navigatingForward, pendingTransition, 9.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val goBack = cached as () -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        // em2 takes no selector byte and is cast to AnyFunction4 for
                        // OnlineDownloadsScreen.
                        cached = em2(navigatingForward, pendingTransition, routeStack)
                        composer.updateRememberedValue(cached)
                    }
                    OnlineDownloadsScreen.a(argument, goBack, cached as AnyFunction4, composer, 432)
                    composer.endReplaceGroup()
                } else if (route is pb4) {
                    composer.startReplaceGroup(-2034410654)
                    val argument = route.a
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = PopStateAction(routeStack, navigatingForward, pendingTransition, 10.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    UiHelpers2.SourceStatusScreen(argument, cached as () -> Any?, composer, 48)
                    composer.endReplaceGroup()
                } else if (route is ob4) {
                    composer.startReplaceGroup(-2034402087)
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = PopStateAction(routeStack, navigatingForward, pendingTransition, 11.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val goBack = cached as () -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = ql2(navigatingForward, pendingTransition, routeStack, 6.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    SrQueueScreen.h(goBack, cached as (Any?) -> Any?, composer, 54)
                    composer.endReplaceGroup()
                } else if (route is qa4) {
                    composer.startReplaceGroup(-2034392765)
                    val argument = route.a
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = PopStateAction(routeStack, navigatingForward, pendingTransition, 12.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    pk.l(argument, cached as () -> Any?, composer, 48)
                    composer.endReplaceGroup()
                } else if (route is eb4) {
                    composer.startReplaceGroup(-2034383369)
                    val itemId = route.a
                    val first = route.b
                    val second = route.c
                    val third = route.d
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = PopStateAction(routeStack, navigatingForward, pendingTransition, 13.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val goBack = cached as () -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = ql2(navigatingForward, pendingTransition, routeStack, 7.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    OnlineDetailRouteScreen.e(itemId, first, second, third, goBack, cached as (Any?) -> Any?, composer, 221184)
                    composer.endReplaceGroup()
                } else {
                    // A route matched by no branch above and not an nb4 gets an empty group with
                    // its own key. h.a() then runs and the method returns, so a new route type
                    // needs a branch before this point.
                    if (route !is nb4) {
                        composer.startReplaceGroup(-2035425886)
                        composer.endReplaceGroup()
                        h.a()
                        return
                    }
                    // The shelf detail route carries a book id in a. popBackStackEntry also checks
                    // for nb4, and removes that id from UnlockedShelves.a when this route is
                    // popped.
                    composer.startReplaceGroup(-2034365336)
                    val bookId = route.a
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = PopStateAction(routeStack, navigatingForward, pendingTransition, 14.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val goBack = cached as () -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = ql2(navigatingForward, pendingTransition, routeStack, 8.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val openFirst = cached as (Any?) -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = ql2(navigatingForward, pendingTransition, routeStack, 9.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val openSecond = cached as (Any?) -> Any?
                    dirty = composer.changedInstance(scope) or composer.changedInstance(activity) or composer.changedInstance(database)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        // ActivityLaunchAction selector 1 here and selector 3 on the home route
                        // capture the same five arguments in the same order. Only the ab4 route
                        // uses the form without a selector.
                        cached = ActivityLaunchAction(scope, selectionMode, searchQuery, activity, database, 1.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val applySelection = cached as (Any?) -> Any?
                    dirty = composer.changedInstance(scope) or composer.changedInstance(activity) or composer.changedInstance(database)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        cached = ActivityResultHandler(scope, activity, database, 2.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val manageBook = cached as (Any?) -> Any?
                    dirty = composer.changedInstance(activity)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        cached = ActivityBookCallback(activity, 7.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val openDetails = cached as (Any?) -> Any?
                    dirty = composer.changedInstance(scope) or composer.changedInstance(database)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        cached = ActionInvoker2(scope, database, 2.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val moveBook = cached as (Any?, Any?) -> Any?
                    dirty = composer.changedInstance(scope) or composer.changedInstance(database)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        cached = DatabaseBookCallback(scope, database, 1.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val updateBook = cached as (Any?) -> Any?
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = stateSetter(sourceEditor, 18.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val editSource = cached as (Any?) -> Any?
                    val server = readServerUrl(serverUrl)
                    val index = readSelectedIndex(selectedIndex)
                    dirty = composer.changedInstance(prefs)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        // PreferenceWriter selectors 6 and 7 are used only by this route, for
                        // serverUrl and selectedIndex.
                        cached = PreferenceWriter(prefs, serverUrl, 6.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    val saveServerUrl = cached as (Any?) -> Any?
                    dirty = composer.changedInstance(prefs)
                    cached = composer.rememberedValue()
                    if (dirty || cached === empty) {
                        cached = PreferenceWriter(prefs, selectedIndex, 7.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    ShelfDetailScreen.p(bookId, goBack, openFirst, openSecond, applySelection, manageBook, openDetails, moveBook, updateBook, editSource, server, index, saveServerUrl, cached as (Any?) -> Any?, composer, 805309872)
                    composer.endReplaceGroup()
                }
            }
        }

        // Root content: builds the app state, the navigation host and the source dialogs.
        @JvmStatic
        fun renderApp(
            activity: MainActivity,
            prefs: AppSettings,
            startedAt: Long,
            sharedTransition: AnyMutableState,
            startupState: AnyMutableState,
            splashState: AnyMutableState,
            introState: AnyMutableState,
            composer: Composer,
            changed: Int,
        ) {
            // The whole tree is skipped only when the changed bits say nothing changed and the
            // composer allows skipping. On every other pass the values below are read back in the
            // same order.
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            var dirty: Boolean
            var cached: Any? = composer.rememberedValue()
            val empty = Composer.Empty
            if (cached === empty) {
                // The database and the CoverCache are made once and kept for the life of the
                // composition. Every later callback captures these same instances.
                cached = AppDatabase.baseMigration.getInstance(activity)
                composer.updateRememberedValue(cached)
            }
            // baseMigration.getInstance supplies the database. Because the result is remembered,
            // changedInstance(database) stays false on later passes, and callbacks keyed on the
            // database are not rebuilt.
            val database = cached as AppDatabase
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = CoverCache(activity)
                composer.updateRememberedValue(cached)
            }
            val coverCache = cached as CoverCache
            cached = composer.rememberedValue()
            // The coroutine scope is wrapped in StateHolder3 and remembered once. Every callback
            // that captures scope, here and in renderRoute, gets this one instance.
            val scope = ((if (cached === empty) StateHolder3(flowCollectorRunnerRememberCoroutineScope(composer)).also { composer.updateRememberedValue(it) } else cached) as StateHolder3).scope
            cached = composer.rememberedValue()
            if (cached === empty) {
                // booksLoaded starts false. markLoaded, attached to the book flow through onEach,
                // receives it, and ShelfLoader captures it as well.
                cached = r82.C(false)
                composer.updateRememberedValue(cached)
            }
            val booksLoaded = cached as AnyMutableState
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = database.bookDao().observeAll()
                composer.updateRememberedValue(cached)
            }
            val bookFlow = cached as Flow<Any?>
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = markLoaded(booksLoaded, null, 0.toByte())
                composer.updateRememberedValue(cached)
            }
            // The base flow from observeAll is remembered, but onEach and catch are applied to it
            // again on each pass. Only the markLoaded and ignoreFlowFailure blocks are remembered
            // instances.
            val trackedFlow = bookFlow.onEach(cached as suspend (Any?) -> Unit)
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = ignoreFlowFailure()
                composer.updateRememberedValue(cached)
            }
            val safeFlow = trackedFlow.catch(cached as suspend FlowCollector<Any?>.(Throwable) -> Unit)
            // noItems is passed alongside the books and repos flows. It also seeds shelves,
            // visibleBooks and groupedBooks below.
            val noItems = emptyList<Any?>()
            val books = p82.f(safeFlow, noItems, composer, 48, 2)
            cached = composer.rememberedValue()
            if (cached === empty) {
                // The repos flow is built from the bookmark DAO's database over the table name
                // "repos" and mapped through ModelMapper selector 13. It is created once and then
                // remembered.
                cached = ContentHost.createFlow(database.bookmarkDao().database, arrayOf("repos"), ModelMapper(13.toByte()))
                composer.updateRememberedValue(cached)
            }
            val repos = p82.f(cached as Flow<Any?>, noItems, composer, 48, 2)
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = database.bookDao().observeCount()
                composer.updateRememberedValue(cached)
            }
            val bookCount = p82.f(cached as Flow<Any?>, 0, composer, 48, 2)
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = r82.C(prefs.isLooseFilesHintDismissed)
                composer.updateRememberedValue(cached)
            }
            val gridSetting = cached as AnyMutableState
            // renderApp piece A: the effect r5 kind 26 (the trial's trim of the library, TrialLibraryTrim.kt).
            dirty = composer.changedInstance(database) or composer.changedInstance(coverCache) or composer.changedInstance(activity)
            cached = composer.rememberedValue()
            if (dirty || cached === empty) {
                // r5 kind 26 is rebuilt when the database, the cover cache or the activity
                // instance changes, and h8.s receives it with Unit as the key value.
                cached = r5(database, coverCache, activity, null, 26.toByte())
                composer.updateRememberedValue(cached)
            }
            val unit = Unit
            h8.s(composer, cached as (Any?, Any?) -> Any?, unit)
            cached = composer.rememberedValue()
            if (cached === empty) {
                // The stack starts as [bb4.a]. popBackStackEntry never leaves fewer than one entry
                // and pushRoute only adds, so every last() call on this stack below finds an
                // element.
                cached = r82.C(listOf(bb4.a))
                composer.updateRememberedValue(cached)
            }
            val routeStack = cached as AnyMutableState
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = ToggleAction(routeStack, 28.toByte())
                composer.updateRememberedValue(cached)
            }
            // setPauseCheck is called on every pass, always with the same remembered
            // ToggleAction(routeStack, 28), so BookCacheManager keeps one check tied to this
            // stack.
            BookCacheManager.setPauseCheck(cached as () -> Boolean)
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = r82.C(null)
                composer.updateRememberedValue(cached)
            }
            val pendingOpen = cached as AnyMutableState
            cached = composer.rememberedValue()
            if (cached === empty) {
                // navigatingForward starts true and pendingTransition false, the same pair that
                // pushRoute writes, so the first route is shown as if pushed.
                cached = r82.C(true)
                composer.updateRememberedValue(cached)
            }
            val navigatingForward = cached as AnyMutableState
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = r82.C(false)
                composer.updateRememberedValue(cached)
            }
            val pendingTransition = cached as AnyMutableState
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = r82.C(false)
                composer.updateRememberedValue(cached)
            }
            // importRunning and importMessage are shared by every import path below. startImport,
            // ReaderSuspendTask kind 9, the folder dialog and all remote forms capture these same
            // two holders.
            val importRunning = cached as AnyMutableState
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = r82.C(null)
                composer.updateRememberedValue(cached)
            }
            val importMessage = cached as AnyMutableState
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = r82.C(false)
                composer.updateRememberedValue(cached)
            }
            // The two picker flags and the four new-source form flags all start false, so nothing
            // is shown until a menu action sets one.
            val sourcePickerVisible = cached as AnyMutableState
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = r82.C(false)
                composer.updateRememberedValue(cached)
            }
            val remotePickerVisible = cached as AnyMutableState
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = r82.C(false)
                composer.updateRememberedValue(cached)
            }
            val smbDialogVisible = cached as AnyMutableState
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = r82.C(false)
                composer.updateRememberedValue(cached)
            }
            val webDavDialogVisible = cached as AnyMutableState
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = r82.C(false)
                composer.updateRememberedValue(cached)
            }
            val opdsDialogVisible = cached as AnyMutableState
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = r82.C(false)
                composer.updateRememberedValue(cached)
            }
            val komgaDialogVisible = cached as AnyMutableState
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = r82.C(null)
                composer.updateRememberedValue(cached)
            }
            // editingRemote, pendingFolder, renamingSource, renameDraft and remoteDraft start
            // null. Each dialog that depends on one of them stays closed until it holds a value.
            val editingRemote = cached as AnyMutableState
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = r82.C(null)
                composer.updateRememberedValue(cached)
            }
            val pendingFolder = cached as AnyMutableState
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = r82.C(null)
                composer.updateRememberedValue(cached)
            }
            val renamingSource = cached as AnyMutableState
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = r82.C(null)
                composer.updateRememberedValue(cached)
            }
            val renameDraft = cached as AnyMutableState
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = r82.C(null)
                composer.updateRememberedValue(cached)
            }
            val remoteDraft = cached as AnyMutableState
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = r82.C(prefs.viewMode)
                composer.updateRememberedValue(cached)
            }
            val sortSetting = cached as AnyMutableState
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = r82.C(prefs.gridColumns)
                composer.updateRememberedValue(cached)
            }
            val groupSetting = cached as AnyMutableState
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = r82.C(prefs.sortMode)
                composer.updateRememberedValue(cached)
            }
            val orderSetting = cached as AnyMutableState
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = r82.C(prefs.bookmarkViewMode)
                composer.updateRememberedValue(cached)
            }
            val readerSetting = cached as AnyMutableState
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = r82.C(prefs.bookmarkGridColumns)
                composer.updateRememberedValue(cached)
            }
            val fontSetting = cached as AnyMutableState
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = r82.C(prefs.bookmarkSort)
                composer.updateRememberedValue(cached)
            }
            val themeSetting = cached as AnyMutableState
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = r82.C(prefs.selectedRepoId)
                composer.updateRememberedValue(cached)
            }
            val lastBookTime = cached as AnyMutableState
            // renderApp piece C: the effect PageBitmapLoader3 kind 7 (prefs, selected library id).
            dirty = composer.changedInstance(prefs)
            cached = composer.rememberedValue()
            if (dirty || cached === empty) {
                // PageBitmapLoader3 kind 7 and ReaderCoroutine2 kind 7 both capture lastBookTime.
                // The second is also rebuilt for a new repos state object, and it receives the
                // current repo list as its key value.
                cached = PageBitmapLoader3(prefs, lastBookTime, null, 7.toByte())
                composer.updateRememberedValue(cached)
            }
            h8.s(composer, cached as (Any?, Any?) -> Any?, unit)
            val repoValue = repos.value as List<*>?
            dirty = composer.changed(repos) or composer.changedInstance(prefs)
            cached = composer.rememberedValue()
            if (dirty || cached === empty) {
                cached = ReaderCoroutine2(prefs, repos, lastBookTime, null, 7.toByte())
                composer.updateRememberedValue(cached)
            }
            h8.s(composer, cached as (Any?, Any?) -> Any?, repoValue)
            cached = composer.rememberedValue()
            if (cached === empty) {
                // searchState starts as a default LibraryFilter, not null. The home route, the
                // filter route and the ShelfLoader keys all read this one holder.
                cached = r82.C(LibraryFilter())
                composer.updateRememberedValue(cached)
            }
            val searchState = cached as AnyMutableState
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = r82.C(prefs.recentView)
                composer.updateRememberedValue(cached)
            }
            val coverSetting = cached as AnyMutableState
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = r82.C(prefs.recentGridColumns)
                composer.updateRememberedValue(cached)
            }
            val titleSetting = cached as AnyMutableState
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = r82.C(prefs.chaptersView)
                composer.updateRememberedValue(cached)
            }
            val pageSetting = cached as AnyMutableState
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = r82.C(prefs.isChaptersGrouped)
                composer.updateRememberedValue(cached)
            }
            val languageSetting = cached as AnyMutableState
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = r82.C(noItems)
                composer.updateRememberedValue(cached)
            }
            val shelves = cached as AnyMutableState
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = r82.C(prefs.shelfView)
                composer.updateRememberedValue(cached)
            }
            val accentSetting = cached as AnyMutableState
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = r82.C(prefs.shelfGridColumns)
                composer.updateRememberedValue(cached)
            }
            val spacingSetting = cached as AnyMutableState
            dirty = composer.changedInstance(database)
            cached = composer.rememberedValue()
            if (dirty || cached === empty) {
                // BookshelfLoadCoroutine kind 1 receives shelves, and kind 2 below receives
                // markedIds. Both are keyed on Unit and rebuilt only for a new database instance.
                cached = BookshelfLoadCoroutine(database, shelves, null, 1.toByte())
                composer.updateRememberedValue(cached)
            }
            h8.s(composer, cached as (Any?, Any?) -> Any?, unit)
            cached = composer.rememberedValue()
            // The empty set and the empty map are shared starting values. Several holders start from the
            // same instance.
            val noIds = emptySet<Any?>()
            if (cached === empty) {
                cached = r82.C(noIds)
                composer.updateRememberedValue(cached)
            }
            val markedIds = cached as AnyMutableState
            dirty = composer.changedInstance(database)
            cached = composer.rememberedValue()
            if (dirty || cached === empty) {
                cached = BookshelfLoadCoroutine(database, markedIds, null, 2.toByte())
                composer.updateRememberedValue(cached)
            }
            h8.s(composer, cached as (Any?, Any?) -> Any?, unit)
            cached = composer.rememberedValue()
            val noEntries = emptyMap<Any?, Any?>()
            if (cached === empty) {
                cached = r82.C(noEntries)
                composer.updateRememberedValue(cached)
            }
            val shelfCovers = cached as AnyMutableState
            // renderApp piece F: the effect shelfCoversLoad kind 29 (the shelves' covers).
            val shelfValue = shelves.value as List<*>?
            dirty = composer.changedInstance(coverCache)
            cached = composer.rememberedValue()
            if (dirty || cached === empty) {
                // shelfCoversLoad is rebuilt only for a new cover cache, while its key is the
                // current shelf list. A changed list therefore reaches h8.s as a new key without a
                // new block.
                cached = shelfCoversLoad(shelves, coverCache, shelfCovers, null, 29.toByte())
                composer.updateRememberedValue(cached)
            }
            h8.s(composer, cached as (Any?, Any?) -> Any?, shelfValue)
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = r82.C(noEntries)
                composer.updateRememberedValue(cached)
            }
            val bookCovers = cached as AnyMutableState
            // renderApp piece G: the effects bookCoversLoad kinds 16 and 17 (the books' covers).
            // Two bookCoversLoad loaders share one capture set but use different selector bytes. The first is
            // keyed on unit and the second on the current book list.
            dirty = composer.changedInstance(database) or composer.changed(books) or composer.changedInstance(coverCache)
            cached = composer.rememberedValue()
            if (dirty || cached === empty) {
                cached = bookCoversLoad(database, books, coverCache, bookCovers, null, 16.toByte())
                composer.updateRememberedValue(cached)
            }
            h8.s(composer, cached as (Any?, Any?) -> Any?, unit)
            val bookValue = books.value as List<*>?
            dirty = composer.changedInstance(database) or composer.changed(books) or composer.changedInstance(coverCache)
            cached = composer.rememberedValue()
            if (dirty || cached === empty) {
                cached = bookCoversLoad(database, books, coverCache, bookCovers, null, 17.toByte())
                composer.updateRememberedValue(cached)
            }
            h8.s(composer, cached as (Any?, Any?) -> Any?, bookValue)
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = r82.C(prefs.shelfTabView)
                composer.updateRememberedValue(cached)
            }
            val historySetting = cached as AnyMutableState
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = r82.C(prefs.shelfTabGridColumns)
                composer.updateRememberedValue(cached)
            }
            val badgeSetting = cached as AnyMutableState
            // ShelfPrivacy.isPrivacyMode() is read as a plain value on each pass. It decides both
            // the shelf filter below and the privacy argument handed to the navigation content.
            val privacyActive = ShelfPrivacy.isPrivacyMode()
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = r82.C(null)
                composer.updateRememberedValue(cached)
            }
            val selectedRepo = cached as AnyMutableState
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = r82.C(noIds)
                composer.updateRememberedValue(cached)
            }
            val repoBookIds = cached as AnyMutableState
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = y3.a(0)
                composer.updateRememberedValue(cached)
            }
            // repoVersion is captured by ShelfToggle and CreateShelfCallback and is handed to h8.t with the repo id.
            // Raising it lets the same repo's book ids be loaded again.
            val repoVersion = cached as lf3
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = r82.C(null)
                composer.updateRememberedValue(cached)
            }
            val repoBooks = cached as AnyMutableState
            // renderApp piece H: the selected book (BookEntity) and the effect bookShelfIdsLoad kind 15 (the ids of its shelves).
            val repoSelection = selectedRepo.value as BookEntity?
            val repoId = repoSelection?.id
            // With book "b1" selected at version 3, a bump to 4 changes the key pair from (b1, 3)
            // to (b1, 4) even though the id is the same. With no book selected, the id passed is
            // null.
            val version: Int = currentIntValue(repoVersion)
            dirty = composer.changedInstance(database)
            cached = composer.rememberedValue()
            if (dirty || cached === empty) {
                // bookShelfIdsLoad kind 15 captures selectedRepo, the database and repoBookIds,
                // and is rebuilt only for a new database instance.
                cached = bookShelfIdsLoad(selectedRepo, database, repoBookIds, null, 15.toByte())
                composer.updateRememberedValue(cached)
            }
            h8.t(repoId, version, cached as (Any?, Any?) -> Any?, composer)
            val noInputs = arrayOfNulls<Any>(0)
            dirty = composer.changedInstance(prefs)
            cached = composer.rememberedValue()
            if (dirty || cached === empty) {
                cached = initialHomeTab(prefs, 11.toByte())
                composer.updateRememberedValue(cached)
            }
            // homeTab comes from o72.C, given an empty input array and the initialHomeTab producer
            // with selector 11, which is rebuilt when prefs changes.
            val homeTab = o72.C(noInputs, null, cached as () -> Any?, composer, 0, 6) as AnyMutableState
            // Computed from homeTab on every pass. shelvesTabWatcher carries it into onShelvesState whenever it
            // changes.
            val onShelves = (homeTab.value as String?) == "shelves"
            cached = composer.rememberedValue()
            if (cached === empty) {
                // The holder is seeded only on the first pass. For example, starting on "shelves"
                // gives true, and a later switch to another tab turns onShelves false, which is
                // the new key handed to h8.s.
                cached = r82.C(onShelves)
                composer.updateRememberedValue(cached)
            }
            val onShelvesState = cached as AnyMutableState
            dirty = composer.changed(onShelves)
            cached = composer.rememberedValue()
            if (dirty || cached === empty) {
                cached = shelvesTabWatcher(onShelves, onShelvesState, null)
                composer.updateRememberedValue(cached)
            }
            h8.s(composer, cached as (Any?, Any?) -> Any?, onShelves)
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = r82.C(null)
                composer.updateRememberedValue(cached)
            }
            val activeDialog = cached as AnyMutableState
            dirty = composer.changedInstance(scope) or composer.changedInstance(database) or composer.changedInstance(activity)
            cached = composer.rememberedValue()
            if (dirty || cached === empty) {
                // This five-argument ActivityLaunchAction becomes startImport, which renderRoute's
                // home and library routes receive. It is rebuilt when the scope, database or
                // activity instance changes.
                cached = ActivityLaunchAction(scope, database, importRunning, importMessage, activity)
                composer.updateRememberedValue(cached)
            }
            val startImport = cached as (Any?) -> Any?
            // renderApp piece W: the effect ReaderSuspendTask kind 9, the shelf's rescan after a Wi-Fi upload (BookshelfRefresher kind 2 collects WifiImportServer.events).
            dirty = composer.changedInstance(database) or composer.changedInstance(activity)
            cached = composer.rememberedValue()
            if (dirty || cached === empty) {
                cached = ReaderSuspendTask(database, importRunning, importMessage, activity, null, 9.toByte())
                composer.updateRememberedValue(cached)
            }
            // ReaderSuspendTask kind 9 captures the database, both import holders and the
            // activity. It is keyed on Unit.
            h8.s(composer, cached as (Any?, Any?) -> Any?, unit)
            // renderApp piece I: the effects v kind 23 (database, prefs) and PageWorker kind 2 (activity); the first waits in MainActivityPending.kt (renderAppPieces) for v (no file)
            dirty = composer.changedInstance(activity)
            cached = composer.rememberedValue()
            if (dirty || cached === empty) {
                cached = PageWorker(activity, null, 2.toByte())
                composer.updateRememberedValue(cached)
            }
            h8.s(composer, cached as (Any?, Any?) -> Any?, unit)
            // A new OpenDocumentTree contract is made on each pass. The picker result goes to
            // BookTaskLambda selector 7, which captures pendingFolder, and the folder dialog below
            // opens whenever that holder holds a pair.
            val folderContract = ActivityResultContracts.OpenDocumentTree()
            dirty = composer.changedInstance(activity) or composer.changedInstance(scope) or composer.changedInstance(database)
            cached = composer.rememberedValue()
            if (dirty || cached === empty) {
                cached = BookTaskLambda(activity, scope, database, pendingFolder, 7.toByte())
                composer.updateRememberedValue(cached)
            }
            val folderPicker = ActivityComposeCalls.rememberLauncherForActivityResult(folderContract, cached as (Any?) -> Any?, composer, 0)
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = r82.C(noItems)
                composer.updateRememberedValue(cached)
            }
            val visibleBooks = cached as AnyMutableState
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = r82.C(noItems)
                composer.updateRememberedValue(cached)
            }
            val groupedBooks = cached as AnyMutableState
            // bookKeys holds the five values h8.v receives with ShelfLoader: the books, the marked
            // ids, the saved time, the filter and the route stack. A change to any of them gives a
            // different key set.
            val bookKeys = arrayOf<Any?>(
                books.value as List<*>?,
                markedIds.value as Set<*>?,
                readTimestamp(lastBookTime),
                searchState.value as LibraryFilter?,
                routeStack.value as List<*>?,
            )
            // The ShelfLoader instance also captures startedAt, so a different start time rebuilds it.
            dirty = composer.changed(books) or composer.changedInstance(coverCache) or composer.changedInstance(activity) or composer.changed(startedAt)
            cached = composer.rememberedValue()
            if (dirty || cached === empty) {
                // ShelfLoader writes through groupedBooks, visibleBooks and booksLoaded among its
                // captures. It is rebuilt when the books state, the cover cache, the activity or
                // startedAt changes.
                cached = ShelfLoader(routeStack, activity, startedAt, books, markedIds, lastBookTime, coverCache, groupedBooks, searchState, visibleBooks, booksLoaded, null)
                composer.updateRememberedValue(cached)
            }
            h8.v(bookKeys, cached as (Any?, Any?) -> Any?, composer)
            // The easing is built on every pass, but BookTaskLambda 8 is remembered on the first
            // pass only, so it keeps the first easing instance and later ones go unused.
            val easing = CubicBezierEasing(0.32f, 0.0f, 0.08f, 1.0f)
            val windowInfo = ActivityComposeCalls.rememberSaveableStateHolder(composer)
            // currentRoute is the stack's top, never null because the stack is never empty. It is
            // the first argument of animatedContent under the label "nav".
            val currentRoute = (routeStack.value as List<*>).last()
            val fillModifier = d.e(st2.a)
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = BookTaskLambda(easing, sharedTransition, pendingTransition, navigatingForward, 8.toByte())
                composer.updateRememberedValue(cached)
            }
            // ReaderNavContent receives fifty-odd holders and values by position. Many neighbours
            // share the AnyMutableState type, so swapping two of them still compiles and binds the
            // wrong state.
            ActivityComposeCalls.animatedContent(
                currentRoute, fillModifier, cached as (Any?) -> Any?, null, "nav", null,
                composableLambda(
                    composer,
                    -1659139234,
                    true,
                    ReaderNavContent(
                        windowInfo, activity, prefs, startImport, scope, database, homeTab, privacyActive, folderPicker,
                        visibleBooks, booksLoaded, sortSetting, importRunning, importMessage, repos, lastBookTime,
                        searchState, groupSetting, orderSetting, coverSetting, titleSetting, shelves, bookCovers,
                        historySetting, badgeSetting, markedIds, shelfCovers, navigatingForward, pendingTransition,
                        routeStack, sharedTransition, activeDialog, sourcePickerVisible, selectedRepo, repoBooks,
                        groupedBooks, pageSetting, languageSetting, books, startupState, splashState, introState,
                        bookCount, gridSetting, remotePickerVisible, editingRemote, renamingSource, renameDraft,
                        readerSetting, fontSetting, themeSetting, pendingOpen, remoteDraft, opdsDialogVisible,
                        komgaDialogVisible, accentSetting, spacingSetting,
                    ),
                ),
                composer, 1597872, 40,
            )
            // openCaptureReset is handed the last route and the active dialog. A change to either runs it
            // again.
            val lastRoute = (routeStack.value as List<*>).lastOrNull()
            val dialogValue = activeDialog.value as OpenSpec?
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = openCaptureReset(activeDialog, routeStack, null, 4.toByte())
                composer.updateRememberedValue(cached)
            }
            h8.t(lastRoute, dialogValue, cached as (Any?, Any?) -> Any?, composer)
            // Its overlay: while the open capture (activeDialog, renderRoute's openCapture) holds a spec, the dissolve open overlay (lab_open_anim) over the root screen.
            val dialog = activeDialog.value as OpenSpec?
            if (dialog == null) {
                // Both branches open a group, with keys 319264525 and 319264526, so the slots
                // inside the shown overlay never mix with the empty branch's.
                composer.startReplaceGroup(319264525)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(319264526)
                cached = composer.rememberedValue()
                if (cached === empty) {
                    // ToggleAction 26 on activeDialog is the overlay's dismiss callback, handed to
                    // jf0.c with the current spec.
                    cached = ToggleAction(activeDialog, 26.toByte())
                    composer.updateRememberedValue(cached)
                }
                jf0.c(dialog, cached as () -> Any?, composer, 56)
                composer.endReplaceGroup()
            }
            // renderApp piece M: the book's shelf sheet ba2.o (ShelfSheet.o: the shelves with the book's membership, a new shelf, the batch 加入).
            val repo = selectedRepo.value as BookEntity?
            val repoBookList = readBookList(repoBooks)
            // shelfList is either a filtered copy or the holder's own list. With privacy off,
            // ShelfSheet sees every shelf, private ones included.
            val shelfList: List<*>?
            if (privacyActive) {
                val allShelves = shelves.value as List<*>
                val filtered = ArrayList<Any?>()
                shelfList = filtered
                // Private shelves stay hidden while privacy mode is active.
                for (item in allShelves) {
                    val shelf = item as BookDetails
                    // A shelf is kept only when its hideBooks flag is off and its password is empty. For
                    // example, a shelf with a password stays hidden even when hideBooks is off.
                    if (!shelf.hideBooks && shelf.password.length <= 0) {
                        filtered.add(item)
                    }
                }
            } else {
                shelfList = shelves.value as List<*>?
            }
            // bookIdSet is the set that bookShelfIdsLoad fills for the selected book. It starts as
            // the shared empty set noIds.
            val bookIdSet = readSet(repoBookIds)
            dirty = composer.changedInstance(scope) or composer.changedInstance(database)
            cached = composer.rememberedValue()
            if (dirty || cached === empty) {
                // ShelfToggle and CreateShelfCallback both capture repoVersion, and both are
                // rebuilt only for a new scope or database.
                cached = ShelfToggle(scope, selectedRepo, database, repoVersion)
                composer.updateRememberedValue(cached)
            }
            val moveRepoBooks = cached as (Any?, Any?) -> Any?
            dirty = composer.changedInstance(scope) or composer.changedInstance(database)
            cached = composer.rememberedValue()
            if (dirty || cached === empty) {
                // selectedRepo is cast to MutableState<BookEntity?> for CreateShelfCallback. The
                // cast is unchecked, so the holder from r82.C must really be a MutableState.
                cached = CreateShelfCallback(scope, selectedRepo as MutableState<BookEntity?>, database, repoVersion)
                composer.updateRememberedValue(cached)
            }
            val removeRepoBook = cached as (Any?) -> Any?
            cached = composer.rememberedValue()
            if (cached === empty) {
                // FlagResetAction 9 captures selectedRepo and repoBooks and serves as the sheet's
                // close action.
                cached = FlagResetAction(selectedRepo, repoBooks, 9.toByte())
                composer.updateRememberedValue(cached)
            }
            val closeRepo = cached as () -> Any?
            dirty = composer.changedInstance(scope) or composer.changedInstance(database)
            cached = composer.rememberedValue()
            if (dirty || cached === empty) {
                // ReaderActionLambda2 selector 9 takes the selector first and captures repoBooks,
                // scope and database. It is the last callback ShelfSheet.o receives.
                cached = ReaderActionLambda2(9.toByte(), repoBooks, scope, database)
                composer.updateRememberedValue(cached)
            }
            ShelfSheet.o(repo, shelfList, bookIdSet, moveRepoBooks, removeRepoBook, closeRepo, repoBookList, cached as (Any?) -> Any?, composer, 196608)
            // renderApp piece N: the update dialog (UpdateDialog) over UpdateManager.state (ij.b).
            composer.startReplaceGroup(321223912)
            // The update block sits in its own outer group, so its inner branch keys stay local.
            // ij.b is collected as state on each pass, and the dialog is composed whenever its
            // value differs from fj.a.
            val updateState = ActivityComposeCalls.collectAsState(ij.b, composer)
            if ((updateState.value as UpdateState?) != fj.a) {
                composer.startReplaceGroup(321366543)
                o72.f(updateState.value as UpdateState?, composer, 48)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(321483785)
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
            // renderApp piece O (the global sheets and overlays): its error report dialog UiHelpersSheets.showMainScreen and error dialog are back; bo5.c and a82.a (no file) wait in MainActivityPending.kt (renderAppPieces)
            UiHelpersSheets.showMainScreen(0, composer)
            // showMainScreen, ErrorDialog and MobileDataDialog.show are composed on every pass and
            // receive no visibility flag from this method.
            ReaderComposeUtils.ErrorDialog(0, composer)
            MobileDataDialog.show(composer)
            val homeIcon = pk.n
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = openConnectScanner(sourcePickerVisible, remotePickerVisible, navigatingForward, pendingTransition, routeStack, 0.toByte())
                composer.updateRememberedValue(cached)
            }
            // Each MenuOption gets a label, false, an icon from pk, a remembered action and 6. The
            // first remote entry uses openConnectScanner 0, which captures both picker flags and
            // the stack holders.
            val homeItem = MenuOption("\u60a0\u957f\u5c0f\u5c4b", false, homeIcon, cached as () -> Any?, 6)
            val smbIcon = pk.p
            cached = composer.rememberedValue()
            if (cached === empty) {
                // Here sheetOrRouteAction takes a form flag and both picker flags, with selectors
                // 18, 19, 26 and 29. renderRoute calls the same function with the stack holders
                // and other selectors.
                cached = sheetOrRouteAction(smbDialogVisible, sourcePickerVisible, remotePickerVisible, 18.toByte())
                composer.updateRememberedValue(cached)
            }
            val smbItem = MenuOption("SMB \u670d\u52a1\u5668", false, smbIcon, cached as () -> Any?, 6)
            val webDavIcon = pk.q
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = sheetOrRouteAction(webDavDialogVisible, sourcePickerVisible, remotePickerVisible, 19.toByte())
                composer.updateRememberedValue(cached)
            }
            val webDavItem = MenuOption("WebDAV \u670d\u52a1\u5668", false, webDavIcon, cached as () -> Any?, 6)
            val opdsIcon = pk.r
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = sheetOrRouteAction(opdsDialogVisible, sourcePickerVisible, remotePickerVisible, 26.toByte())
                composer.updateRememberedValue(cached)
            }
            val opdsItem = MenuOption("OPDS \u76ee\u5f55", false, opdsIcon, cached as () -> Any?, 6)
            val komgaIcon = pk.s
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = sheetOrRouteAction(komgaDialogVisible, sourcePickerVisible, remotePickerVisible, 29.toByte())
                composer.updateRememberedValue(cached)
            }
            // The list built next holds five entries in a fixed order: the scanner entry, SMB,
            // WebDAV, OPDS and the komgaDialogVisible entry.
            val komgaAction = cached as () -> Any?
            val remoteItems = arrayOf(homeItem, smbItem, webDavItem, opdsItem, MenuOption("Komga \u670d\u52a1", false, komgaIcon, komgaAction, 6)).asList()
            val localVisible = isLocalSourceVisible(sourcePickerVisible)
            val folderIcon = pk.t
            dirty = composer.changedInstance(folderPicker)
            cached = composer.rememberedValue()
            if (dirty || cached === empty) {
                // CapturedAction 6 captures the launcher and both picker flags, and is rebuilt
                // when a new launcher instance arrives.
                cached = CapturedAction(folderPicker, sourcePickerVisible, remotePickerVisible, 6.toByte())
                composer.updateRememberedValue(cached)
            }
            val pickFolder = cached as () -> Any?
            val localItems = listOf(MenuOption("\u672c\u5730\u6587\u4ef6\u5939\uff08SAF\uff09", false, folderIcon, pickFolder, 6)) + remoteItems
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = dismissPicker(sourcePickerVisible, remotePickerVisible, 0.toByte())
                composer.updateRememberedValue(cached)
            }
            // The local list puts the folder entry first and then the same five remote entries, so
            // the local sheet shows six options and the remote sheet five. dismissPicker 0 and 1
            // each capture both flags.
            ComposeHelpersKt.OptionsBottomSheet(localVisible, cached as () -> Any?, null, null, null, localItems, composer, 48, 28)
            val remoteVisible = isRemoteSourceVisible(remotePickerVisible)
            cached = composer.rememberedValue()
            if (cached === empty) {
                cached = dismissPicker(sourcePickerVisible, remotePickerVisible, 1.toByte())
                composer.updateRememberedValue(cached)
            }
            ComposeHelpersKt.OptionsBottomSheet(remoteVisible, cached as () -> Any?, null, null, null, remoteItems, composer, 48, 28)
            // pendingFolder holds a (Uri, name) pair after a folder is picked. While it is
            // non-null the folder dialog is shown, and ToggleAction 17 is its dismiss.
            val folderSelection = readLocalSelection(pendingFolder)
            if (folderSelection == null) {
                composer.startReplaceGroup(324951692)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(324951693)
                val folderUri = folderSelection.first as Uri
                val folderName = folderSelection.second as String?
                val uriText = folderUri.toString()
                // formatUri turns the Uri's text into the display path shown next to the optional
                // name.
                val displayPath = formatUri(uriText)
                // SearchScreenLambda is rebuilt when the picked Uri instance changes, so a second
                // pick produces a callback tied to the new Uri and not the first.
                dirty = composer.changedInstance(scope) or composer.changedInstance(database) or composer.changedInstance(folderUri) or composer.changed(startImport)
                cached = composer.rememberedValue()
                if (dirty || cached === empty) {
                    cached = SearchScreenLambda(scope, pendingFolder, database, folderUri, startImport, importMessage, importRunning)
                    composer.updateRememberedValue(cached)
                }
                val addFolder = cached as (Any?, Any?) -> Any?
                cached = composer.rememberedValue()
                if (cached === empty) {
                    cached = ToggleAction(pendingFolder, 17.toByte())
                    composer.updateRememberedValue(cached)
                }
                MangaInfoEditor.LabeledTextField(folderName, displayPath, addFolder, cached as () -> Any?, composer, 3072)
                composer.endReplaceGroup()
            }
            val sourceToRename = readSelectedBook(renamingSource)
            // NameRuleEmpty is the fallback rule shared by the rename row and the WEBDAV and SMB
            // edit forms.
            val defaultRule: ConnectionType = NameRuleEmpty
            if (sourceToRename == null) {
                composer.startReplaceGroup(326419728)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(326419729)
                val sourceName = sourceToRename.name
                val sourceKind = sourceToRename.bookCount
                val config = sourceToRename.config
                // A null or blank config, or JSON that fails to parse, falls back to NameRuleEmpty. A
                // config without "nameRule" goes to parseFormat with null.
                val nameRule = if (config != null && !config.isBlank()) {
                    runCatching { NameRuleParsing.parseFormat(JSONObject(config).optJSONObject("nameRule")) }.getOrElse { defaultRule }
                } else {
                    defaultRule
                }
                val draft = readBookTitle(renameDraft)
                dirty = composer.changedInstance(scope) or composer.changedInstance(database) or composer.changedInstance(sourceToRename) or composer.changedInstance(activity)
                cached = composer.rememberedValue()
                if (dirty || cached === empty) {
                    // ReaderDispatchLambda 1 captures the source being renamed and the
                    // renamingSource holder. It is rebuilt whenever a different source instance is
                    // selected.
                    cached = ReaderDispatchLambda(scope, renamingSource, database, sourceToRename, activity, 1.toByte())
                    composer.updateRememberedValue(cached)
                }
                val saveRename = cached as (Any?) -> Any?
                cached = composer.rememberedValue()
                if (cached === empty) {
                    cached = ToggleAction(renamingSource, 19.toByte())
                    composer.updateRememberedValue(cached)
                }
                MangaInfoEditor.ChoiceRow(sourceName, sourceKind, nameRule, draft, saveRename, cached as () -> Any?, composer, 196608)
                composer.endReplaceGroup()
            }
            // The new-source SMB form gets null for all four leading values, while the edit path
            // below passes the parsed config, password, name and rule.
            if (isSmbEnabled(smbDialogVisible)) {
                composer.startReplaceGroup(328116235)
                cached = composer.rememberedValue()
                if (cached === empty) {
                    cached = ToggleAction(smbDialogVisible, 20.toByte())
                    composer.updateRememberedValue(cached)
                }
                val dismiss = cached as () -> Any?
                dirty = composer.changedInstance(scope) or composer.changedInstance(database) or composer.changedInstance(activity)
                cached = composer.rememberedValue()
                if (dirty || cached === empty) {
                    // RefreshLauncher casts smbDialogVisible and importMessage to MutableState.
                    // Selector 0 is for the SMB form and 1 for the WebDAV form.
                    cached = RefreshLauncher(scope, smbDialogVisible as MutableState<Boolean>, database, activity, importMessage as MutableState<String?>, importRunning, 0.toByte())
                    composer.updateRememberedValue(cached)
                }
                SmbLibraryForm.F(null, null, null, null, dismiss, cached as AnyFunction4, composer, 24576, 15)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(331097257)
                composer.endReplaceGroup()
            }
            if (isWebDavEnabled(webDavDialogVisible)) {
                composer.startReplaceGroup(331231363)
                cached = composer.rememberedValue()
                if (cached === empty) {
                    cached = ToggleAction(webDavDialogVisible, 21.toByte())
                    composer.updateRememberedValue(cached)
                }
                val dismiss = cached as () -> Any?
                dirty = composer.changedInstance(scope) or composer.changedInstance(database) or composer.changedInstance(activity)
                cached = composer.rememberedValue()
                if (dirty || cached === empty) {
                    cached = RefreshLauncher(scope, webDavDialogVisible as MutableState<Boolean>, database, activity, importMessage as MutableState<String?>, importRunning, 1.toByte())
                    composer.updateRememberedValue(cached)
                }
                UiHelpers2.HttpAuthDialog(dismiss, cached as AnyFunction4, null, null, null, null, composer, 6, 60)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(334158569)
                composer.endReplaceGroup()
            }
            // The OPDS form and the one after it stay hidden while the top route is lb4, even when
            // their flag is true. They appear once that route is popped if the flag is still set.
            if (isOpdsEnabled(opdsDialogVisible) && (routeStack.value as List<*>).last() !is lb4) {
                composer.startReplaceGroup(334354303)
                // A draft is used only when its serverType matches the form: an OPDS draft fills
                // the OPDS form, while the other form opens empty.
                val draftValue = remoteDraft.value as ConnectionConfig?
                val opdsDraft = if (draftValue != null && draftValue.serverType == ServerType.OPDS) draftValue else null
                cached = composer.rememberedValue()
                if (cached === empty) {
                    // FlagResetAction 7 captures both the OPDS flag and remoteDraft, and the
                    // second form's FlagResetAction 8 does the same with its own flag.
                    cached = FlagResetAction(opdsDialogVisible, remoteDraft, 7.toByte())
                    composer.updateRememberedValue(cached)
                }
                val dismiss = cached as () -> Any?
                dirty = composer.changedInstance(scope) or composer.changedInstance(database) or composer.changedInstance(activity)
                cached = composer.rememberedValue()
                if (dirty || cached === empty) {
                    cached = SubmitLambda(scope, opdsDialogVisible, remoteDraft, database, activity, importRunning, importMessage, 0.toByte())
                    composer.updateRememberedValue(cached)
                }
                OpdsLibraryForm.b(dismiss, cached as (Any?, Any?, Any?) -> Any?, opdsDraft, null, null, null, composer, 6, 56)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(337395465)
                composer.endReplaceGroup()
            }
            if (isKomgaEnabled(komgaDialogVisible) && (routeStack.value as List<*>).last() !is lb4) {
                composer.startReplaceGroup(337599383)
                val draftValue = remoteDraft.value as ConnectionConfig?
                val komgaDraft = if (draftValue != null && draftValue.serverType == ServerType.KOMGA) draftValue else null
                cached = composer.rememberedValue()
                if (cached === empty) {
                    cached = FlagResetAction(komgaDialogVisible, remoteDraft, 8.toByte())
                    composer.updateRememberedValue(cached)
                }
                val dismiss = cached as () -> Any?
                dirty = composer.changedInstance(scope) or composer.changedInstance(database) or composer.changedInstance(activity)
                cached = composer.rememberedValue()
                if (dirty || cached === empty) {
                    cached = SubmitLambda(scope, komgaDialogVisible, remoteDraft, database, activity, importRunning, importMessage, 1.toByte())
                    composer.updateRememberedValue(cached)
                }
                ServerFormKt.ServerEditDialog(dismiss, cached as (Any?, Any?, Any?) -> Any?, komgaDraft, null, null, null, composer, 6, 56)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(340863497)
                composer.endReplaceGroup()
            }
            // editingRemote holds (RepoEntity, password?), and the edit form is chosen by the
            // source's type string. A type with no branch shows nothing while the pair stays set.
            val remoteSelection = readRemoteSelection(editingRemote)
            if (remoteSelection == null) {
                composer.startReplaceGroup(341372609)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(341372610)
                val source = remoteSelection.first as RepoEntity
                val password = remoteSelection.second as String?
                val sourceType = source.type
                val config = source.config
                when (sourceType) {
                    "WEBDAV" -> {
                        composer.startReplaceGroup(722618497)
                        // parseWebDavConfig receives the raw config, which may be null.
                        val webDavConfig = ComposeUtils.parseWebDavConfig(config)
                        // A null password becomes an empty string for the WEBDAV and SMB forms.
                        // The other two types receive the nullable value unchanged.
                        val secret = password ?: ""
                        val sourceName = source.name
                        val nameRule = if (config != null && !config.isBlank()) {
                            runCatching { NameRuleParsing.parseFormat(JSONObject(config).optJSONObject("nameRule")) }.getOrElse { defaultRule }
                        } else {
                            defaultRule
                        }
                        cached = composer.rememberedValue()
                        if (cached === empty) {
                            cached = ToggleAction(editingRemote, 25.toByte())
                            composer.updateRememberedValue(cached)
                        }
                        val dismiss = cached as () -> Any?
                        dirty = composer.changedInstance(scope) or composer.changedInstance(database) or composer.changedInstance(activity) or composer.changedInstance(source)
                        cached = composer.rememberedValue()
                        if (dirty || cached === empty) {
                            // RemoteLibraryEditSave selector 1 serves WEBDAV and selector 0 serves
                            // SMB. RemoteServerEditSave 0 and 1 serve the remaining two types.
                            // Each is rebuilt when the edited source instance changes.
                            cached = RemoteLibraryEditSave(source, scope, editingRemote, database, activity, importMessage, importRunning, 1.toByte())
                            composer.updateRememberedValue(cached)
                        }
                        UiHelpers2.HttpAuthDialog(dismiss, cached as AnyFunction4, webDavConfig, secret, sourceName, nameRule, composer, 6, 0)
                        composer.endReplaceGroup()
                    }
                    "SMB" -> {
                        composer.startReplaceGroup(-1085107567)
                        val smbConfig = SmbConfigParsing.parseSmbConfig(config)
                        val secret = password ?: ""
                        val sourceName = source.name
                        val nameRule = if (config != null && !config.isBlank()) {
                            runCatching { NameRuleParsing.parseFormat(JSONObject(config).optJSONObject("nameRule")) }.getOrElse { defaultRule }
                        } else {
                            defaultRule
                        }
                        cached = composer.rememberedValue()
                        if (cached === empty) {
                            cached = ToggleAction(editingRemote, 24.toByte())
                            composer.updateRememberedValue(cached)
                        }
                        val dismiss = cached as () -> Any?
                        dirty = composer.changedInstance(scope) or composer.changedInstance(database) or composer.changedInstance(activity) or composer.changedInstance(source)
                        cached = composer.rememberedValue()
                        if (dirty || cached === empty) {
                            cached = RemoteLibraryEditSave(source, scope, editingRemote, database, activity, importMessage, importRunning, 0.toByte())
                            composer.updateRememberedValue(cached)
                        }
                        SmbLibraryForm.F(smbConfig, secret, sourceName, nameRule, dismiss, cached as AnyFunction4, composer, 24576, 0)
                        composer.endReplaceGroup()
                    }
                    "OPDS" -> {
                        composer.startReplaceGroup(720099313)
                        // The OPDS branch and the one after it parse with parseServerConfig and
                        // pass no name rule.
                        val opdsConfig = ServerConfigParsing.parseServerConfig(config)
                        val sourceName = source.name
                        cached = composer.rememberedValue()
                        if (cached === empty) {
                            cached = ToggleAction(editingRemote, 22.toByte())
                            composer.updateRememberedValue(cached)
                        }
                        val dismiss = cached as () -> Any?
                        dirty = composer.changedInstance(scope) or composer.changedInstance(database) or composer.changedInstance(activity) or composer.changedInstance(source)
                        cached = composer.rememberedValue()
                        if (dirty || cached === empty) {
                            cached = RemoteServerEditSave(source, scope, editingRemote, database, activity, importMessage, importRunning, 0.toByte())
                            composer.updateRememberedValue(cached)
                        }
                        OpdsLibraryForm.b(dismiss, cached as (Any?, Any?, Any?) -> Any?, null, opdsConfig, sourceName, password, composer, 6, 4)
                        composer.endReplaceGroup()
                    }
                    "KOMGA" -> {
                        composer.startReplaceGroup(720741292)
                        val komgaConfig = ServerConfigParsing.parseServerConfig(config)
                        val sourceName = source.name
                        cached = composer.rememberedValue()
                        if (cached === empty) {
                            cached = ToggleAction(editingRemote, 23.toByte())
                            composer.updateRememberedValue(cached)
                        }
                        val dismiss = cached as () -> Any?
                        dirty = composer.changedInstance(scope) or composer.changedInstance(database) or composer.changedInstance(activity) or composer.changedInstance(source)
                        cached = composer.rememberedValue()
                        if (dirty || cached === empty) {
                            cached = RemoteServerEditSave(source, scope, editingRemote, database, activity, importMessage, importRunning, 1.toByte())
                            composer.updateRememberedValue(cached)
                        }
                        ServerFormKt.ServerEditDialog(dismiss, cached as (Any?, Any?, Any?) -> Any?, null, komgaConfig, sourceName, password, composer, 6, 4)
                        composer.endReplaceGroup()
                    }
                    else -> {
                        composer.startReplaceGroup(723781989)
                        composer.endReplaceGroup()
                    }
                }
                // Closes the outer group opened for a non-null selection, after whichever type
                // branch ran.
                composer.endReplaceGroup()
            }
        }
    }
}
