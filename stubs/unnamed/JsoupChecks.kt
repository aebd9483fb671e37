package unnamed

import org.jsoup.helper.Validate

/**
 * Adapter: jsoup's `Validate.notEmpty(string)` (throws `ValidationException` on an empty string).
 * RuleEngine imports it as `Checks`; the first commit's `unnamed.Checks` is another class.
 */
object JsoupChecks {
    @JvmStatic
    fun requireNotEmpty(string: String?) = Validate.notEmpty(string)
}
