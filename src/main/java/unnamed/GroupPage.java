/*
 * Immutable value object holding a tab with its chapter and sub-book lists. All three fields take
 * part in equals, hashCode and toString.
 */
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;

public final class GroupPage {
    public final Keyed tab;
    public final List chapters;
    public final List subBooks;

    // Bits 2 and 4 of defaultsMask replace chapters and subBooks with the empty list
    public GroupPage(Keyed tab, List chapters, List subBooks, int defaultsMask) {
        // A mask of 6 empties both lists, 2 empties only chapters, and 0 keeps both lists as
        // passed.
        EmptyList empty = EmptyList.INSTANCE;
        if ((defaultsMask & 2) != 0) {
            chapters = empty;
        }
        if ((defaultsMask & 4) != 0) {
            subBooks = empty;
        }
        // getClass dereferences each list, so a null passed with its mask bit clear throws
        // NullPointerException here rather than later.
        chapters.getClass();
        subBooks.getClass();
        this.tab = tab;
        this.chapters = chapters;
        this.subBooks = subBooks;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof GroupPage)) {
                return false;
            }
            GroupPage groupPage = (GroupPage) other;
            if (!this.tab.equals(groupPage.tab) || !this.chapters.equals(groupPage.chapters) || !this.subBooks.equals(groupPage.subBooks)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Combines the tab's hash times 31 with chapters through combineListHash and then adds the
        // subBooks hash, so the hash uses the same three fields that equals compares.
        return this.subBooks.hashCode() + ObjectUtils.combineListHash(this.tab.hashCode() * 31, this.chapters, 31);
    }

    public final String toString() {
        return "GroupPage(tab=" + this.tab + ", chapters=" + this.chapters + ", subBooks=" + this.subBooks + ")";
    }
}
