// The hash and toString steps of the entity classes RepoEntity and OnlineHistoryEntity, which
// import them: the same members as the first commit's MiscUtils and ObjectUtils (merged statics
// that stay out of the build, as they carry bouncycastle code), plus combineHash and
// appendLongField, which those files call but neither holds.
package unnamed.dao

object MiscUtils {
    @JvmStatic
    fun hashCombine(value: Int, hash: Int, multiplier: Int): Int = (Integer.hashCode(value) + hash) * multiplier

    @JvmStatic
    fun hashLongCombine(hash: Int, multiplier: Int, value: Long): Int = (java.lang.Long.hashCode(value) + hash) * multiplier

    @JvmStatic
    fun appendLongTriple(builder: StringBuilder, label: String, value: Long, nextLabel: String) {
        builder.append(label).append(value).append(nextLabel)
    }

    @JvmStatic
    fun appendLongField(builder: StringBuilder, label: String, value: Long, nextLabel: String) {
        builder.append(label).append(value).append(nextLabel)
    }
}

object ObjectUtils {
    @JvmStatic
    fun combineHash(hash: Int, multiplier: Int, value: Any): Int = (value.hashCode() + hash) * multiplier

    @JvmStatic
    fun combineStringHash(hash: Int, multiplier: Int, value: String): Int = (value.hashCode() + hash) * multiplier

    @JvmStatic
    fun combineBooleanHash(hash: Int, multiplier: Int, value: Boolean): Int = (value.hashCode() + hash) * multiplier

    @JvmStatic
    fun combineListHash(hash: Int, list: List<*>, multiplier: Int): Int = (list.hashCode() + hash) * multiplier

    @JvmStatic
    fun hashString(hash: Int, multiplier: Int, value: String): Int = (value.hashCode() + hash) * multiplier

    @JvmStatic
    fun hashBoolean(hash: Int, multiplier: Int, value: Boolean): Int = (value.hashCode() + hash) * multiplier

    @JvmStatic
    fun appendAll(builder: StringBuilder, a: String, b: String, c: String, d: String) {
        builder.append(a).append(b).append(c).append(d)
    }
}
