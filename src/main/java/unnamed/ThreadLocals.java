/*
 * Hands out a new, empty ThreadLocal on each call, without using the name argument.
 */
package unnamed;

public abstract class ThreadLocals {
    public static void CommonThreadLocal$annotations() {
    }

    public static final <T> ThreadLocal<T> commonThreadLocal(SymbolTag name) {
        return new ThreadLocal<>();
    }
}
