/*
 * Exposes network helpers to Rhino scripts. ajax and get fetch text through OnlineHttp using the
 * source's UA and base URL. fetch builds an OkHttp request from a script options object and runs
 * it on OnlineHttp.client. Exceptions from the request calls reach the script as null.
 */
package com.brabenia.reader.app.online

import org.mozilla.javascript.Scriptable
import unnamed.NetworkGate
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 注入到 JS 作用域里的 java 对象，提供 ajax(url)、get(url) 和 fetch(url, options)。
 * 请求都带书源的 UA，走 [OnlineHttp]。
 */
class JsJavaBridge(private val source: BookSource) {

    /**
     * The has check keeps Rhino's NOT_FOUND marker from leaking out. A missing object or key
     * yields null.
     */
    private fun prop(obj: Scriptable?, name: String): Any? =
        if (obj != null && obj.has(name, obj)) obj.get(name, obj) else null

    /** java.ajax(url) → 响应文本（带书源 UA/baseUrl）。失败 → null。 */
    fun ajax(url: String): String? =
        try {
            OnlineHttp.getText(url, source.effectiveUa, source.baseUrl)
        } catch (_: Exception) {
            null
        }

    /**
     * java.fetch(url, options)：options 里可带 method/body/headers。
     * 返回状态码和响应文本；请求失败 → null。
     */
    fun fetch(url: String, options: Any?): JsResponse? {
        val opts = options as? Scriptable
        // Defaults to GET; uppercasing lets "post" match the POST branch.
        val method = (prop(opts, "method") ?: "GET").toString().uppercase()
        val body = prop(opts, "body")?.toString()
        val req = Request.Builder()
        req.url(url)
        // OkHttp's header() replaces earlier values, so a User-Agent in options.headers overrides
        // the source UA.
        req.header("User-Agent", source.effectiveUa)
        (prop(opts, "headers") as? Scriptable)?.let { h ->
            h.ids.forEach { id ->
                val v = if (id is Int) h.get(id, h) else h.get(id.toString(), h)
                // Integer ids come from array-like header objects and are read by index; null
                // values are skipped.
                if (v != null) req.header(id.toString(), v.toString())
            }
        }
        // Other methods get no body, and OkHttp rejects body-requiring ones such as PUT, which
        // makes fetch return null.
        when (method) {
            "GET" -> req.get()
            "POST" -> {
                // 媒体类型解析失败时不带类型
                val formType = try {
                    "application/x-www-form-urlencoded".toMediaType()
                } catch (_: IllegalArgumentException) {
                    null
                }
                // A missing body is sent as an empty form body.
                req.method("POST", (body ?: "").toRequestBody(formType))
            }
            else -> try { req.method(method, null) } catch (_: IllegalArgumentException) { return null }
        }
        return try {
            NetworkGate.requireNetwork()
            val client = OnlineHttp.client
            // The status code is returned for any response, including errors. use closes the
            // response after the body is read fully; a missing body becomes "".
            client.newCall(req.build()).execute().use { resp ->
                JsResponse(resp.code, resp.body?.string().orEmpty())
            }
        } catch (_: Exception) {
            null
        }
    }

    /** java.get(url)：同 [ajax]。 */
    fun get(url: String): String? = ajax(url)
}
