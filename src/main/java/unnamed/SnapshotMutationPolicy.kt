package unnamed

// Copy of library singletons that the shrunk build merged into RemotePdfLoader, moved unchanged out
// of RemotePdfLoader.kt (the build takes the real ones): compose-runtime's SnapshotMutationPolicy
// objects (NeverEqualPolicy, kind 14; ReferentialEqualityPolicy, kind 20: equivalent, toString),
// foundation-layout's Arrangement.Start (toString of kind 25), ui-text's VisualTransformation.None
// (DEFAULT_POLICY), and overrides of other shrunk library interfaces (getOffset, drawContent, measure,
// neverEqual, reset). Callers go to the real ones (stubs/NAMES.md).

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.os.ParcelFileDescriptor
import android.os.storage.StorageManager
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.brabenia.reader.app.online.OnlineDocument
import com.brabenia.reader.database.AppDatabase
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

class RemotePdfLoader(@JvmField val kind: Byte) : ContextKey, StateHolder4, DrawListener, SubcomposeLayoutOwner,
    LongProvider, EqualityPolicy {
    override fun getOffset(at: LayoutSnapshot, analysis: Int): Long {
        return at.layout.offsetAt(analysis)
    }

    override fun drawContent(u: Event) {
        u.dispatch()
    }

    override fun toString(): String {
        return when (kind.toInt()) {
            14 -> "NeverEqualPolicy"
            20 -> "ReferentialEqualityPolicy"
            25 -> "Start"
            else -> super.toString()
        }
    }

    companion object {
        @JvmField val DEFAULT_POLICY = Log3(8)
    }

    override fun measure(first: Int, second: Int, third: Int, fourth: Int): Int = 0

    override fun neverEqual(a: Any?, b: Any?): Boolean = false

    override fun equivalent(a: Any?, b: Any?): Boolean = when (kind.toInt()) {
        // Kind 14 never reports equality. All other kinds compare by reference.
        14 -> false
        else -> a === b
    }

    override fun reset(store: ClearableStore) {
        store.clear()
    }
}
