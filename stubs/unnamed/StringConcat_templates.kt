/*
 * Joins texts and values with templates or a StringBuilder. Some functions take the texts first:
 * concat("a", "b", 1, "c", 2) gives "a1b2c", and surroundLong puts v between s1 and s2.
 */
@file:JvmName("StringConcat")
@file:JvmMultifileClass
package unnamed

// StringConcat: outlined string templates and toString steps of the shrunk build.

@JvmName("appendIntPair")
fun stringConcatAppendIntPair(sb: StringBuilder, v1: Any?, s1: String?, v2: Any?, s2: String?): StringBuilder = sb.append(v1).append(s1).append(v2).append(s2)

@JvmName("concat")
fun stringConcatConcat(s1: String?, s2: String?, v1: Int, s3: String?, v2: Int): String = StringBuilder().append(s1).append(v1).append(s2).append(v2).append(s3).toString()

@JvmName("concat")
fun stringConcatConcatStr5A(s1: String?, v1: Any?, s2: String?, v2: Any?, s3: Any?): String = StringBuilder().append(s1).append(v1).append(s2).append(v2).append(s3).toString()

@JvmName("concatInt")
fun stringConcatConcatInt(s1: String?, v: Any?, s2: Any?): String = "$s1$v$s2"

@JvmName("concatVersion")
fun stringConcatConcatVersion(s1: String?, s2: String?, v1: Int, s3: String?, v2: Int): String = StringBuilder().append(s1).append(v1).append(s2).append(v2).append(s3).toString()

@JvmName("concatWithInt")
fun stringConcatConcatWithInt(s1: String?, v: Any?, s2: Any?): String = "$s1$v$s2"

@JvmName("intWithSuffix")
fun stringConcatIntWithSuffix(v: Any?, s: String?): String = "$v$s"

@JvmName("concatIntString")
fun stringConcatConcatIntString(v: Any?, s: String?): String = "$v$s"

@JvmName("join")
fun stringConcatJoin(s: String?, v: Any?): String = "$s$v"

@JvmName("join")
fun stringConcatJoinStr3(s1: String?, v: Any?, s2: Any?): String = "$s1$v$s2"

@JvmName("surroundLong")
fun stringConcatSurroundLong(v: Any?, s1: String?, s2: String?): String = "$s1$v$s2"

