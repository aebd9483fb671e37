package unnamed

import java.nio.charset.Charset

/** The shrunk build's copy of kotlin.text.Charsets; hands on to it. */
object TextCharsets {
    @JvmField
    val UTF_8: Charset = Charsets.UTF_8

    @JvmField
    val ISO_8859_1: Charset = Charsets.ISO_8859_1
}
