package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Adapter: a shrunk name of the type of compose-ui's node setters ({@link NodeSetter}). */
public interface CompositeKeyHashSetter extends Function2<ComposeUiNode, Object, Unit> {
}
