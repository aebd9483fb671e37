package unnamed

import kotlinx.coroutines.CoroutineScope as CoroutineScope2

class PageScaleAction(
    val capacity: ScaleTarget,
    val changed: Float,
) : suspend (CoroutineScope2) -> Unit {
    override suspend fun invoke(scope: CoroutineScope2) {
        // The scope argument is ignored; only the stored factor is applied.
        capacity.launchScaleUpdate(changed)
    }
}
