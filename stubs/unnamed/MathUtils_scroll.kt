/*
 * Each name taking a Composer returns a remembered ScrollState starting at 0, and each name taking
 * a Modifier adds Modifier.verticalScroll, whatever the name says; none reads configuration,
 * layout direction, insets or alignment.
 */
@file:JvmName("MathUtils")
@file:JvmMultifileClass
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// MathUtils (scroll part): compose-foundation's rememberScrollState and Modifier.verticalScroll,
// outlined by the shrunk build into statics taking the Composer (or the modifier) first; the
// decompiler gave the same pair several names (rememberScroll/withScroll, rememberState/withState,
// currentLocalConfig/columnAlignment, ...).

/** rememberScrollState() (initial 0) in the caller's composition. */
@JvmName("rememberScrollState")
fun mathUtilsRememberScrollState(composer: Composer): ScrollState = runComposable(composer) { rememberScrollState() }

@JvmName("rememberScroll")
fun mathUtilsRememberScroll(composer: Composer): ScrollState = mathUtilsRememberScrollState(composer)

@JvmName("rememberState")
fun mathUtilsRememberState(composer: Composer): ScrollState = mathUtilsRememberScrollState(composer)

@JvmName("currentLocalConfig")
fun mathUtilsCurrentLocalConfig(composer: Composer): ScrollState = mathUtilsRememberScrollState(composer)

@JvmName("currentLayoutDirection")
fun mathUtilsCurrentLayoutDirection(composer: Composer): ScrollState = mathUtilsRememberScrollState(composer)

@JvmName("defaultInsets")
fun mathUtilsDefaultInsets(composer: Composer): ScrollState = mathUtilsRememberScrollState(composer)

/** modifier.verticalScroll(state). */
@JvmName("verticalScroll")
fun mathUtilsVerticalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

/**
 * Vertical only, with verticalScroll's defaults: enabled, no reverse scrolling, default fling.
 */
@JvmName("scrollable")
fun mathUtilsScrollable(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

@JvmName("scroll")
fun mathUtilsScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

@JvmName("withScroll")
fun mathUtilsWithScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

@JvmName("withState")
fun mathUtilsWithState(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

@JvmName("columnAlignment")
fun mathUtilsColumnAlignment(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

@JvmName("combineDirection")
fun mathUtilsCombineDirection(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

@JvmName("combine")
fun mathUtilsCombine(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
