package unnamed

// copy of androidx.compose.runtime.SnapshotStateKt__SnapshotFlowKt.snapshotFlow(block) (runtime 1.7.6:
// flow(snapshotFlow$1(block, null))); moved unchanged out of SrModelUtils.kt. Stays out of the build.

fun toFlow(block: () -> Any?): vi1 {
    return aj1.flow(vy0(block, null))
}
