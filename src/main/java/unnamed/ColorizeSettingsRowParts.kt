package unnamed

import androidx.compose.runtime.Composer

// The choice callbacks and restarters of ColorizeSettingsPanels' rows (PrecisionPicker, ShowLabel,
// OptionList, TitledSwitchRow), written because the tree has no file for them.

/** A row's choice callback (kind 14 PrecisionPicker, 17 OptionList): the chosen option's value goes to the row's onSelect. */
open class CallbackAdapter(private val onSelect: (Any?) -> Any?, private val kind: Byte) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        onSelect(value)
    }
}

/** OptionList's name of [CallbackAdapter]. */
class SelectionAdapter(onSelect: (Any?) -> Any?, kind: Byte) : CallbackAdapter(onSelect, kind)

/** PrecisionPicker's restarter (kind 1). */
class StringCallbackRestarter(
    private val current: String,
    private val onSelect: (Any?) -> Any?,
    private val changed: Int,
    private val kind: Byte,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        ColorizeSettingsPanels.PrecisionPicker(current, onSelect, composer, ChangedFlags.update(changed or 1))
}

/** ShowLabel's restarter (kind 18). */
class StringRestarter(private val kind: Byte, private val changed: Int, private val text: String) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        ColorizeSettingsPanels.ShowLabel(text, composer, ChangedFlags.update(changed or 1))
}

/** OptionList's restarter (kind 11). */
class OptionRowRestarter(
    private val label: String,
    private val options: List<*>,
    private val selected: Any?,
    private val onSelect: (Any?) -> Any?,
    private val changed: Int,
    private val kind: Byte,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        ColorizeSettingsPanels.OptionList(label, options, selected, onSelect, composer, ChangedFlags.update(changed or 1))
}

/** TitledSwitchRow's restarter (kind 4: title, sub, checked, onCheckedChange) and OtherSection's (kind 3: prefs, onChange, the volume-key switch, its writer). */
class FourValueRestarter(
    private val first: Any?,
    private val second: Any?,
    private val checked: Boolean,
    private val onCheckedChange: (Any?) -> Any?,
    private val changed: Int,
    private val kind: Byte,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) = if (kind.toInt() == 3) {
        ColorizeSettingsPanels.OtherSection(first as ReaderPrefs, second as (Any?) -> Any?, checked, onCheckedChange, composer, ChangedFlags.update(changed or 1))
    } else {
        ColorizeSettingsPanels.TitledSwitchRow(first as String, second as String?, checked, onCheckedChange, composer, ChangedFlags.update(changed or 1))
    }
}
