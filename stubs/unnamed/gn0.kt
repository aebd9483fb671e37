package unnamed

// adapter: gn0 (shrunk; okhttp Cookie's companion date patterns j/k/l/m) -> the okhttp3.Cookie YEAR/MONTH/DAY_OF_MONTH/TIME patterns (private in okhttp, so the same pattern texts here)

import java.util.regex.Pattern

object gn0 {
    /** okhttp Cookie YEAR_PATTERN. */
    @JvmField val j: Pattern = Pattern.compile("(\\d{2,4})[^\\d]*")
    /** okhttp Cookie MONTH_PATTERN (the month number is indexOf(name) / 4 in this text). */
    @JvmField val k: Pattern = Pattern.compile("(?i)(jan|feb|mar|apr|may|jun|jul|aug|sep|oct|nov|dec).*")
    /** okhttp Cookie DAY_OF_MONTH_PATTERN. */
    @JvmField val l: Pattern = Pattern.compile("(\\d{1,2})[^\\d]*")
    /** okhttp Cookie TIME_PATTERN. */
    @JvmField val m: Pattern = Pattern.compile("(\\d{1,2}):(\\d{1,2}):(\\d{1,2})[^\\d]*")
}
