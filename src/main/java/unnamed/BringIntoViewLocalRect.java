package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Copy of compose-foundation internals: the function reference to
 * BringIntoViewResponderNode.bringChildIntoView$localRect, which the shrunk build had merged into
 * PopStateAction as id 27 (moved out unchanged; the real library is used).
 */
public final class BringIntoViewLocalRect extends FunctionReferenceImpl implements NoArgAction {
    public final byte id;
    public final Object p0;
    public final Object p1;
    public final Object p2;

    /**
     * This constructor is the only one that fixes the id, so its argument types always match the
     * default branch casts.
     */
    public BringIntoViewLocalRect(ScopedResolver p0, Coordinates p1, NoArgAction p2) {
        super(0, CollectionUtils.class, "localRect", "bringChildIntoView$localRect(Landroidx/compose/foundation/relocation/BringIntoViewResponderNode;Landroidx/compose/ui/layout/LayoutCoordinates;Lkotlin/jvm/functions/Function0;)Landroidx/compose/ui/geometry/Rect;", 0);
        // 27 is outside the 0 to 26 pop range, so invoke falls through to the default branch.
        this.id = 27;
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
    }

    @Override
    public Object invoke() {
        switch (this.id) {
            // This branch catches 27 and every other id outside 0 to 26. Its casts only hold for
            // arguments stored by the second constructor.
            default:
                // The result of resolveOrNull is returned unchanged as the value of invoke.
                return ScopedResolver.resolveOrNull((ScopedResolver)this.p0, (Coordinates)this.p1, (NoArgAction)this.p2);
        }
    }
}
