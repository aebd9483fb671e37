@file:JvmName("Constants")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope

// Constants part: compose-runtime effects that the shrunk build outlined into static
// helpers taking the Composer; each runs the real effect in the caller's composition. Also the
// kotlin-stdlib members Constants holds.

@Suppress("UNCHECKED_CAST")
private fun effectOf(block: Function2<*, *, *>): suspend CoroutineScope.() -> Unit =
    block as suspend CoroutineScope.() -> Unit

@Suppress("UNCHECKED_CAST")
private fun disposableOf(effect: Function1<*, *>): DisposableEffectScope.() -> DisposableEffectResult =
    effect as DisposableEffectScope.() -> DisposableEffectResult

/** LaunchedEffect(key, block). */
@JvmName("launchedEffect")
fun constantsLaunchedEffect(composer: Composer, block: Function2<*, *, *>, key: Any?) {
    runComposable(composer) { LaunchedEffect(key, effectOf(block)) }
}

/** LaunchedEffect(key, block) (another outlined copy). */
@JvmName("launchEffect")
fun constantsLaunchEffect(composer: Composer, block: Function2<*, *, *>, key: Any?) =
    constantsLaunchedEffect(composer, block, key)

/** LaunchedEffect(key, block) (another outlined copy). */
@JvmName("runEffect")
fun constantsRunEffect(composer: Composer, block: Function2<*, *, *>, key: Any?) =
    constantsLaunchedEffect(composer, block, key)

/** LaunchedEffect(key1, key2, block). */
@JvmName("launchedEffectWithKeys")
fun constantsLaunchedEffectWithKeys(key1: Any?, key2: Any?, block: Function2<*, *, *>, composer: Composer) {
    runComposable(composer) { LaunchedEffect(key1, key2, effectOf(block)) }
}

/** DisposableEffect(key, effect). */
@JvmName("disposableEffect")
fun constantsDisposableEffect(key: Any?, effect: Function1<*, *>, composer: Composer) {
    runComposable(composer) { DisposableEffect(key, disposableOf(effect)) }
}

/** DisposableEffect(key, effect) (another outlined copy). */
@JvmName("DisposableEffect")
fun constantsDisposableEffectCopy(key: Any?, effect: Function1<*, *>, composer: Composer) =
    constantsDisposableEffect(key, effect, composer)

/** DisposableEffect(key1, key2, effect). */
@JvmName("disposableEffectWithKeys")
fun constantsDisposableEffectWithKeys(key1: Any?, key2: Any?, effect: Function1<*, *>, composer: Composer) {
    runComposable(composer) { DisposableEffect(key1, key2, disposableOf(effect)) }
}

/** SideEffect(effect). */
@JvmName("sideEffect")
fun constantsSideEffect(effect: Function0<*>, composer: Composer) {
    runComposable(composer) { SideEffect { effect.invoke() } }
}

/** kotlin.jvm `KClass.javaObjectType`. */
@JvmName("getJavaObjectType")
fun constantsJavaObjectType(type: KClass<*>): Class<*> = type.javaObjectType

/** kotlin.jvm `KClass.java`. */
@JvmName("toJavaClass")
fun constantsToJavaClass(type: KClass<*>): Class<*> = type.java

/** kotlin `Throwable.addSuppressed`. */
@JvmName("addSuppressed")
fun constantsAddSuppressed(exception: Throwable, suppressed: Throwable) = exception.addSuppressed(suppressed)
