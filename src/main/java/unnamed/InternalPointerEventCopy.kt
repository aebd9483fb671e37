package unnamed

/*
 * Copy of compose-ui internals that the shrunk build merged into ApiClient, moved unchanged out of
 * ApiClient.kt (out of the build; the real library is used): InternalPointerEvent (changes map
 * bl2, PointerInputEvent f81 with its PointerInputEventData list wj3; isItemFlagged =
 * activeHoverEvent; tj3.a = PointerId equality).
 */
class InternalPointerEventCopy {
    constructor(owner: bl2, event: f81) {
        this.source = owner
        this.delegate = event
    }

    @JvmField
    val source: Any

    @JvmField
    val delegate: Any

    fun isItemFlagged(id: Long): Boolean =
        ((delegate as f81).b as ArrayList<wj3>)
            .find { tj3.a(it.a, id) }?.h ?: false
}
