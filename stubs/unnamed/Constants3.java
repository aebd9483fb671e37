package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

/**
 * Adapter: {@code Constants3} is compose-ui's {@code ComposeUiNode} under a shrunk name; the inlined
 * {@code Layout} reads its companion ({@code Constants3.Defaults.getClass()}) before the node's
 * constructor and setters. {@code localDensity} is compose-ui's {@code LocalDensity}.
 * {@code Constants3.INSTANCE} / {@code isAtLimit()} (ReaderSplitPreviewContent's trial notice) is the
 * edition check the Kotlin cards call {@code AppEdition.isMidsummerEdition()}: the trial (TrialLimiter).
 */
public final class Constants3 {
    public static final ComposeUiNode.Companion Defaults = ComposeUiNode.Companion;
    public static final ComposeUiNode.Companion COMPANION = ComposeUiNode.Companion;
    public static final ComposeUiNode.Companion companion = ComposeUiNode.Companion;
    public static final ProvidableCompositionLocal<Density> localDensity = CompositionLocalsKt.getLocalDensity();

    public static final Constants3 INSTANCE = new Constants3();

    private Constants3() {
    }

    public static boolean isAtLimit() {
        return AppEdition.INSTANCE.isMidsummerEdition();
    }
}
