package unnamed.statics

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import unnamed.*

// Kotlin callers of the compose facades (unnamed.ComposableLambdas, NodeUpdater, Updaters,
// ModifierMaterializer are Kotlin multifile facades that Kotlin code can't call as static classes):
// a Kotlin file imports the object of the same name from here (`import unnamed.statics.NodeUpdater`),
// and each member hands on to the facade's function. Only the members that Kotlin callers use are
// here. See stubs/NAMES.md.

object ComposableLambdas {
    fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        composableLambdasRememberComposableLambda(key, block, composer)

    fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        composableLambdasRememberLambda(key, block, composer)

    fun remember(key: Int, block: Any, composer: Composer): ComposableLambda =
        composableLambdasRemember(key, block, composer)
}

/** A node setter as the callers hold it (`NodeOps.setMeasurePolicy`, a Function2), as `Updater.set` takes it. */
@Suppress("UNCHECKED_CAST")
private fun nodeSetter(setter: Any): Any?.(Any?) -> Unit = setter as Any?.(Any?) -> Unit

object NodeUpdater {
    fun set(composer: Composer, setter: Any, value: Any?) = nodeUpdaterSet(composer, nodeSetter(setter), value)
}

object Updaters {
    fun set(composer: Composer, setter: Any, value: Any?) = updatersSet(composer, nodeSetter(setter), value)
}

object ModifierMaterializer {
    fun materialize(composer: Composer, modifier: Modifier): Modifier = modifierMaterializerMaterialize(composer, modifier)
}
