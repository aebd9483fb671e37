/*
 * A two-argument function object whose kind byte selects its behavior; the public constructor
 * always builds kind 2 and stores the import dependencies in untyped fields. When called with a
 * name and an ImportChoice, kind 2 clears the query state. It then launches an ImportJob in the
 * stored scope with the database, URI, callback, and the results and status states. The fields
 * serve more than one kind, so their names do not match what kind 2 stores: source holds the
 * database and context holds the URI.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.LayoutWeightElement
import com.brabenia.reader.app.online.BookSource
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.statics.ComposeHelpers
import unnamed.statics.ComposableLambdas
import unnamed.statics.NodeUpdater
import unnamed.statics.ModifierMaterializer
import unnamed.AnyMutableState as MutableValue
import unnamed.ConnectionType as ImportChoice
import unnamed.ImportCoroutine as ImportJob

class SearchScreenLambda private constructor(
    val kind: Byte,
    val scope: Any?,
    val source: Any?,
    val context: Any?,
    val query: Any?,
    val results: Any?,
    val status: Any?,
    val callback: Any?,
) : (Any?, Any?) -> Any? {
    /**
     * Argument order differs from field order: database goes to source, uri to context, and query,
     * results and status keep their own names.
     */
    constructor(
        scope: CoroutineScope,
        query: MutableValue,
        database: AppDatabase,
        uri: Uri,
        callback: Function1<*, *>,
        results: MutableValue,
        status: MutableValue,
    ) : this(2, scope, database, uri, query, results, status, callback)

    override fun invoke(first: Any?, second: Any?): Any? {
        val kind = this.kind
        val weight = 1.0f
        // Any kind other than 2 throws IllegalStateException.
        return when (kind.toInt()) {
            2 -> {
                val scope = this.scope as CoroutineScope
                val query = this.query as MutableValue
                val database = this.source as AppDatabase
                val uri = this.context as Uri
                val callback = this.callback as Function1<*, *>
                val results = this.results as MutableValue
                val status = this.status as MutableValue
                val name = first as String
                val choice = second as ImportChoice
                // The query is cleared synchronously before the coroutine starts, and invoke
                // returns Unit without waiting for the import.
                query.value = null
                // The callback is cast to take a Long before it is handed to ImportJob.
                scope.launch { ImportJob(database, uri, name, choice, callback as (Long) -> Unit, results, status)(this) }
                Unit
            }
            else -> throw IllegalStateException("SearchScreenLambda kind $kind is in SearchScreenLambdaOtherKinds.kt, out of the build")
        }
    }
}
