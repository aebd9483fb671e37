package unnamed.statics

import unnamed.runComposable
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import java.io.File
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import unnamed.*

// Kotlin callers of the compose facades and of the compose members of the shrunk holders r82, h8 (unnamed.ComposableLambdas, NodeUpdater, Updaters,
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

/** r82 (shrunk; its compose-runtime members): `C` mutableStateOf, `K` rememberUpdatedState. */
object r82 {
    /** mutableStateOf(value) with the structural equality policy. */
    fun C(value: Any?): MutableState<Any?> = mutableStateOf(value)

    /** rememberUpdatedState(value) in the caller's composition. */
    fun K(value: Any?, composer: Composer): State<Any?> = runComposable(composer) { rememberUpdatedState(value) }
}

/** h8 (shrunk; its compose-runtime members): `s`, `t`, `v` are LaunchedEffect with one, two or an array of keys. */
object h8 {
    fun s(composer: Composer, block: Function2<*, *, *>, key: Any?) = constantsLaunchedEffect(composer, block, key)

    fun t(key1: Any?, key2: Any?, block: Function2<*, *, *>, composer: Composer) =
        constantsLaunchedEffectWithKeys(key1, key2, block, composer)

    @Suppress("UNCHECKED_CAST")
    fun v(keys: Array<*>, block: Function2<*, *, *>, composer: Composer) =
        runComposable(composer) { LaunchedEffect(keys = keys, block = block as suspend CoroutineScope.() -> Unit) }

    /** `h8.N(composer)`: the scope rememberCoroutineScope() makes (as the Java facade's h8.N). */
    fun N(composer: Composer): CoroutineScope = unnamed.h8RememberScope(composer)

    /** `h8.q(books, openEntry, back, composer, changed)` (renderRoute's flip board `xa4`): the app's FlipShelfScreen.q. */
    fun q(books: List<*>?, openEntry: (Any?) -> Any?, back: () -> Any?, composer: Composer, changed: Int) =
        unnamed.FlipShelfScreen.q(books, openEntry, back, composer, changed)
}

/** ComposedModifiers (a facade) from Kotlin: Composer.materializeModifier. */
object ComposedModifiers {
    fun materializeModifier(composer: Composer, modifier: Modifier): Modifier =
        composedModifiersMaterializeModifier(composer, modifier)
}

/** ComposeDefaults (AppUtils2): the structural equality policy and box alignments. */
object ComposeDefaults {
    val structuralEqualityPolicy: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
    val center: Alignment = Alignment.Center
    val centerStart: Alignment = Alignment.CenterStart
    val centerEnd: Alignment = Alignment.CenterEnd
    val bottomEnd: Alignment = Alignment.BottomEnd
}

/** o72 (shrunk; its compose-runtime-saveable member): `C(inputs, saver, init, composer, changed, default)` is rememberSaveable(*inputs) { init() } with the auto saver (saver null). */
object o72 {
    fun C(inputs: Array<*>, saver: Any?, init: () -> Any?, composer: Composer, changed: Int, default: Int): Any =
        runComposable(composer) { rememberSaveable(*inputs) { init() as Any } }

    /** `o72.f(state, composer, changed)` (renderApp piece N): the app's update dialog. */
    fun f(state: UpdateState?, composer: Composer, changed: Int) = runComposable(composer) { UpdateDialog(state) }
}

/** DecaySpecs (AppUtils2): `rememberDecaySpec(composer)` is rememberSplineBasedDecay() in the caller's composition. */
object DecaySpecs {
    fun rememberDecaySpec(composer: Composer): DecayAnimationSpec<Float> = runComposable(composer) { rememberSplineBasedDecay() }
}
