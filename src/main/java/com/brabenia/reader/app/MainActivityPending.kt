package com.brabenia.reader.app
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.view.MenuItem
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.d
import androidx.fragment.app.FragmentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.lifecycleScope
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import unnamed.ActivityComposeCalls
import unnamed.ContentHost
import unnamed.StateHolder3
import com.brabenia.reader.database.AppDatabase
import com.brabenia.reader.trial.R
import org.json.JSONObject
import java.io.FileDescriptor
import java.io.PrintWriter
import java.util.ArrayDeque
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import unnamed.a7
import unnamed.a82
import unnamed.ab4
import unnamed.am2
import unnamed.av
import unnamed.b72
import unnamed.ba2
import unnamed.bb4
import unnamed.bo5
import unnamed.bx
import unnamed.by3
import unnamed.cb4
import unnamed.cm2
import unnamed.cw
import unnamed.d43
import unnamed.d72
import unnamed.db4
import unnamed.dl4
import unnamed.dm2
import unnamed.dp0
import kotlinx.coroutines.Dispatchers
import unnamed.eb4
import unnamed.em2
import unnamed.ez
import unnamed.fb4
import unnamed.fj
import unnamed.fx3
import unnamed.gb4
import unnamed.gh2
import unnamed.go2
import unnamed.h
import unnamed.statics.h8
import unnamed.hb4
import unnamed.ho2
import unnamed.hr4
import unnamed.hv
import unnamed.hw
import unnamed.hz0
import unnamed.CoroutineBuilders
import unnamed.i33
import unnamed.ib4
import unnamed.ComposeHelpersKt
import unnamed.ij
import unnamed.RepoEntity
import unnamed.UiHelpersSheets
import unnamed.jb4
import unnamed.statics.jf0
import unnamed.jm2
import unnamed.jx
import unnamed.kb4
import unnamed.km2
import unnamed.ReaderComposeUtils
import unnamed.lb4
import unnamed.lf3
import unnamed.lg2
import unnamed.AppRootContent
import unnamed.m43
import unnamed.mb4
import unnamed.n72
import unnamed.nb4
import unnamed.ni
import unnamed.nn2
import unnamed.statics.o72
import unnamed.ob4
import unnamed.flowCollectorRunnerRememberCoroutineScope
import unnamed.p82
import unnamed.pa4
import unnamed.pb4
import unnamed.pk
import unnamed.qa4
import unnamed.qb4
import unnamed.ql2
import unnamed.ql3
import unnamed.CacheUiKt
import unnamed.statics.r82
import unnamed.ra4
import unnamed.rb4
import unnamed.RouteConstants
import unnamed.NameRuleEmpty
import unnamed.sa4
import unnamed.RemotePdfLoader
import unnamed.sb4
import unnamed.st2
import unnamed.t
import unnamed.Transactions
import unnamed.UiHelpers2
import unnamed.UiHelpers3
import unnamed.NoArgAction
import unnamed.statics.SrModelUtils
import unnamed.AppIconAliasLookup
import unnamed.ta4
import unnamed.tm2
import unnamed.ua4
import unnamed.um2
import unnamed.v
import unnamed.va4
import unnamed.CacheStore
import unnamed.wa4
import unnamed.wz
import unnamed.x9
import unnamed.xa4
import unnamed.StartupUpdateCheck
import unnamed.y3
import unnamed.ya4
import unnamed.statics.z42
import unnamed.z92
import unnamed.za4
import unnamed.zq3
import unnamed.zx0
import unnamed.observeCount
import unnamed.AnyMutableState
import kotlinx.coroutines.CoroutineScope

/**
 * What is left of MainActivity outside MainActivity.kt (everything else is back in the class),
 * moved unchanged out of it; each piece goes back (and this file is deleted) once its name has a
 * file. Three things stay, each waiting on a shrunk name with no file whose work its use does not
 * show:
 * - the companion's openBookInBackground: `dp0` (a suspend lambda over the database, the book, the
 *   activity and the two result holders); nothing in the tree calls openBookInBackground.
 * - renderApp piece I's first effect, `v(database, prefs, null, 23)`: a start-up effect over the
 *   database and the settings; no first-commit function over those two is left uncalled.
 * - renderApp piece O's `bo5.c(0, composer)` and `a82.a(0, composer)`: two composables that take no
 *   argument (global overlays beside the error report and error dialog, which are back).
 */
class MainActivityPendingMembers : FragmentActivity() {

    // removeSourceBooks is back in MainActivity.

    // onTrimMemory is back in MainActivity.

    companion object {
        @JvmStatic
        fun openBookInBackground(
            scope: CoroutineScope,
            openingPath: AnyMutableState,
            database: AppDatabase,
            activity: MainActivity,
            openedBook: AnyMutableState,
            errorMessage: AnyMutableState,
            book: RepoEntity,
            logTag: String,
            currentSource: String,
            fromLibrary: Boolean,
        ) {
            // openingPath is cleared before the launch, so it is empty even while the background
            // open is still running.
            openingPath.value = null
            // The work runs on Dispatchers.IO. Results come back only through the openedBook and
            // errorMessage holders.
            CoroutineBuilders.`launch$default`(
                scope,
                Dispatchers.IO,
                null,
                dp0(
                    database,
                    book,
                    activity,
                    logTag,
                    fromLibrary,
                    currentSource,
                    openedBook,
                    errorMessage,
                    null,
                ),
                2,
                null,
            )
        }

        // Pieces of MainActivity.renderApp (in the build) moved unchanged out of it, in their order: each goes
        // back where renderApp's comment "renderApp piece X" stands once what it needs compiles. They use
        // renderApp's parameters and locals as they stand there.
        fun renderAppPieces() {
            // piece A (the effect r5 kind 26: the trial's trim of the library) is back in renderApp.
            // pieces F and G (the shelves' and the books' covers) are back in renderApp.
            // piece B (ToggleAction 28, the reader route on top: BookCacheManager's pause check) is back in renderApp.
            // piece W (the effect ReaderSuspendTask kind 9: the shelf's rescan after a Wi-Fi upload) is back in renderApp.
            // piece I: the effect v kind 23 (database, prefs); needs v (no file). Its second effect, PageWorker kind 2 (activity), is back in renderApp.
            dirty = composer.changedInstance(database) or composer.changedInstance(prefs)
            cached = composer.rememberedValue()
            if (dirty || cached === empty) {
                cached = v(database, prefs, null, 23.toByte())
                composer.updateRememberedValue(cached)
            }
            h8.s(composer, cached as (Any?, Any?) -> Any?, unit)
            // piece L (the effect lg2 kind 4: the open capture dropped once the reader is left) is back in renderApp.
            // Its overlay (the open capture cw drawn by jf0.c) is back in renderApp.
            // piece O: the global sheets and overlays; needs bo5.c, a82.a (no file); its first line, UiHelpersSheets.showMainScreen, and its last, ReaderComposeUtils.ErrorDialog, are back in renderApp
            bo5.c(0, composer)
            a82.a(0, composer)
            // piece Q (the folder, folder-name rule, SMB, WebDAV, OPDS and Komga dialogs and the remote library editor) is back in renderApp.
        }
    }
}
