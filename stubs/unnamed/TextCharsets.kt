package unnamed

import java.nio.charset.Charset

/** The shrunk build's copy of kotlin.text.Charsets; hands on to it. */
object TextCharsets {
    @JvmField
    val UTF_8: Charset = Charsets.UTF_8
}
