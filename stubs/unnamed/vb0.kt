package unnamed

import java.nio.charset.Charset

// adapter: vb0 (shrunk) -> kotlin-stdlib Charsets; only its UTF_8 field `a` is mapped.

object vb0 {
    /** Charsets.UTF_8. */
    @JvmField val a: Charset = Charsets.UTF_8
}
