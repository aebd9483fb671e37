package unnamed

import android.content.Context
import android.view.KeyEvent
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** External key bindings saved by the settings' bindings editor and read back for the reader. */
@RunWith(RobolectricTestRunner::class)
class KeyBindingsTest {
    private val settings = AppSettings(ApplicationProvider.getApplicationContext<Context>())

    @After
    fun finishStart() = finishStartupWork()

    @Test
    fun savedBindingsReadBackAndDefaultsWhenUnset() {
        // Never saved: the default table.
        assertEquals(KeymapDefaults.bindings, KeyBindings.parse(settings.prefs.getString("keymap_bindings", null)))

        // The bindings editor's writer (PreferenceWriter kind 17) stores the map and mirrors it in its state.
        val state = mutableStateOf<Any?>(null)
        val bindings = linkedMapOf(KeyEvent.KEYCODE_BUTTON_R1 to PageTurnAction.NEXT_PAGE, KeyEvent.KEYCODE_BUTTON_L1 to PageTurnAction.PREV_CHAPTER)
        PreferenceWriter(settings, state, 17).invoke(bindings)
        assertEquals(bindings, state.value)
        assertEquals(bindings, KeyBindings.parse(settings.prefs.getString("keymap_bindings", null)))

        // All bindings removed: none, not the defaults.
        PreferenceWriter(settings, state, 17).invoke(emptyMap<Int, PageTurnAction>())
        assertEquals(emptyMap<Int, PageTurnAction>(), KeyBindings.parse(settings.prefs.getString("keymap_bindings", null)))
    }

    @Test
    fun unreadableEntriesAndVolumeKeysAreSkipped() {
        val text = "${KeyEvent.KEYCODE_VOLUME_UP}:NEXT_PAGE;x:NEXT_PAGE;62:JUMP;;${KeyEvent.KEYCODE_ENTER}:PREV_PAGE"
        assertEquals(mapOf(KeyEvent.KEYCODE_ENTER to PageTurnAction.PREV_PAGE), KeyBindings.parse(text))
    }
}
