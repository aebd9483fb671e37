// Parts of ChapterNavigator.ReaderSettingsSection moved unchanged out of ChapterNavigator.kt until
// the section contents they build are in the build (see this file's out-of-build row). In the
// build, marker 2 has its 画质超分 and bubble-reading cards and marker 5 has no last card.

// marker 2, its second and third cards, after its first card (画质超分):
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
// marker 5, the last card (ToggleSection has no file), before its composer.endReplaceGroup():
                        ComposeHelpersKt.SectionContainer(
                            androidx.compose.foundation.layout.a.o(root, 0.0f, 12.0f, 0.0f, 0.0f, 13),
                            ComposableLambdas.rememberLambda(-1499469638, ToggleSection(pageTurnState, dualState, 4.toByte()), composer),
                            composer, 54, 0
                        )
