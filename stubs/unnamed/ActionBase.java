package unnamed;

/**
 * Adapter: `ActionBase` is the shrunk build's name of kotlin's `kotlin.Function<R>`, the common
 * super-interface of every function type (Function0 ... FunctionN). Java can't alias a type, so
 * this interface extends the real one; Java uses it raw, as the first commit does.
 */
public interface ActionBase<R> extends kotlin.Function<R> {
}
