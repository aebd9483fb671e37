// Parts of ChapterNavigator.ReaderSettingsSection moved unchanged out of ChapterNavigator.kt until
// the section contents they build are in the build (see this file's out-of-build row). In the
// build, markers 2, 3 and 5 take the `else` branch (an empty column) and marker 1 has no
// brightness label or card.

// marker 1, after composer.startReplaceGroup(2022694860):
                        ComposeHelpersKt.AlignedLabel("亮度", null, composer, 6, 6)
                        // Each card's content lambda is remembered under its own numeric key. Two
                        // call sites sharing a key would share one remembered lambda.
                        ComposeHelpersKt.SectionContainer(
                            null,
                            ComposableLambdas.rememberLambda(
                                -400661202,
                                SliderSection(
                                    0.toByte(), scope, chapters, settings, settingsState, textState, layoutState,
                                    pageStyleState, fontSizeState, colorState, brightnessState, ttsState, pageIndex,
                                    previousPageIndex, firstVisiblePage, config, context, database, bookPath, inkMode
                                ),
                                composer
                            ),
                            composer, 48, 1
                        )

// marker 2:
                    2 -> {
                        composer.startReplaceGroup(2028916839)
                        ComposeHelpersKt.AlignedLabel("画质超分", null, composer, 6, 6)
                        ComposeHelpersKt.SectionContainer(
                            null,
                            ComposableLambdas.rememberLambda(
                                1399132975,
                                EnhanceSection(
                                    settings, context, scope, database, bookPath, chapters, settingsState, textState,
                                    pageIndex, previousPageIndex, firstVisiblePage, layoutState, config,
                                    pageStyleState, fontSizeState, colorState, brightnessState, inkMode, ttsState,
                                    pageTurnState, zoomState, rightZoneState
                                ),
                                composer
                            ),
                            composer, 48, 1
                        )
                        ComposeHelpersKt.AlignedLabel("AI 上色", null, composer, 6, 6)
                        ComposeHelpersKt.SectionContainer(
                            null,
                            ComposableLambdas.rememberLambda(
                                -1574610024,
                                EnhanceSection(
                                    settings, context, chapters, scope, database, bookPath, settingsState, textState,
                                    pageIndex, previousPageIndex, firstVisiblePage, layoutState, config,
                                    pageStyleState, fontSizeState, colorState, brightnessState, inkMode, ttsState,
                                    pageTurnState, zoomState, midZoneState
                                ),
                                composer
                            ),
                            composer, 48, 1
                        )
                        ComposeHelpersKt.AlignedLabel("分镜", null, composer, 6, 6)
                        ComposeHelpersKt.SectionContainer(
                            null,
                            ComposableLambdas.rememberLambda(
                                1691082423,
                                PanelSection(
                                    settings, context, scope, database, bookPath, chapters, splitEnabled, splitMode,
                                    settingsState, textState, pageIndex, previousPageIndex, firstVisiblePage,
                                    layoutState, config, pageStyleState, fontSizeState, colorState, brightnessState,
                                    inkMode, ttsState, pageTurnState, zoomState, gapState, pageCount, layoutHeight,
                                    pageSpreadState, flipState
                                ),
                                composer
                            ),
                            composer, 48, 1
                        )
                        ComposeHelpersKt.AlignedLabel("气泡阅读", null, composer, 6, 6)
                        ComposeHelpersKt.SectionContainer(
                            null,
                            ComposableLambdas.rememberLambda(
                                661807574,
                                SliderSection(
                                    1.toByte(), scope, chapters, settings, settingsState, textState, layoutState,
                                    pageStyleState, fontSizeState, colorState, brightnessState, ttsState, pageIndex,
                                    previousPageIndex, firstVisiblePage, config, context, database, bookPath, inkMode
                                ),
                                composer
                            ),
                            composer, 48, 1
                        )
                        composer.endReplaceGroup()
                    }
// marker 3:
                    3 -> {
                        composer.startReplaceGroup(2061611609)
                        ComposeHelpersKt.AlignedLabel("画面处理", null, composer, 6, 6)
                        ComposeHelpersKt.SectionContainer(
                            null,
                            ComposableLambdas.rememberLambda(
                                -1096040144,
                                ImageProcessingSection(
                                    settings, splitModeEnabled, context, scope, database, bookPath, chapters,
                                    settingsState, textState, pageIndex, previousPageIndex, firstVisiblePage,
                                    layoutState, config, pageStyleState, fontSizeState, colorState, brightnessState,
                                    inkMode, ttsState
                                ),
                                composer
                            ),
                            composer, 48, 1
                        )
                        composer.endReplaceGroup()
                    }
// marker 5:
                    5 -> {
                        composer.startReplaceGroup(2086787484)
                        ComposeHelpersKt.AlignedLabel("其他", null, composer, 6, 6)
                        ComposeHelpersKt.SectionContainer(
                            null,
                            ComposableLambdas.rememberLambda(
                                -1791419086,
                                SliderSection(
                                    2.toByte(), scope, chapters, settings, settingsState, textState, layoutState,
                                    pageStyleState, fontSizeState, colorState, brightnessState, ttsState, pageIndex,
                                    previousPageIndex, firstVisiblePage, config, context, database, bookPath, inkMode
                                ),
                                composer
                            ),
                            composer, 48, 1
                        )
                        // This card and the two below it each get 12 of padding as their top
                        // spacing. The first card has none.
                        ComposeHelpersKt.SectionContainer(
                            androidx.compose.foundation.layout.a.o(root, 0.0f, 12.0f, 0.0f, 0.0f, 13),
                            ComposableLambdas.rememberLambda(-470194789, ContextSection(context, 5.toByte()), composer),
                            composer, 54, 0
                        )
                        // settingsState must hold a TaskState or null here, otherwise the cast
                        // throws. The task card is shown only while a task exists and is not done.
                        val task = settingsState.value as TaskState?
                        if (task != null && !task.isDone()) {
                            composer.startReplaceGroup(2096999504)
                            ComposeHelpersKt.SectionContainer(
                                androidx.compose.foundation.layout.a.o(root, 0.0f, 12.0f, 0.0f, 0.0f, 13),
                                ComposableLambdas.rememberLambda(
                                    2002381559,
                                    TaskSection(
                                        scope, chapters, settingsState, textState, pageStyleState, fontSizeState,
                                        colorState, brightnessState, ttsState, config, context, database, bookPath,
                                        inkMode
                                    ),
                                    composer
                                ),
                                composer, 54, 0
                            )
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(2097417539)
                            composer.endReplaceGroup()
                        }
                        ComposeHelpersKt.SectionContainer(
                            androidx.compose.foundation.layout.a.o(root, 0.0f, 12.0f, 0.0f, 0.0f, 13),
                            ComposableLambdas.rememberLambda(-1499469638, ToggleSection(pageTurnState, dualState, 4.toByte()), composer),
                            composer, 54, 0
                        )
                        composer.endReplaceGroup()
                    }
