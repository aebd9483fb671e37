package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/*
 * Kind 25 of ComposeSlotRenderer (an icon button whose action is ValueProducer kind 6), moved here
 * unchanged while ValueProducer is out of the build, so that ComposeSlotRenderer compiles with its
 * other kinds. It goes back into ComposeSlotRenderer when ValueProducer compiles.
 */
public final class ComposeSlotRendererOtherKinds {
    public final byte kind;

    public ComposeSlotRendererOtherKinds(byte b) {
        this.kind = b;
    }

    public final Object invoke(Object composer, Object num) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 25:
                final Composer composer27 = (Composer) composer;
                if ((((Integer) num).intValue() & 3) == 2 && composer27.getSkipping()) {
                    composer27.skipToGroupEnd();
                } else {
                    // The callback is created once per slot position and stored in the composer.
                    // Later recompositions get the same instance instead of a new one each time.
                    Object remembered = composer27.rememberedValue();
                    // EMPTY marks a slot with nothing stored yet. Only on that first pass is the
                    // producer created and saved.
                    if (remembered == ComposerDefaults.EMPTY) {
                        remembered = new ValueProducer((byte) 6);
                        composer27.updateRememberedValue(remembered);
                    }
                    IconButtons.iconButton((Function0) remembered, null, false, null, null, null, CollectionUtils.iconButtonContent, composer27, 805306374, 510);
                }
                return unit;
            default:
                throw new IllegalStateException("ComposeSlotRendererOtherKinds kind " + this.kind);
        }
    }
}
