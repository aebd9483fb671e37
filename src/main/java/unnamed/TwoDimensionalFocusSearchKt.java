/*
 * Picks the next node to focus when moving in a two-dimensional direction through a tree of
 * modifier nodes. findFocusCandidate walks down from a node by its focus state, then visits a node
 * directly, runs focusSearch over collected focusables, or calls searchFocusRecursive, which tries
 * searchFocusableChildren before searching beyond bounds. The geometric ranking is shared:
 * findNearestFocus keeps the best candidate using isInDirection, isBetterCandidate (beam overlap
 * from isOverlapping) and getDirectionalScore as a tie-breaker. Directions 3 and 4 move toward
 * smaller and larger x, and 5 and 6 toward smaller and larger y; other values reach Checks.fail.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;

/**
 * Copy of compose-ui's two-dimensional focus search (androidx.compose.ui.focus.TwoDimensionalFocusSearchKt), moved unchanged out of UiHelpers; out of the build, the real library is used.
 */
public abstract class TwoDimensionalFocusSearchKt {
    /**
     * True when rect lies past source in the direction: for 3, rect.left is left of source.left,
     * and source's right edge is beyond rect's right edge or source starts at or after it. For
     * example, source 10..20 and rect 0..15 on x gives true for 3. The other three branches mirror
     * this on their own edges.
     */
    public static final boolean isInDirection(int direction, Rect2 rect, Rect2 source) {
        float top = rect.top;
        float bottom = rect.bottom;
        float left = rect.left;
        float right = rect.right;
        if (direction == 3) {
            float sourceRight = source.right;
            float sourceLeft = source.left;
            if ((sourceRight > right || sourceLeft >= right) && sourceLeft > left) {
                return true;
            }
        } else if (direction == 4) {
            float sourceLeft = source.left;
            float sourceRight = source.right;
            if ((sourceLeft < left || sourceRight <= left) && sourceRight < right) {
                return true;
            }
        } else if (direction == 5) {
            float sourceBottom = source.bottom;
            float sourceTop = source.top;
            if ((sourceBottom > bottom || sourceTop >= bottom) && sourceTop > top) {
                return true;
            }
        } else {
            if (direction != 6) {
                Checks.fail("This function should only be used for 2-D focus search");
                return false;
            }
            float sourceTop = source.top;
            float sourceBottom = source.bottom;
            if ((sourceTop < top || sourceBottom <= top) && sourceBottom < bottom) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scores candidate against source, with lower being closer: minor² + 13·major². Major is the
     * gap along the direction, clamped to 0 when the rects overlap and then truncated to a whole
     * number; minor is the gap between centres across it. For direction 4 with source.right 10,
     * candidate.left 30, source top 0 height 10 and candidate top 20 height 10: major is 20,
     * centres 5 and 25 give minor 20, and the score is 400 + 13·400 = 5600.
     */
    public static final long getDirectionalScore(int direction, Rect2 source, Rect2 candidate) {
        float candidateTop = candidate.top;
        float candidateLeft = candidate.left;
        float distance;
        if (direction == 3) {
            distance = source.left - candidate.right;
        } else if (direction == 4) {
            distance = candidateLeft - source.right;
        } else if (direction != 5) {
            if (direction != 6) {
                Checks.fail("This function should only be used for 2-D focus search");
                return 0L;
            }
            distance = candidateTop - source.bottom;
        } else {
            distance = source.top - candidate.bottom;
        }
        long majorDistance = (long) Math.abs(Math.max(0.0F, distance));
        float sourceCenter;
        float candidateCenter;
        if (direction == 3 || direction == 4) {
            float sourceTop = source.top;
            sourceCenter = source.height() / 2.0F + sourceTop;
            candidateCenter = candidate.height() / 2.0F + candidateTop;
        } else {
            if (direction != 5 && direction != 6) {
                Checks.fail("This function should only be used for 2-D focus search");
                return 0L;
            }
            float sourceLeft = source.left;
            sourceCenter = source.width() / 2.0F + sourceLeft;
            candidateCenter = candidate.width() / 2.0F + candidateLeft;
        }
        long minorDistance = (long) Math.abs(sourceCenter - candidateCenter);
        return minorDistance * minorDistance + 13L * majorDistance * majorDistance;
    }

    /**
     * Gathers the focus nodes directly below focusNode, not those nested under another focus node,
     * then repeatedly takes the nearest one in the direction. A focusable one is handed to
     * focusVisitor and its answer returned; otherwise the search descends into it, and only if
     * that fails is it removed so the next nearest is tried. Returns false when nothing in the
     * direction remains, or when focusNode is not attached.
     */
    public static final boolean searchFocusableChildren(int direction, FocusVisitor focusVisitor, FocusNode focusNode,
            Rect2 focusedRect) {
        NodeVector candidates = new NodeVector(new FocusNode[16]);
        ModifierNode root = focusNode.node;
        if (root.attached) {
            NodeVector stack = new NodeVector(new ModifierNode[16]);
            ModifierNode child = root.child;
            if (child == null) {
                ComposeUtils2.collectChildren(stack, root);
            } else {
                stack.add(child);
            }
            // Depth-first walk over a stack: a node whose aggregateMask lacks the 0x400 bit only
            // has its children pushed; otherwise the chain under it is followed to the first node
            // whose kindSet has that bit, which is handled and ends that chain.
            while (stack.isNotEmpty()) {
                ModifierNode modifierNode = (ModifierNode) stack.removeAt(stack.size - 1);
                if ((modifierNode.aggregateMask & 0x400) == 0) {
                    ComposeUtils2.collectChildren(stack, modifierNode);
                    continue;
                }
                for (; modifierNode != null; modifierNode = modifierNode.child) {
                    if ((modifierNode.kindSet & 0x400) != 0) {
                        NodeVector pending = null;
                        while (modifierNode != null) {
                            if (modifierNode instanceof FocusNode) {
                                ModifierNode target = (FocusNode) modifierNode;
                                if (target.attached) {
                                    candidates.add(target);
                                }
                            } else if ((modifierNode.kindSet & 0x400) != 0 && modifierNode instanceof DelegateNode) {
                                // A delegating node is searched through its delegate chain.
                                // Exactly one match replaces the current node and is examined
                                // again by the continue. Two or more matches are all queued on
                                // pending, and the loop then carries on with whatever peekLast
                                // yields from it, ending on null.
                                ModifierNode delegate = ((DelegateNode) modifierNode).delegate;
                                int found = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x400) != 0) {
                                        if (++found == 1) {
                                            modifierNode = delegate;
                                        } else {
                                            if (pending == null) {
                                                pending = new NodeVector(new ModifierNode[16]);
                                            }
                                            if (modifierNode != null) {
                                                pending.add(modifierNode);
                                                modifierNode = null;
                                            }
                                            pending.add(delegate);
                                        }
                                    }
                                }
                                if (found == 1) {
                                    continue;
                                }
                            }
                            modifierNode = ComposeUtils2.peekLast(pending);
                        }
                        break;
                    }
                }
            }
            // Each pass either returns, breaks on a null nearest, or removes one candidate, so
            // there are at most as many passes as candidates.
            while (candidates.isNotEmpty()) {
                FocusNode nearest = findNearestFocus(candidates, focusedRect, direction);
                if (nearest == null) {
                    break;
                }
                if (nearest.getFocusProperties().canFocus) {
                    return (Boolean) focusVisitor.invoke(nearest);
                }
                if (searchFocusRecursive(direction, focusVisitor, nearest, focusedRect)) {
                    return true;
                }
                candidates.remove(nearest);
            }
            return false;
        }
        Checks.fail("visitChildren called on an unattached node");
        return false;
    }

    /**
     * Returns null only on the paths that call Checks.fail or Checks.unreachable; otherwise it
     * returns the outcome of visiting or searching. The node's focus-state ordinal chooses the
     * path: 0 and 2 go straight to focusSearch over its focusables, and 1 follows the active
     * child. With 3 the node itself is visited when it can take focus; otherwise its children are
     * searched from focusedRect, or focusSearch runs when no rect is known.
     */
    public static final Boolean findFocusCandidate(int direction, FocusVisitor focusVisitor, FocusNode focusNode,
            Rect2 focusedRect) {
        int ordinal = focusNode.getFocusState().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                // With ordinal 1 a child must hold focus; the child's own ordinal decides whether
                // to recurse further down (1), search from here using a rect (0 or 2), or fail
                // (3).
                FocusNode activeChild = StreamsKt.activeChild(focusNode);
                if (activeChild != null) {
                    int childOrdinal = activeChild.getFocusState().ordinal();
                    if (childOrdinal != 0) {
                        if (childOrdinal == 1) {
                            Boolean result = findFocusCandidate(direction, focusVisitor, activeChild, focusedRect);
                            // Only an explicit FALSE from below lets this level search on its own;
                            // true and null are passed straight up.
                            if (!SharedUtils.objectsEqualNullSafe(result, Boolean.FALSE)) {
                                return result;
                            }
                            // With no rect from the caller, the rect comes from the focused child
                            // of activeChild, so the search starts from the deepest focused node.
                            if (focusedRect == null) {
                                if (activeChild.getFocusState() != FocusMode.ActiveParent) {
                                    Checks.fail("Searching for active node in inactive hierarchy");
                                    return null;
                                }
                                FocusNode focusedChild = StreamsKt.focusedChild(activeChild);
                                if (focusedChild == null) {
                                    Checks.fail("ActiveParent must have a focusedChild");
                                    return null;
                                }
                                focusedRect = StreamsKt.focusRect(focusedChild);
                            }
                            return searchFocusRecursive(direction, focusVisitor, focusNode, focusedRect);
                        }
                        if (childOrdinal != 2) {
                            if (childOrdinal != 3) {
                                Checks.unreachable();
                                return null;
                            }
                            Checks.fail("ActiveParent must have a focusedChild");
                            return null;
                        }
                    }
                    return searchFocusRecursive(direction, focusVisitor, focusNode,
                            focusedRect == null ? StreamsKt.focusRect(activeChild) : focusedRect);
                }
                Checks.fail("ActiveParent must have a focusedChild");
                return null;
            }
            if (ordinal != 2) {
                if (ordinal == 3) {
                    if (focusNode.getFocusProperties().canFocus) {
                        return (Boolean) focusVisitor.invoke(focusNode);
                    }
                    if (focusedRect == null) {
                        return focusSearch(focusNode, direction, focusVisitor);
                    }
                    return searchFocusableChildren(direction, focusVisitor, focusNode, focusedRect);
                }
                Checks.unreachable();
                return null;
            }
        }
        return focusSearch(focusNode, direction, focusVisitor);
    }

    /**
     * Asks whether rect1 beats rect2 on beam alone: rect1 must overlap source across the direction
     * while rect2 does not. Given that, rect1 always wins for directions 3 and 4. For 5 and 6 it
     * wins when rect2 is not wholly past source's near edge, or when rect1's gap is less than
     * rect2's far-edge distance (at least 1). For example, direction 6 with source.bottom 10,
     * rect1.top 30, rect2.top 40 and rect2.bottom 50: a gap of 20 is below the far-edge distance
     * of 40, so the result is true.
     */
    public static final boolean isBetterCandidate(Rect2 source, Rect2 rect1, Rect2 rect2, int direction) {
        boolean rect2Overlaps = isOverlapping(direction, rect2, source);
        float top2 = rect2.top;
        float bottom2 = rect2.bottom;
        float left2 = rect2.left;
        float right2 = rect2.right;
        float sourceBottom = source.bottom;
        float sourceTop = source.top;
        float sourceRight = source.right;
        float sourceLeft = source.left;
        if (!rect2Overlaps && isOverlapping(direction, rect1, source)) {
            if (direction == 3) {
                if (!(sourceLeft >= right2)) {
                    return true;
                }
            } else if (direction == 4) {
                if (!(sourceRight <= left2)) {
                    return true;
                }
            } else if (direction == 5) {
                if (!(sourceTop >= bottom2)) {
                    return true;
                }
            } else {
                if (direction != 6) {
                    Checks.fail("This function should only be used for 2-D focus search");
                    return false;
                }
                if (!(sourceBottom <= top2)) {
                    return true;
                }
            }
            if (direction != 3 && direction != 4) {
                float distance1;
                if (direction == 3) {
                    distance1 = sourceLeft - rect1.right;
                } else if (direction == 4) {
                    distance1 = rect1.left - sourceRight;
                } else if (direction == 5) {
                    distance1 = sourceTop - rect1.bottom;
                } else {
                    if (direction != 6) {
                        Checks.fail("This function should only be used for 2-D focus search");
                        return false;
                    }
                    distance1 = rect1.top - sourceBottom;
                }
                float majorDistance = Math.max(0.0F, distance1);
                float farEdgeDistance;
                if (direction == 3) {
                    farEdgeDistance = sourceLeft - left2;
                } else if (direction == 4) {
                    farEdgeDistance = right2 - sourceRight;
                } else if (direction == 5) {
                    farEdgeDistance = sourceTop - top2;
                } else {
                    if (direction != 6) {
                        Checks.fail("This function should only be used for 2-D focus search");
                        return false;
                    }
                    farEdgeDistance = bottom2 - sourceBottom;
                }
                if (!(majorDistance < Math.max(1.0F, farEdgeDistance))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Tests whether rect and source share part of the axis across the direction: the y ranges for
     * 3 and 4, the x ranges for 5 and 6. Edges that only touch do not count, since both
     * comparisons are strict; for example, rect top 10 against source bottom 10 gives false.
     */
    public static final boolean isOverlapping(int direction, Rect2 rect, Rect2 source) {
        if (direction == 3 || direction == 4) {
            if (!(rect.bottom > source.top) || !(rect.top < source.bottom)) {
                return false;
            }
        } else {
            if (direction != 5 && direction != 6) {
                Checks.fail("This function should only be used for 2-D focus search");
                return false;
            }
            if (!(rect.right > source.left) || !(rect.left < source.right)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Appends to result each focusable node reachable below focusNode, using the same walk as
     * searchFocusableChildren. An attached focus node that passes the layout-node check is added
     * when it can take focus; otherwise it is searched in turn, so its own focusables are
     * collected in its place. On an unattached node it only calls Checks.fail.
     */
    public static final void collectFocusables(FocusNode focusNode, NodeVector result) {
        ModifierNode root = focusNode.node;
        if (root.attached) {
            NodeVector stack = new NodeVector(new ModifierNode[16]);
            ModifierNode child = root.child;
            if (child == null) {
                ComposeUtils2.collectChildren(stack, root);
            } else {
                stack.add(child);
            }
            while (stack.isNotEmpty()) {
                ModifierNode modifierNode = (ModifierNode) stack.removeAt(stack.size - 1);
                if ((modifierNode.aggregateMask & 0x400) == 0) {
                    ComposeUtils2.collectChildren(stack, modifierNode);
                    continue;
                }
                for (; modifierNode != null; modifierNode = modifierNode.child) {
                    if ((modifierNode.kindSet & 0x400) != 0) {
                        NodeVector pending = null;
                        while (modifierNode != null) {
                            if (modifierNode instanceof FocusNode) {
                                FocusNode target = (FocusNode) modifierNode;
                                if (target.attached && !ComposeUtils2.requireLayoutNode(target).isValid) {
                                    if (target.getFocusProperties().canFocus) {
                                        result.add(target);
                                    } else {
                                        collectFocusables(target, result);
                                    }
                                }
                            } else if ((modifierNode.kindSet & 0x400) != 0 && modifierNode instanceof DelegateNode) {
                                ModifierNode delegate = ((DelegateNode) modifierNode).delegate;
                                int found = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x400) != 0) {
                                        if (++found == 1) {
                                            modifierNode = delegate;
                                        } else {
                                            if (pending == null) {
                                                pending = new NodeVector(new ModifierNode[16]);
                                            }
                                            if (modifierNode != null) {
                                                pending.add(modifierNode);
                                                modifierNode = null;
                                            }
                                            pending.add(delegate);
                                        }
                                    }
                                }
                                if (found == 1) {
                                    continue;
                                }
                            }
                            modifierNode = ComposeUtils2.peekLast(pending);
                        }
                        break;
                    }
                }
            }
            return;
        }
        Checks.fail("visitChildren called on an unattached node");
    }

    /**
     * Scans candidates in order and keeps the best eligible one in the direction, or returns null.
     * The starting best rect is focusedRect shifted by its width or height plus 1 the opposite
     * way, so it never lies in the direction and the first in-direction candidate is taken at
     * once. For example, direction 3 with a rect 10 wide shifts it 11 toward larger x.
     */
    public static final FocusNode findNearestFocus(NodeVector candidates, Rect2 focusedRect, int direction) {
        FocusNode best = null;
        Rect2 bestRect;
        if (direction == 3) {
            bestRect = focusedRect.translate(focusedRect.width() + 1.0F, 0.0F);
        } else if (direction == 4) {
            bestRect = focusedRect.translate(-(focusedRect.width() + 1.0F), 0.0F);
        } else if (direction == 5) {
            bestRect = focusedRect.translate(0.0F, focusedRect.height() + 1.0F);
        } else {
            if (direction != 6) {
                Checks.fail("This function should only be used for 2-D focus search");
                return null;
            }
            bestRect = focusedRect.translate(0.0F, -(focusedRect.height() + 1.0F));
        }
        int size = candidates.size;
        if (size > 0) {
            Object[] elements = candidates.elements;
            int index = 0;
            do {
                FocusNode candidate = (FocusNode) elements[index];
                if (StreamsKt.isEligible(candidate)) {
                    Rect2 candidateRect = StreamsKt.focusRect(candidate);
                    // A candidate replaces the best when the best is not in the direction, when
                    // the candidate wins on beam, or when the best does not win on beam and the
                    // candidate's score is lower; equal scores keep the earlier candidate.
                    if (isInDirection(direction, candidateRect, focusedRect)
                            && (!isInDirection(direction, bestRect, focusedRect)
                            || isBetterCandidate(focusedRect, candidateRect, bestRect, direction)
                            || !isBetterCandidate(focusedRect, bestRect, candidateRect, direction)
                            && getDirectionalScore(direction, focusedRect, candidateRect)
                            < getDirectionalScore(direction, focusedRect, bestRect))) {
                        best = candidate;
                        bestRect = candidateRect;
                    }
                }
            } while (++index < size);
        }
        return best;
    }

    /**
     * Searches inside focusNode starting from one of its corners rather than from a focused rect.
     * With no focusables it returns false, and with exactly one it visits that one whatever the
     * direction.
     */
    public static final boolean focusSearch(FocusNode focusNode, int direction, Function1 onFound) {
        NodeVector candidates = new NodeVector(new FocusNode[16]);
        collectFocusables(focusNode, candidates);
        if (candidates.size <= 1) {
            FocusNode only = (FocusNode) (candidates.isEmpty() ? null : candidates.elements[0]);
            if (only != null) {
                return (Boolean) onFound.invoke(only);
            }
        } else {
            if (direction == 7) {
                direction = 4;
            }
            // Direction 7 is searched as 4. For 4 and 6 the start is a zero-size rect at the
            // node's top-left corner, and for 3 and 5 at its bottom-right, so focusables inside
            // the node that have some extent lie in the direction and the one nearest that corner
            // wins.
            Rect2 startRect;
            if (direction == 4 || direction == 6) {
                Rect2 bounds = StreamsKt.focusRect(focusNode);
                float left;
                float top;
                startRect = new Rect2(left = bounds.left, top = bounds.top, left, top);
            } else {
                if (direction != 3 && direction != 5) {
                    Checks.fail("This function should only be used for 2-D focus search");
                    return false;
                }
                Rect2 bounds = StreamsKt.focusRect(focusNode);
                float right;
                float bottom;
                startRect = new Rect2(right = bounds.right, bottom = bounds.bottom, right, bottom);
            }
            FocusNode nearest = findNearestFocus(candidates, startRect, direction);
            if (nearest != null) {
                return (Boolean) onFound.invoke(nearest);
            }
        }
        return false;
    }

    /**
     * Looks among focusNode's focus children first. Only when that finds nothing does it ask
     * searchBeyondBounds, whose callback carries the same direction, visitor, node and rect; a
     * null answer from it counts as false.
     */
    public static final boolean searchFocusRecursive(int direction, FocusVisitor focusVisitor, FocusNode focusNode,
            Rect2 focusedRect) {
        if (searchFocusableChildren(direction, focusVisitor, focusNode, focusedRect)) {
            return true;
        }
        Boolean result = (Boolean) FocusSearchUtils.searchBeyondBounds(focusNode, direction,
                new PlacementLambda2(direction, focusVisitor, focusNode, focusedRect));
        if (result != null) {
            return result;
        }
        return false;
    }
}
