package unnamed

import androidx.compose.animation.core.animate
import unnamed.statics.FlagFactory
import com.brabenia.reader.database.AppDatabase
import kotlin.jvm.internal.Ref.FloatRef as FloatHolder

suspend fun taskCoroutineAnimate(
    node: ScrollableNode,
    id: Long,
    holder: FloatHolder,
    scope: DelegatingHolder
): Any? {
    // The animation target is the node's main-axis offset for this id.
    val offset = node.mainAxisOffset(id)
    val block = AnimationCallback(holder, node, scope, 5)
    return animate(0.0F, offset, 0.0F, FlagFactory.createSpec(0.0F, 0.0F, null, 7), block)
}

suspend fun taskCoroutineRequest(
    database: AppDatabase,
    id: Long,
    details: BookDetails?,
    title: String
): Any? {
    val dao = database.opdsDao()
    // Without details, the share request uses an empty key and is sent as disabled.
    val key = details?.key ?: ""
    val enabled = details != null && details.enabled
    return dao.requestShare(id, key, title, enabled)
}
