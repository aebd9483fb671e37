/*
 * Drives an Input through its states, advancing once per pass and emitting on ctx for each node
 * whose flags pass hasNodeFlag30 against nodes.flags.
 */
package unnamed;

/* 逐个推进节点，节点带有所需标志时输出一次，直到节点耗尽。 */
public final class ConsumeRule extends Operation {
    public static final ConsumeRule INSTANCE = new ConsumeRule(0, 0, 3);

    @Override public final void consume(Matcher3 mr, Output ctx, Input nodes, Context3 type) {
        while (true) {
            int i = nodes.state;
            // Ends on state 0, or on a negative state while count is positive; nodes is closed on
            // that exit as well as after every pass.
            if (i < 0 && nodes.count > 0 || i == 0) {
                nodes.close();
                return;
            }
            nodes.advance();
            int type2 = nodes.state;
            int[] arr = nodes.flags;
            if (NodeFlagUtils.hasNodeFlag30(nodes.nodeAt(type2), arr)) {
                ctx.emit();
            }
            nodes.close();
        }
    }

    public ConsumeRule(int a, int b, int c) { super(a, b, c); }
}
