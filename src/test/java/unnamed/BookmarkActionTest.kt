package unnamed

import android.content.Context
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The reader top bar's bookmark button (BookmarkAction kind 2) behind the trial. */
@RunWith(RobolectricTestRunner::class)
class BookmarkActionTest {
    @After
    fun finishStart() = finishStartupWork()

    /** With 10 bookmarks saved an add is refused with the trial's notice; on a bookmarked page the button is never capped. */
    @Test
    fun theTrialCapsAnAddButNotTheBookmarkedPage() {
        assertTrue(TrialLimiter.isTrialActive)
        val context = ApplicationProvider.getApplicationContext<Context>()
        val request = mutableStateOf<Any?>(false)
        BookmarkAction(false, context, mutableStateOf<Any?>(10), request).invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("仲夏版最多保存 10 条书签", ShadowToast.getTextOfLatestToast())
        assertEquals(false, request.value)
        BookmarkAction(true, context, mutableStateOf<Any?>(10), request).invoke()
        assertEquals(true, request.value)
    }
}
