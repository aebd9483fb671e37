@file:JvmName("SharedUtils")
@file:JvmMultifileClass
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// SharedUtils (bookmark sheet part, app code): the bookmark sheet's (BookmarkSheetContent) icon and
// button contents, one shared instance each, as the compiler keeps a composable lambda that captures
// nothing. Written because the tree has no file for them; they draw the first commit's labels
// (ComposeSlotRenderer kind 9 the close icon, kind 21 "删除书签"; ButtonLabelRenderer kind 4 "取消").
// A multifile class can't hold fields, so Java reads them through their getters.

/** The close icon of the wide title row ("关闭"). */
val closeIconContent: ComposableLambda = composableLambdaInstance(1181524005, false, ComposeSlotRenderer(9.toByte()))

/** "删除书签" (wide arrangement). */
val wideBookmarkButtonContent: ComposableLambda = composableLambdaInstance(1181524006, false) { _: RowScope, composer: Composer, _: Int ->
    ComposeSlotRenderer(21.toByte()).invoke(composer, 0)
}

/** "取消" (wide arrangement). */
val wideDismissButtonContent: ComposableLambda = composableLambdaInstance(1181524007, false, ButtonLabelRenderer(4.toByte()))

/** "删除书签" (compact arrangement). */
val compactBookmarkButtonContent: ComposableLambda = composableLambdaInstance(1181524008, false) { _: RowScope, composer: Composer, _: Int ->
    ComposeSlotRenderer(21.toByte()).invoke(composer, 0)
}

/** "取消" (compact arrangement). */
val compactDismissButtonContent: ComposableLambda = composableLambdaInstance(1181524009, false, ButtonLabelRenderer(4.toByte()))
