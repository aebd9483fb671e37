/*
 * Downloads a versioned QNN extension zip into the app cache and hands it to HtpAccelerator for
 * import, returning a message string for the caller. invoke forwards to installQnnExtension, which
 * turns any exception from the download into a failure message. Download progress, in megabytes,
 * is written to the shared status state while bytes arrive.
 */
package unnamed

import android.content.Context
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The extension download as importNpu (NpuImportTask.kt) runs it: invoke() is [installQnnExtension];
 * written because the tree has no file for it.
 */
class QnnExtensionInstaller(
    val qnnVersion: Int, val appContext: Context, val allowOverwrite: Boolean, val status: androidx.compose.runtime.MutableState<String?>,
) {
    suspend operator fun invoke(): String? = installQnnExtension(appContext, qnnVersion, allowOverwrite, status as AnyMutableState)

    companion object {
        /** Where the extension packages are downloaded from; tests point it at 127.0.0.1. */
        @JvmField
        @Volatile
        var baseUrl = "https://gitee.com/example-user/models/releases/download/v1.0/"
    }
}

// 下载并导入 QNN 扩展包，返回结果提示文本；下载进度写入 statusTarget
suspend fun installQnnExtension(
    appContext: Context,
    qnnVersion: Int,
    allowOverwrite: Boolean,
    statusTarget: AnyMutableState
): String? {
    // Failures from the network gate, HTTP, file writes or the import become a message built from
    // the exception message, or from its class name when the message is null.
    return runCatching {
        downloadQnnExtension(appContext, qnnVersion, allowOverwrite, statusTarget)
    }.getOrElse { e ->
        "下载失败：${e.message ?: e.javaClass.simpleName}"
    }
}

private suspend fun downloadQnnExtension(
    appContext: Context,
    qnnVersion: Int,
    allowOverwrite: Boolean,
    statusTarget: AnyMutableState
): String? {
    NetworkGate.ensureNetwork()
    // For example, qnnVersion 3 requests baseUrl followed by "qnn-ext-v3.zip".
    val url = QnnExtensionInstaller.baseUrl + "qnn-ext-v$qnnVersion.zip"

    OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { resp ->
        if (!resp.isSuccessful) return "下载失败 HTTP ${resp.code}（$url）"
        val body = resp.body ?: return "下载失败：空响应"
        val total = body.contentLength()

        // Bytes go to a .partial file first and are renamed only after the whole stream is copied,
        // so the zip name never holds a half-written download.
        val tmp = File(appContext.cacheDir, "qnn-ext-download.partial")
        tmp.outputStream().use { out ->
            val input = body.byteStream()
            val buf = ByteArray(64 * 1024)
            var written = 0L; var n: Int
            while (input.read(buf).also { n = it } >= 0) {
                out.write(buf, 0, n); written += n
                // contentLength is -1 when the size is unknown, so only the written amount is
                // shown; 3145728 of 10485760 bytes shows as 3.0/10.0MB.
                if (total > 0) {
                    statusTarget.value = "下载中 ${"%.1f".format(written / 1048576.0)}/${"%.1f".format(total / 1048576.0)}MB"
                } else {
                    statusTarget.value = "下载中 ${"%.1f".format(written / 1048576.0)}MB"
                }
            }
        }
        statusTarget.value = "导入中…"
        val zipFile = File(appContext.cacheDir, "qnn-ext-download.zip")
        // Removes any zip left by an earlier run so the rename can take that name.
        zipFile.delete()
        if (!tmp.renameTo(zipFile)) return "下载文件写入失败"
        return HtpAccelerator.INSTANCE.importExtension(appContext, zipFile, allowOverwrite)
    }
}
