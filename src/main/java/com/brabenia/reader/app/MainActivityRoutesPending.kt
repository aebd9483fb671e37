package com.brabenia.reader.app

import android.graphics.Bitmap
import android.graphics.Color
import androidx.fragment.app.FragmentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import unnamed.UnlockedShelves as dl4
import unnamed.ShelfPrivacy as gj4
import unnamed.AutoHideLevel as gm3
import unnamed.statics.if0
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.lifecycleScope
import unnamed.AppIconAliasLookup
import unnamed.AppIconHelper as ti4
import unnamed.AppSettings as kh4
import unnamed.AutoHideLevel as fm3
import unnamed.AvifHooks as zx1
import unnamed.ChapterCountSettings as bb0
import unnamed.CoroutineBuilders as i20
import unnamed.CoverSettings as ap0
import unnamed.NetworkGate as by2
import unnamed.NetworkStateCallback as ay2
import unnamed.ReadingStatusSettings as dy3
import unnamed.SplashKeepCondition as hm2
import unnamed.SplashScreenCompat as f81
import unnamed.SplashScreenCompat as jp4
import unnamed.TrackedComposableLambda as ki0
import unnamed.avifDecoderHook as ji
import unnamed.avifSampledDecoder as mo
import unnamed.lm2
import unnamed.statics.SrModelUtils
import unnamed.statics.e6
import unnamed.statics.z42
import unnamed.xm2
import unnamed.RepoEntity as j44
import unnamed.lf3
import unnamed.AnyState as ls4
import unnamed.nb4
import unnamed.AnyPair as pd3
import unnamed.sb4
import unnamed.AnyMutableState as xv2
import android.os.Handler
import android.util.Log
import android.view.PixelCopy
import unnamed.ReaderSettings as c21
import unnamed.ActionLambda as cc1
import unnamed.PixelCopyResult as fm2
import unnamed.ez
import unnamed.jb4
import unnamed.wz
import androidx.compose.foundation.layout.d
import com.brabenia.reader.database.AppDatabase
import unnamed.a7
import unnamed.a82
import unnamed.ab4
import unnamed.am2
import unnamed.ba2
import unnamed.bb4
import unnamed.ActivityLaunchAction as bm2
import unnamed.bo5
import unnamed.bx
import unnamed.PermissionAction as by0
import unnamed.by3
import unnamed.cb4
import unnamed.cd2
import unnamed.cm2
import unnamed.d43
import unnamed.d72
import unnamed.db4
import unnamed.dm2
import unnamed.eb4
import unnamed.em2
import unnamed.PopStateAction as en2
import unnamed.fb4
import unnamed.BookmarkJumpFunction as fn2
import unnamed.fp1
import unnamed.BookTaskLambda as fv
import unnamed.fx3
import unnamed.gb4
import unnamed.gh2
import unnamed.gp1
import unnamed.h
import unnamed.statics.h8
import unnamed.hb4
import unnamed.ho2
import unnamed.hv
import unnamed.hw
import unnamed.hz0
import unnamed.i33
import unnamed.ib4
import unnamed.AnyResultLauncher as io2
import unnamed.UiHelpersSheets
import unnamed.ToggleAction as jf2
import unnamed.kb4
import unnamed.kp1
import unnamed.ReaderComposeUtils
import unnamed.lb4
import unnamed.lp1
import unnamed.m43
import unnamed.mb4
import unnamed.AnyFunction4 as mp1
import unnamed.ni
import unnamed.ob4
import unnamed.sheetOrRouteAction as oy
import unnamed.p3
import unnamed.pa4
import unnamed.pb4
import unnamed.pk
import unnamed.qa4
import unnamed.qb4
import unnamed.DialogAction as qf2
import unnamed.statics.qj0
import unnamed.ql2
import unnamed.ImportAction as qm2
import unnamed.ra4
import unnamed.rb4
import unnamed.RouteConstants
import unnamed.ScanLauncher as rm2
import unnamed.sa4
import unnamed.stateSetter as sf1
import unnamed.ReaderActionLambda2 as sm
import unnamed.ActivityActionHandler as sm2
import unnamed.UiHelpers2
import unnamed.UiHelpers3
import unnamed.NoArgAction
import unnamed.ta4
import unnamed.tm2
import unnamed.to0
import unnamed.statics.u12
import unnamed.ua4
import unnamed.um2
import unnamed.va4
import unnamed.LibraryFilter as vd2
import unnamed.PageCallback2 as vg2
import unnamed.vj0
import unnamed.OnlineBookScreenContent as vy
import unnamed.wa4
import unnamed.xa4
import unnamed.ActivityResultHandler as xl2
import unnamed.ya4
import unnamed.PreferenceWriter as yl2
import unnamed.za4
import unnamed.ValueProducer as zh
import unnamed.ActionInvoker2 as zl2
import unnamed.zx0

/**
 * The branches of MainActivity.renderRoute whose screens or callbacks are still out of the build,
 * moved unchanged out of its route `when` (where each keeps its branch and its replace group, drawing
 * nothing yet): see this file's row in out-of-build.tsv. Each goes back into its branch once what it
 * needs exists; the parameters and the locals before the `when` are renderRoute's.
 */
class MainActivityRoutesPendingMembers {
    companion object {
        @JvmStatic
        fun renderPendingRoute(
            route: sb4,
            activity: MainActivity,
            prefs: kh4,
            startImport: gp1,
            scope: to0,
            database: AppDatabase,
            homeTab: xv2,
            privacyMode: Boolean,
            folderPicker: io2,
            entries: xv2,
            listReady: xv2,
            sortOrder: xv2,
            selectionMode: xv2,
            searchQuery: xv2,
            repoList: xv2,
            timestamp: xv2,
            searchState: xv2,
            pageIndex: xv2,
            filterText: xv2,
            ownerName: xv2,
            viewMode: xv2,
            tagList: xv2,
            coverMap: xv2,
            titleText: xv2,
            shelfIndex: xv2,
            selectedIds: xv2,
            tagMap: xv2,
            navigatingForward: xv2,
            pendingTransition: xv2,
            routeStack: xv2,
            einkMode: xv2,
            openCapture: xv2,
            pendingDelete: xv2,
            sourceEditor: xv2,
            bookSheet: xv2,
            sources: xv2,
            urlText: xv2,
            keepScreenOn: xv2,
            searchHistory: xv2,
            themeMode: xv2,
            dynamicColor: xv2,
            language: xv2,
            countState: ls4,
            autoScan: xv2,
            scanTarget: xv2,
            exportTarget: xv2,
            repoToDelete: xv2,
            deleteProgress: xv2,
            searchKeyword: xv2,
            positionIndex: xv2,
            subtitle: xv2,
            shelfTitle: xv2,
            importUri: xv2,
            importName: xv2,
            importStatus: xv2,
            serverUrl: xv2,
            selectedIndex: xv2,
            composer: vj0,
            changed: Int,
        ) {
            val sharedPrefs = prefs.prefs
            // The whole body is skipped when the changed bits are 2 in the low two bits and
            // composer.B() returns true.
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val empty = qj0.a
                var dirty: Boolean
                var cached: Any?
                if (u12.k(route, kb4.a)) {
                    composer.startReplaceGroup(-2034552488)
                    cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = en2(routeStack, navigatingForward, pendingTransition, 2.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    by3.q(cached as fp1, composer, 6)
                    composer.endReplaceGroup()
                }
            }
        }
    }
}
