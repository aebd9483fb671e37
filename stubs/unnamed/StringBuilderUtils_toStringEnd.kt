@file:JvmName("StringBuilderUtils")
@file:JvmMultifileClass
package unnamed

// StringBuilderUtils (toString end part): the data-class toString tail, appending [value] and [suffix].

@JvmName("appendAndBuild")
fun stringBuilderUtilsAppendAndBuild(value: String?, suffix: String, builder: StringBuilder): String =
    builder.append(value).append(suffix).toString()
