package unnamed;

/*
 * Variant 7 of AppTask (no caller in the tree constructs it), moved unchanged out of AppTask.java while
 * Dispatcher (no file in the tree) is missing; it goes back into AppTask's switch when it compiles.
 */
final class AppTaskOtherKinds {
    public final byte variant;
    public final long $tintedColor;

    AppTaskOtherKinds(byte variant, long tintedColor) {
        this.variant = variant;
        this.$tintedColor = tintedColor;
    }

    public final Object invoke(Object obj) {
            switch (this.variant) {
                case 7:
                    // Passes the stored long and obj straight through and returns whatever comes
                    // back.
                    return Dispatcher.dispatch(this.$tintedColor, obj);
            }
            throw new IllegalStateException();
    }
}
