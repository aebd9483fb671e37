// Adapter: invented names of kotlin-stdlib / kotlinx.coroutines types as the decompiled Kotlin files use them
// (Java files name the real type on the line). See stubs/NAMES.md.
package unnamed

/** `Callback0` (a no-argument callback): kotlin.jvm.functions.Function0. */
typealias Callback0 = Function0<Any?>

/** `Callback1` (a one-argument callback): kotlin.jvm.functions.Function1. */
typealias Callback1 = Function1<Any?, Any?>

/** `Callback2` (a two-argument callback, also a suspend block `(scope, continuation)`): kotlin.jvm.functions.Function2. */
typealias Callback2 = Function2<Any?, Any?, Any?>

/** `TaskScope` (what `rememberCoroutineScope` remembers and launches run in): kotlinx.coroutines.CoroutineScope. */
typealias TaskScope = kotlinx.coroutines.CoroutineScope

/** `Callback3` (a three-argument callback): kotlin.jvm.functions.Function3. */
typealias Callback3 = Function3<Any?, Any?, Any?, Any?>
