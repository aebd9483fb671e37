/*
 * Read access to a node's counts, bounds, height, depth and metadata, plus a lookup from TextValue
 * to mutable state, a containment test and a setter for a payload handler.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public interface TreeNode {

    int getCount();

    boolean isEmpty();

    SelectionInfo getFirst();

    SelectionInfo getRight();

    SelectionInfo getLast();

    int getHeight();

    SelectionInfo getLeft();

    int getDepth();

    int getSize();

    TextValue getMeta();

    MutableState find(TextValue value);

    boolean contains(TreeNode node);

    void setPayload(Function1 handler);
}
