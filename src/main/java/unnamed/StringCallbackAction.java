package unnamed;

public final class StringCallbackAction implements fp1 {
    public final byte kind;
    public final gp1 callback;
    public final String value;

    public StringCallbackAction(gp1 callback, String value, byte kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    /**
     * Both kinds pass value to callback in the same way, so kind does not change behaviour. The
     * result is always be5.a.
     */
    @Override
    public final Object invoke() {
        byte b = this.kind;
        gp1 callback = this.callback;
        be5 unit = be5.a;
        switch (b) {
            case 0: {
                callback.invoke(this.value);
                return unit;
            }
            default: {
                callback.invoke(this.value);
                return unit;
            }
        }
    }
}
