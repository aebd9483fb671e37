package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

/** Adapter: a shrunk name of the type of compose-ui's node constructor ({@link Applier}). */
public interface ComposeApplier extends Function0<ComposeUiNode> {
}
