package unnamed

import androidx.compose.runtime.Composer

// Restart blocks of PageTurnUtils' auto-play settings sections (hintText, intervalSettings,
// scrollModeSection): each composes its section again with the arguments it was given, as every
// restart block of the tree does. Written because the tree has no file for them.

/** hintText's restart (kind 0, the one its call passes). */
class HintTextRestart(private val kind: Byte, private val changed: Int, private val text: String) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) =
        PageTurnUtils.hintText(text, composer, ChangedFlags.update(changed or 1))
}

/** intervalSettings' restart. */
class IntervalSettingsRestart(
    private val pageInterval: Float, private val onPageIntervalChange: Function1<*, *>,
    private val panelInterval: Float, private val onPanelIntervalChange: Function1<*, *>, private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = PageTurnUtils.intervalSettings(
        pageInterval, onPageIntervalChange, panelInterval, onPanelIntervalChange, composer, ChangedFlags.update(changed or 1),
    )
}

/** scrollModeSection's restart. */
class ScrollModeSectionRestart(
    private val stripPlayMode: String, private val onModeChange: Function1<*, *>,
    private val scrollSpeed: Float, private val onSpeedChange: Function1<*, *>, private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = PageTurnUtils.scrollModeSection(
        stripPlayMode, onModeChange, scrollSpeed, onSpeedChange, composer, ChangedFlags.update(changed or 1),
    )
}
