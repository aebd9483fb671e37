package unnamed

import androidx.compose.runtime.internal.ComposableLambda

// ChapterStore's slots (app code): button contents the shrunk build kept as shared composable
// lambdas of this merged class (the adapter stubs/unnamed/ChapterStore.kt hands them to Java as its
// static fields). Written because the tree has no file for them.

/**
 * PageFlipContent's two buttons under the two-page frame (compact and wide layouts alike), running
 * its onPrevPage and onNextPage: 取消 and 确定 (guess: no label for them stands in the tree; the
 * second is enabled only in double-page mode, the first always, so they close the 拼页调整 panel and
 * apply its pairing, SpreadAdjustPanel).
 */
internal val chapterStorePrevButtonLabel: ComposableLambda = labelContent(-1408117361, "取消")

/** See [chapterStorePrevButtonLabel]. */
internal val chapterStoreNextButtonLabel: ComposableLambda = labelContent(-1408117362, "确定")

/** See [chapterStorePrevButtonLabel] (the wide layout's). */
internal val chapterStorePrevButtonLabelWide: ComposableLambda = labelContent(-1408117363, "取消")

/** See [chapterStorePrevButtonLabel] (the wide layout's). */
internal val chapterStoreNextButtonLabelWide: ComposableLambda = labelContent(-1408117364, "确定")

/**
 * ArchiveProgressLambda's task buttons, one per status as its comment says: pause for a queued or
 * running task (ActionLambda kind 2), resume for a paused one (3), retry for a failed one (4),
 * cancel for any unfinished one (5): 暂停, 继续, 重试, 取消 (guess: the tree has their actions'
 * meaning, not their words).
 */
internal val chapterStoreAction2: ComposableLambda = labelContent(-1408117365, "暂停")

/** See [chapterStoreAction2]. */
internal val chapterStoreAction3: ComposableLambda = labelContent(-1408117366, "继续")

/** See [chapterStoreAction2]. */
internal val chapterStoreAction4: ComposableLambda = labelContent(-1408117367, "重试")

/** See [chapterStoreAction2]. */
internal val chapterStoreAction5: ComposableLambda = labelContent(-1408117368, "取消")

/**
 * ArchiveProgressLambda's button shown with no task for a book not cached whole (status text
 * 已缓存（可续传）), running CapturedAction kind 16, BookCacheManager.resumeTask: 续传, the status
 * text's word.
 */
internal val chapterStoreCaptureAction: ComposableLambda = labelContent(-1408117369, "续传")

/**
 * The label of ReaderPageLambda kind 7's text button, whose action (BackgroundTask mode 7) applies
 * the selection (TaskManager.remove) and closes the dialog: 确定 (guess: no text in the tree).
 */
internal val chapterStoreActionButtonContent: ComposableLambda = labelContent(-258905790, "确定")
