@file:JvmName("StreamCopier")
@file:JvmMultifileClass
package unnamed

// adapter: StreamCopier (merged statics) -> kotlin.io copyTo. See stubs/NAMES.md.

/** InputStream.copyTo(out) with its default buffer. */
@JvmName("copy")
fun streamCopierCopy(input: java.io.InputStream, output: java.io.OutputStream): Long = input.copyTo(output)
