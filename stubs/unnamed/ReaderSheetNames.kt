package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle

// Adapter: ChapterNavigator's (the reader settings sheet's) names for EffectiveReaderSettings'
// fields, and its `TouchSources.create(composer)`.

val EffectiveReaderSettings.readingDirection: String get() = direction
val EffectiveReaderSettings.pageTurnEffect: PageTurnMode get() = pageTurnMode
val EffectiveReaderSettings.fullScreenTurn: Boolean get() = fullScreenPage
val EffectiveReaderSettings.pageFit: ZoomMode get() = zoomMode
val EffectiveReaderSettings.tapTurnAxis: String get() = tapZoneMode
val EffectiveReaderSettings.pageTurnEngine: String get() = flipEngine
val EffectiveReaderSettings.sideMargin: Float get() = webtoonSidePadding
val EffectiveReaderSettings.scrollAnimation: String get() = webtoonSmoothTurn
val EffectiveReaderSettings.paperTextureStrength: Float get() = paperStrength
val EffectiveReaderSettings.yellowing: String get() = yellowedMode
val EffectiveReaderSettings.weatherEffect: String get() = weather
val EffectiveReaderSettings.weatherEffectSize: String get() = weatherScale
val EffectiveReaderSettings.shadowProjection: String get() = projection
val EffectiveReaderSettings.ambientSound: String get() = ambient
val EffectiveReaderSettings.pageTurnSound: String get() = pageTurnSounds

/** `remember { MutableInteractionSource() }` after the caller found the slot empty: creates and stores it. */
object TouchSources {
    @JvmStatic
    fun create(composer: Composer): MutableInteractionSource {
        val source = MutableInteractionSource()
        composer.updateRememberedValue(source)
        return source
    }
}

// `ThemeDefaults.typography(composer).bodySmallStyle` (ThemeDefaults: UiDefaults' TextStyleSet).
val TextStyleSet.bodySmallStyle: TextStyle get() = bodySmall
val TextStyleSet.bodyMediumStyle: TextStyle get() = bodyMedium
val TextStyleSet.bodyLargeStyle: TextStyle get() = bodyLarge

/** The reset row's card shows while the book has overrides ([BookReaderSettings] as `TaskState`): done = none left. */
fun BookReaderSettings.isDone(): Boolean = isEmpty()

/**
 * `BookPathTask(database, book, settings, 3)`, the launch block of ReloadBookAction (the reset
 * row): the book's settings saved, null clearing them (saveSettings). BookInfoLoader's kind 1 (a
 * catalogue's root address) is another task, in OpdsBrowseParts.kt.
 */
@Suppress("UNUSED_PARAMETER")
fun BookPathTask(database: com.brabenia.reader.database.AppDatabase, book: String, settings: BookReaderSettings?, kind: Int): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { saveSettings(database, book, settings) }
