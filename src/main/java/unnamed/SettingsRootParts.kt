package unnamed

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

/*
 * The pieces of the settings root (UiHelpersSheets.showOverlays, route `mb4`) that have no file in
 * the first commit, written from showOverlays' calls: its scaffold, the reading row and storage
 * total of its body (the body is CacheCleanupContent kind 3), the dismiss action of its three flags
 * and the buttons of the deactivation confirm (its restart callback is the first commit's Pipeline.java).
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
 * `SingleActionContent(action, 5)` (CacheCleanupContent kind 3, the settings root's body): the one
 * row under 阅读, running sheetOrRouteAction kind 10, the reader settings (`kb4`). Its title is not
 * in the tree; guess: "阅读设置", the reader settings' own title, as the first commit's hints read
 * the path ("设置 → 阅读设置 → AI 导入").
 */
class SingleActionContent(private val action: Function0<*>, private val kind: Byte) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) =
        ComposeHelpersKt.SettingsItem("阅读设置", null, null, null, null, { action.invoke() }, true, false, 0L, false, composer, 0, 922)
}

/**
 * `LoadEffect(context, storageState, null, 1)` (CacheCleanupContent kind 3): fills the storage row's
 * state with the app's storage total, as the storage route's analysis sums its categories.
 */
class LoadEffect(private val context: Context, private val total: MutableState<Any?>, completion: Any?, private val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val categories = mutableStateOf<Any?>(null)
        ItemsLoader(context, categories, mutableStateOf<Any?>(null), 4).invoke(scope)
        total.value = (categories.value as List<DownloadItem>?)?.sumOf { it.bytes }
    }
}

/** A settings root row of one [title] that runs [action] (the written 图源 row of CacheCleanupContent kind 3). */
class SettingsRow(private val title: String, private val action: Function0<*>) : Function3<ColumnScope, Composer, Int, Unit> {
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
