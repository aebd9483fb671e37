package unnamed

import org.json.JSONObject

/**
 * The library's folder-name rule read from its config's "nameRule" object: moved unchanged out of
 * RemotePdfLoader.kt (its companion's parseFormat, which hands on here as parseNameRule; the file
 * is out of the build). A segments rule, a bracket rule, or [NameRuleEmpty].
 */
object NameRuleParsing {
        @JvmStatic
        fun parseFormat(json: JSONObject?): ConnectionType {
            return runCatching<ConnectionType> {
                // A null json gives a null mode and lands in the fallback. Any exception while
                // parsing also yields NameRuleEmpty.
                when (json?.optString("mode")) {
                    "segments" -> {
                        // A missing or blank delimiter string falls back to "-".
                        val delimiters = json!!.optString("delimiters", "-")
                            .takeIf { !it.isBlank() }
                            ?: "-"
                        MangaInfoWithAuthor(
                            delimiters, json.optInt("authorIndex", 1).coerceIn(0, 9),
                            json.optInt("titleIndex", 0).coerceIn(0, 9),
                            json.optBoolean("applyTitle", false),
                        )
                    }

                    "bracket" -> {
                        val format2 =
                            if (json!!.optString("kind") == "paren") BracketKind.PAREN else BracketKind.SQUARE
                        Bracket(
                            format2, json.optInt("index", 1).coerceIn(1, 9),
                            json.optBoolean("applyTitle", false),
                        )
                    }

                    else -> NameRuleEmpty
                }
            }.getOrDefault(NameRuleEmpty)
        }
}

/** RemotePdfLoader's names for the bracket rule and its kind. */
typealias Bracket = BracketNameRule
typealias BracketKind = BracketStyle
