package unnamed;

/**
 * A no-argument lambda picked by kind. Kind 23 is BookshelfUi.ShelfBookItem's default for its
 * cover-opening progress (handed on as drawShelfSlot's onAction and read as a Number by the surface
 * card's layers, ActionDispatcher kind 10 and ScaleAction): no progress, 0.
 */
public final class ZeroBlock implements NoArgAction {
    public final byte kind;

    public ZeroBlock(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 23:
                return 0.0F;
            default:
                throw new IllegalStateException("ZeroBlock kind " + this.kind);
        }
    }
}
