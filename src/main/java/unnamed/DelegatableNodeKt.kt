package unnamed

// copy of androidx.compose.ui.node.DelegatableNodeKt.nextDrawNode (ui 1.7.6; guess: the walk over node.child
// by aggregateChildKindSet/kindSet, stopping at a Layout (2) node, with the Draw mask as a parameter);
// moved unchanged out of SrModelUtils.kt. Stays out of the build.

fun gv0.findNextNodeOfMask(mask: Int): ut2? {
    // Returns the first child node carrying the mask, stopping at a node with kind bit 2
    var next: ut2? = (this as ut2).a_2.f
    // If the first child's d lacks mask, null is returned without walking the chain.
    if (next != null && (next.d and mask) != 0) {
        while (next != null) {
            val kindSet = next.c
            // Kind bit 2 ends the search even if that node also carries mask.
            if ((kindSet and 2) != 0) {
                return null
            } else if ((kindSet and mask) != 0) {
                return next
            }
            next = next.f
        }
        return null
    }
    return null
}
