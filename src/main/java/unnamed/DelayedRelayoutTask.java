/*
 * Runnable that loads a placeholder on a PageFlipView2 only if the view's renderGeneration still
 * equals the token captured when the task was built. Tasks posted before a newer render therefore
 * do nothing.
 */
package unnamed;

public final class DelayedRelayoutTask implements Runnable {
    public final byte kind;
    public final PageFlipView2 owner;
    public final int token;
    public final int value;

    public DelayedRelayoutTask(PageFlipView2 owner, int token, int value, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.token = token;
        this.value = value;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        int value = this.value;
        int token = this.token;
        PageFlipView2 owner = this.owner;
        switch (kind) {
            case 0:
                // Both kinds run the same check. For example, a task holding token 4 that runs
                // after the generation has become 5 is dropped.
                if (owner.renderGeneration == token) {
                    owner.loadPlaceholder(value, token);
                    return;
                }
                return;
            default:
                if (owner.renderGeneration == token) {
                    owner.loadPlaceholder(value, token);
                    return;
                }
                return;
        }
    }
}
