package unnamed

import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A page decoded for the curl view (PageSlotTask) reaches its slot only while its load's bind is current. */
@RunWith(RobolectricTestRunner::class)
class CurlSlotDeliveryTest {
    @After
    fun finishStart() = finishStartupWork()

    private object Book : PageSource {
        override val id = "book"
        override val isRemoteBacked = false
        override suspend fun pageCount() = 5
        override suspend fun pageInfo(index: Int): PageInfo? = null
        override suspend fun renderPreview(index: Int, maxW: Int, maxH: Int): Bitmap? = null
        override suspend fun renderTile(request: TileRequest): Bitmap? = null
        override fun close() {}
    }

    @Test
    fun aLoadFromAnEarlierBindIsDroppedAndACurrentOneFillsThePagesSlot() {
        val view = CurlView(ApplicationProvider.getApplicationContext())
        val cache = BookSource2.PageCache()
        view.document = AnnotationController(CoroutineScope(Dispatchers.Main), Book, 100, 100, cache, PageLoader(Book, cache), null, 0, null)
        view.pageCount = 5
        view.currentPage = 2
        view.loadToken = 7
        val page = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)

        // Page 3 (the right slot) loaded under token 6, before the last bind: nothing is shown.
        view.warmPageToken[3] = 6
        PageSlotTask(view, 3, 6, page, 2.toByte()).run()
        assertEquals(null, view.slotPage[PageSide.RIGHT])
        assertFalse(view.warmPageToken.containsKey(3))

        // The same page under the current token goes into the right slot; page 1 into the left.
        PageSlotTask(view, 3, 7, page, 2.toByte()).run()
        PageSlotTask(view, 1, 7, page, 0.toByte()).run()
        assertEquals(3, view.slotPage[PageSide.RIGHT])
        assertEquals(1, view.slotPage[PageSide.LEFT])

        // A page warmed two ahead has no slot: it is not shown, and only its own request mark goes.
        view.warmPageToken[4] = 7
        view.warmPageToken[0] = 7
        PageSlotTask(view, 4, 7, page, 0.toByte()).run()
        assertEquals(setOf(PageSide.RIGHT, PageSide.LEFT), view.slotPage.keys)
        assertEquals(setOf(0), view.warmPageToken.keys)
    }
}
