/*
 * Maps an n91 state to a size or an offset for the node, choosing the formula by kind: kind 0
 * yields a size, kind 1 an alignment offset, and any other kind a slide offset. Kinds 0 and 2 read
 * the node's s field for ordinal 0 and its t field for ordinal 2, while kind 1 reads only t.
 * Ordinal 1 leaves the full size or a zero offset. Any other ordinal goes to
 * Assertions.unreachable and returns null.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StateOffsetLambda extends Lambda implements Function1 {
    /**
     * Chooses the branch in invoke: 0, 1 or any other value.
     */
    public final byte kind;
    public final u91 node;
    /**
     * Unmodified size that each branch starts from or passes to the size and slide functions.
     */
    public final long fullSize;

    public StateOffsetLambda(u91 node, long fullSize, byte kind) {
        super(1);
        this.kind = kind;
        this.node = node;
        this.fullSize = fullSize;
    }

    @Override
    public final Object invoke(Object obj) {
        n91 state = (n91) obj;
        switch (this.kind) {
            case 0: {
                int ordinal = state.ordinal();
                u91 node = this.node;
                long size = this.fullSize;
                // Ordinal 0 applies the s size function and ordinal 2 the t one; when no function
                // is set, the full size is returned unchanged.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            Assertions.unreachable();
                            return null;
                        }
                        ea0 changeSize = node.t.a.c;
                        if (changeSize != null) {
                            Function1 sizeFunction = changeSize.b;
                            if (sizeFunction != null) {
                                size = ((f12) sizeFunction.invoke(new f12(size))).a;
                            }
                        }
                    }
                } else {
                    ea0 changeSize2 = node.s.a.c;
                    if (changeSize2 != null) {
                        Function1 sizeFunction2 = changeSize2.b;
                        if (sizeFunction2 != null) {
                            size = ((f12) sizeFunction2.invoke(new f12(size))).a;
                        }
                    }
                }
                return new f12(size);
            }
            case 1: {
                u91 node2 = this.node;
                long offset = 0L;
                // An offset arises only when both alignments exist and differ; otherwise the
                // result is zero.
                if (node2.y != null && node2.M0() != null && !Intrinsics.areEqual(node2.y, node2.M0())) {
                    int ordinal2 = state.ordinal();
                    if (ordinal2 != 0 && ordinal2 != 1) {
                        if (ordinal2 != 2) {
                            Assertions.unreachable();
                            return null;
                        }
                        ea0 changeSize3 = node2.t.a.c;
                        if (changeSize3 != null) {
                            // Both alignments place the t target size within the full size using
                            // Ltr layout, and y02.c combines the two results.
                            long targetSize = ((f12) changeSize3.b.invoke(new f12(this.fullSize))).a;
                            y4 currentAlignment = node2.M0();
                            currentAlignment.getClass();
                            long computeOffset = currentAlignment.a(this.fullSize, targetSize, e72.Ltr);
                            y4 alignment = node2.y;
                            alignment.getClass();
                            offset = y02.c(computeOffset, alignment.a(this.fullSize, targetSize, e72.Ltr));
                        }
                    }
                }
                return new y02(offset);
            }
            default: {
                u91 node3 = this.node;
                ul4 enterSlide = node3.s.a.b;
                // Both slide offsets are computed before the ordinal is checked, and each defaults
                // to zero when no slide is set.
                long enterOffset = enterSlide != null ? ((y02) enterSlide.a.invoke(new f12(this.fullSize))).a : 0L;
                ul4 exitSlide = node3.t.a.b;
                long exitOffset = exitSlide != null ? ((y02) exitSlide.a.invoke(new f12(this.fullSize))).a : 0L;
                long offset2 = 0L;
                int ordinal3 = state.ordinal();
                if (ordinal3 != 0) {
                    if (ordinal3 != 1) {
                        if (ordinal3 != 2) {
                            Assertions.unreachable();
                            return null;
                        }
                        // Ordinal 2 uses the exit slide, ordinal 0 the enter slide, and ordinal 1
                        // no offset.
                        offset2 = exitOffset;
                    }
                } else {
                    offset2 = enterOffset;
                }
                return new y02(offset2);
            }
        }
    }
}
