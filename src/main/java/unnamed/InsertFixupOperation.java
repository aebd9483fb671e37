/*
 * Replays a fixup list into a separate sequence source, then attaches that source at an anchor in
 * the input. The shared INSTANCE declares 0 int and 3 object parameters. Slots 0, 1 and 2 hold
 * anchor, from and fixups, matching the names paramName reports.
 */
package unnamed;

public final class InsertFixupOperation extends Operation {
    public static final InsertFixupOperation INSTANCE = new InsertFixupOperation(0, 3, 1);

    @Override
    public final void execute(Matcher3 params, Output output, Input input, Context3 context) {
        SequenceSource from = (SequenceSource) params.get(1);
        Anchor anchor = (Anchor) params.get(0);
        FixupList fixupList = (FixupList) params.get(2);
        Input writer = from.openInput();
        try {
            // Every pending fixup must already be realized. A non-empty pending list aborts before
            // anything is written.
            if (!fixupList.pending.isEmpty()) {
                CollectionUtils.fail("FixupList has pending fixup operations that were not realized. Were there mismatched insertNode() and endNodeInsert() calls?");
                throw null;
            }
            fixupList.operations.executeAndFlush(output, writer, context);
        } catch (Throwable th) {
            // On failure the writer is closed with false before the error is rethrown. Only the
            // success path reaches close(true).
            writer.close(false);
            throw th;
        }
        writer.close(true);
        // The attach runs between begin and end, and only after the fixups are flushed and the
        // writer is closed.
        input.begin();
        input.attach(from, from.anchorIndex(anchor));
        input.end();
    }

    @Override
    public final String paramName(int i) {
        if (i == 0) {
            return "anchor";
        }
        if (i == 1) {
            return "from";
        }
        if (i == 2) {
            return "fixups";
        }
        return super.paramName(i);
    }

    public InsertFixupOperation(int intParams, int objectParams, int mode) {
        super(intParams, objectParams, mode);
    }
}
