/*
 * Checks that ManageStorageAction kind 0 starts the system's all-files-access screen for this
 * package, or the app-details screen when the first cannot be resolved. It also checks that
 * StoragePermissionObserver kind 0 writes whether all-files access is granted into a state on each
 * ON_RESUME, and only then. Grant state is controlled through Robolectric's shadows of
 * AppOpsManager and Environment, and activity resolution through the shadow package manager.
 */
package unnamed

import android.app.AppOpsManager
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/**
 * The settings item "全盘扫描授权" (ManageStorageAction kind 0) opens the system screen for
 * all-files access, and StoragePermissionObserver kind 0 reports the grant when the screen resumes.
 */
@RunWith(RobolectricTestRunner::class)
class AllFilesAccessTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The settings screen's context: an activity (a bare one, which the app's manifest doesn't list). */
    private val screen: Activity by lazy {
        // Without this entry, Robolectric cannot resolve the bare Activity class to build it.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, Activity::class.java))
        Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun finishStart() = finishStartupWork()

    @Test
    fun thePromptOpensTheSystemSettingAndTheObserverReportsTheGrantOnResume() {
        ManageStorageAction(screen, 0).invoke()
        // nextStartedActivity takes the intent that the action started from the screen.
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", intent.action)
        assertEquals("package:${app.packageName}", intent.dataString)

        val appOps = shadowOf(app.getSystemService(AppOpsManager::class.java))
        // This sets the MANAGE_EXTERNAL_STORAGE app-op for this app's uid and package, which is
        // where the grant is read from.
        fun allFilesAccess(mode: Int) =
            appOps.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, mode)
        // Environment.isExternalStorageManager() asks about the device's first shared storage.
        ShadowEnvironment.addExternalDir("emulated")
        allFilesAccess(AppOpsManager.MODE_DEFAULT)
        val granted = mutableStateOf<Any?>(null)
        // A minimal lifecycle owner whose events the test sends by hand. createUnsafe skips the
        // registry's main-thread checks.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.addObserver(StoragePermissionObserver(granted, 0))
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        // The app-op is at MODE_DEFAULT, so the first resume reports false.
        assertEquals(false, granted.value)

        // The user grants access in system settings and comes back: only the resume re-checks.
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        // Granting while paused does not change the state; the next ON_RESUME does.
        assertEquals(false, granted.value)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        assertEquals(true, granted.value)
    }

    @Test
    fun withoutTheAllFilesScreenTheAppDetailsScreenOpens() {
        // With activity checking on, starting an intent that no activity resolves fails. Only the
        // app-details intent is registered, so the all-files intent cannot start and the action
        // starts app details instead.
        shadowOf(app).checkActivities(true)
        val details = Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:${app.packageName}"))
        shadowOf(app.packageManager).addResolveInfoForIntent(details, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "AppDetails" }
        })
        ManageStorageAction(screen, 0).invoke()
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(screen).nextStartedActivity.action)
    }
}
