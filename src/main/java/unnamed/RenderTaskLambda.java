/*
 * Restart lambda that calls ResultKt.renderTask again with the arguments captured at construction,
 * passing on the Composer it receives and freshly computed changed flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class RenderTaskLambda
implements Function2 {
    public final OfflineManifest $manifest;
    public final long $appVersion;
    public final String $title;
    public final boolean $buttonsEnabled;
    public final Function0 $onOpenReader;
    public final Function0 $onRepairExtract;
    public final Function0 $onUseArchive;
    public final short $$default;
    public final Function0 $onExtract;
    public final short $$changed;
    public final boolean $skipFilterCheck;
    /**
     * Full int copy of the changed flags, used by invoke instead of the truncated $$changed short.
     */
    private final int changedFlags;

    public RenderTaskLambda(OfflineManifest offlineManifest, long l, String string, boolean bl, Function0 function0, Function0 function02, Function0 function03, Function0 function04, boolean bl2, int n, int n2) {
        this.$manifest = offlineManifest;
        this.$appVersion = l;
        this.$title = string;
        this.$buttonsEnabled = bl;
        this.$onOpenReader = function0;
        // The second and third callbacks are stored as $onUseArchive and $onRepairExtract,
        // matching the order in which invoke passes them on.
        this.$onUseArchive = function02;
        this.$onRepairExtract = function03;
        this.$onExtract = function04;
        this.$skipFilterCheck = bl2;
        // The public fields keep only the low 16 bits of each flag word; the full changed flags are kept separately.
        this.$$changed = (short)n;
        this.changedFlags = n;
        this.$$default = (short)n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        // Bit 0 is set on the saved flags before RecomposeScopeImplKt.updateChangedFlags adjusts
        // them for the repeated call.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The default mask is passed on from the truncated $$default field.
        ResultKt.renderTask(this.$manifest, this.$appVersion, this.$title, this.$buttonsEnabled, this.$onOpenReader, this.$onUseArchive, this.$onRepairExtract, this.$onExtract, this.$skipFilterCheck, composer, changed, this.$$default);
        return Unit.INSTANCE;
    }
}
