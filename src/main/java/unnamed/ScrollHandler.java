package unnamed;

/**
 * Runnable work items of the application, told apart by kind. Kind 15 is the startup work that
 * ComicReaderApp runs on its own thread once the licence state and the contexts are in place.
 */
public final class ScrollHandler implements Runnable {
    public final Object target;
    public final byte kind;

    public ScrollHandler(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 15:
                // Startup work. Seeding the bundled online sources (OnlineBuiltin.ensureSeeded, which
                // nothing else starts) joins here when OnlineBuiltin is in the build.
                break;
            default:
                throw new IllegalStateException("no work of kind " + this.kind);
        }
    }
}
