@file:JvmName("d71")
@file:JvmMultifileClass
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

import androidx.compose.runtime.Composer

/*
 * Facade part: d71 (a shrunk holder of theme reads and layout constants) - its theme members:
 * `t(composer)` is material3's current Typography as `kd5`, `s(composer)` the current ColorScheme
 * as `xf0`.
 */

@JvmName("t")
fun d71Typography(composer: Composer): kd5 = composer.consume(ld5.a)

@JvmName("s")
fun d71ColorScheme(composer: Composer): xf0 = composer.consume(yf0.a)
