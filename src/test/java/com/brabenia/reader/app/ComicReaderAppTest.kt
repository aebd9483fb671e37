/*
 * Robolectric tests of what the application's start stores and sets up: the license preferences,
 * the trial state, the 10-byte machine digest and the built-in online sources. Each test simulates
 * a relaunch by calling onCreate again on the same application. Every start therefore reads what
 * the previous one left in the "license" preferences and the database, and finishStartupWork runs
 * after each test.
 */
package com.brabenia.reader.app

import android.content.Context
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.database.AppDatabase
import java.security.MessageDigest
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ErrorReporter
import unnamed.LicenseHolder
import unnamed.TrialLimiter

@RunWith(RobolectricTestRunner::class)
class ComicReaderAppTest {
    /**
     * One application instance serves the whole test, so restart works over its stored state.
     */
    private val app: ComicReaderApp = ApplicationProvider.getApplicationContext()
    private val prefs = app.getSharedPreferences("license", Context.MODE_PRIVATE)

    @After
    fun finishStart() = finishStartupWork()

    /** The next launch: the application starts again over what the last one stored. */
    private fun restart() = app.onCreate()

    private fun setAndroidId(id: String?) {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, id)
    }

    /**
     * Recomputes the expected digest: the SHA-256 of the fixed prefix plus the device id, cut to
     * its first 10 bytes, the size the first test checks.
     */
    private fun digestOf(deviceId: String): ByteArray =
        MessageDigest.getInstance("SHA-256").digest("LV-LICENSE-v1:machine:$deviceId".toByteArray()).copyOf(10)

    @Test
    fun startsAsTheTrialEditionWithNoStoredCode() {
        assertNull(prefs.getString("activation_code", null))
        assertTrue(TrialLimiter.isTrialActive)
        assertEquals(10, LicenseHolder.machineDigest.size)
        assertNotNull(ErrorReporter.appContext)
    }

    @Test
    fun theStartSeedsTheBuiltInOnlineSourcesOnce() {
        // Two full starts, each with its startup work finished, must still leave exactly one row
        // for the seeded URL.
        finishStartupWork()
        restart()
        finishStartupWork()
        val sql = AppDatabase.baseMigration.getInstance(app).openHelper.readableDatabase
        sql.query("SELECT groupLabel FROM online_sources WHERE sourceUrl = ?", arrayOf("https://example.com/")).use { c ->
            assertEquals(1, c.count)
            c.moveToFirst()
            assertEquals("内置", c.getString(0))
        }
    }

    @Test
    fun aStoredCodeThatIsNotValidLeavesTheTrial() {
        // Ten days ahead of today, so a start that reset the day would be seen.
        val storedDay = LocalDate.now().toEpochDay() + 10
        // 18 groups of four characters joined by hyphens: shaped like a code, yet the start must
        // not accept it.
        val wellFormed = List(18) { "K7Q2" }.joinToString("-")
        for (code in listOf("not a code!", "", wellFormed)) {
            prefs.edit().putString("activation_code", code).putLong("last_seen_day", storedDay).commit()
            restart()
            assertTrue(code, TrialLimiter.isTrialActive)
            // The stored day is never moved back to today.
            assertEquals(code, storedDay, prefs.getLong("last_seen_day", 0L))
        }
    }

    @Test
    fun withoutAnAndroidIdAFallbackIdIsSavedOnceAndTheDigestStays() {
        setAndroidId(null)
        restart()
        val fallback = prefs.getString("device_fallback", null)!!
        assertTrue(fallback, fallback.matches(Regex("[0-9a-f]{32}")))
        // copyOf keeps this start's bytes to compare against later starts.
        val digest = LicenseHolder.machineDigest.copyOf()
        assertArrayEquals(digestOf(fallback), digest)

        restart()
        assertEquals(fallback, prefs.getString("device_fallback", null))
        assertArrayEquals(digest, LicenseHolder.machineDigest)

        // The id that many emulators share counts as no id.
        setAndroidId("9774d56d682e549c")
        // With the shared id, the start falls back to the saved fallback, so the digest is
        // unchanged.
        restart()
        assertArrayEquals(digest, LicenseHolder.machineDigest)
    }

    @Test
    fun aUsableAndroidIdGivesTheDigestAndNoFallback() {
        setAndroidId("5e1f0c2a9b7d4e31")
        // Removing the fallback first means its absence afterwards shows that this start wrote
        // none.
        prefs.edit().remove("device_fallback").commit()
        restart()
        assertArrayEquals(digestOf("5e1f0c2a9b7d4e31"), LicenseHolder.machineDigest)
        assertNull(prefs.getString("device_fallback", null))
    }
}
