/*
 * Composable lambda body that renders a toggle reflecting showOutline.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class OutlinedContent implements Function2 {
    public final boolean showOutline;

    public OutlinedContent(boolean z) {
        this.showOutline = z;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body is skipped only when the low two bits of the changed flags equal 2 and the
        // composer allows skipping; any other combination renders the toggle again.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            ReaderUtils.renderToggle(this.showOutline, null, null, false, null, composer, 48, 60);
        } else {
            composer.skipToGroupEnd();
        }
        unit = Unit.INSTANCE;
        return unit;
    }
}
