/*
 * Starts five sibling coroutines in the receiver scope over one shared page item and viewport;
 * each pair of loops differs only in its last argument, 0 or 1.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// 并行启动两个绘制、一个跨页检测和两个清理协程，返回最后一个的 Job
private fun CoroutineScope.launchWorkersCoroutine(
    pageItem: ItemAnimationState,
    stackConfig: StackPositionConfig,
    viewPort: ViewPort,
    context: Float
): Job {
    launch {
        pageDrawLoop(pageItem, stackConfig, viewPort, 0)
    }
    launch {
        pageDrawLoop(pageItem, stackConfig, viewPort, 1)
    }
    launch {
        spreadCheckLoop(pageItem, context, viewPort, 0)
    }
    launch {
        pageCleanupLoop(pageItem, viewPort, 0)
    }
    // Cancelling this Job stops only this loop; the other four end only with the scope.
    return launch {
        pageCleanupLoop(pageItem, viewPort, 1)
    }
}
