/*
 * Four walks over chains of ut2 entries. The three ancestor walks require self.m, start from
 * self.e and go layout by layout (ho2.M, then t()), following each entry's e link. The descendant
 * walk keeps an fw2 stack and follows f links. Each walk looks into an entry when its c has the
 * 0x40000 bit set. It tests qb5 entries directly and opens hv0 entries through their p and f
 * delegate chain, passing one flagged delegate straight on and collecting several in branches. The
 * walks differ in direction, in how they treat an unattached node, and in what a qb5 match does:
 * call a block or return the entry.
 */
package unnamed

// copy of androidx.compose.ui.node.TraversableNodeKt (compose-ui 1.7.6): traverseAncestors (as inlined for
// PointerHoverIconModifierNode), traverseDescendants(T), findNearestAncestor(DelegatableNode, key),
// findNearestAncestor(T); moved unchanged out of SrModelUtils.kt. Stays out of the build.

// Walks the ancestors of the node and hands every hover-icon node of the same class to the block
// until the block returns false.
fun traverseHoverIconAncestors(node: qj3, block: (qb5) -> Boolean) {
    // Nothing is visited unless self.m is true. Otherwise h.B is called and the walk returns
    // without calling block.
    val self = node.a_2
    if (!self.m) {
        h.B("visitAncestors called on an unattached node")
        return
    }
    var current: ut2? = self.e
    var layout: s72? = ho2.M(node)
    while (layout != null) {
        // A layout whose y.f lacks the 0x40000 bit in d is passed over whole, and its entries are
        // not walked.
        if (((layout.y.f as ut2).d and 0x40000) != 0) {
            while (current != null) {
                if ((current.c and 0x40000) != 0) {
                    var candidate: ut2? = current
                    var branches: fw2? = null
                    while (candidate != null) {
                        if (candidate is qb5) {
                            var proceed = true
                            if ("androidx.compose.ui.input.pointer.PointerHoverIcon" == candidate.m()) {
                                // Comparing javaClass admits only entries of exactly qj3, not
                                // subclasses. Other qb5 entries leave proceed true, and the walk
                                // goes on.
                                if (qj3::class.java == candidate.javaClass) {
                                    proceed = block(candidate)
                                }
                            }
                            // block returning false ends the whole walk, including every remaining
                            // layout.
                            if (!proceed) {
                                return
                            }
                        } else if ((candidate.c and 0x40000) != 0 && candidate is hv0) {
                            // Delegates are scanned starting from p and then along f. Only those
                            // with the 0x40000 bit in c are counted.
                            var delegate: ut2? = candidate.p
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.c and 0x40000) != 0) {
                                    // With one flagged delegate, that delegate becomes the
                                    // candidate and no fw2 is made. With two, A and B, reaching B
                                    // creates branches, moves A in, clears candidate and adds B.
                                    // The next candidate then comes from ho2.J(branches).
                                    count++
                                    if (count == 1) {
                                        candidate = delegate
                                    } else {
                                        if (branches == null) {
                                            branches = fw2(arrayOfNulls<ut2>(16))
                                        }
                                        if (candidate != null) {
                                            branches.b(candidate)
                                            candidate = null
                                        }
                                        branches.b(delegate)
                                    }
                                }
                                delegate = delegate.f
                            }
                            // A single flagged delegate restarts the loop on it directly,
                            // bypassing ho2.J.
                            if (count == 1) {
                                continue
                            }
                        }
                        // Reached after a qb5 entry, after an entry that was not opened, or after
                        // an hv0 entry with zero or several flagged delegates.
                        candidate = ho2.J(branches)
                    }
                }
                current = current.e
            }
        }
        layout = layout.t()
        // The next layout's walk begins from its y.e. When t() gives null, the loop ends.
        current = layout?.y?.e as zy4?
    }
}

// Depth-first walk over the subtree, visiting nodes with the same key and class as the given node.
fun traverseDescendants(node: qb5, block: (qb5) -> pb5) {
    // Unlike the ancestor walks, an unattached node leads to pk.U and a thrown
    // NullPointerException rather than a quiet return.
    val self = (node as ut2).a_2
    if (!self.m) {
        pk.U("visitSubtreeIf called on an unattached node")
        throw NullPointerException()
    }
    val stack = fw2(arrayOfNulls<ut2>(16))
    val child = self.f
    // With no self.f, ho2.i(stack, self) fills the stack. Otherwise self.f is added as the single
    // starting entry.
    if (child == null) {
        ho2.i(stack, self)
    } else {
        stack.b(child)
    }
    outer@ while (stack.l()) {
        // Each round takes the entry at stack.c - 1 and walks it and its f successors.
        val branch = stack.n(stack.c - 1) as ut2
        if ((branch.d and 0x40000) != 0) {
            var current: ut2? = branch
            while (current != null) {
                if ((current.c and 0x40000) != 0) {
                    var branches: fw2? = null
                    var candidate: ut2? = current
                    while (candidate != null) {
                        if (candidate is qb5) {
                            // block runs only for entries with the same m() value and exactly the
                            // same class as node. All other entries count as ContinueTraversal.
                            val action = if (node.m() == candidate.m() && node.javaClass == candidate.javaClass) {
                                block(candidate)
                            } else {
                                pb5.ContinueTraversal
                            }
                            if (action == pb5.CancelTraversal) {
                                return
                            }
                            // continue@outer also skips the rest of this branch's f chain and the
                            // ho2.i(stack, branch) call at the bottom.
                            if (action == pb5.SkipSubtreeAndContinueTraversal) {
                                continue@outer
                            }
                        } else if ((candidate.c and 0x40000) != 0 && candidate is hv0) {
                            var delegate: ut2? = candidate.p
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.c and 0x40000) != 0) {
                                    count++
                                    if (count == 1) {
                                        candidate = delegate
                                    } else {
                                        if (branches == null) {
                                            branches = fw2(arrayOfNulls<ut2>(16))
                                        }
                                        if (candidate != null) {
                                            branches.b(candidate)
                                            candidate = null
                                        }
                                        branches.b(delegate)
                                    }
                                }
                                delegate = delegate.f
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        candidate = ho2.J(branches)
                    }
                }
                current = current.f
            }
        }
        // Reached only when the branch was walked without a cancel or a skip.
        ho2.i(stack, branch)
    }
}

/**
 * Ancestor search that returns the first qb5 whose m() equals key, whatever its class. Returns
 * null when the node is unattached or nothing matches.
 */
fun gv0.findNodeByKey(key: Any): qb5? {
    val self = (this as ut2).a_2
    if (!self.m) {
        h.B("visitAncestors called on an unattached node")
        return null
    }
    var current: ut2? = self.e
    var layout: s72? = ho2.M(this)
    while (layout != null) {
        if (((layout.y.f as ut2).d and 0x40000) != 0) {
            while (current != null) {
                if ((current.c and 0x40000) != 0) {
                    var candidate: ut2? = current
                    var branches: fw2? = null
                    while (candidate != null) {
                        if (candidate is qb5) {
                            if (key == candidate.m()) {
                                return candidate
                            }
                        } else if ((candidate.c and 0x40000) != 0 && candidate is hv0) {
                            var delegate: ut2? = candidate.p
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.c and 0x40000) != 0) {
                                    count++
                                    if (count == 1) {
                                        candidate = delegate
                                    } else {
                                        if (branches == null) {
                                            branches = fw2(arrayOfNulls<ut2>(16))
                                        }
                                        if (candidate != null) {
                                            branches.b(candidate)
                                            candidate = null
                                        }
                                        branches.b(delegate)
                                    }
                                }
                                delegate = delegate.f
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        candidate = ho2.J(branches)
                    }
                }
                current = current.e
            }
        }
        layout = layout.t()
        current = layout?.y?.e as zy4?
    }
    return null
}

/**
 * Ancestor search for the first qb5 with the receiver's m() value and exactly the receiver's
 * class. Returns null when the node is unattached or nothing matches.
 */
fun qb5.findEquivalentNode(): qb5? {
    val self = (this as ut2).a_2
    if (!self.m) {
        h.B("visitAncestors called on an unattached node")
        return null
    }
    var current: ut2? = self.e
    var layout: s72? = ho2.M(this)
    while (layout != null) {
        if (((layout.y.f as ut2).d and 0x40000) != 0) {
            while (current != null) {
                if ((current.c and 0x40000) != 0) {
                    var candidate: ut2? = current
                    var branches: fw2? = null
                    while (candidate != null) {
                        if (candidate is qb5) {
                            if (m() == candidate.m() && javaClass == candidate.javaClass) {
                                return candidate
                            }
                        } else if ((candidate.c and 0x40000) != 0 && candidate is hv0) {
                            var delegate: ut2? = candidate.p
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.c and 0x40000) != 0) {
                                    count++
                                    if (count == 1) {
                                        candidate = delegate
                                    } else {
                                        if (branches == null) {
                                            branches = fw2(arrayOfNulls<ut2>(16))
                                        }
                                        if (candidate != null) {
                                            branches.b(candidate)
                                            candidate = null
                                        }
                                        branches.b(delegate)
                                    }
                                }
                                delegate = delegate.f
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        candidate = ho2.J(branches)
                    }
                }
                current = current.e
            }
        }
        layout = layout.t()
        current = layout?.y?.e as zy4?
    }
    return null
}
