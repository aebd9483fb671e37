/*
 * Tests for PathSanitizing, the two functions that turn an uploaded name into a relative path or a
 * file name, or into null when they refuse it. sanitizeRelativePath trims the input, treats
 * backslashes as slashes and drops empty segments. Both functions refuse traversal and control
 * characters, and they refuse input that is too long rather than shortening it. A refusal comes
 * back as null, so each case below can be checked with a single call.
 */
package unnamed

import com.brabenia.reader.app.finishStartupWork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Wi-Fi import's upload paths stay inside the import folder (WifiImportServer2's checks). */
@RunWith(RobolectricTestRunner::class)
class PathSanitizingTest {
    @After
    fun finishStart() = finishStartupWork()

    @Test
    fun relativePathIsNormalizedToSlashSegments() {
        // Trimmed, with the backslash read as a separator and the leading and doubled slashes
        // dropped, the segments are docs, a and b.txt.
        assertEquals("docs/a/b.txt", PathSanitizing.sanitizeRelativePath(" /docs\\a//b.txt "))
        // Input made only of slashes and spaces yields an empty path rather than null, so empty
        // input is kept apart from absent input.
        assertEquals("", PathSanitizing.sanitizeRelativePath(" // "))
        assertNull(PathSanitizing.sanitizeRelativePath(null))
    }

    @Test
    fun traversalAndControlCharactersAreRefused() {
        assertNull(PathSanitizing.sanitizeRelativePath("comics/../../etc"))
        // A single-dot segment makes the whole path refused; it is not skipped.
        assertNull(PathSanitizing.sanitizeRelativePath("a/./b"))
        assertNull(PathSanitizing.sanitizeRelativePath("a/b\u0001c"))
        assertNull(PathSanitizing.sanitizeFileName(".."))
        assertNull(PathSanitizing.sanitizeFileName("a/b.cbz"))
        assertNull(PathSanitizing.sanitizeFileName("a\\b.cbz"))
        // Surrounding spaces are trimmed from a file name, and non-ASCII characters pass through.
        assertEquals("第1卷.cbz", PathSanitizing.sanitizeFileName("  第1卷.cbz "))
    }

    @Test
    fun overLongPathsAreRefusedNotShortened() {
        // Twelve one-letter segments come back unchanged, while thirteen are refused. A single
        // segment of 121 characters is refused as well.
        assertEquals(List(12) { "d" }.joinToString("/"), PathSanitizing.sanitizeRelativePath(List(12) { "d" }.joinToString("/")))
        assertNull(PathSanitizing.sanitizeRelativePath(List(13) { "d" }.joinToString("/")))
        assertNull(PathSanitizing.sanitizeRelativePath("a/" + "x".repeat(121)))
        assertNull(PathSanitizing.sanitizeFileName("x".repeat(121)))
    }
}
