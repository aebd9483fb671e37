package com.brabenia.reader.app.online

/** One resolved chapter. */
data class OnlineChapter(val index: Int, val title: String, val url: String, val headers: Map<String, String> = emptyMap())
