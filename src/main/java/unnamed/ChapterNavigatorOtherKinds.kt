// Parts of ChapterNavigator.ReaderSettingsSection moved unchanged out of ChapterNavigator.kt until
// the section contents they build are in the build (see this file's out-of-build row). In the
// build, marker 5 has no last card.

// marker 5, the last card (ToggleSection has no file), before its composer.endReplaceGroup():
                        ComposeHelpersKt.SectionContainer(
                            androidx.compose.foundation.layout.a.o(root, 0.0f, 12.0f, 0.0f, 0.0f, 13),
                            ComposableLambdas.rememberLambda(-1499469638, ToggleSection(pageTurnState, dualState, 4.toByte()), composer),
                            composer, 54, 0
                        )
