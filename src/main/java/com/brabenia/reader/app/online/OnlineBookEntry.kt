package com.brabenia.reader.app.online

/** 搜索 / 发现 的一条书籍结果。 */
data class OnlineBookEntry(
    val title: String,
    val coverUrl: String,
    val detailUrl: String,
    val coverHeaders: Map<String, String> = emptyMap()
)
