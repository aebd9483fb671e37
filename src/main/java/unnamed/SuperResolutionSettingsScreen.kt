/*
 * Builds two reader settings sections, one for super-resolution and one for colorization. Each is
 * returned as a composable lambda with a ColumnScope receiver, which the caller runs inside its
 * own Column. Neither function is composable itself: it only captures its arguments, and all
 * remember, LaunchedEffect and state reads happen when the returned lambda is composed. Most
 * switches and selectors hand changes to a ReaderSettingChange built from the same reader state
 * holders plus a distinct integer. Most of them show their value from the EffectiveReaderSettings
 * passed in. PageEnhancer here is an import alias of ChapterProvider.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ChapterProvider as PageEnhancer
import unnamed.ReaderPrefs

/**
 * Content of the super-resolution settings section: the main switch, mode and
 * performance selectors, NPU acceleration, precompute, offline results, status
 * display and the preview entry.
 */
fun superResolutionSettingsContent(
    settings: EffectiveReaderSettings,
    context: Context,
    scope: CoroutineScope,
    database: AppDatabase,
    bookId: String,
    pageEnhancer: PageEnhancer,
    readerState: MutableState<*>,
    preferencesState: MutableState<ReaderPrefs>,
    currentPageState: MutableIntState,
    pageCountState: MutableIntState,
    enhanceVersionState: MutableIntState,
    pageImagesState: MutableState<*>,
    lastEnhanceTimeState: MutableLongState,
    enhancedImagesState: MutableState<*>,
    colorizedImagesState: MutableState<*>,
    loadingPagesState: MutableState<*>,
    failedPagesState: MutableState<*>,
    isVerticalMode: Boolean,
    statusTextState: MutableState<*>,
    previewVisibleState: MutableState<*>,
    previewTitleState: MutableState<*>,
    previewImageState: MutableState<*>
): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weighted column takes whatever width the Row has left after the switch is measured,
        // so the switch keeps its natural size at the right edge however long the escaped title
        // and hints are.
        Column(modifier = Modifier.weight(1f)) {
            Text("\u753b\u8d28\u8d85\u5206", style = MaterialTheme.typography.bodyLarge)
            Text(
                "\u6bd4\u8f83\u8017\u7535\uff0c\u53ea\u5efa\u8bae\u7ed9\u4f4e\u5206\u8fa8\u7387\u626b\u63cf\u4ef6\u5f00",
                modifier = Modifier.padding(top = 2.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            Text(
                "\u5efa\u8bae\u5173\u95ed\u7ffb\u9875/\u6253\u5f00\u52a8\u753b\u914d\u5408\u4f7f\u7528",
                modifier = Modifier.padding(top = 2.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // remember keeps this handler across recompositions and rebuilds it only when context,
        // scope, database, bookId or pageEnhancer changes. The other holders, isVerticalMode and
        // the integer are captured from the composition that built it. The cast compiles without
        // checking, so ReaderSettingChange has to be a one-argument function object or the cast
        // throws ClassCastException when this line runs.
        val onToggle = remember(context, scope, database, bookId, pageEnhancer) {
            // The trailing 9 is the only argument that differs from the other ReaderSettingChange
            // calls in this section (10, 11, 12, 13), so it alone sets this switch's handler apart
            // from theirs.
            ReaderSettingChange(
                context, scope, readerState, preferencesState, currentPageState, pageCountState,
                enhanceVersionState, pageImagesState, database, bookId, pageEnhancer, lastEnhanceTimeState,
                enhancedImagesState, colorizedImagesState, loadingPagesState, failedPagesState, isVerticalMode,
                statusTextState, 9
            ) as (Boolean) -> Unit
        }
        // checked reads the effective settings rather than local state. A tap only calls onToggle
        // with the requested value, and the switch moves once a recomposition passes settings with
        // a changed enableSuperResolution.
        Switch(
            checked = settings.enableSuperResolution,
            onCheckedChange = onToggle,
            colors = readerSwitchColors(MaterialTheme.colorScheme.onPrimary, MaterialTheme.colorScheme.primary)
        )
    }

    if (settings.enableSuperResolution) {
        // Everything up to the end of this if block is composed only while super-resolution is on;
        // turning it off drops these rows and discards their remembered state, including the NPU
        // holders. Each pair is an escaped display label followed by the stored mode value, in the
        // (label, value) order the selector takes.
        val modeOptions = listOf(
            "\u9510\u5316" to "sharp",
            "\u6781\u901f" to "speed",
            "\u5747\u8861" to "balance",
            "\u7ec6\u8282" to "detail",
            "\u753b\u8d28" to "quality"
        )
        OptionSelector(
            options = modeOptions,
            selected = settings.superResolutionMode,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
            onSelected = remember(context, scope, database, bookId, pageEnhancer) {
                // Same shared handler with code 10, cast to a one-String function because the
                // selector reports a choice as a string.
                ReaderSettingChange(
                    context, scope, readerState, preferencesState, currentPageState, pageCountState,
                    enhanceVersionState, pageImagesState, database, bookId, pageEnhancer, lastEnhanceTimeState,
                    enhancedImagesState, colorizedImagesState, loadingPagesState, failedPagesState, isVerticalMode,
                    statusTextState, 10
                ) as (String) -> Unit
            }
        )

        // The balanced value here and the balance value in the mode list above are different
        // strings for different settings.
        val performanceOptions = listOf(
            "\u9ad8\u6027\u80fd" to "high",
            "\u5747\u8861" to "balanced",
            "\u7701\u7535" to "battery"
        )
        // This is the only control in the section whose selection comes from
        // preferencesState.value instead of the effective settings. Its handler is keyed on
        // context alone and gets none of the page or image state.
        OptionSelector(
            options = performanceOptions,
            selected = preferencesState.value.superResolutionPerformance,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
            onSelected = remember(context) {
                // This 12 is an argument of PerformanceModeChange, a different class from the
                // ReaderSettingChange that also receives 12 for the offline switch further down.
                PerformanceModeChange(context, preferencesState, 12) as (String) -> Unit
            }
        )
        Text(
            "\u8d85\u5206\u6027\u80fd\uff1a\u51fa\u56fe\u901f\u5ea6\u4e0e\u624b\u673a\u8d1f\u8f7d\u3001\u53d1\u70ed\u7684\u5e73\u8861\uff08\u753b\u8d28\u4e0d\u53d7\u5f71\u54cd\uff09",
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )

        // NPU state is reset whenever the super-resolution mode changes
        val npuSupported = remember(settings.superResolutionMode) { mutableStateOf(false) }
        // Keying these holders on the mode gives fresh ones at every mode change: supported and
        // pack-ready restart at false, and enabled is read again from
        // NpuAcceleration.isEnabled(context). The NPU row therefore vanishes until the new mode's
        // status load sets npuSupported.
        val npuPackReady = remember(settings.superResolutionMode) { mutableStateOf(false) }
        val npuEnabled = remember(settings.superResolutionMode) {
            mutableStateOf(NpuAcceleration.isEnabled(context))
        }
        // The loader is rebuilt whenever settings or any holder changes, and it receives the three
        // holders that the NPU row reads. The trailing null is passed through unchanged. The cast
        // gives it the suspend CoroutineScope receiver type that LaunchedEffect needs for its
        // block.
        val loadNpuStatus = remember(scope, settings, npuSupported, context, npuPackReady, npuEnabled) {
            NpuStatusLoader(
                scope, settings, context, npuSupported, npuPackReady, npuEnabled, null
            ) as suspend CoroutineScope.() -> Unit
        }
        // loadNpuStatus is the effect's block, not a second key. Only a mode change cancels and
        // relaunches the effect, so a loader rebuilt for any other reason does not run until the
        // mode changes or the lambda leaves and re-enters composition.
        LaunchedEffect(settings.superResolutionMode, loadNpuStatus)

        // On the first composition for a mode the holder is false, so this row appears only after
        // something sets npuSupported to true.
        if (npuSupported.value) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text("NPU \u52a0\u901f", style = MaterialTheme.typography.bodyLarge)
                    // Only npuPackReady picks between the two escaped hints, so the text
                    // recomposes as soon as that holder changes.
                    Text(
                        if (npuPackReady.value)
                            "\u4ec5\u9a81\u9f99 8 \u7cfb\u82af\u7247\u652f\u6301\uff1b\u5f00\u542f\u540e\u63a8\u7406\u8d70 NPU\uff0c\u5931\u8d25\u81ea\u52a8\u56de GPU"
                        else
                            "\u4ec5\u9a81\u9f99 8 \u7cfb\u82af\u7247\u652f\u6301\uff1b\u5148\u5bfc\u5165\u52a0\u901f\u5305\u540e\u53ef\u5f00\u542f",
                        modifier = Modifier.padding(top = 2.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // The three holders are among the keys, so a mode change that replaces them also
                // rebuilds this handler around the new ones.
                val onNpuToggle = remember(context, scope, settings, npuSupported, npuPackReady, npuEnabled) {
                    NpuToggleChange(context, scope, settings, npuSupported, npuPackReady, npuEnabled) as (Boolean) -> Unit
                }
                // checked follows the local npuEnabled holder, not the effective settings. The
                // switch stays disabled while npuPackReady is false, so without the pack the
                // stored state is visible but cannot be changed here.
                Switch(
                    checked = npuEnabled.value,
                    onCheckedChange = onNpuToggle,
                    enabled = npuPackReady.value,
                    colors = readerSwitchColors(MaterialTheme.colorScheme.onPrimary, MaterialTheme.colorScheme.primary)
                )
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text("\u8d85\u5206\u9884\u8ba1\u7b97", style = MaterialTheme.typography.bodyLarge)
                Text(
                    "\u63d0\u524d\u589e\u5f3a\u4e0b\u4e00\u9875\uff0c\u7ffb\u9875\u5373\u6e05\u6670\uff1b\u5173\u95ed\u5219\u4ec5\u5f53\u524d\u9875\u589e\u5f3a",
                    modifier = Modifier.padding(top = 2.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // Precompute switch using code 11, with the same remember keys and capture rules as
            // the main switch. It reads settings.superResolutionPrefetch for its checked state.
            val onPrefetchToggle = remember(context, scope, database, bookId, pageEnhancer) {
                ReaderSettingChange(
                    context, scope, readerState, preferencesState, currentPageState, pageCountState,
                    enhanceVersionState, pageImagesState, database, bookId, pageEnhancer, lastEnhanceTimeState,
                    enhancedImagesState, colorizedImagesState, loadingPagesState, failedPagesState, isVerticalMode,
                    statusTextState, 11
                ) as (Boolean) -> Unit
            }
            Switch(
                checked = settings.superResolutionPrefetch,
                onCheckedChange = onPrefetchToggle,
                colors = readerSwitchColors(MaterialTheme.colorScheme.onPrimary, MaterialTheme.colorScheme.primary)
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text("\u4f18\u5148\u4f7f\u7528\u79bb\u7ebf\u8d85\u5206", style = MaterialTheme.typography.bodyLarge)
                Text(
                    "\u6574\u672c\u6e32\u67d3\u8fc7\u672c\u4e66\u65f6\u76f4\u63a5\u8bfb\u79bb\u7ebf\u7ed3\u679c\uff0c\u8df3\u8fc7\u5b9e\u65f6\u8ba1\u7b97",
                    modifier = Modifier.padding(top = 2.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // Offline-result switch using code 12, checked from
            // settings.preferOfflineSuperResolution. Like the precompute switch, it exists only
            // while super-resolution is enabled.
            val onOfflineToggle = remember(context, scope, database, bookId, pageEnhancer) {
                ReaderSettingChange(
                    context, scope, readerState, preferencesState, currentPageState, pageCountState,
                    enhanceVersionState, pageImagesState, database, bookId, pageEnhancer, lastEnhanceTimeState,
                    enhancedImagesState, colorizedImagesState, loadingPagesState, failedPagesState, isVerticalMode,
                    statusTextState, 12
                ) as (Boolean) -> Unit
            }
            Switch(
                checked = settings.preferOfflineSuperResolution,
                onCheckedChange = onOfflineToggle,
                colors = readerSwitchColors(MaterialTheme.colorScheme.onPrimary, MaterialTheme.colorScheme.primary)
            )
        }
    }

    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This status row and everything after it sit outside the enableSuperResolution block, so
        // they are composed whether or not super-resolution is on.
        Column(modifier = Modifier.weight(1f)) {
            Text("\u8d85\u5206\u72b6\u6001\u663e\u793a", style = MaterialTheme.typography.bodyLarge)
            Text(
                "\u5f00\u542f\u540e\u8d85\u5206\u8fdb\u884c\u65f6\u53f3\u4e0a\u89d2\u5e38\u9a7b\u300c\u8d85\u5206\u4e2d / \u5df2\u8d85\u5206\u300d\u63d0\u793a",
                modifier = Modifier.padding(top = 2.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // Status-display switch using code 13. It can be toggled even while super-resolution
        // itself is off.
        val onStatusToggle = remember(context, scope, database, bookId, pageEnhancer) {
            ReaderSettingChange(
                context, scope, readerState, preferencesState, currentPageState, pageCountState,
                enhanceVersionState, pageImagesState, database, bookId, pageEnhancer, lastEnhanceTimeState,
                enhancedImagesState, colorizedImagesState, loadingPagesState, failedPagesState, isVerticalMode,
                statusTextState, 13
            ) as (Boolean) -> Unit
        }
        Switch(
            checked = settings.showSuperResolutionStatus,
            onCheckedChange = onStatusToggle,
            colors = readerSwitchColors(MaterialTheme.colorScheme.onPrimary, MaterialTheme.colorScheme.primary)
        )
    }

    if (AppEdition.isMidsummerEdition()) {
        // isMidsummerEdition() is called on every recomposition of this lambda, and the extra
        // escaped hint appears only when it returns true.
        Text(
            "\u4ef2\u590f\u7248\uff1a\u6781\u901f/\u5747\u8861/\u753b\u8d28\u6700\u591a\u8fde\u7eed\u9605\u8bfb9\u9875\u540e\u81ea\u52a8\u5207\u56de\u9510\u5316\uff0c10 \u5206\u949f\u540e\u53ef\u91cd\u5f00\u9ad8\u6863",
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }

    val previewSubtitle = if (settings.enableSuperResolution)
        "\u5df2\u5f00\u542f \u00b7 \u5de6\u53f3\u62d6\u52a8\u5bf9\u6bd4"
    else
        "\u5148\u770b\u6548\u679c\u518d\u51b3\u5b9a\u5f00\u4e0d\u5f00"
    val onOpenPreview = remember {
        // With no keys, remember builds this handler once for the lambda's life in the
        // composition, keeping the three preview holders from that first pass. 5 sets it apart
        // from the colorize section's handler, which passes 6. The subtitle chooses between two
        // escaped strings on enableSuperResolution, while the entry itself is always shown.
        PreviewOpenClick(previewVisibleState, previewTitleState, previewImageState, 5) as () -> Unit
    }
    SettingsEntry(
        title = "\u8d85\u5206\u9884\u89c8",
        subtitle = previewSubtitle,
        onClick = onOpenPreview,
        showArrow = true
    )
}

/**
 * Content of the AI colorization settings section: the main switch, post-processing,
 * style, saturation, model selection and the preview entry.
 */
fun colorizeSettingsContent(
    settings: EffectiveReaderSettings,
    context: Context,
    pageEnhancer: PageEnhancer,
    scope: CoroutineScope,
    database: AppDatabase,
    bookId: String,
    readerState: MutableState<*>,
    preferencesState: MutableState<ReaderPrefs>,
    currentPageState: MutableIntState,
    pageCountState: MutableIntState,
    enhanceVersionState: MutableIntState,
    pageImagesState: MutableState<*>,
    lastEnhanceTimeState: MutableLongState,
    enhancedImagesState: MutableState<*>,
    colorizedImagesState: MutableState<*>,
    loadingPagesState: MutableState<*>,
    failedPagesState: MutableState<*>,
    isVerticalMode: Boolean,
    statusTextState: MutableState<*>,
    previewVisibleState: MutableState<*>,
    previewTitleState: MutableState<*>,
    previewImageState: MutableState<*>
): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Same row layout as the super-resolution main switch. Note this function takes
        // pageEnhancer before scope, so positional callers must follow each function's own
        // parameter order.
        Column(modifier = Modifier.weight(1f)) {
            Text("AI \u4e0a\u8272", style = MaterialTheme.typography.bodyLarge)
            // The first escaped hint is chosen only when enableColorize and enableSuperResolution
            // are both true. For example, colorize on with super-resolution off falls to the
            // second string.
            Text(
                if (settings.enableColorize && settings.enableSuperResolution)
                    "\u9ed1\u767d\u6f2b\u753b\u81ea\u52a8\u4e0a\u8272\uff08GPU \u52a0\u901f\uff09\uff1b\u4e0e\u8d85\u5206\u540c\u5f00\uff1a\u5148\u4e0a\u8272\u540e\u8d85\u5206"
                else
                    "\u9ed1\u767d\u6f2b\u753b\u81ea\u52a8\u4e0a\u8272\uff08GPU \u52a0\u901f\uff0c\u65e0 Vulkan \u8bbe\u5907\u56de CPU\uff09",
                modifier = Modifier.padding(top = 2.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // Colorize main switch using code 18, keyed and captured the same way as the
        // super-resolution switches.
        val onToggle = remember(context, scope, database, bookId, pageEnhancer) {
            ReaderSettingChange(
                context, scope, readerState, preferencesState, currentPageState, pageCountState,
                enhanceVersionState, pageImagesState, database, bookId, pageEnhancer, lastEnhanceTimeState,
                enhancedImagesState, colorizedImagesState, loadingPagesState, failedPagesState, isVerticalMode,
                statusTextState, 18
            ) as (Boolean) -> Unit
        }
        Switch(
            checked = settings.enableColorize,
            onCheckedChange = onToggle,
            colors = readerSwitchColors(MaterialTheme.colorScheme.onPrimary, MaterialTheme.colorScheme.primary)
        )
    }

    if (AppEdition.isMidsummerEdition()) {
        // Shown only when isMidsummerEdition() returns true, re-checked on each recomposition like
        // the hint in the other section.
        Text(
            "\u4ef2\u590f\u7248\uff1a\u6700\u591a\u8fde\u7eed\u9605\u8bfb9\u9875\u540e\u81ea\u52a8\u5173\u95ed\uff0c10 \u5206\u949f\u540e\u53ef\u91cd\u5f00",
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }

    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Unlike the super-resolution section, no enable check wraps what follows, so
        // post-processing, style, saturation and preview are composed even while colorization is
        // off.
        Column(modifier = Modifier.weight(1f)) {
            Text("\u4e0a\u8272\u540e\u5904\u7406", style = MaterialTheme.typography.bodyLarge)
            Text(
                "\u767d\u6c14\u6ce1/\u9875\u8fb9\u56de\u7eb8\u767d+\u80a4\u8272\u6821\u6b63\uff08\u58a8\u7ebf\u8fd8\u539f\u6052\u5f00\uff09",
                modifier = Modifier.padding(top = 2.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // Post-processing switch using code 19, checked from settings.colorizePostProcess.
        val onPostProcessToggle = remember(context, scope, database, bookId, pageEnhancer) {
            ReaderSettingChange(
                context, scope, readerState, preferencesState, currentPageState, pageCountState,
                enhanceVersionState, pageImagesState, database, bookId, pageEnhancer, lastEnhanceTimeState,
                enhancedImagesState, colorizedImagesState, loadingPagesState, failedPagesState, isVerticalMode,
                statusTextState, 19
            ) as (Boolean) -> Unit
        }
        Switch(
            checked = settings.colorizePostProcess,
            onCheckedChange = onPostProcessToggle,
            colors = readerSwitchColors(MaterialTheme.colorScheme.onPrimary, MaterialTheme.colorScheme.primary)
        )
    }

    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)) {
        Text("\u4e0a\u8272\u98ce\u683c", style = MaterialTheme.typography.bodyLarge)
        // The style list holds (value, label) pairs; the selector wants (label, value)
        val styleOptions = colorizeStyles.map { it.second to it.first }
        // selected is compared against the value half of each option, which is the first element
        // of a colorizeStyles entry before the swap. styleOptions is re-mapped on every
        // recomposition because it is not remembered. Its handler uses code 20.
        FlowOptionSelector(
            options = styleOptions,
            selected = settings.colorizeStyle,
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
            onSelected = remember(context, scope, database, bookId, pageEnhancer) {
                ReaderSettingChange(
                    context, scope, readerState, preferencesState, currentPageState, pageCountState,
                    enhanceVersionState, pageImagesState, database, bookId, pageEnhancer, lastEnhanceTimeState,
                    enhancedImagesState, colorizedImagesState, loadingPagesState, failedPagesState, isVerticalMode,
                    statusTextState, 20
                ) as (String) -> Unit
            }
        )
    }

    val saturation = remember(settings.colorizeSaturation) { mutableFloatStateOf(settings.colorizeSaturation) }
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)) {
        // The local saturation holder is keyed on settings.colorizeSaturation, so it resets to the
        // stored value whenever that changes, and in between it is what this label and the slider
        // read. "%.2f" turns 0.65 into 0.65x; String.format uses the default locale, so some
        // locales print a comma.
        Text(
            "\u4e0a\u8272\u9971\u548c\u5ea6  ${"%.2f".format(saturation.floatValue)}x",
            style = MaterialTheme.typography.bodyLarge
        )
        // valueRange 0.3 to 1.0 with steps = 13 gives 13 stops between the ends, 15 positions in
        // all, each 0.05 apart: 0.3, 0.35, and so on up to 0.95 and 1.0.
        Slider(
            value = saturation.floatValue,
            onValueChange = remember(saturation) { FloatStateUpdate(saturation, 8) as (Float) -> Unit },
            valueRange = 0.3f..1.0f,
            steps = 13,
            onValueChangeFinished = remember(context, scope, database, bookId, pageEnhancer, saturation) {
                // onValueChange is given only the local holder (with 8), while this finish handler
                // also gets all the reader state. The full handler therefore runs once when a drag
                // or tap ends, not at every step. saturation is one of its keys, so a reset holder
                // gets a new finish handler reading the new holder.
                SaturationChangeFinished(
                    saturation, context, scope, readerState, preferencesState, currentPageState, pageCountState,
                    enhanceVersionState, pageImagesState, database, bookId, pageEnhancer, lastEnhanceTimeState,
                    enhancedImagesState, colorizedImagesState, loadingPagesState, failedPagesState, isVerticalMode,
                    statusTextState, 2
                ) as () -> Unit
            }
        )
    }

    ColorizeModelNotice(false)

    val previewSubtitle = if (settings.enableColorize)
        "\u5df2\u5f00\u542f \u00b7 \u5de6\u53f3\u62d6\u52a8\u5bf9\u6bd4"
    else
        "\u5148\u770b\u6548\u679c\u518d\u51b3\u5b9a\u5f00\u4e0d\u5f00"
    val onOpenPreview = remember {
        // Built once, like the super-resolution preview handler, but with 6 instead of 5. The
        // subtitle here switches on enableColorize.
        PreviewOpenClick(previewVisibleState, previewTitleState, previewImageState, 6) as () -> Unit
    }
    SettingsEntry(
        title = "\u4e0a\u8272\u9884\u89c8",
        subtitle = previewSubtitle,
        onClick = onOpenPreview,
        showArrow = true
    )
}
