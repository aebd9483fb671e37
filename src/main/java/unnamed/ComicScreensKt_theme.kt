@file:JvmName("ComicScreensKt")
@file:JvmMultifileClass
package unnamed

import androidx.compose.ui.text.font.FontFamily

// ComicScreensKt (theme part): `ThemeProviders`, the font family of the explore screen's display
// title (ReaderScreenContent's TextStyle copy); ToggleAction kinds 12/13 and ShelfSwitcher only
// read it. Which font the first build gave is not known (no font resource ships): the theme's own
// font (FontFamily.Default) stands for it.
// Java reads it through the facade's getter (a multifile part can't hold a @JvmField).
val ThemeProviders: FontFamily = FontFamily.Default
