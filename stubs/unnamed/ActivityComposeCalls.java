package unnamed;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.saveable.SaveableStateHolderKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Adapter: the compose members of MainActivity's merged holders (`ho2.b`, `bo5.t`, `b72.Q`, `p82.g`)
 * -> compose-animation AnimatedContent, activity-compose rememberLauncherForActivityResult,
 * compose-runtime rememberSaveableStateHolder and StateFlow.collectAsState, called as the shrunk
 * build calls them (the caller's composer, then its changed flags and default mask). The function
 * arguments are taken as Object, as the callers hold them (shrunk function types). See stubs/NAMES.md.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ActivityComposeCalls {
    private ActivityComposeCalls() {
    }

    /** `ho2.b(target, modifier, transitionSpec, contentAlignment, label, contentKey, content, composer, changed, default)`. */
    public static void animatedContent(Object targetState, Modifier modifier, Object transitionSpec, Alignment contentAlignment,
            String label, Object contentKey, Object content, Composer composer, int changed, int defaults) {
        AnimatedContentKt.AnimatedContent(targetState, modifier, (Function1) transitionSpec, contentAlignment, label, (Function1) contentKey,
                (Function4) content, composer, changed, defaults);
    }

    /** `bo5.t(contract, onResult, composer, changed)`. */
    public static ManagedActivityResultLauncher rememberLauncherForActivityResult(ActivityResultContract contract, Object onResult,
            Composer composer, int changed) {
        return ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, (Function1) onResult, composer, changed);
    }

    /** `b72.Q(composer)`: the saveable-state holder that keeps each route's state while it is on the stack. */
    public static SaveableStateHolder rememberSaveableStateHolder(Composer composer) {
        return SaveableStateHolderKt.rememberSaveableStateHolder(composer, 0);
    }

    /** `p82.g(stateFlow, composer)`: the flow's current value as state (default context). */
    public static State collectAsState(StateFlow flow, Composer composer) {
        return SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
    }
}
