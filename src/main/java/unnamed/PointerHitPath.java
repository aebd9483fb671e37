/*
 * Represents a node in a tree built over layout nodes and their mf4 configuration. Children are
 * found by walking the layout subtree down to the nearest attached nodes for which y.e(8) holds,
 * and parents by walking up the tree. Synthetic child entries can be added from entries in the
 * config. When isPointerSource and config.b are both set, a node reports its nested leaves as
 * children and merges its descendants' config into a copy. Synthetic entries have no children of
 * their own and take their coordinates from their parent.
 */
package unnamed;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.collections.CollectionsKt;

// Uzel sémantického stromu postavený nad layout uzlem a jeho konfigurací.
public final class PointerHitPath {
    public final ut2 layoutNode;
    public final boolean isPointerSource;
    public final s72 modifierNode;
    public final mf4 config;
    /**
     * Copied from modifierNode.b. For synthetic children, addChildPath offsets it well above the
     * parent's value.
     */
    public final int nodeDepth;
    /**
     * Set only on synthetic entries. When present, getParentChain returns it directly without
     * walking the layout tree.
     */
    public PointerHitPath parentPath;
    /**
     * Marks entries made by addChildPath. These report no children, are never hit-test roots, and
     * defer coordinate lookups to their parent.
     */
    public boolean isRootEntry;

    public PointerHitPath(ut2 node, boolean isPointerSource, s72 modifierNode, mf4 config) {
        this.layoutNode = node;
        this.isPointerSource = isPointerSource;
        this.modifierNode = modifierNode;
        this.config = config;
        this.nodeDepth = modifierNode.b;
    }

    /**
     * Bit 1 of mask makes the first argument equal !isPointerSource instead of false. Bit 2 clears
     * the second argument. Example: mask 4, used by isHitTestRoot, sets neither bit, so the call
     * becomes getChildren(false, true).
     */
    public static List getChildrenDefault(PointerHitPath semanticsNode, int mask) {
        boolean excludeDeactivated = (mask & 1) != 0;
        boolean createsChildrenJson = (mask & 2) == 0;
        boolean excludeRoot = excludeDeactivated ? !semanticsNode.isPointerSource : false;
        return semanticsNode.getChildren(excludeRoot, createsChildrenJson);
    }

    /**
     * The block fills a fresh config with b and c cleared. The child's depth is this node's plus
     * 1000000000 when nodeDepth is non-null, or plus 2000000000 otherwise.
     */
    public final PointerHitPath addChildPath(p74 nodeDepth, Function1 block) {
        mf4 config = new mf4();
        config.b = false;
        config.c = false;
        block.invoke(config);

        PointerHitPath child = new PointerHitPath(new pf4(block), false, new s72(this.nodeDepth + (nodeDepth != null ? 1000000000 : 2000000000), true), config);
        child.isRootEntry = true;
        child.parentPath = this;
        return child;
    }

    public final void collectChildren(s72 node, ArrayList result) {
        fw2 childKit = node.v();
        int childCount = childKit.c;
        if (childCount > 0) {
            Object[] children = childKit.a;
            int index = 0;
            do {
                s72 childNode = (s72) children[index];
                if (childNode.E() && !childNode.I) {
                    if (childNode.y.e(8)) {
                        result.add(l82.h(childNode, this.isPointerSource));
                    } else {
                        collectChildren(childNode, result);
                    }
                }
            } while (++index < childCount);
        }
    }

    /**
     * Synthetic entries climb to their parent until they reach a non-synthetic one, and yield null
     * if the chain ends first.
     */
    public final fz2 findModifierNode() {
        if (this.isRootEntry) {
            PointerHitPath parent = getParentChain();
            if (parent != null) return parent.findModifierNode();
            return null;
        }
        gv0 gv = l82.E(this.modifierNode);
        return ho2.K(gv != null ? gv : this.layoutNode, 8);
    }

    /**
     * Depth-first walk: a pointer-active candidate is taken as one leaf, and any other candidate
     * is descended into unless its config.c stops the descent.
     */
    public final void collectLeaves(ArrayList result) {
        List mergeCandidates = getChildrenList(false);
        int candidateCount = mergeCandidates.size();
        for (int i = 0; i < candidateCount; i++) {
            PointerHitPath candidate = (PointerHitPath) mergeCandidates.get(i);
            if (candidate.isPointerActive()) {
                result.add(candidate);
            } else if (!candidate.config.c) {
                candidate.collectLeaves(result);
            }
        }
    }

    public final pz3 getRect() {
        fz2 coordinates = findModifierNode();
        // Coordinates whose X0().m is false count as missing, so the method falls back to pz3.e.
        if (coordinates != null && !coordinates.X0().m) {
            coordinates = null;
        }
        if (coordinates != null) {
            return d72.u(coordinates).K(coordinates, true);
        }
        return pz3.e;
    }

    public final pz3 getBoundsInRoot() {
        fz2 boundsCoordinator = findModifierNode();
        if (boundsCoordinator != null && !boundsCoordinator.X0().m) {
            boundsCoordinator = null;
        }
        if (boundsCoordinator != null) {
            // Uses the same fallback as getRect but measures with d72.o instead.
            return d72.o(boundsCoordinator);
        }
        return pz3.e;
    }

    /**
     * The checks run in order. First, config.c hides all children unless includeMerged is set.
     * Next, a pointer-active node returns its flattened leaves. Otherwise the direct children are
     * returned, with synthetic entries added when includeRoot is set.
     */
    public final List getChildren(boolean includeMerged, boolean includeRoot) {
        boolean excluded = !includeMerged && this.config.c;
        if (excluded) {
            return EmptyList.INSTANCE;
        } else if (isPointerActive()) {
            ArrayList groups = new ArrayList();
            collectLeaves(groups);
            return groups;
        } else {
            return getChildrenList(includeRoot);
        }
    }

    /**
     * A pointer-active node returns a fresh copy with its descendants merged in, so the stored
     * config is left untouched. Any other node returns the stored instance itself.
     */
    public final mf4 getConfig() {
        boolean isPointer = isPointerActive();
        mf4 cfg = this.config;
        if (isPointer) {
            mf4 mergedConfig = new mf4();
            mergedConfig.b = cfg.b;
            mergedConfig.c = cfg.c;
            mergedConfig.a.putAll(cfg.a);
            mergeConfig(mergedConfig);
            return mergedConfig;
        }
        return cfg;
    }

    /**
     * A pointer source first looks for the nearest ancestor whose config has b set. If none is
     * found, or if this node is not a pointer source, it takes the nearest ancestor for which
     * y.e(8) holds. Returns null at the top of the tree.
     */
    public final PointerHitPath getParentChain() {
        PointerHitPath parentOverride = this.parentPath;
        if (parentOverride != null) {
            return parentOverride;
        }
        s72 anchor = this.modifierNode;
        boolean parentIsSemantic = this.isPointerSource;
        s72 parentNode = null;
        if (parentIsSemantic) {
            s72 walk = anchor.t();
            while (true) {
                if (walk == null) {
                    walk = null;
                    break;
                }
                mf4 semantics = walk.o();
                if (semantics != null && semantics.b) {
                    break;
                }
                walk = walk.t();
            }
            parentNode = walk;
        }
        if (parentNode == null) {
            parentNode = anchor.t();
            while (true) {
                if (parentNode == null) {
                    parentNode = null;
                    break;
                }
                if (parentNode.y.e(8)) {
                    break;
                }
                parentNode = parentNode.t();
            }
        }
        if (parentNode == null) return null;
        return l82.h(parentNode, parentIsSemantic);
    }

    public final boolean isPointerActive() {
        return this.isPointerSource && this.config.b;
    }

    /**
     * True only for a non-synthetic node that has no children under mask 4 and no ancestor whose
     * config has b set.
     */
    public final boolean isHitTestRoot() {
        if (!this.isRootEntry) {
            List children = getChildrenDefault(this, 4);
            if (children.isEmpty()) {
                s72 anchor = this.modifierNode;
                s72 node = anchor.t();
                while (true) {
                    if (node == null) {
                        node = null;
                        break;
                    }
                    mf4 semantics = node.o();
                    if (semantics != null && semantics.b) {
                        break;
                    }
                    node = node.t();
                }
                return node == null;
            }
        }
        return false;
    }

    /**
     * Does nothing when this node's config.c is set. For each direct child that is not
     * pointer-active, every property is combined with base's existing value through the key's b
     * function, and a null result keeps the existing value. The child's own descendants are then
     * merged recursively. Pointer-active children are skipped together with their subtrees.
     */
    public final void mergeConfig(mf4 base) {
        if (!this.config.c) {
            List candidates = getChildrenList(false);
            int childCount = candidates.size();
            for (int i = 0; i < childCount; i++) {
                PointerHitPath child = (PointerHitPath) candidates.get(i);
                if (!child.isPointerActive()) {
                    mf4 copyFrom = child.config;
                    LinkedHashMap backing = base.a;
                    for (Map.Entry propEntry : (Set<Map.Entry>) copyFrom.a.entrySet()) {
                        xf4 key = (xf4) propEntry.getKey();
                        Object prop = propEntry.getValue();

                        Object existingProp = backing.get(key);
                        key.getClass();
                        Object resultProp = key.b.invoke(existingProp, prop);

                        if (resultProp != null) {
                            backing.put(key, resultProp);
                        }
                    }
                    child.mergeConfig(base);
                }
            }
        }
    }

    public final List getChildrenList(boolean includeSynthetic) {
        if (this.isRootEntry) {
            return EmptyList.INSTANCE;
        }
        ArrayList childGroups = new ArrayList();
        collectChildren(this.modifierNode, childGroups);
        if (includeSynthetic) {
            mf4 source = this.config;
            LinkedHashMap attrs = source.a;
            Object stateDesc = attrs.get(uf4.s);
            p74 currentNodeItem = (p74) (stateDesc == null ? null : stateDesc);
            // Synthetic entries are added only when config.b is set and at least one real child
            // was found. The uf4.s entry is appended at the end.
            if (currentNodeItem != null && source.b && (!childGroups.isEmpty())) {
                childGroups.add(addChildPath(currentNodeItem, new gz3(currentNodeItem, (byte) 8)));
            }

            xf4 contentDescKey = uf4.a;
            if (attrs.containsKey(contentDescKey) && (!childGroups.isEmpty()) && source.b) {
                Object property = attrs.get(contentDescKey);
                List joinCandidates = (List) (property == null ? null : property);
                String description;
                if (joinCandidates != null) {
                    description = (String) CollectionsKt.firstOrNull(joinCandidates);
                } else {
                    description = null;
                }
                // A null description from CollectionsKt.firstOrNull adds nothing.
                if (description != null) {
                    // The first string of the uf4.a list is inserted at index 0, so it precedes
                    // every real child.
                    childGroups.add(0, addChildPath(null, new t4(description, (byte) 5)));
                }
            }
        }
        return childGroups;
    }
}
