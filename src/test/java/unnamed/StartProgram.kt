/*
 * Boots the application and MainActivity under Robolectric and prints instead of asserting: the
 * edition, the activity, then every text in its first screen's semantics tree. The activity class
 * is looked up by name at run time. Whenever the class, the Compose root or any text can't be
 * found, a reason from out-of-build.tsv is printed. The activity is always paused, stopped and
 * destroyed, and the globals are reset afterwards.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts the program under Robolectric (the README's start command): the application, then
 * MainActivity, and prints the texts its first screen shows (see StartMainActivityTest on the
 * Compose-rule tests in the same run).
 */
@RunWith(RobolectricTestRunner::class)
class StartProgram {
    /**
     * Searches the view tree depth-first for the first view that is a Compose root; returns null
     * when there is none.
     */
    private fun findRoot(view: View): RootForTest? {
        if (view is RootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * Flattens the semantics tree in pre-order: the node first, then each child's subtree.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    @After
    fun leaveFresh() = leaveStartGlobalsFresh()

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A null license state is printed as the trial edition.
        println("Started ${app.javaClass.name}: " + if (LicenseHolder.licenseState.value == null) "trial edition" else "activated")
        // The class is loaded by name, so this file compiles either way. If loading fails, the
        // test prints a reason and returns without failing.
        val activityClass = try {
            Class.forName("com.brabenia.reader.app.MainActivity")
        } catch (e: ClassNotFoundException) {
            // Each line of out-of-build.tsv holds a path, a tab, then a reason. The reason comes
            // from the MainActivity.kt line, or from the exception text when no such line exists.
            val reason = File("out-of-build.tsv").readLines()
                .firstOrNull { it.startsWith("src/main/java/com/brabenia/reader/app/MainActivity.kt\t") }
                ?.substringAfter('\t') ?: e.toString()
            println("MainActivity is not in the build yet: $reason")
            return
        }
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(activityClass as Class<Activity>).setup()
        try {
            show(controller.get())
        } finally {
            // Destroyed, and the looper run, so that its recomposer ends and doesn't outlive the run.
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun show(activity: Activity) {
        // Runs queued main-looper work first, so the content set in onCreate is composed before
        // the search.
        shadowOf(Looper.getMainLooper()).idle()
        println("Started ${activity.javaClass.name}")
        val root = findRoot(activity.window.decorView)
        if (root == null) {
            // No Compose content was set.
            val reason = File("out-of-build.tsv").readLines()
                .firstOrNull { it.startsWith("src/main/java/com/brabenia/reader/app/MainActivityPending.kt\t") }
                ?.substringAfter('\t') ?: "no Compose content"
            println("Its first screen shows nothing yet: $reason")
            return
        }
        // Each node's Text entries are joined into one string; nodes with no text or empty text
        // are dropped.
        val texts = root.semanticsOwner.rootSemanticsNode.all()
            .mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text } }
            .filter { it.isNotEmpty() }
        if (texts.isEmpty()) {
            // onCreate sets the root content (AppRootContent: the app theme), but its screen, renderApp, still waits.
            val reason = File("out-of-build.tsv").readLines()
                .firstOrNull { it.startsWith("src/main/java/com/brabenia/reader/app/MainActivityPending.kt\t") }
                ?.substringAfter('\t') ?: "no text"
            println("Its content is set, but its first screen shows no text yet: $reason")
        }
        texts.forEach { println(it) }
    }
}
