package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.brabenia.reader.app.online.OnlineChapter;

import kotlin.Unit;

/**
 * A tap on a chapter row of the online chapter list in selection mode (ChapterListItemContent kind 0,
 * which passes kind 2): takes the chapter's index out of the selection when the row was [selected],
 * else adds it. Kind 2 is the only kind the files build.
 */
public final class SelectionToggle implements NoArgAction {
    public final byte kind;
    public final SnapshotStateList selection;
    public final OnlineChapter chapter;
    public final boolean selected;

    public SelectionToggle(byte kind, SnapshotStateList selection, OnlineChapter chapter, boolean selected) {
        this.kind = kind;
        this.selection = selection;
        this.chapter = chapter;
        this.selected = selected;
    }

    @Override
    public final Object invoke() {
        Integer index = Integer.valueOf(chapter.getIndex());
        if (selected) {
            selection.remove(index);
        } else {
            selection.add(index);
        }
        return Unit.INSTANCE;
    }
}
