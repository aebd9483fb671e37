/*
 * Forwards the stored scale value to launchScaleUpdate on the target and ignores the scope
 * argument.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class PageScaleAction(
    val capacity: ScaleTarget,
    val changed: Float,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        capacity.launchScaleUpdate(changed)
    }
}
