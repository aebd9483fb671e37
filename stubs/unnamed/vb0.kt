package unnamed

import java.nio.charset.Charset

// adapter: vb0 (shrunk) -> kotlin-stdlib Charsets; its UTF_8 field `a` and ISO_8859_1 field `c` are mapped.

object vb0 {
    /** Charsets.UTF_8. */
    @JvmField val a: Charset = Charsets.UTF_8

    /** Charsets.ISO_8859_1 (guess from its one use: the Wi-Fi server's HTTP header block, which it writes in ISO-8859-1). */
    @JvmField val c: Charset = Charsets.ISO_8859_1
}
