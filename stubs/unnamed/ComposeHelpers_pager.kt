@file:JvmName("ComposeHelpers")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.Composer

// ComposeHelpers (pager part): `ComposeHelpers.rememberPagePosition(page, composer)` (ReaderPagerContent:
// the slider's position, remembered anew when the shown page changes) is the body of
// `remember(page) { mutableFloatStateOf(page.toFloat()) }`, as Lerp.rememberFloatState.

@JvmName("rememberPagePosition")
fun composeHelpersRememberPagePosition(page: Int, composer: Composer): FloatAnimation = lerpCreateAnimation(page.toFloat(), composer)
