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
) {
    /** The lock's stored hash ([lockPassword], "" when the shelf has no password); PasswordVerifier's name. */
    val password: String get() = lockPassword.orEmpty()

    /** The lock hint ([lockHint]), as PasswordSetupAction keeps it when it stores a new password. */
    val fileUri: String get() = lockHint.orEmpty()

    /** DatabaseSyncCoroutine's names of the lock hash and hint, which the fingerprint switch keeps. */
    val key: String get() = password
    val label: String get() = fileUri

    /** RecordUpdater's names for what the shelf edit keeps: the description and whether books are hidden. */
    val folderPath: String get() = description.orEmpty()
    val isShared: Boolean get() = hideBooks
}
