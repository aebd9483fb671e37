package unnamed

// adapter: `owner.output` of a LifecycleOwner read as `ResultSource` (ReaderActionLambda2 kind 3: `.output.addObserver`) -> lifecycle `LifecycleOwner.lifecycle`

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

val LifecycleOwner.output: Lifecycle get() = lifecycle
