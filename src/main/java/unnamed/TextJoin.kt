package unnamed

/** PageViewHolder's `format(...)`: its parts joined into one string. */
internal fun format(vararg parts: Any?): String = parts.joinToString("")
