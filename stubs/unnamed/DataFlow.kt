package unnamed

import kotlinx.coroutines.flow.Flow

/** Adapter: `DataFlow` is a kotlinx.coroutines [Flow] (of query results). */
interface DataFlow : Flow<Any?> {
    companion object {
        fun of(flow: Flow<Any?>): DataFlow = object : DataFlow, Flow<Any?> by flow {}
    }
}
