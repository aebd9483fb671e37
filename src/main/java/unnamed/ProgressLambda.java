package unnamed;

/**
 * The progress supplier that TitleCardComposable's title card (label 0) remembers for its bar
 * (kind 0): it hands the bar the card's progress value. No file in the tree; written from that caller.
 */
public final class ProgressLambda implements NoArgAction {
    public final float progress;
    public final byte kind;

    public ProgressLambda(float progress, byte kind) {
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return this.progress;
    }
}
