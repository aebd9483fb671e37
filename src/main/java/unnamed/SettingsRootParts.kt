package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import unnamed.statics.ComposableLambdas

/*
 * The pieces of the settings root (UiHelpersSheets.showOverlays, route `mb4`) that have no file in
 * the first commit, written from showOverlays' calls: its scaffold, its body, the dismiss action of
 * its three flags and the buttons of the deactivation confirm (its restart callback is the first
 * commit's Pipeline.java).
 */

/**
 * `ScaffoldHelper.scaffold(modifier, 0L, 0f, 0f, 100f, false, false, topBar, body, composer, changed, mask)`:
 * the app's screen scaffold (also Sheets.sheet, ScaffoldHost.scaffold, BottomSheets.modalSheet in
 * files still out): the top bar over the body, which gets the scaffold's padding. What the colour,
 * float and flag arguments set is not known (every caller passes the same values); they are left at
 * material3 Scaffold's defaults.
 */
object ScaffoldHelper {
    @JvmStatic
    fun scaffold(
        modifier: Modifier,
        color: Long,
        first: Float,
        second: Float,
        third: Float,
        flag: Boolean,
        otherFlag: Boolean,
        topBar: Function2<Composer, Int, *>,
        body: Function3<PaddingValues, Composer, Int, *>,
        composer: Composer,
        changed: Int,
        mask: Int,
    ) = runComposable(composer) {
        Scaffold(modifier, topBar = { topBar.invoke(currentComposer, 0) }) { padding -> body.invoke(padding, currentComposer, 0) }
    }
}

/**
 * The settings root's body (`OverlayBody`): its sections in the order of its captures: storage
 * analysis and the SR queue (ComposedScreenLambda kind 7, with the app's storage total, as the
 * storage route's analysis sums it), the libraries entry (SettingsEntryContent kind 10), app
 * settings and labs (kind 11), the about and activation rows (ReaderPanelLambda kind 5) that set
 * the three flags showOverlays shows its sheets for. The rows of onFourth and onFifth are not found in
 * the first commit: written as 阅读设置 (the reader settings, sheetOrRouteAction kind 9, their title)
 * beside the libraries and 图源 (the online sources, kind 10, J39) beside storage. Its twelve
 * arguments have the shape of CacheCleanupContent's kind-3 constructor (CacheCleanupContentKinds, out),
 * whose body draws app settings/labs, a single 阅读 row, 漫画库, 存储 and 关于 and drops its seventh
 * argument (here onFourth): the two are to be joined once that body compiles.
 */
class OverlayBody(
    private val context: Context,
    private val openStorage: NoArgAction,
    private val openSrQueue: NoArgAction,
    private val onFifth: NoArgAction,
    private val sources: List<*>,
    private val openLibraries: NoArgAction,
    private val onFourth: NoArgAction,
    private val openAppSettings: NoArgAction,
    private val openLabs: NoArgAction,
    private val machineCodeVisible: MutableState<Any?>,
    private val dialogVisible: MutableState<Any?>,
    private val contentPageVisible: MutableState<Any?>,
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = runComposable(composer) {
        val categories = remember { mutableStateOf<Any?>(null) }
        val scannedAt = remember { mutableStateOf<Any?>(null) }
        val total = remember { mutableStateOf<Any?>(null) }
        LaunchedEffect(Unit) {
            ItemsLoader(context, categories, scannedAt, 4).invoke(this)
            total.value = (categories.value as List<DownloadItem>?)?.sumOf { it.bytes }
        }
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState())) {
            section(-1216363461, ComposedScreenLambda(openStorage, openSrQueue, total, 7.toByte()))
            section(-1216363465, SettingsRow("图源", onFifth))
            section(-1216363462, SettingsEntryContent(sources, openLibraries, 10.toByte()))
            section(-1216363466, SettingsRow("阅读设置", onFourth))
            section(-1216363463, SettingsEntryContent(openAppSettings, openLabs))
            section(-1216363464, ReaderPanelLambda(context, machineCodeVisible, dialogVisible, contentPageVisible, 5.toByte()))
        }
    }

    @androidx.compose.runtime.Composable
    private fun section(key: Int, content: Any) {
        ComposeHelpersKt.SectionContainer(null, ComposableLambdas.rememberComposableLambda(key, content, currentComposer), currentComposer, 48, 1)
    }
}

/** A settings root row of one [title] that runs [action]. */
private class SettingsRow(private val title: String, private val action: NoArgAction) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) =
        ComposeHelpersKt.SettingsItem(title, null, null, null, null, { action.invoke() }, true, false, 0L, false, composer, 0, 922)
}

/** `StateReset(flag, 1/2/6)`: closes the sheet or dialog the flag shows. */
class StateReset(private val state: MutableState<Any?>, private val kind: Byte) : NoArgAction {
    override fun invoke(): Any? {
        state.value = false
        return Unit
    }
}

/** `OverlayConfirmButton(context, flag, 5)`: "取消激活" ends the activation (the licence goes back to the trial) and closes the confirm. */
class OverlayConfirmButton(private val context: Context, private val state: MutableState<Any?>, private val kind: Byte) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        TextButton(onClick = {
            deactivateLicense(context)
            state.value = false
        }) { ButtonLabelRenderer(1.toByte()).invoke(this, currentComposer, 0) }
    }
}

/** `OverlayDismissButton(flag, 13)`: "保留激活" closes the confirm. */
class OverlayDismissButton(private val state: MutableState<Any?>, private val kind: Byte) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        TextButton(onClick = { state.value = false }) { ButtonLabelRenderer(2.toByte()).invoke(this, currentComposer, 0) }
    }
}

/**
 * "取消激活": the stored activation code is removed and the licence goes back to the trial edition
 * (a code entered again activates anew, as the dialog's text says).
 */
fun deactivateLicense(context: Context) {
    context.applicationContext.getSharedPreferences("license", Context.MODE_PRIVATE).edit().remove("activation_code").apply()
    LicenseHolder.licenseState.value = null
}
