/*
 * Runnable that prefetches one page of a PageCurlView only if the view's generation still equals
 * the value captured at construction. A request queued before the generation changed does nothing
 * when it runs.
 */
package unnamed;

public final class PendingRefresh implements Runnable {
    public final byte classId;
    public final PageCurlView view;
    /**
     * Snapshot compared with view.generation in run and then passed on to prefetchPage.
     */
    public final int generation;
    public final int page;

    public PendingRefresh(PageCurlView view, int generation, int page, byte classId) {
        this.classId = classId;
        this.view = view;
        this.generation = generation;
        this.page = page;
    }

    // Prefetches the page only if the view's generation has not changed meanwhile
    @Override // java.lang.Runnable
    public final void run() {
        int expectedGeneration = this.generation;
        int pageIndex = this.page;
        // Both branches perform the identical check and call, so classId does not change what run
        // does.
        switch (this.classId) {
            case 0:
                if (this.view.generation == expectedGeneration) {
                    this.view.prefetchPage(pageIndex, expectedGeneration);
                    return;
                }
                return;
            default:
                if (this.view.generation == expectedGeneration) {
                    this.view.prefetchPage(pageIndex, expectedGeneration);
                    return;
                }
                return;
        }
    }
}
