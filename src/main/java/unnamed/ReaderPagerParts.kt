@file:JvmName("ReaderPagerParts")
package unnamed

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.MenuBook
import androidx.compose.material.icons.automirrored.filled.ViewQuilt
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope

// Parts of ReaderPagerContent (the reader's bottom bar: the page slider row and the toolbar row) that
// have no file, written from their calls there.

/** PageSlider's bar: the material3 slider over pages 0..pageCount-1, in the bar's content colour. */
@Composable
fun PageSliderBar(position: FloatAnimation, pageCount: Int, color: Long, onMove: (Float) -> Unit, onDone: () -> Unit, modifier: Modifier) {
    val tint = Color(color.toULong())
    Slider(
        position.floatValue, onMove, modifier, valueRange = 0f..(pageCount - 1).coerceAtLeast(1).toFloat(),
        onValueChangeFinished = onDone, colors = SliderDefaults.colors(thumbColor = tint, activeTrackColor = tint),
    )
}

/** A bar button that opens or closes one of the reader's panels: kind 3 目录's panel, kind 2 阅读设置's sheet. */
class StateToggleAction(private val state: MutableState<Any?>, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        state.value = state.value != true
    }
}

/** The pill's tap (AnimatedPageContent's onTap): the slider's position. */
class PageSeekAction(private val position: FloatState, private val kind: Byte) : NoArgAction {
    override fun invoke(): Any? = position.floatValue
}

/**
 * A toolbar button of the bar: a change of one of this book's settings, made as the settings sheet's
 * rows make it (ReaderSettingUpdater, whose reader states are these in the same order). Kind 3 the
 * reading direction (ModeSwitchIcon kind 1: 从左往右 / 从右往左), 4 the double page (ReaderModeIconContent),
 * 1 the panel mode (ModeSwitchIcon kind 0: 引导式 → 沉浸式 → 电影式 → 追焦式 → 引导式); guesses: 0 panel
 * reading on/off (the panel mode's button shows only while it is on), 2 the next page-turn effect (off in
 * e-ink mode, as this button).
 */
class ToolbarAction(
    private val settings: EffectiveReaderSettings,
    toolbarConfig: MutableLongState,
    private val context: Context,
    private val scope: CoroutineScope,
    private val overrides: MutableState<Any?>,
    private val prefs: MutableState<Any?>,
    private val pageIndex: MutableIntState,
    private val previousPageIndex: MutableIntState,
    private val firstVisiblePage: MutableIntState,
    private val layoutState: MutableState<Any?>,
    private val database: AppDatabase,
    private val bookId: String,
    private val chapters: ChapterProvider,
    private val config: MutableLongState,
    private val pageStyleState: MutableState<Any?>,
    private val fontSizeState: MutableState<Any?>,
    private val colorState: MutableState<Any?>,
    private val brightnessState: MutableState<Any?>,
    private val inkMode: Boolean,
    private val containerState: MutableState<Any?>,
    private val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        val (updaterKind, value) = when (kind.toInt()) {
            3 -> 0 to if (settings.direction == "rtl") "ltr" else "rtl"
            4 -> 41 to !settings.doublePage
            1 -> 46 to PANEL_MODES[(PANEL_MODES.indexOf(settings.panelMode) + 1) % PANEL_MODES.size]
            0 -> 45 to !settings.panelRead
            else -> 16 to PageTurnMode.entries[(settings.pageTurnMode.ordinal + 1) % PageTurnMode.entries.size]
        }
        ReaderSettingUpdater(
            context, scope, overrides, prefs, pageIndex, previousPageIndex, firstVisiblePage, layoutState, database, bookId,
            chapters, config, pageStyleState, fontSizeState, colorState, brightnessState, inkMode, containerState, updaterKind.toByte(),
        ).invoke(value)
    }

    private companion object {
        val PANEL_MODES = listOf("guide", "immersive", "cinematic", "follow")
    }
}

/** The icons of ToolbarAction kinds 0 (panel reading) and 2 (the page-turn effect); guesses, as those kinds. */
class ActionIcon(private val settings: EffectiveReaderSettings, private val flag: Boolean, private val color: Long, private val kind: Byte) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        val tint = Color(color.toULong())
        if (kind.toInt() == 0) {
            Icon(Icons.AutoMirrored.Filled.ViewQuilt, if (settings.panelRead) "当前分镜阅读，点击关闭" else "点击开启分镜阅读", tint = tint)
        } else {
            Icon(Icons.AutoMirrored.Filled.MenuBook, "翻页效果，点击切换", tint = tint)
        }
    }
}
