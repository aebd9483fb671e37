package unnamed

// adapter: HttpCall(client, request) (ReaderSuspendTask kind 17: `HttpCall(client, request).execute()`,
// the shrunk build's RealCall constructor) -> okhttp OkHttpClient.newCall(request)

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

fun HttpCall(client: OkHttpClient, request: Request): Call = client.newCall(request)
