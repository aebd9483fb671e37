/*
 * Function object that places a Placeable in a placement scope, with the stored byte choosing how.
 * 0 places it at offset (f$0, f$2), and 1 centers it in a box f$0 wide and f$2 tall. Any other
 * value places it at the negated offsets. Each case returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.ui.layout.Placeable;

public final class OffsetAction extends Lambda implements Function1 {
    public final byte $r8$classId;
    public final int f$0;
    public final androidx.compose.ui.layout.Placeable f$1;
    public final int f$2;

    public OffsetAction(androidx.compose.ui.layout.Placeable alignment, int i, int i2, byte b) {
        super(1);
        this.$r8$classId = b;
        this.f$0 = i;
        this.f$1 = alignment;
        this.f$2 = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                Placeable.PlacementScope placeRelative = (Placeable.PlacementScope) obj;
                placeRelative.getClass();
                placeRelative.placeRelative(this.f$1, this.f$0, this.f$2, 0.0f);
                return Unit.INSTANCE;
            case 1:
                Placeable.PlacementScope placeRelative2 = (Placeable.PlacementScope) obj;
                placeRelative2.getClass();
                // Subtracts the placeable's size from the box and halves the result, so a 60x20
                // placeable in a 100x50 box lands at 20, 15.
                placeRelative2.placeRelative(this.f$1, FlagFactory.roundToInt((this.f$0 - this.f$1.getWidth()) / 2.0f), FlagFactory.roundToInt((this.f$2 - this.f$1.getHeight()) / 2.0f), 0.0f);
                return Unit.INSTANCE;
            default:
                Placeable.PlacementScope placeRelative3 = (Placeable.PlacementScope) obj;
                placeRelative3.getClass();
                placeRelative3.placeRelative(this.f$1, -this.f$0, -this.f$2, 0.0f);
                return Unit.INSTANCE;
        }
    }

    /**
     * Always selects the centering case, with i as the box width and i2 as its height.
     */
    public OffsetAction(int i, androidx.compose.ui.layout.Placeable alignment, int i2) {
        this(alignment, i, i2, (byte) 1);
    }
}
