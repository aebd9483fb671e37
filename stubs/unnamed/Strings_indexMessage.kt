@file:JvmName("Strings")
@file:JvmMultifileClass
package unnamed

// Strings.concat(s1, s2, n, s3) (PdfPageRenderJob's page-open failure): s1 n s2 s3, e.g.
// "PDF 页打开失败 page=3: reason".

@JvmName("concat")
fun stringsConcatIndexMessage(s1: String?, s2: String?, v1: Int, s3: String?): String = "$s1$v1$s2$s3"
