@file:JvmName("j92")
@file:JvmMultifileClass
package unnamed

// j92: a shrunk name of kotlin-stdlib's StringsKt statics.

/** h(sb, element, transform): StringsKt.appendElement, as joinTo appends each element. */
@JvmName("h")
fun j92HAppendElement(sb: Appendable, element: Any?, transform: Function1<Any?, CharSequence>?) {
    when {
        transform != null -> sb.append(transform(element))
        element == null -> sb.append("null")
        element is CharSequence -> sb.append(element)
        element is Char -> sb.append(element)
        else -> sb.append(element.toString())
    }
}
