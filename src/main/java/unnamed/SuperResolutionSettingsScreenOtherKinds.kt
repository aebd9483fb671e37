// Parts of SuperResolutionSettingsScreen.kt moved unchanged out until what they call is in the build
// (see this file's out-of-build row): the NPU row's pack import button, the AI 上色 card's model
// selector and the page enhance launcher.

// superResolutionSettingsContent's NPU row, its pack import button, after the row's Row { ... }:
            val onImportPack = remember(scope, settings, npuSupported, context, npuPackReady, npuEnabled) {
                // This is built with the same NPU state holders as the loader, so an import can
                // update the support, readiness and enabled flags that drive this row.
                NpuPackImportClick(scope, settings, context, npuSupported, npuPackReady, npuEnabled, 3) as () -> Unit
            }
            NpuPackImportButton(false, onImportPack)

// colorizeSettingsContent's model selector, before its ColorizeModelNotice(false):
    val onModelChange = remember(context, pageEnhancer) {
        // This is keyed on context and pageEnhancer only. The selector shows the model from
        // preferencesState, not from the effective settings.
        ColorizeModelChange(
            preferencesState, context, readerState, pageEnhancer, lastEnhanceTimeState, enhancedImagesState,
            colorizedImagesState, loadingPagesState, failedPagesState, isVerticalMode, statusTextState
        ) as (String) -> Unit
    }
    ColorizeModelSelector(preferencesState.value.colorizeModel, onModelChange)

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
