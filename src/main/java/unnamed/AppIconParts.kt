package unnamed

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

/*
 * The app icon picker, written where the tree has no file: the content of the settings'
 * "图标与名称" card (`IconContent` kind 0 in SettingsSectionContent2), which opens the picker sheet
 * (UiHelpersSheets.showStatusItem), and the pick that StatusLabelContent's picker list hands each
 * row's alias to.
 */

/**
 * The "图标与名称" card's content (`new IconContent(current, pickerShown, (byte) 0)`,
 * SettingsSectionContent2): a row with the current alias's icon and label; a tap opens the picker
 * (StatusLabelContent's default kind) in its sheet (UiHelpersSheets.showStatusItem). [current] holds the current [AppIconAlias],
 * [pickerShown] whether the sheet is open. Kind 0 is the only kind known.
 */
class IconContent(
    @JvmField val current: MutableState<Any?>,
    @JvmField val pickerShown: MutableState<Any?>,
    @JvmField val kind: Byte,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) =
        runComposable(composer) { IconCard(current, pickerShown) }
}

@Composable
private fun IconCard(current: MutableState<Any?>, pickerShown: MutableState<Any?>) {
    val context = LocalContext.current
    val alias = current.value as AppIconAlias
    // leading icon; trailing, summary, modifier, title colour and enabled at their defaults (mask 790)
    ComposeHelpersKt.SettingsItem(
        stringResource(alias.labelResId), null, null, ContentLambda7(alias, 15.toByte()), null,
        { pickerShown.value = true }, true, false, 0L, true, currentComposer, 0, 790,
    )
    if (pickerShown.value == true) {
        val onSelect = remember(context) { AppIconPick(context, current, pickerShown) }
        val onDismiss = remember { object : NoArgAction { override fun invoke(): Any? { pickerShown.value = false; return Unit } } }
        // The picker sheet (UiHelpersSheets.showStatusItem: the picker list in a bottom sheet); locked in the trial.
        UiHelpersSheets.showStatusItem(alias, TrialLimiter.isTrialActive, onDismiss, onSelect, currentComposer, 0)
    }
}

/**
 * A pick in the icon picker (DispatchAction2 kind 13 hands the row's alias on): the trial keeps
 * the icon (the list shows "试用版锁定——激活正式版后解锁切换"); otherwise the alias is switched on
 * and stored under "app_icon_alias" (`AppIconHelper.setAppIcon`) and the sheet closes.
 */
class AppIconPick(
    private val context: Context,
    private val current: MutableState<Any?>,
    private val pickerShown: MutableState<Any?>,
) : (Any?) -> Unit {
    override fun invoke(alias: Any?) {
        if (TrialLimiter.isTrialActive) return
        AppIconHelper.setAppIcon(context, alias as AppIconAlias)
        current.value = alias
        pickerShown.value = false
    }
}
