package unnamed;

/**
 * Thrown by ModelMapper's mode 15 (the mapper built over a DispatcherHolder), which supports no call
 * (no file; written from that caller, which passes a code of 0).
 */
public final class UnsupportedCallException extends UnsupportedOperationException {
    public final int code;

    public UnsupportedCallException(int code) {
        super("unsupported call (code " + code + ")");
        this.code = code;
    }
}
