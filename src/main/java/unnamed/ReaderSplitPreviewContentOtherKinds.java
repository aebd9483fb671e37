// Part of ReaderSplitPreviewContent.java moved unchanged out until what it calls is in the build
// (see this file's out-of-build row): the 分镜 card's 分镜预览 row, after its speed choices'
// replace group, at the end of invoke's else branch.
            boolean enabled = this.enabled;
            boolean enabledChanged = composer.changed(enabled);
            // Keyed only on enabled; the other captured states are held by reference.
            Object onPreviewClick = composer.rememberedValue();
            if (enabledChanged || onPreviewClick == empty) {
                PanelPreviewAction previewAction = new PanelPreviewAction(enabled, onClose, onOpen, onRetry, onStart,
                        onStop, onLayout, onMeasure);
                composer.updateRememberedValue(previewAction);
                onPreviewClick = previewAction;
            }
            ComposeHelpersKt.SettingsItem("\u5206\u955c\u9884\u89c8", null,
                    "\u770b\u5f53\u524d\u9875\u4f1a\u88ab\u62c6\u6210\u54ea\u4e9b\u683c\u3001\u6309\u4ec0\u4e48\u987a\u5e8f\u8bfb\uff1b\u53ef\u5207\u65e5\u6f2b/\u7f8e\u6f2b\u5bf9\u6bd4",
                    null, null, (NoArgAction) onPreviewClick, true, false, 0L, false, composer, 1573254, 922);
