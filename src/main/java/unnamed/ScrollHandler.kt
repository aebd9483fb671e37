package unnamed

import android.content.Context
import com.brabenia.reader.app.online.OnlineBuiltin
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.runBlocking

/**
 * Runnable work items of the application, told apart by kind. Kind 15 is the startup work that
 * ComicReaderApp runs on its own thread once the licence state and the contexts are in place;
 * target is the application.
 */
class ScrollHandler(private val target: Any, private val kind: Byte) : Runnable {
    override fun run() {
        when (kind.toInt()) {
            // Startup work: the bundled online sources are seeded, and the retired built-in sample
            // books removed (ComicLoadLambda kind 3, which takes the application itself), which
            // nothing else starts.
            15 -> runBlocking {
                OnlineBuiltin.ensureSeeded(target as Context)
                ComicLoadLambda(AppDatabase.baseMigration.getInstance(target), target, 3.toByte()).invoke(this)
            }
        }
    }
}
