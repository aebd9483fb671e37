/*
 * Keeps one opened online book in a static field and turns it into a chapter list for the reader.
 * open replaces the entry. readerSessionFor answers only when the request names that same source
 * id and book key. It builds one ChapterDescriptor per chapter, each with its own OnlineRequest,
 * and starts at the chapter whose index matches the request. bookKeyOf builds keys as "online-",
 * the source id, "-", and the first 16 characters of the SHA-1 of the detail URL.
 */
package com.brabenia.reader.app.online;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChapterDescriptor;
import unnamed.ChapterList;
import unnamed.CollectionUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.OnlineRequest;
import unnamed.SharedUtils;

/** Holds the currently opened online book and its chapters. */
public final class OnlineReadingStore {
    public static final OnlineReadingStore INSTANCE = new OnlineReadingStore();
    /**
     * Volatile, so an entry stored by open on one thread is seen by readers on another.
     */
    private static volatile OnlineReadingStore.Entry current;

    private OnlineReadingStore() {
    }

    public final String bookKeyOf(long sourceId, String detailUrl) {
        String suffix = OnlineDocument.Companion.sha1(detailUrl).substring(0, 16);
        // For sourceId 7, the key is "online-7-" followed by the 16-character hash prefix, so
        // books from different sources never share a key.
        return "online-" + sourceId + '-' + suffix;
    }

    public final void open(OnlineReadingStore.Entry entry) {
        current = entry;
    }

    /** Builds a reader session for the request's book, starting at its chapter; null if it is not the opened book. */
    public final ChapterList readerSessionFor(OnlineRequest request) {
        // The field is read once into a local, so a concurrent open cannot swap the entry partway
        // through building the list.
        OnlineReadingStore.Entry entry = current;
        if (entry != null && entry.getSourceId() == request.sourceId && SharedUtils.areEqual(entry.getBookKey(), request.bookKey)) {
            List<OnlineChapter> chapters = entry.getChapters();
            ArrayList<ChapterDescriptor> descriptors = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(chapters, 10));
            for (OnlineChapter chapter : chapters) {
                // Each chapter request copies the book fields from the incoming request and takes
                // its URL, title, index and headers from the chapter.
                OnlineRequest chapterRequest = new OnlineRequest(request.sourceId, request.bookKey, request.bookTitle, chapter.getUrl(), chapter.getTitle(), chapter.getIndex(), chapter.getHeaders(), request.context);
                descriptors.add(new ChapterDescriptor(chapter.getIndex(), 0, 0, 0L, chapterRequest, chapter.getTitle(), "ONLINE", chapter.getUrl(), ""));
            }
            String bookKey = entry.getBookKey();
            if (!descriptors.isEmpty()) {
                // The start is a list position, not a chapter index: for chapters indexed 5, 6 and
                // 7 and a requested index of 6, startIndex is 1. An empty list or no match returns
                // null.
                int startIndex = -1;
                for (int i = 0; i < descriptors.size(); i++) {
                    if (descriptors.get(i).index == request.chapterIndex) {
                        startIndex = i;
                        break;
                    }
                }
                if (startIndex < 0) {
                    return null;
                }
                return new ChapterList(bookKey, descriptors, startIndex);
            }
        }
        return null;
    }

    public final OnlineReadingStore.Entry currentEntry() {
        return current;
    }

    /**
     * Holds the data of one opened book; the chapter list is kept as passed in, not copied.
     */
    public static final class Entry {
        private final String bookKey;
        private final String bookTitle;
        private final List<OnlineChapter> chapters;
        private final String coverUrl;
        private final String detailUrl;
        private final long sourceId;

        public Entry(long sourceId, String bookKey, String bookTitle, List<OnlineChapter> chapters, String coverUrl, String detailUrl) {
            super();
            this.sourceId = sourceId;
            this.bookKey = bookKey;
            this.bookTitle = bookTitle;
            this.chapters = chapters;
            this.coverUrl = coverUrl;
            this.detailUrl = detailUrl;
        }

        /** Bits 0x10 and 0x20 of the mask leave coverUrl and detailUrl empty. */
        public Entry(long sourceId, String bookKey, String bookTitle, List<OnlineChapter> chapters, String coverUrl, String detailUrl, int defaultsMask, DefaultConstructorMarker marker) {
            // A mask of 0x30 blanks both URLs, 0x10 blanks only the cover URL, and other bits have
            // no effect here.
            this(sourceId, bookKey, bookTitle, chapters, (defaultsMask & 0x10) != 0 ? "" : coverUrl, (defaultsMask & 0x20) != 0 ? "" : detailUrl);
        }

        public final String getBookKey() {
            return this.bookKey;
        }

        public final String getBookTitle() {
            return this.bookTitle;
        }

        public final List<OnlineChapter> getChapters() {
            return this.chapters;
        }

        public final String getCoverUrl() {
            return this.coverUrl;
        }

        public final String getDetailUrl() {
            return this.detailUrl;
        }

        public final long getSourceId() {
            return this.sourceId;
        }
    }
}
