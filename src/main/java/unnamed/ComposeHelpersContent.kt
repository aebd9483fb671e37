package unnamed

// The content lambdas of the shared composables in ComposeHelpersKt (the shrunk build kept them
// as numbered lambda classes with no file): the option sheet's list, the segmented controls'
// segments, the box wrapper and the title row's text-layout and drawing callbacks. Each does what
// its caller in ComposeHelpersKt hands it the values for.

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Runs a composable block in [composer]'s composition (a Java caller's composer), with no changed flags; returns its value. */
@Suppress("UNCHECKED_CAST")
internal fun <T> runComposable(composer: Composer, block: @Composable () -> T): T =
    (block as Function2<Composer, Int, T>).invoke(composer, 0)

/** One entry of a searchable list (ComposeHelpersKt.filterEntries matches title, summary and detail). */
class SearchEntry(@JvmField val title: String, @JvmField val summary: String, @JvmField val detail: String)

/**
 * One row of ComposeHelpersKt.OptionsBottomSheet: its title, whether it is disabled, an optional
 * icon and what a tap does. The last constructor argument is the shrunk build's default-argument
 * mask; every caller passes all four values, so it is not read.
 */
class MenuOption(
    @JvmField val title: String,
    @JvmField val disabled: Boolean,
    @JvmField val icon: ImageVector?,
    @JvmField val onClick: Function0<*>,
) {
    constructor(title: String, disabled: Boolean, icon: ImageVector?, onClick: Function0<*>, @Suppress("UNUSED_PARAMETER") mask: Int) :
        this(title, disabled, icon, onClick)
}

/** ComposeHelpersKt.FillBox's content: hands the BoxWithConstraints scope on to the wrapped content (kind 2). */
class WrappedContent(@JvmField val content: ComposableLambda, @JvmField val kind: Byte) :
    Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        if (changed and 0x13 == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        content.invoke(scope, composer, changed and 0xe)
    }
}

/**
 * The action sheet's rows (ListPanelContent kind 1 hands them to ComposeHelpersKt.ActionRow, kind 2):
 * one row per option. A tap on an enabled row hides the sheet, then dismisses it and runs the
 * option's action.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ActionListLambda(
    private val options: List<*>,
    private val sheetState: SheetState,
    private val scope: CoroutineScope,
    private val onDismiss: Function0<*>,
    @Suppress("unused") private val kind: Byte,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        if (changed and 0x11 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        runComposable(composer) {
            for (option in options) {
                option as MenuOption
                Row(
                    Modifier.fillMaxWidth().clickable(enabled = !option.disabled) {
                        scope.launch { sheetState.hide() }.invokeOnCompletion {
                            onDismiss.invoke()
                            option.onClick.invoke()
                        }
                    }.padding(horizontal = 24.dp, vertical = 14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val color = if (option.disabled) MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f) else MaterialTheme.colorScheme.onSurface
                    option.icon?.let {
                        Icon(it, contentDescription = null, tint = color, modifier = Modifier.size(22.dp))
                        Spacer(Modifier.width(16.dp))
                    }
                    Text(option.title, color = color, style = MaterialTheme.typography.bodyLarge)
                }
            }
        }
    }
}

/** ComposeHelpersKt.ActionRow(modifier, content): the action sheet's rows in one rounded card of the full width. */
internal fun actionGroup(modifier: Modifier, content: ComposableLambda, composer: Composer) = runComposable(composer) {
    Column(modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(MaterialTheme.colorScheme.surfaceContainerHigh)) {
        content.invoke(this, currentComposer, 0)
    }
}

/** ComposeHelpersKt.SegmentedControl's FlowRow content: one chip per (label, value) pair; the chip of `selected` is on. */
@OptIn(ExperimentalLayoutApi::class)
class SegmentedControlContent(
    private val options: List<*>,
    private val selected: Any?,
    private val enabled: Boolean,
    private val onSelect: Function1<Any?, *>,
    @Suppress("unused") private val kind: Byte,
) : Function3<FlowRowScope, Composer, Int, Unit> {
    override fun invoke(flowScope: FlowRowScope, composer: Composer, changed: Int) {
        if (changed and 0x11 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        runComposable(composer) {
            for (option in options) {
                val pair = option as Pair<*, *>
                FilterChip(
                    selected = pair.second == selected,
                    onClick = { onSelect.invoke(pair.second) },
                    label = { Text(pair.first.toString()) },
                    enabled = enabled,
                )
            }
        }
    }
}

/**
 * ComposeHelpersKt.PillSegmentedControl's track content: a pill of `pillColor` that slides to the
 * selected segment, under one equal-width label per (label, value) pair. A tap on another segment
 * hands its value to onSelect.
 */
class PillSegmentedContent(
    private val options: List<*>,
    private val selectedIndex: Int,
    private val pillColor: Long,
    private val enabled: Boolean,
    private val onSelect: Function1<Any?, *>,
    private val selected: Any?,
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    override fun invoke(boxScope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        runComposable(composer) {
            val count = options.size.coerceAtLeast(1)
            val segmentWidth = boxScope.maxWidth / count
            val pillOffset by animateDpAsState(segmentWidth * selectedIndex, label = "pill")
            Box(
                Modifier.offset(x = pillOffset).width(segmentWidth).fillMaxHeight()
                    .clip(RoundedCornerShape(7.dp)).background(Color(pillColor.toULong())),
            )
            Row(Modifier.fillMaxSize(), horizontalArrangement = Arrangement.Start) {
                options.forEachIndexed { index, option ->
                    val pair = option as Pair<*, *>
                    Box(
                        Modifier.weight(1f).fillMaxHeight().clickable(enabled = enabled) {
                            if (pair.second != selected) onSelect.invoke(pair.second)
                        },
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            pair.first.toString(),
                            style = MaterialTheme.typography.labelMedium,
                            fontWeight = if (index == selectedIndex) FontWeight.SemiBold else FontWeight.Normal,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
            }
        }
    }
}

/**
 * ComposeHelpersKt.ListItemText's title callbacks around a tint colour. Kind 0 draws behind the
 * row: a band of the tint, fading out to the right, as wide as the title (`titleWidth`, in px).
 * Kind 1 is the title's onTextLayout: it records the laid-out title width there. Without a tint
 * nothing is drawn. fadeColor is a boxed `Color` or null (Java passes the box).
 */
class FadeEdgeCallback(
    private val fadeColor: Any?,
    private val titleWidth: MutableFloatState,
    private val kind: Byte,
) : Function1<Any, Unit> {
    override fun invoke(arg: Any) {
        if (kind.toInt() == 0) {
            drawTitleBand(arg as DrawScope, fadeColor as Color?, titleWidth.floatValue)
        } else {
            titleWidth.floatValue = (arg as TextLayoutResult).size.width.toFloat()
        }
    }
}

/**
 * The auto-sized title's onTextLayout (kinds 0 and 1: with and without trailing content): while
 * the title overflows its width, the font scale steps down by 10% (not below half size); the
 * laid-out width is recorded for the tint band.
 */
class TitleLayoutCallback(
    private val fadeColor: Any?,
    private val fontScale: MutableFloatState,
    private val titleWidth: MutableFloatState,
    @Suppress("unused") private val kind: Byte,
) : Function1<TextLayoutResult, Unit> {
    override fun invoke(layout: TextLayoutResult) {
        if (layout.didOverflowWidth && fontScale.floatValue > 0.5f) {
            fontScale.floatValue = (fontScale.floatValue * 0.9f).coerceAtLeast(0.5f)
        } else if (fadeColor != null) {
            titleWidth.floatValue = layout.size.width.toFloat()
        }
    }
}

private fun drawTitleBand(scope: DrawScope, tint: Color?, titleWidth: Float) {
    if (tint == null || tint == Color.Unspecified || titleWidth <= 0f) return
    val start = 16.dp.value * scope.density
    val end = (start + titleWidth).coerceAtMost(scope.size.width)
    scope.drawRect(
        Brush.horizontalGradient(listOf(tint.copy(alpha = 0.35f), Color.Transparent), startX = start, endX = end),
        topLeft = Offset(start, scope.size.height * 0.6f),
        size = androidx.compose.ui.geometry.Size(end - start, scope.size.height * 0.25f),
    )
}
