package unnamed;

/** Adapter: a shrunk build's holder of layout measure policies; its members are {@link BoxCalls}'s. */
public final class Boxes extends BoxCalls {
    private Boxes() {
    }
}
