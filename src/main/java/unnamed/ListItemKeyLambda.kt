package unnamed

/** The lazy list key of the bookmark rows (LazyItemsContent kind 1): the bookmark's id at an index. */
class ListItemKeyLambda(private val kind: Byte, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = (items[index] as MarkerData).id
}
