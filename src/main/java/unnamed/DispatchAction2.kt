package unnamed

import android.content.Context
import android.graphics.RectF
import android.net.Uri
import android.widget.Toast
import com.brabenia.reader.app.online.OnlineDownloadManager
import java.util.regex.Matcher
import kotlinx.coroutines.CoroutineScope
import unnamed.statics.MathUtils
import unnamed.statics.RegexUtils
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4
import unnamed.CoroutineBuilders as CoroutineLauncher
import unnamed.AnyMutableState as MutableValue
import unnamed.BookmarkRow as ChoiceValue

class DispatchAction2(
    val first: Any?,
    val second: Any?,
    val variant: Byte,
) : NoArgAction {
    /**
     * The variant picks which casts apply; arguments of the wrong type throw ClassCastException,
     * and a variant other than 3, 9, 13, 14, 16 and 17 throws here (see DispatchAction2OtherKinds.kt).
     */
    override operator fun invoke(): Any? {
        return when (variant.toInt()) {
            3 -> {
                val action = first as Function4<Any?, Any?, Any?, Any?, Any?>
                val task = second as OnlineDownloadManager.Task
                action.invoke(task.sourceId, task.detailUrl, task.name, task.coverUrl)
                Unit.INSTANCE
            }
            9 -> {
                val choice = first as ChoiceValue
                (second as MutableValue).setValue(choice)
                Unit.INSTANCE
            }
            14 -> {
                val context = first as Context
                val scope = second as CoroutineScope
                // Duration 0 is Toast.LENGTH_SHORT. The update check runs in the given scope, so
                // it is cancelled with that scope.
                Toast.makeText(context, "\u6b63\u5728\u68c0\u67e5\u66f4\u65b0\u2026", 0).show()
                CoroutineLauncher.`launch$default`(scope, null, null, UpdateCheckTask(context, null, 2), 3, null)
                Unit.INSTANCE
            }
            13 -> {
                (first as Function1<Any?, Any?>).invoke(second as AppIconAlias)
                Unit.INSTANCE
            }
            // PanelFocusAction's zoom end: the panel view tells its settled window (it set targetRect before the zoom).
            16 -> {
                (first as PanelReaderView).notifyWindowSettled(second as RectF)
                Unit.INSTANCE
            }
            // The last branch (above 16; 17: the WiFi upload page's read-only library row asks for its folder again).
            17 -> {
                (first as androidx.activity.result.ActivityResultLauncher<Any?>).launch(Uri.parse((second as RepoEntity).uri))
                Unit.INSTANCE
            }
            // Variants 0-2, 4-8, 10-12 and 15 are in DispatchAction2OtherKinds.kt until their types have files.
            else -> throw IllegalStateException("DispatchAction2 variant $variant")
        }
    }
}
