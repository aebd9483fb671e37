/*
 * Runs a RefreshAction built from source, quiet and force inside repository.useConnection and
 * returns its result.
 */
package unnamed

class RefreshCollectionJob(
    private val source: (() -> Any?)?, private val repository: DbDispatcher, private val force: Boolean, private val quiet: Boolean
) {
    suspend fun invoke(): Any? {
        return repository.useConnection(force, RefreshAction(null, source, repository, quiet, force))
    }
}
