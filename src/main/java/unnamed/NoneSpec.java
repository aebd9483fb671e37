/*
 * A single shared `BaseState` instance with no state of its own.
 */
package unnamed;

public final class NoneSpec extends BaseState {
    public static final NoneSpec INSTANCE = new NoneSpec();
}
