@file:JvmName("StreamsKt")
@file:JvmMultifileClass
package unnamed

// adapter: StreamsKt (merged statics), more members -> kotlin.io streams. See stubs/NAMES.md.

/** InputStream.readBytes(). */
@JvmName("readBytes")
fun streamsKtReadBytesK2(input: java.io.InputStream): ByteArray = input.readBytes()

/** InputStream.copyTo(out) with its default buffer. */
@JvmName("copy")
fun streamsKtCopyK2(input: java.io.InputStream, output: java.io.OutputStream): Long = input.copyTo(output)
