package unnamed;

/** Adapter: Texts.text -> material3 {@code Text}; the calls are {@link TextCalls}'s. */
public final class Texts extends TextCalls {
    private Texts() {
    }

    /** A data class's toString: {@code a + v1 + b + v2 + c}. */
    public static String concat(String a, String b, int v1, String c, int v2) {
        return a + v1 + b + v2 + c;
    }

    /** A string template: {@code a + v + b}. */
    public static String concat(String a, int v, String b) {
        return a + v + b;
    }
}
