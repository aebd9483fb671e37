package unnamed

import unnamed.statics.l82
import androidx.compose.runtime.Composer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

// copy of androidx.compose.runtime.SnapshotStateKt__SnapshotFlowKt.snapshotFlow(block) (runtime 1.7.6:
// flow(snapshotFlow$1(block, null))); moved unchanged out of SrModelUtils.kt. Stays out of the build.

fun toFlow(block: () -> Any?): Flow<Any?> {
    return aj1.flow(vy0(block, null))
}

// copy of androidx.compose.runtime.SnapshotStateKt__SnapshotFlowKt.collectAsState(Flow, initial, context) and
// StateFlow.collectAsState() (runtime 1.7.6); moved unchanged out of SrModelUtils.kt. Stays out of the build.

fun collectState(flow: Flow<Any?>, initial: Any?, composer: Composer, changed: Int, defaults: Int): AnyMutableState {
    val context = t81.a
    val inputsChanged = composer.changedInstance(context) or composer.changedInstance(flow)
    var producer = composer.rememberedValue()
    // The producer is rebuilt when the context or the flow changes.
    if (inputsChanged || producer === Composer.Empty) {
        producer = yw(context, flow, null)
        composer.updateRememberedValue(producer)
    }
    @Suppress("UNCHECKED_CAST")
    return l82.S(
        initial, flow, context, producer as (Any?, Any?) -> Any?, composer,
        ((changed shr 3) and 0xe) or (changed and 0x380)
    )
}

fun collectStateFlow(flow: StateFlow<Any?>, composer: Composer): AnyMutableState {
    // The flow's current value is the initial state, so the first frame already shows it.
    return collectState(flow, flow.value, composer, 0, 0)
}
