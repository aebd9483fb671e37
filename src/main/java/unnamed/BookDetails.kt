package unnamed

/**
 * A shelf as the shelf list shows it: the `shelves` row (as [ShelfEntity]) with the number of
 * books placed on it. ModelMapper builds it from the shelf query, whose select order differs from
 * this constructor order ([bookCount] comes fourth here).
 */
data class BookDetails(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val createdAt: Long,
    @JvmField val bookCount: Int,
    @JvmField val hideBooks: Boolean,
    @JvmField val description: String?,
    @JvmField val coverPath: String?,
    @JvmField val lockPassword: String?,
    @JvmField val lockHint: String?,
    @JvmField val lockBiometric: Boolean,
)
