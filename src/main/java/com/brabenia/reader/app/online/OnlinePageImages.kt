package com.brabenia.reader.app.online

/** The image URLs of one chapter, in page order, and the headers their requests carry. */
data class OnlinePageImages(val urls: List<String>, val headers: Map<String, String> = emptyMap())
