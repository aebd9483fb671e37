package unnamed

/** One hit of BangumiSubjectApi.searchSubjects (Bangumi's subject search), listed on the metadata edit screen. */
data class SubjectSearchResult(
    val id: Long,
    val nameCn: String,
    val name: String,
    val platform: String,
    val date: String?,
    val score: Double?,
    val summary: String,
    val tags: List<String>,
)
