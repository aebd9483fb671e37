package unnamed;

/**
 * The argument type of ModelMapper's mode 15 (no file; written from that one caller, which only
 * checks the argument for null before it refuses the call with UnsupportedCallException).
 */
public final class CallInput {
}
