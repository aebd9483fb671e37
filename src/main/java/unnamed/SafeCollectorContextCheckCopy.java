package unnamed;

/*
 * Copy of kotlinx.coroutines internals (kotlinx.coroutines.flow.internal.SafeCollector_commonKt.checkContext:
 * the fold operation (count, element) over the emitting coroutine's context, which compares each element
 * with the collector's own context; SafeFlowCollector is SafeCollector, ContextElement CoroutineContext.Element),
 * moved unchanged out of ContentLambda7 (its type 14, which no app code constructs). The real library is
 * used; this stays out of the build.
 */
final class SafeCollectorContextCheckCopy {
    Object captured;

    public final Object invoke(Object obj, Object obj2) {
                return SuspendingPointerInputModifierNode.emitSource((SafeFlowCollector) this.captured, (Integer) obj, (ContextElement) obj2);
    }
}
