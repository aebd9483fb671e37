package unnamed

/** One Bangumi subject as BangumiSubjectApi.fetchSubjectDetail reads it, for the metadata edit screen's online fill. */
data class SubjectDetail(
    val title: String,
    val author: String?,
    val description: String,
    val tags: List<String>,
    val coverImageUrl: String?,
)
