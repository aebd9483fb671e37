package unnamed;

/** Adapter: a shrunk build's holder of {@code Spacer}; its member is {@link SpacerCalls}'s. */
public final class SpacerUtils extends SpacerCalls {
    private SpacerUtils() {
    }
}
