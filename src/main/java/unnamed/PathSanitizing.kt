package unnamed

/**
 * The Wi-Fi import server's upload path checks, moved unchanged out of the merged AppUtils2.kt (now
 * a facade part of unnamed.AppUtils2, which Kotlin can't name); WifiImportServer2 reaches them as
 * AppUtils2.* by an import alias.
 */
object PathSanitizing {
        @JvmStatic
        fun sanitizeRelativePath(raw: String?): String? {
            if (raw == null) return null

            // Spaces, tabs and both slash kinds are trimmed from both ends, so leading separators
            // never produce an absolute path.
            val path = raw.trim(' ', '\t', '/', '\\')
            // Input that trims to nothing yields "", not null.
            if (path.isEmpty()) return ""
            if (path.length > 800) return null

            // Both separators are accepted and empty segments dropped. For example, "
            // /docs\a//b.txt " becomes "docs/a/b.txt". The output always uses "/".
            val parts = path.split('/', '\\')
                .filter { it.isNotEmpty() }
            // The limits are 800 characters overall, 12 segments and 120 characters per segment.
            // Going over any of them yields null rather than a shortened path.
            if (parts.size > 12) return null

            for (p in parts) {
                if (p.length > 120) return null
                if (!isValidName(p)) return null
            }

            return parts.joinToString("/")
        }

        @JvmStatic
        fun sanitizeFileName(raw: String?): String? {
            // Surrounding whitespace is ignored. The result must be a single path segment of at
            // most 120 characters, with no slash or backslash.
            val value = raw?.trim()
            if (value.isNullOrEmpty()) return null
            if (value.length > 120 || '/' in value || '\\' in value) return null
            if (!isValidName(value)) return null
            return value
        }

        @JvmStatic
        fun isValidName(name: String): Boolean {
            // This rejects empty names, "." and "..", and any character below 32 or equal to 127.
            // Characters above 127 are allowed.
            if (name.isEmpty() || name == "." || name == "..") return false
            return name.all { it.code >= 32 && it.code != 127 }
        }
}
