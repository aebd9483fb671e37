/*
 * Event that only carries the SelectionEvent given at construction.
 */
package unnamed;

public final class ChapterHolder implements Event {
    public final SelectionEvent chapterSource;

    public ChapterHolder(SelectionEvent chapterSource) {
        this.chapterSource = chapterSource;
    }
}
