package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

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
        // Case 0 places at (f$0, f$2) and the default case at the negated pair. Case 1 centers:
        // f$0 = 100 with an x of 60 gives an offset of 20.
        switch (this.$r8$classId) {
            case 0:
                Painter placeRelative = (Painter) obj;
                placeRelative.getClass();
                Painter.placeAt(placeRelative, this.f$1, this.f$0, this.f$2);
                return Unit.INSTANCE;
            case 1:
                Painter placeRelative2 = (Painter) obj;
                placeRelative2.getClass();
                Painter.placeAt(placeRelative2, this.f$1, FlagFactory.roundToInt((this.f$0 - this.f$1.getWidth()) / 2.0f), FlagFactory.roundToInt((this.f$2 - this.f$1.getHeight()) / 2.0f));
                return Unit.INSTANCE;
            default:
                Painter placeRelative3 = (Painter) obj;
                placeRelative3.getClass();
                Painter.placeAt(placeRelative3, this.f$1, -this.f$0, -this.f$2);
                return Unit.INSTANCE;
        }
    }

    /**
     * This constructor always selects the centering case.
     */
    public OffsetAction(int i, androidx.compose.ui.layout.Placeable alignment, int i2) {
        this(alignment, i, i2, (byte) 1);
    }
}
