/*
 * Joins parts with a StringBuilder or a template. log writes prefix then message as a warning
 * under tag.
 */
@file:JvmName("StringHelper")
@file:JvmMultifileClass
package unnamed

// StringHelper: outlined string templates, toString steps and a Log call of the shrunk build.

@JvmName("builder")
fun stringHelperBuilder(s1: String?, v1: Any?, s2: String?, v2: Any?, s3: Any?): String = StringBuilder().append(s1).append(v1).append(s2).append(v2).append(s3).toString()

@JvmName("concat")
fun stringHelperConcat(s1: String?, v: Any?, s2: Any?): String = "$s1$v$s2"

@JvmName("finish")
fun stringHelperFinish(v: Any?, s: Any?, sb: StringBuilder): String = sb.append(v).append(s).toString()

@JvmName("log")
fun stringHelperLog(prefix: String?, message: String?, tag: String?) {
    android.util.Log.w(tag, "$prefix$message")
}

@JvmName("start")
fun stringHelperStart(s1: String?, v1: Any?, s2: String?, v2: Any?, s3: Any?): StringBuilder = StringBuilder().append(s1).append(v1).append(s2).append(v2).append(s3)

