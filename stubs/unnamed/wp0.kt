// adapter: wp0.E (shrunk merged holder) -> the default contentType lambda `{ null }` of foundation LazyListScope.items
package unnamed

object wp0 {
    /** contentType = `{ null }`, what LazyListScope.items takes when no content type is given. */
    @JvmField
    val E: Function1<Any?, Any?> = { null }
}
