package unnamed

// adapter: MaxOp / MinOp (IntCombiner) -> the function references `Math::max` / `Math::min` on two Ints.

object MaxOp : (Any?, Any?) -> Any? {
    override fun invoke(a: Any?, b: Any?): Any? = Math.max(a as Int, b as Int)
}

object MinOp : (Any?, Any?) -> Any? {
    override fun invoke(a: Any?, b: Any?): Any? = Math.min(a as Int, b as Int)
}
