package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.app.finishStartupWork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * MainActivity's route stack (pushRoute, popBackStackEntry through the screens' back action
 * PopStateAction): the home shelf stays at the bottom, and leaving a locked shelf's page locks it
 * again and hides a revealed private shelf ("shelf_exit").
 */
@RunWith(RobolectricTestRunner::class)
class RouteStackTest {
    @After
    fun finishStart() {
        // The privacy switches are process-wide: leave them as a fresh start has them.
        ShelfPrivacy.privacyMode.value = false
        ShelfPrivacy.revealed.value = false
        ShelfPrivacy.settings = null
        finishStartupWork()
    }

    @Test
    fun backPopsToHomeAndLeavingAShelfLocksItAgain() {
        val settings = AppSettings(ApplicationProvider.getApplicationContext<Context>())
        ShelfPrivacy.settings = settings
        ShelfPrivacy.privacyMode.value = false
        ShelfPrivacy.revealed.value = true
        val stack: MutableState<Any?> = mutableStateOf(listOf(LibraryRoute))
        val forward: MutableState<Any?> = mutableStateOf(false)
        val pending: MutableState<Any?> = mutableStateOf(true)

        MainActivity.pushRoute(forward, pending, stack, ShelfRoute(7L))
        assertEquals(listOf(LibraryRoute, ShelfRoute(7L)), stack.value)
        assertEquals(true, forward.value)
        assertEquals(false, pending.value)
        UnlockedShelves.a.add(7L)

        val back = PopStateAction(stack, forward, pending, 14)
        back.invoke()
        assertEquals(listOf(LibraryRoute), stack.value)
        assertEquals(false, forward.value)
        assertFalse(7L in UnlockedShelves.a)
        assertTrue(ShelfPrivacy.isPrivacyMode())
        assertFalse(settings.prefs.getBoolean("shelf_privacy_revealed", true))

        // The home shelf is never popped.
        forward.value = true
        back.invoke()
        assertEquals(listOf(LibraryRoute), stack.value)
        assertEquals(true, forward.value)
    }
}
