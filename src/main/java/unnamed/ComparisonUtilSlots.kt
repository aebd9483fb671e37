package unnamed

import androidx.compose.runtime.internal.ComposableLambda

// ComparisonUtil's slots (app code): button contents the shrunk build kept as shared composable
// lambdas of this merged class (the adapter stubs/unnamed/ComparisonUtil.kt hands them to Java as
// its static fields). Written because the tree has no file for them.

/**
 * DeferredContentLambda kind 14's two buttons above the SR chapter dialog's list: the first
 * chooses every chapter (SetContentLambda kind 0), the second clears the choice (ClearLambda kind
 * 20): 全选 and 清除 (guess).
 */
internal val comparisonUtilApplyButtonLabel: ComposableLambda = labelContent(-1408117351, "全选")

/** See [comparisonUtilApplyButtonLabel]. */
internal val comparisonUtilClearButtonLabel: ComposableLambda = labelContent(-1408117352, "清除")

/**
 * DeferredContentLambda kind 15's two buttons, enabled while the selected set is not empty, which
 * hand the selection on with variant 0 and 1 (SelectionLambda, no file): nothing shows what either
 * does, so neutral words, 操作 1 and 操作 2 (guess: nothing creates kind 15).
 */
internal val comparisonUtilFirstSelectionButtonLabel: ComposableLambda = labelContent(-1408117353, "操作 1")

/** See [comparisonUtilFirstSelectionButtonLabel]. */
internal val comparisonUtilSecondSelectionButtonLabel: ComposableLambda = labelContent(-1408117354, "操作 2")

/**
 * The render queue's bottom-bar button opening the range adjustment (ChapterQueueContent,
 * AdjustRangeAction kind 19): 范围调整, the name the queue's empty hint gives it
 * (队列为空——点下方「范围调整」勾选要渲染的章节).
 */
internal val comparisonUtilRangeButtonContent: ComposableLambda = labelContent(-1408117355, "范围调整")
