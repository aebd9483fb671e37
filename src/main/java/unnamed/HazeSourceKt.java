package unnamed;

import androidx.compose.ui.Modifier;
import dev.chrisbanes.haze.HazeSourceElement;

// Library internals moved unchanged out of ComposeHelpersKt: a copy of haze Modifier.hazeSource (HazeSourceElement); stays out of the build.
public final class HazeSourceKt {

    public static Modifier hazeSource(ft1 state) {
        state.getClass();
        return new HazeSourceElement(state);
    }
}
