/*
 * Composable lambda that shows a version label, with a suffix added when version equals
 * recommendedVersion; version 3 with recommended 3 gets the suffix.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class VersionLabelComposable implements Function2 {
    public final int version;
    public final int recommendedVersion;

    public VersionLabelComposable(int i, int i2) {
        this.version = i;
        this.recommendedVersion = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Skipped when the low two bits of the changed mask equal 2 and the composer allows
        // skipping.
        if ((((Integer) obj2).intValue() & 3) == 2 && ((Composer) obj).getSkipping()) {
            ((Composer) obj).skipToGroupEnd();
        } else {
            int i = this.version;
            ActionButton.text("HTP v" + i + (i == this.recommendedVersion ? "（自动推荐）" : ""), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, (Composer) obj, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
