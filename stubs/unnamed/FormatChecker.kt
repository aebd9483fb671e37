package unnamed

/** The shrunk build's name for kotlin.text.Regex as DiagnosticReporter uses it; hands on to it. */
class FormatChecker(pattern: String) {
    private val regex = Regex(pattern)

    /** Regex.replace: every match replaced, `$1` style group references allowed. */
    fun replaceAll(input: String, replacement: String): String = regex.replace(input, replacement)
}
