package com.brabenia.reader.app.online

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import unnamed.OnlineRequest

class OnlineReadingStoreTest {
    private val store = OnlineReadingStore.INSTANCE

    private fun request(sourceId: Long, book: String, chapterIndex: Int) =
        OnlineRequest(sourceId, book, "Moon", "u", "t", chapterIndex, emptyMap(), "ctx")

    @Test fun readerSessionCoversTheOpenedBookFromTheRequestedChapter() {
        val chapters = listOf(
            OnlineChapter(3, "Three", "/ch/3", mapOf("Referer" to "r")),
            OnlineChapter(4, "Four", "/ch/4"),
            OnlineChapter(5, "Five", "/ch/5"),
        )
        store.open(OnlineReadingStore.Entry(7, "book", "Moon", chapters, "", ""))

        val session = store.readerSessionFor(request(7, "book", 4))!!
        assertEquals("book", session.book)
        // the start is the list position of the chapter, not its index
        assertEquals(1, session.index)
        assertEquals(listOf(3, 4, 5), session.chapters.map { it.index })
        // every chapter opens as an online request of the same book and context
        assertEquals(
            OnlineRequest(7, "book", "Moon", "/ch/3", "Three", 3, mapOf("Referer" to "r"), "ctx"),
            session.chapters[0].request,
        )
        assertEquals("ONLINE", session.chapters[0].kind)

        // a chapter the book does not have, another book, or another source: no session
        assertNull(store.readerSessionFor(request(7, "book", 9)))
        assertNull(store.readerSessionFor(request(7, "other", 4)))
        assertNull(store.readerSessionFor(request(8, "book", 4)))
    }
}
