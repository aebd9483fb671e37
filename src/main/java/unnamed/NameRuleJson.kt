package unnamed

import org.json.JSONObject
import unnamed.statics.Assertions

/**
 * The library config with its folder-name rule written in as "nameRule" (the SMB and WebDAV forms'
 * save, ConnectSourceJob): moved unchanged out of the merged FloatMath.kt (its companion's
 * buildNameRuleJson; the file is out of the build). NameRuleParsing.parseFormat reads it back.
 */
object NameRuleJson {
        @JvmStatic
        fun buildNameRuleJson(
            originJson: String?,
            nameRuleValue: NameRuleBase
        ): String? {
            val jsonObject = runCatching {
                // Blank or malformed input is treated as an empty object, so other keys of valid
                // input are kept. Invalid JSON is dropped without any error.
                val cleanStr = originJson?.takeIf { !it.isBlank() }
                if (cleanStr != null) {
                    JSONObject(cleanStr)
                } else {
                    JSONObject()
                }
            }.getOrDefault(JSONObject())

            val nameRuleObj = when (nameRuleValue) {
                NameRuleEmpty -> null
                is SegmentRule -> JSONObject().apply {
                    put("mode", "segments")
                    put("delimiters", nameRuleValue.delimiters)
                    put("authorIndex", nameRuleValue.authorIndex)
                    put("titleIndex", nameRuleValue.titleIndex)
                    put("applyTitle", nameRuleValue.applyTitle)
                }
                is BracketRule -> JSONObject().apply {
                    put("mode", "bracket")
                    put("kind", if (nameRuleValue.kind == BracketKind.SQUARE) "square" else "paren")
                    // Any kind other than SQUARE is written as "paren".
                    put("index", nameRuleValue.index)
                    put("applyTitle", nameRuleValue.applyTitle)
                }
                else -> {
                    Assertions.unreachable()
                    return null
                }
            }

            if (nameRuleObj == null) {
                jsonObject.remove("nameRule")
            } else {
                jsonObject.put("nameRule", nameRuleObj)
            }

            return if (jsonObject.length() == 0) null else jsonObject.toString()
        }
}

/** The rule names buildNameRuleJson uses for ConnectionType.kt's classes. */
typealias NameRuleBase = ConnectionType
typealias SegmentRule = MangaInfoWithAuthor
typealias BracketRule = BracketNameRule
val MangaInfoWithAuthor.applyTitle: Boolean get() = flag
val BracketNameRule.kind: BracketStyle get() = style
val BracketNameRule.index: Int get() = authorIndex
val BracketNameRule.applyTitle: Boolean get() = flag
