/*
 * Composable lambda that uses a byte identifier to pick what it draws: either a page-boundary
 * separator line or a jump label with an icon, using the stored direction flag and text color.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PageJumpAction implements Function2 {
    /**
     * Values 0 and 1 both draw the separator, 2 draws the jump-icon label, and any other value
     * draws the edge-icon label.
     */
    public final byte $identifier;
    public final boolean $fromStart;
    public final long $textColor;

    public PageJumpAction(boolean z, long j, int i, byte b) {
        this.$identifier = b;
        this.$fromStart = z;
        this.$textColor = j;
    }

    public PageJumpAction(boolean z, long j, byte b) {
        this.$identifier = b;
        this.$fromStart = z;
        this.$textColor = j;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The identifier selects which of the shared lambda bodies runs
        switch (this.$identifier) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Ignores the caller's change flags and passes flags derived from the constant 7
                // instead.
                PageBoundaryRenderer.SeparatorLine(this.$fromStart, this.$textColor, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                PageBoundaryRenderer.SeparatorLine(this.$fromStart, this.$textColor, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                // Skips only when the low two flag bits equal 2 and the composer allows skipping.
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The label is inverted against the flag here: fromStart true shows 跳到最后一页,
                    // and false shows 跳到第一页.
                    ReaderTextComposables.ReaderText(PageIcons.jumpIcon(), !this.$fromStart ? "跳到第一页" : "跳到最后一页", null, this.$textColor, composer, 0, 4);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // This branch maps the flag directly, the opposite of the jump-icon case, so
                    // the same flag yields the other label.
                    ReaderTextComposables.ReaderText(FutureFactory.edgeIcon(), this.$fromStart ? "跳到第一页" : "跳到最后一页", null, this.$textColor, composer, 0, 4);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
