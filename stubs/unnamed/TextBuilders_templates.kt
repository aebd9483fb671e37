@file:JvmName("TextBuilders")
@file:JvmMultifileClass
package unnamed

// adapter: TextBuilders (merged statics) -> string template steps. See stubs/NAMES.md.

/** `TextBuilders.startWithInts(s1, s2, v1, s3, v2)`: a builder holding s1 v1 s2 v2 s3. */
@JvmName("startWithInts")
fun textBuildersStartWithInts(s1: String?, s2: String?, v1: Int, s3: String?, v2: Int): StringBuilder =
    StringBuilder().append(s1).append(v1).append(s2).append(v2).append(s3)
