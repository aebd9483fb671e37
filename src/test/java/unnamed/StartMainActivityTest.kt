package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.core.view.WindowCompat
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.ComicReaderApp
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.app.online.TestSite
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * MainActivity.onCreate under Robolectric, behind the trial licence, and its root
 * screen (renderApp).
 * Known: in a whole `mvn test` run, the Compose-rule tests (ActivationScreenTest,
 * AppearanceSettingsTest, ManageLibrariesTest) then end in AppNotIdle, though they pass alone and
 * the suite passes without the tests that start MainActivity (this one, StartProgram).
 */
@RunWith(RobolectricTestRunner::class)
class StartMainActivityTest {
    private val app = ApplicationProvider.getApplicationContext<ComicReaderApp>()
    private val prefs = app.getSharedPreferences("settings", Context.MODE_PRIVATE)
    private val site = TestSite()
    private val started = ArrayList<ActivityController<MainActivity>>()

    @Before
    fun noUpdateYet() {
        UpdateManager.state.value = null
        // The update check runs at every start: it asks the server on 127.0.0.1, over Wi-Fi.
        app.getSharedPreferences("app_update", Context.MODE_PRIVATE).edit()
            .putString("api_url", site.base + "latest").putString("releases_url", site.base + "releases/").commit()
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
    }

    @After
    fun tearDown() {
        // Destroyed, and the looper run, so that its recomposer ends (it leaves Recomposer's
        // running list on the main thread) and doesn't keep later Compose tests from going idle.
        started.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        site.close()
        leaveStartGlobalsFresh()
        finishStartupWork()
    }

    private fun start(): MainActivity {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        started += controller
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get()
    }

    private fun findRoot(view: View): RootForTest? {
        if (view is RootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun lightBars(activity: MainActivity) =
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars

    @Test
    fun theStartReadsThePrefsStylesTheBarsAndSetsTheContent() {
        prefs.edit()
            .putString("theme_mode", "light")
            .putBoolean("cover_3d", true) // no "cover_3d_grid" yet: the old key decides
            .putBoolean("show_chapter_count", true)
            .putBoolean("shelf_privacy_revealed", true)
            .putString("shelf_privacy_auto_hide_level", "weekly") // unknown: as "shelf_exit"
            .putBoolean("zip_fast_read", false)
            .commit()

        val activity = start()

        assertTrue(TrialLimiter.isTrialActive)
        assertEquals(true, CoverSettings.gridFlow.value)
        assertEquals(true, ChapterCountSettings.flow.value)
        // A shelf left revealed is hidden again at launch, and stays hidden in the prefs.
        assertEquals(true, ShelfPrivacy.privacyMode.value)
        assertEquals(false, ShelfPrivacy.revealed.value)
        assertTrue(prefs.getBoolean("shelf_privacy_mode", false))
        assertFalse(prefs.getBoolean("shelf_privacy_revealed", true))
        assertFalse(featureEnabled)
        // theme_mode "light": dark icons on the transparent bars.
        assertTrue(lightBars(activity))
        assertNotNull("the Compose content is set", findRoot(activity.window.decorView))
    }

    @Test
    fun theStartRunsTheDailyUpdateCheck() {
        site.put("/latest", """{"tag_name":"v9.0.0","body":"New shelf"}""")

        start()
        val deadline = System.currentTimeMillis() + 10_000
        while (UpdateManager.state.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(UpdateBadge("9.0.0", "New shelf"), UpdateManager.state.value)
        assertEquals(1, site.hits["/latest"])
    }

    @Test
    fun theRootScreenDropsASavedLibrarySelectionThatIsGone() {
        // renderApp (MainScreenContent kind 0 in AppRootContent's theme) watches the libraries: a saved
        // selection naming none of them is reset, in the prefs too.
        val db = AppDatabase.baseMigration.getInstance(app)
        val id = runBlocking { db.bookmarkDao().insert(RepoEntity(0L, "content://tree/primary%3AComics", "Comics", 1L, 0L, 0, "SAF", null)) }
        prefs.edit().putLong("selected_repo_id", id + 1).commit()

        start()
        val deadline = System.currentTimeMillis() + 10_000
        while (prefs.getLong("selected_repo_id", -1L) != 0L && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(0L, prefs.getLong("selected_repo_id", -1L))
    }

    @Test
    fun aSavedSelectionOfMinusOneIsResetAtStart() {
        // renderApp's effect PageBitmapLoader3 kind 7 (piece C) resets a selection of -1, with no
        // libraries at all, to 0 in the prefs too.
        prefs.edit().putLong("selected_repo_id", -1L).commit()

        start()
        val deadline = System.currentTimeMillis() + 10_000
        while (prefs.getLong("selected_repo_id", -1L) != 0L && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(0L, prefs.getLong("selected_repo_id", -1L))
    }

    @Test
    fun shelvesRevealedFromTheHomeHideAgainWhenTheProgramGoesToTheBackground() {
        // The shelf lock's auto-hide at "background": MainActivity.onStop reports BACKGROUND to ShelfPrivacy.
        prefs.edit().putString("shelf_privacy_auto_hide_level", "background").commit()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // As the shelves tab's long press leaves them (ValueProducer kind 24): privacy off, shelves revealed.
        ShelfPrivacy.privacyMode.value = false
        ShelfPrivacy.revealed.value = true
        controller.pause()
        assertEquals(false, ShelfPrivacy.privacyMode.value)
        controller.stop()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, ShelfPrivacy.privacyMode.value)
        assertEquals(false, ShelfPrivacy.revealed.value)
        assertFalse(prefs.getBoolean("shelf_privacy_revealed", true))
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theTrialTrimsTheLibraryToEighteenBooksAtStart() {
        // renderApp piece A (r5 kind 26) runs TrialLimiter.syncChapters once: the books read
        // longest ago beyond the trial's 18 go.
        val db = AppDatabase.baseMigration.getInstance(app)
        runBlocking {
            for (i in 0 until 20) db.bookDao().upsert(BookEntity(
                "b$i", "file:///b$i.cbz", "B$i", "ZIP", 1L, 2L, "fp", 10, 0, 0f, "PAGED", "LTR", "FIT", 3L, i.toLong(), 0,
                "", true, 1L, 0L, "", "", "", "", "", "", false, false, 0L, 0, null, 0L, null, null, null, null, null,
            ))
        }

        start()
        val deadline = System.currentTimeMillis() + 10_000
        while (runBlocking { db.bookDao().count() } != 18 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(18, runBlocking { db.bookDao().count() })
        assertNull(runBlocking { db.bookDao().findById("b0") })
    }

    @Test
    fun aStoredLauncherIconIsSwitchedToAtStart() {
        prefs.edit().putString("app_icon_alias", "vacation").putString("theme_mode", "dark").commit()

        val activity = start()

        val pm = app.packageManager
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            pm.getComponentEnabledSetting(ComponentName(app, "com.brabenia.reader.app.IconVacation")))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            pm.getComponentEnabledSetting(ComponentName(app, "com.brabenia.reader.app.IconBook")))
        assertFalse(lightBars(activity))
    }
}

/**
 * MainActivity.onCreate reads the prefs and the network into process-wide state; a test that
 * starts it leaves that state as a fresh process has it, for the tests that run after it.
 */
fun leaveStartGlobalsFresh() {
    CoverSettings.gridFlow.value = false
    ChapterCountSettings.flow.value = false
    ShelfPrivacy.privacyMode.value = false
    ShelfPrivacy.revealed.value = false
    featureEnabled = true
    NetworkGate.blocked.value = false
    NetworkGate.hasActiveNetwork.value = true
    NetworkGate.hasTransport.value = true
}
