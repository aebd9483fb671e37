/*
 * Runs compose-runtime produceState(initial, producer) in the given composer with changed flags 0.
 */
@file:JvmName("StateProducers")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState

// StateProducers (produceState part): `produceState(composer, producer, initial)` -> compose-runtime produceState(initial, producer).

@Suppress("UNCHECKED_CAST")
@JvmName("produceState")
fun stateProducersProduceState(composer: Composer, producer: Function2<*, *, *>, initialValue: Any?): State<Any?> {
    val content: @Composable () -> State<Any?> = {
        produceState(initialValue, producer = producer as suspend ProduceStateScope<Any?>.() -> Unit)
    }
    return (content as Function2<Composer, Int, State<Any?>>).invoke(composer, 0)
}
