package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

// The reader settings screen's parts (ColorizeSettingsPanels.ReaderSettingsSheet, the route kb4),
// written because the tree has no file for them: its title bar, its body and its restarter.

/** The title bar (kind 14): 阅读设置 with the back arrow, which leaves the screen. */
class HeaderContent(private val onDismiss: () -> Any?, private val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        ComposeHelpersKt.TitleBar("阅读设置", null, { onDismiss() }, false, null, currentComposer, 6, 26)
    }
}

/**
 * The body: the reader's global settings by section, in the order of the sheet's tabs (阅读, 显示,
 * AI, 画面, 氛围, 更多: ContentLambda7 kind 10, out of the build, so the sections are stacked in one
 * scrolling column), each writing through the sheet's ReaderPrefs writer [onPrefsChange]; 更多 is the
 * 其他 section with the volume-key switch ([volumeKeyTurn], written by [onVolumeKeyTurnChange]).
 * 阅读's 翻页热区设置 link opens [firstPanelOpen] (the tap-zone editor, which the tree does not hold for
 * this screen). The external-keys section (ColorizeSettingsPanels.ExternalKeysSection, over [store]'s
 * keymap_enabled / keymap_bindings: [keymapEnabled], [keyBindings] and their writers) ends 更多; its
 * reset card hands the default bindings to the bindings writer.
 */
@Suppress("UNCHECKED_CAST", "unused")
class SettingsListContent(
    private val context: Context,
    private val onVolumeKeyTurnChange: (Any?) -> Any?,
    private val store: AppSettings,
    private val onKeymapEnabledChange: (Any?) -> Any?,
    private val onPrefsChange: (Any?) -> Any?,
    private val onBindingsChange: (Any?) -> Any?,
    private val prefs: MutableState<Any?>,
    private val secondPanelOpen: MutableState<Any?>,
    private val volumeKeyTurn: MutableState<Any?>,
    private val keymapEnabled: MutableState<Any?>,
    private val keyBindings: MutableState<Any?>,
    private val firstPanelOpen: MutableState<Any?>,
) : (PaddingValues, Composer, Int) -> Unit {
    private val openTapZones = object : NoArgAction {
        override fun invoke(): Any? {
            firstPanelOpen.value = true
            return Unit
        }
    }

    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = runComposable(composer) {
        val current = prefs.value as ReaderPrefs
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState())) {
            ColorizeSettingsPanels.ReadingSection(current, onPrefsChange, openTapZones, currentComposer, 0)
            ColorizeSettingsPanels.DisplaySection(current, onPrefsChange, currentComposer, 0)
            ColorizeSettingsPanels.AiSection(current, onPrefsChange, currentComposer, 0)
            ColorizeSettingsPanels.ScreenSection(current, onPrefsChange, currentComposer, 0)
            ColorizeSettingsPanels.AtmosphereSection(current, onPrefsChange, currentComposer, 0)
            ColorizeSettingsPanels.OtherSection(current, onPrefsChange, volumeKeyTurn.value as Boolean, onVolumeKeyTurnChange, currentComposer, 0)
            ColorizeSettingsPanels.ExternalKeysSection(keymapEnabled.value as Boolean, onKeymapEnabledChange, keyBindings.value as Map<*, *>,
                onBindingsChange, { onBindingsChange(KeymapDefaults.bindings) }, currentComposer, 0)
        }
    }
}

/** ReaderSettingsSheet's restarter (kind 2). */
class ActionRestarter(private val kind: Byte, private val changed: Int, private val onDismiss: () -> Any?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        ColorizeSettingsPanels.ReaderSettingsSheet(onDismiss, composer, ChangedFlags.update(changed or 1))
}
