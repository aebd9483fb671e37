package unnamed;

import kotlin.Unit;

/**
 * The page turns [ReaderFocusController] hands its host when focus runs past a page's first or last
 * panel. Kind 3 is the only one its callers make: a full turn in the given direction through the
 * controller's transition.
 */
public final class TurnAction implements NoArgAction {
    public final byte kind;
    public final ReaderFocusController controller;
    public final boolean forward;

    public TurnAction(byte kind, ReaderFocusController controller, boolean forward) {
        this.kind = kind;
        this.controller = controller;
        this.forward = forward;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 3:
                this.controller.transition.invoke(this.forward);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("TurnAction kind " + this.kind);
        }
    }
}
