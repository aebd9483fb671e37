@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

// Adapter: names that the decompiled Kotlin files use for kotlin-stdlib internals. See stubs/NAMES.md.
package unnamed

/**
 * `Unit.INSTANCE` (the shrunk build's `Unit2.INSTANCE`) / `UnitResult.INSTANCE` in Kotlin files:
 * the Java name of the Unit object, which Kotlin does not show.
 */
val Unit.INSTANCE: Unit
    get() = Unit

/** `Results.throwOnFailure(r)`: kotlin.ResultKt.throwOnFailure (internal to Kotlin). */
object Results {
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        if (result is Result.Failure) throw result.exception
    }

    @JvmName("throwOnFailureResult")
    fun throwOnFailure(result: Result<Any?>) {
        result.getOrThrow()
    }

    /** `new Result(v)` (Java): a boxed kotlin.Result holding the raw value v (`Result.box-impl`). */
    @JvmStatic
    fun box(value: Any?): Any = Result<Any?>(value)

    /** `((Result) boxed).value` (Java): the raw value of a boxed kotlin.Result (`unbox-impl`). */
    @JvmStatic
    fun unbox(boxed: Any?): Any? = (boxed as Result<*>).value

    /** `Result.exceptionOrNull(raw)`, `Result.exceptionOf(raw)` (Java): the failure's exception, or null. */
    @JvmStatic
    fun exceptionOrNull(raw: Any?): Throwable? = (raw as? Result.Failure)?.exception
}

/** `Exceptions.*`: the exceptions kotlin's generated code throws. */
object Exceptions {
    /** kotlin.NoWhenBranchMatchedException of an exhaustive `when`. */
    @JvmStatic
    fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun illegalArgument(message: Any?): Nothing = throw IllegalArgumentException(message.toString())

    /** IllegalStateException, e.g. "call to 'resume' before 'invoke' with coroutine". */
    @JvmStatic
    fun illegalState(message: Any?): Nothing = throw IllegalStateException(message.toString())
}

/** `ComposableFunction3` (a class implementing a three-argument lambda): kotlin.jvm.functions.Function3. */
typealias ComposableFunction3 = Function3<Any?, Any?, Any?, Any?>

/** `ResultText.wrap(v)`: a boxed kotlin.Result holding v (`Result.box-impl`), as a lambda returns it. */
object ResultText {
    fun wrap(value: Any?): Any? = Result.success(value)
}

/** `BoxedResult.exceptionOrNull(raw)` (kotlin.Result imported as BoxedResult): `Result.exceptionOrNull-impl`. */
fun Result.Companion.exceptionOrNull(raw: Any?): Throwable? = (raw as? Result.Failure)?.exception

/** `BoxedResult` (a boxed kotlin.Result: `(raw as BoxedResult).value`, `BoxedResult.exceptionOrNull(raw)`). */
typealias BoxedResult = Result<Any?>

/** `LongHolder` (`.value`): kotlin.jvm.internal.Ref.LongRef (`.element`), as a captured `var` of a lambda. */
typealias LongHolder = kotlin.jvm.internal.Ref.LongRef

var kotlin.jvm.internal.Ref.LongRef.value: Long
    get() = element
    set(value) {
        element = value
    }

fun LongHolder(value: Long): LongHolder = LongHolder().also { it.element = value }

/** `UnitHolder.INSTANCE` (AppUtils2): kotlin.Unit. */
object UnitHolder {
    @JvmField
    val INSTANCE: Unit = Unit
}

/**
 * `flow.collect(collector, this)` in a decompiled state machine: Flow.collect with the continuation
 * passed by hand (the member takes only the collector, so this two-argument form resolves here).
 */
fun kotlinx.coroutines.flow.Flow<*>.collect(
    collector: kotlinx.coroutines.flow.FlowCollector<*>,
    completion: kotlin.coroutines.Continuation<*>,
): Any? = CoroutineBuilders.collect(this, collector, completion)

/** `ScopedAction` (a suspend block run against a scope, `action.invoke(scope, continuation)`): a two-argument suspend lambda. */
typealias ScopedAction = Function2<Any?, Any?, Any?>

/** `ValueRef` (`ValueRef()`, `.value`): kotlin.jvm.internal.Ref.ObjectRef (`.element`), as a captured `var` of a lambda. */
typealias ValueRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>

var kotlin.jvm.internal.Ref.ObjectRef<Any?>.value: Any?
    get() = element
    set(value) {
        element = value
    }

/**
 * `RegexUtils.findMatch(matcher, from, input)` (Kotlin, through `unnamed.statics.RegexUtils`): kotlin.text's
 * private `Matcher.findNext(from, input)`, i.e. the first match at or after [from] as a real MatchResult, or null.
 */
fun unnamed.statics.RegexUtils.findMatch(matcher: java.util.regex.Matcher, from: Int, input: CharSequence): MatchResult? =
    matcher.pattern().toRegex().find(input, from)
