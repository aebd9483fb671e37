package unnamed

/** A parsed Content-Range header: `bytes start-end/length`; null parts are absent ("*" or `bytes * /n`). */
data class ContentRange(@JvmField val start: Long?, @JvmField val end: Long?, @JvmField val length: Long?)
