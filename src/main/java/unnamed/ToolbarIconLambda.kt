/*
 * One class serves two unrelated three-argument callbacks, chosen by a kind set by the constructor
 * used. Kind 0 is a composable body. It shows one toolbar icon button for a DownloadTask's status,
 * plus a count button when badgeCount is positive, and caches each click handler in the composer's
 * remembered slots. Kind 1 is a per-page callback for a SpreadRenderer. It records each page's
 * visible and settled flags while nothing is attached, and for one tracked page launches a
 * SpreadRefreshTask when visibility and rendered content disagree. Fields a kind does not use are
 * null, and the non-null assertions depend on the matching constructor having been used.
 */
package unnamed

import unnamed.DownloadState2 as TaskStatus

import unnamed.AnyMutableState as MutableState

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.Composer

/**
 * badgeCount doubles as the tracked page index in kind 1. selectedState and enabledState are used
 * by both kinds.
 */
class ToolbarIconLambda private constructor(
    val kind: Byte,
    val item: DownloadTask?,
    val label: String?,
    val context: Context?,
    val badgeCount: Int,
    val selectedState: MutableState,
    val enabledState: MutableState,
    val tintState: MutableState?,
    val spreadRenderer: SpreadRenderer?,
    val scope: CoroutineScope?,
    val layout: PageSource?,
    val pagerState: IntState?
) : ComposableFunction3 {
    /**
     * Kind 0: spreadRenderer, scope, layout and pagerState stay null.
     */
    constructor(
        item: DownloadTask?,
        label: String,
        context: Context,
        badgeCount: Int,
        selectedState: MutableState,
        enabledState: MutableState,
        tintState: MutableState
    ) : this(
        kind = 0,
        item = item,
        label = label,
        context = context,
        badgeCount = badgeCount,
        selectedState = selectedState,
        enabledState = enabledState,
        tintState = tintState,
        spreadRenderer = null,
        scope = null,
        layout = null,
        pagerState = null
    )

    /**
     * Kind 1: the page index is stored in badgeCount, and item, label, context and tintState stay
     * null.
     */
    constructor(
        spreadRenderer: SpreadRenderer,
        pageIndex: Int,
        scope: CoroutineScope,
        layout: PageSource,
        selectedState: MutableState,
        enabledState: MutableState,
        pagerState: IntState
    ) : this(
        kind = 1,
        item = null,
        label = null,
        context = null,
        badgeCount = pageIndex,
        selectedState = selectedState,
        enabledState = enabledState,
        tintState = null,
        spreadRenderer = spreadRenderer,
        scope = scope,
        layout = layout,
        pagerState = pagerState
    )

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ) {
        when (kind.toInt()) {
            0 -> {
                // In kind 0 the first argument is unused; the second is the Composer and the third
                // the changed-flags int.
                val composer = p2 as Composer
                val changed = p3 as Int
                val empty = ComposerDefaults.empty
                val taskLabel = label!!
                val taskContext = context!!
                // The body is skipped only when changed & 0x11 equals 16 and the composer is
                // skipping. For example, changed = 0x10 gives 16 and may skip, while 0x11 gives 17
                // and always recomposes.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Each status has its own replace-group key, so switching status swaps to a
                    // different remembered handler slot rather than reusing another branch's.
                    when (item?.status) {
                        null -> {
                            composer.startReplaceGroup(112302956)
                            // The handler is rebuilt when the context instance or label changes,
                            // or when the slot still holds the empty marker on first composition.
                            val invalid = composer.changedInstance(taskContext) or composer.changed(taskLabel)
                            var onClick = composer.rememberedValue()
                            if (invalid || onClick === empty) {
                                val action = TaskStartAction(taskContext, taskLabel, selectedState, enabledState, 1)
                                composer.updateRememberedValue(action)
                                onClick = action
                            }
                            toolbarIconButton(
                                onClick as NoArgAction, null, false, null, null, null,
                                ToolbarIcons.idleIcon, composer, 805306368, 510
                            )
                            composer.endReplaceGroup()
                        }

                        // DONE and RUNNING share one branch: a label-only TaskLabelAction with
                        // argument 0 and the running icon.
                        TaskStatus.DONE,
                        TaskStatus.RUNNING -> {
                            composer.startReplaceGroup(112287145)
                            val invalid = composer.changed(taskLabel)
                            var onClick = composer.rememberedValue()
                            if (invalid || onClick === empty) {
                                onClick = TaskLabelAction(taskLabel, 0)
                                composer.updateRememberedValue(onClick)
                            }
                            toolbarIconButton(
                                onClick as NoArgAction, null, false, null, null, null,
                                ToolbarIcons.runningIcon, composer, 805306368, 510
                            )
                            composer.endReplaceGroup()
                        }

                        // This handler also captures the context, so the cache checks context
                        // changes as well as the label.
                        TaskStatus.PAUSED,
                        TaskStatus.FAILED -> {
                            composer.startReplaceGroup(112293491)
                            val invalid = composer.changedInstance(taskContext) or composer.changed(taskLabel)
                            var onClick = composer.rememberedValue()
                            if (invalid || onClick === empty) {
                                onClick = TaskContextAction(taskContext, taskLabel, 0)
                                composer.updateRememberedValue(onClick)
                            }
                            toolbarIconButton(
                                onClick as NoArgAction, null, false, null, null, null,
                                ToolbarIcons.pausedIcon, composer, 805306368, 510
                            )
                            composer.endReplaceGroup()
                        }

                        // Same label-only handler type as DONE/RUNNING, but with argument 1 and
                        // the queued icon.
                        TaskStatus.QUEUED -> {
                            composer.startReplaceGroup(112299052)
                            val invalid = composer.changed(taskLabel)
                            var onClick = composer.rememberedValue()
                            if (invalid || onClick === empty) {
                                onClick = TaskLabelAction(taskLabel, 1)
                                composer.updateRememberedValue(onClick)
                            }
                            toolbarIconButton(
                                onClick as NoArgAction, null, false, null, null, null,
                                ToolbarIcons.queuedIcon, composer, 805306368, 510
                            )
                            composer.endReplaceGroup()
                        }

                        else -> {
                            // For any other status an empty group is opened and closed before
                            // throwing.
                            composer.startReplaceGroup(112283390)
                            composer.endReplaceGroup()
                            throw NoWhenBranchMatchedException()
                        }
                    }
                    // The count button's handler depends on nothing that can change, so it is
                    // created once and kept. The else branch still emits an empty group of its
                    // own.
                    if (badgeCount > 0) {
                        composer.startReplaceGroup(-813087904)
                        var onClick = composer.rememberedValue()
                        if (onClick === empty) {
                            // tintState is set only by the kind 0 constructor, which is the only
                            // path that reaches here.
                            onClick = StateAction(tintState!!, 5)
                            composer.updateRememberedValue(onClick)
                        }
                        toolbarIconButton(
                            onClick as NoArgAction, null, false, null, null, null,
                            ToolbarIcons.countIcon, composer, 805306374, 510
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-812872640)
                        composer.endReplaceGroup()
                    }
                }
            }

            else -> {
                // Kind 1 reads p1 as the page index, p2 as visible and p3 as settled.
                val renderer = spreadRenderer!!
                val page = p1 as Int
                val visible = p2 as Boolean
                val settled = p3 as Boolean
                // Page flags are only recorded while nothing is attached to the renderer
                if (renderer.layoutTarget == null && renderer.drawTarget == null) {
                    // Each map is written under its own lock.
                    synchronized(renderer.visibilityByPage) {
                        renderer.visibilityByPage.put(page, visible)
                    }
                    synchronized(renderer.settledByPage) {
                        renderer.settledByPage.put(page, settled)
                    }
                }
                // Only the page given at construction triggers a refresh check.
                if (page == badgeCount) {
                    // A page counts as rendered when renderedPages holds an entry for it with
                    // non-null content.
                    val rendered = renderer.renderedPages.any { it.pageIndex == page && it.content != null }
                    // A refresh is launched on a mismatch in either direction: visible but not
                    // rendered, or rendered but not visible. The task is given argument 2.
                    if (visible != rendered) {
                        scope!!.launch(
                            block = SpreadRefreshTask(
                                layout!!,
                                renderer,
                                selectedState,
                                enabledState,
                                pagerState!!,
                                2
                            )
                        )
                    }
                }
            }
        }
    }
}
