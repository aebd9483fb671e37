package unnamed

// bus 非空时发送 spec；wrapped 为 true 时先包成 LayoutNodeHolder 再发送
suspend fun flowCollectLambda(owner: PageEventHost, spec: InstantSpec, wrapped: Boolean) {
    // Without a bus the spec is dropped and nothing is emitted.
    val bus = owner.bus ?: return
    if (wrapped) {
        bus.emitProgress(LayoutNodeHolder(spec))
    } else {
        bus.emitProgress(spec)
    }
}
