// adapter: TextPattern(pattern).split(limit, input) -> kotlin.text Regex(pattern).split(input, limit)
package unnamed

class TextPattern(pattern: String) {
    private val regex = Regex(pattern)

    fun split(limit: Int, input: CharSequence): List<String> = regex.split(input, limit)
}
