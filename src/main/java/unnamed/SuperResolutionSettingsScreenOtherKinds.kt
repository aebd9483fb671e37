// Parts of SuperResolutionSettingsScreen.kt moved unchanged out until what they call is in the build
// (see this file's out-of-build row): the AI 上色 card's content and the page enhance launcher.

// superResolutionSettingsContent's NPU row, its pack import button, after the row's Row { ... }:
            val onImportPack = remember(scope, settings, npuSupported, context, npuPackReady, npuEnabled) {
                // This is built with the same NPU state holders as the loader, so an import can
                // update the support, readiness and enabled flags that drive this row.
                NpuPackImportClick(scope, settings, context, npuSupported, npuPackReady, npuEnabled, 3) as () -> Unit
            }
            NpuPackImportButton(false, onImportPack)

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
    preferencesState: MutableState<ReaderPreferences>,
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
        Column(modifier = Modifier.weight(1f)) {
            Text("AI \u4e0a\u8272", style = MaterialTheme.typography.bodyLarge)
            // The subtitle changes only when colorization and super-resolution are both on.
            // Turning on colorization alone keeps the second text.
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
        val onToggle = remember(context, scope, database, bookId, pageEnhancer) {
            ReaderSettingChange(
                context, scope, readerState, preferencesState, currentPageState, pageCountState,
                enhanceVersionState, pageImagesState, database, bookId, pageEnhancer, lastEnhanceTimeState,
                enhancedImagesState, colorizedImagesState, loadingPagesState, failedPagesState, isVerticalMode,
                statusTextState, 18
            ) as (Boolean) -> Unit
        }
        // The checked state reflects settings.enableColorize. The post-processing, style,
        // saturation and model controls below are shown whether or not this switch is on.
        Switch(
            checked = settings.enableColorize,
            onCheckedChange = onToggle,
            colors = readerSwitchColors(MaterialTheme.colorScheme.onPrimary, MaterialTheme.colorScheme.primary)
        )
    }

    if (AppEdition.isMidsummerEdition()) {
        // This notice appears only in the midsummer edition, even while colorization is off.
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
        Column(modifier = Modifier.weight(1f)) {
            Text("\u4e0a\u8272\u540e\u5904\u7406", style = MaterialTheme.typography.bodyLarge)
            Text(
                "\u767d\u6c14\u6ce1/\u9875\u8fb9\u56de\u7eb8\u767d+\u80a4\u8272\u6821\u6b63\uff08\u58a8\u7ebf\u8fd8\u539f\u6052\u5f00\uff09",
                modifier = Modifier.padding(top = 2.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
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
        // The selection is compared against settings.colorizeStyle, which holds the value half of
        // each pair, not the label.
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
        // The label reads the local slider state, not settings, so it follows the thumb while
        // dragging. The format uses the default locale, so the decimal separator can be a comma.
        Text(
            "\u4e0a\u8272\u9971\u548c\u5ea6  ${"%.2f".format(saturation.floatValue)}x",
            style = MaterialTheme.typography.bodyLarge
        )
        // With valueRange 0.3 to 1.0 and 13 steps the slider has 15 stops, 0.05 apart: (1.0 - 0.3)
        // / (13 + 1) = 0.05. Changing either bound or the step count changes that spacing, and the
        // two-decimal label above is sized for it.
        Slider(
            value = saturation.floatValue,
            onValueChange = remember(saturation) { FloatStateUpdate(saturation, 8) as (Float) -> Unit },
            valueRange = 0.3f..1.0f,
            steps = 13,
            onValueChangeFinished = remember(context, scope, database, bookId, pageEnhancer, saturation) {
                // The value is committed only when the drag finishes, so intermediate positions
                // are never handed to this callback.
                SaturationChangeFinished(
                    saturation, context, scope, readerState, preferencesState, currentPageState, pageCountState,
                    enhanceVersionState, pageImagesState, database, bookId, pageEnhancer, lastEnhanceTimeState,
                    enhancedImagesState, colorizedImagesState, loadingPagesState, failedPagesState, isVerticalMode,
                    statusTextState, 2
                ) as () -> Unit
            }
        )
    }

    val onModelChange = remember(context, pageEnhancer) {
        // This is keyed on context and pageEnhancer only. The selector shows the model from
        // preferencesState, not from the effective settings.
        ColorizeModelChange(
            preferencesState, context, readerState, pageEnhancer, lastEnhanceTimeState, enhancedImagesState,
            colorizedImagesState, loadingPagesState, failedPagesState, isVerticalMode, statusTextState
        ) as (String) -> Unit
    }
    ColorizeModelSelector(preferencesState.value.colorizeModel, onModelChange)
    ColorizeModelNotice(false)

    val previewSubtitle = if (settings.enableColorize)
        "\u5df2\u5f00\u542f \u00b7 \u5de6\u53f3\u62d6\u52a8\u5bf9\u6bd4"
    else
        "\u5148\u770b\u6548\u679c\u518d\u51b3\u5b9a\u5f00\u4e0d\u5f00"
    val onOpenPreview = remember {
        // This is built once like the super-resolution preview callback and differs from it only
        // in the trailing number.
        PreviewOpenClick(previewVisibleState, previewTitleState, previewImageState, 6) as () -> Unit
    }
    SettingsEntry(
        title = "\u4e0a\u8272\u9884\u89c8",
        subtitle = previewSubtitle,
        onClick = onOpenPreview,
        showArrow = true
    )
}

/** Returns a callback that starts enhancing the given page on [scope]. */
fun pageEnhanceLauncher(
    scope: CoroutineScope,
    pageCache: Map<*, *>,
    readerView: View,
    readerState: MutableState<*>,
    preferencesState: MutableState<ReaderPreferences>,
    context: Context,
    isVerticalMode: Boolean,
    pageImagesState: MutableState<*>,
    enhancedImagesState: MutableState<*>,
    colorizedImagesState: MutableState<*>,
    loadingPagesState: MutableState<*>,
    failedPagesState: MutableState<*>,
    statusTextState: MutableState<*>,
    previewVisibleState: MutableState<*>,
    previewTitleState: MutableState<*>,
    pageEnhancer: PageEnhancer,
    previewImageState: MutableState<*>,
    currentPageState: MutableIntState,
    lastEnhanceTimeState: MutableLongState,
    enhanceJobsState: MutableState<*>,
    pageCountState: MutableIntState,
    enhanceVersionState: MutableIntState
): (Int, ReaderPage, Boolean) -> Unit = { page, image, force ->
    scope.launch(
        block = PageEnhanceJob(
            page, image, force, pageCache, readerView, readerState, preferencesState, context, isVerticalMode,
            pageImagesState, enhancedImagesState, colorizedImagesState, loadingPagesState, failedPagesState,
            statusTextState, previewVisibleState, previewTitleState, pageEnhancer, scope, previewImageState,
            currentPageState, lastEnhanceTimeState, enhanceJobsState, pageCountState, enhanceVersionState, null
        ) as suspend CoroutineScope.() -> Unit
    )
}
