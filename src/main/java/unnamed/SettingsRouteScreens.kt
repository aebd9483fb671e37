package unnamed

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import unnamed.statics.ComposableLambdas

/*
 * The settings routes' screens that MainActivity.renderRoute calls by their shrunk holders (no file
 * in the first commit): each is its title bar over the settings sections of the build, written from
 * its call site. `StorageRouteScreen.d` (a82.d), `AppearanceRouteScreen.a` (bo5.a), `LabsRouteScreen.a`
 * (p3.a); MainActivity.kt imports the first two under those names.
 */

/** A titled screen: the app's title bar with its back arrow (and the system Back), the body under it. */
@Composable
private fun RouteScaffold(title: String, onBack: () -> Any?, body: @Composable (PaddingValues) -> Unit) {
    // A system Back leaves the screen as the title bar's arrow does.
    BackHandler { onBack() }
    Scaffold(topBar = { ComposeHelpersKt.TitleBar(title, null, { onBack() }, false, null, currentComposer, 0, 26) }) { body(it) }
}

/** A settings card (SectionContainer) of a column-scope section. */
@Composable
private fun Section(key: Int, content: Any) {
    ComposeHelpersKt.SectionContainer(null, ComposableLambdas.rememberComposableLambda(key, content, currentComposer), currentComposer, 48, 1)
}

/** Storage analysis (`a82.d(goBack)`): the usage card, the categories with their files (CacheListContent) and the cleanup rows; a cleanup or the title bar's refresh steps the counter and the analysis runs again. */
object StorageRouteScreen {
    @JvmStatic
    fun d(onBack: () -> Any?, composer: Composer, changed: Int) = runComposable(composer) {
        val context = LocalContext.current
        val categories = remember { mutableStateOf<Any?>(null) }
        val scannedAt = remember { mutableStateOf<Any?>(null) }
        val refresh = remember { lf3(0) }
        val flags = remember { List(7) { mutableStateOf<Any?>(false) } }
        val openCategory = remember { mutableStateOf<Any?>(null) }
        val wifiImporting = WifiImportServer.serverRunning.collectAsState()
        LaunchedEffect(refresh.h()) { ItemsLoader(context, categories, scannedAt, 4).invoke(this) }
        // The first commit's title bar (ComposeActionLambda's default kind): its refresh button steps the count.
        BackHandler { onBack() }
        Scaffold(topBar = { ComposeActionLambda(NoArgAction { onBack() }, refresh, 24.toByte()).invoke(currentComposer, 0) }) { padding ->
            Column(Modifier.padding(padding).verticalScroll(rememberScrollState())) {
                val entries = categories.value as List<DownloadItem>?
                if (entries != null) {
                    Section(-1816363461, StorageUsageLambda(entries, entries.sumOf { it.bytes }, entries.sumOf { it.files.size }))
                    Section(-1816363463, CacheListContent(entries, openCategory, entries.sumOf { it.bytes }))
                }
                Section(-1816363462, CacheCleanupContent(entries, context, flags[0], refresh, flags[1], flags[2], flags[3], flags[4], flags[5], flags[6], wifiImporting))
            }
        }
    }
}

/**
 * Appearance (`bo5.a(goBack, theme, .., grouped, saveGrouped)`): SettingsSectionContent2's cards (the
 * app icon with its picker, SettingsContent, the general, network and shelf cards) under the title bar.
 */
object AppearanceRouteScreen {
    @JvmStatic
    fun a(
        onBack: () -> Any?,
        theme: String,
        saveTheme: (Any?) -> Any?,
        eink: Boolean,
        saveEink: (Any?) -> Any?,
        blur: Boolean,
        saveBlur: (Any?) -> Any?,
        glow: String?,
        saveGlow: (Any?) -> Any?,
        grouped: Boolean,
        saveGrouped: (Any?) -> Any?,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer) {
        val context: Context = LocalContext.current
        // the icon card's states: the current launcher icon, whether its picker is open
        val iconAlias = remember { mutableStateOf<Any?>(AppIconHelper.currentIconAlias(context)) }
        val pickerShown = remember { mutableStateOf<Any?>(false) }
        RouteScaffold("应用设置", onBack) { padding ->
            SettingsSectionContent2(iconAlias, pickerShown, theme, saveTheme, glow, saveGlow, eink, saveEink, blur, saveBlur, grouped, saveGrouped, context)
                .invoke(padding.calculateTopPadding(), currentComposer, 0)
        }
    }
}

/** Labs (`p3.a(goBack)`): HomeSettingsContent's labs page (kind 2, the scaffold body). */
object LabsRouteScreen {
    @JvmStatic
    fun a(onBack: () -> Any?, composer: Composer, changed: Int) = runComposable(composer) {
        val context = LocalContext.current
        RouteScaffold("实验室", onBack) { padding ->
            HomeSettingsContent(context, 2).invoke(padding, currentComposer, 0)
        }
    }
}
