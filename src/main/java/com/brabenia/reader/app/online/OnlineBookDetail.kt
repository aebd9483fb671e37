package com.brabenia.reader.app.online

/** 书籍详情:名/封面/简介。 */
data class OnlineBookDetail(
    val name: String,
    val coverUrl: String,
    val introduce: String,
    val coverHeaders: Map<String, String> = emptyMap()
)
